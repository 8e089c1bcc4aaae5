/*
 * Maps the detail reply of one submitted application for read-only display. body carries the
 * instance's state and its form fields. Each ModeBean picks its view type from its plug name, and
 * each DataBean gives the submitted values and, through getPicList, the picture paths. The list
 * getters and getPicList build fresh empty lists instead of returning null, so adapters can
 * iterate without null checks, but changes made to those fresh lists are not kept.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A submitted application's fields, shown read-only by DetailModeAdapter.
 */
public class OaApplyDetailBean {

    /**
     * The reply of proc/detail: code 0 with success true, and the application in body.
     */
    private int code;
    private String msg;
    private boolean success;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * One application as the user asking sees it. isAppr: 0 in progress, 1 approved, -1 rejected,
     * 2 cancelled, anything else: the approval chain changed. typeUserId and nodeId are the
     * approver id and node the asking user acts as while the application waits for them (0 when
     * it does not); holidayId, begin, end, days and control are what an agreement sends back (a
     * leave's type, dates and length, and the form's control values as JSON).
     */
    public static class BodyBean {

        private int instanceId;
        private String number;
        private int processId;
        private String processName;
        private int userReqId;
        private String userName;
        private String dName;
        /**
         * The creation time is in epoch millis, held as long.
         */
        private long createDate;
        private int isAppr;
        private String eName;
        private int typeUserId;
        private int nodeId;
        private int holidayId;
        private String begin;
        private String end;
        /**
         * The leave length is a double, so half days such as 0.5 are kept.
         */
        private double days;
        /**
         * Raw JSON text of the control values; it is not parsed here, so parse it where it is
         * used.
         */
        private String control;
        private List<ModeBean> list;
        /**
         * Copy targets reuse OaModeBean.CopyListBean, so they can be parcelled the same way
         * between screens.
         */
        private List<OaModeBean.CopyListBean> copyList;

        public int getInstanceId() {
            return instanceId;
        }

        public String getNumber() {
            return number;
        }

        public int getProcessId() {
            return processId;
        }

        public String getProcessName() {
            return processName;
        }

        public int getUserReqId() {
            return userReqId;
        }

        public String getUserName() {
            return userName;
        }

        public String getdName() {
            return dName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getIsAppr() {
            return isAppr;
        }

        public String geteName() {
            return eName;
        }

        public int getTypeUserId() {
            return typeUserId;
        }

        public int getNodeId() {
            return nodeId;
        }

        public int getHolidayId() {
            return holidayId;
        }

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }

        public double getDays() {
            return days;
        }

        public String getControl() {
            return control;
        }

        /** The fields of the form, in order; empty, never null. */
        public List<ModeBean> getList() {
            // When list is null, each call returns a new empty list that is not stored, so items
            // added to it are lost on the next call.
            return list == null ? new ArrayList<ModeBean>() : list;
        }

        /** The people the application is copied to; empty, never null. */
        public List<OaModeBean.CopyListBean> getCopyList() {
            // Same rule as getList: when copyList is null, a fresh list is returned and then
            // thrown away.
            return copyList == null ? new ArrayList<OaModeBean.CopyListBean>() : copyList;
        }
    }

    /**
     * One field of the application; plugname ("plug1".."plug16") says what kind of field it is.
     */
    public static class ModeBean implements MultiItemEntity {

        /**
         * No getter exposes this; only getItemType reads it.
         */
        private String plugname;
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * The view type comes from the plug name: "plug1" is type 0, ... "plug16" is type 15. A
         * missing or unknown plug name shows as type 0.
         */
        @Override
        public int getItemType() {
            // A null or non-plug name returns 0 before substring runs, so neither case can throw
            // here.
            if (plugname == null || !plugname.startsWith("plug")) {
                return 0;
            }
            try {
                // Drops the four letters of "plug" and shifts to zero-based: "plug3" gives 2.
                // Numbers above 16 are not capped, so "plug20" gives 19.
                int type = Integer.parseInt(plugname.substring(4)) - 1;
                // Zero and negative results are clamped: "plug0" gives -1, which is returned as 0.
                return type < 0 ? 0 : type;
            } catch (NumberFormatException e) {
                // Reached for "plug" alone (an empty string to parse) or for a non-numeric tail
                // such as "plugA".
                return 0;
            }
        }
    }

    /**
     * A field's title and the value that was submitted; imgList holds its pictures or files.
     */
    public static class DataBean {

        private String title;
        private String tips;
        private String tipsValue;
        private boolean plugChecked;
        private String startTime;
        private String startTimeValue;
        private String endTime;
        private String endTimeValue;
        /**
         * May be null; getPicList and isImgEmpty handle that, but direct callers of getImgList
         * must check it themselves.
         */
        private ArrayList<OaModeBean.ImgBean> imgList;

        public String getTitle() {
            return title;
        }

        public String getTips() {
            return tips;
        }

        public String getTipsValue() {
            return tipsValue;
        }

        public boolean isPlugChecked() {
            return plugChecked;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStartTimeValue() {
            return startTimeValue;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEndTimeValue() {
            return endTimeValue;
        }

        public ArrayList<OaModeBean.ImgBean> getImgList() {
            return imgList;
        }

        /**
         * Replaces the list; getPicList reads whatever list is set when it is called.
         */
        public void setImgList(ArrayList<OaModeBean.ImgBean> imgList) {
            this.imgList = imgList;
        }

        /**
         * The paths of the pictures in imgList, skipping entries without a path (the "add" cell);
         * empty, never null.
         */
        public ArrayList<String> getPicList() {
            // Built anew on every call, so the caller owns the result and may change it.
            ArrayList<String> paths = new ArrayList<>();
            if (imgList == null) {
                return paths;
            }
            for (OaModeBean.ImgBean img : imgList) {
                // Skips null entries as well as empty or null paths: entries with "a.jpg", "" and
                // null give ["a.jpg"].
                if (img != null && !TextUtils.isEmpty(img.getPath())) {
                    paths.add(img.getPath());
                }
            }
            return paths;
        }

        /**
         * True when there is no picture or attachment with a path.
         */
        public boolean isImgEmpty() {
            // Builds the whole path list only to test emptiness, so the cost grows with the size
            // of imgList.
            return getPicList().isEmpty();
        }
    }
}
