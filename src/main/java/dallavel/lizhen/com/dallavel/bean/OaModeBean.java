/*
 * Maps the blank approval form a user fills in. body holds the field list, the approvers and the
 * copy list. Each ModeBean turns its plug name into a view type, and its DataBean carries both the
 * server's settings and the values the user enters through setters. Approver and copy entries are
 * mutable so pickers can fill in the chosen people. CopyListBean can travel between screens as a
 * Parcelable, written and read in the same fixed field order.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * An approval form: its fields (list), the approvers (processUserList) and the people it is
 * copied to (processCopyList).
 */
public class OaModeBean {

    private int code;
    private boolean success;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ModeBean> list;
        private List<UserListBean> processUserList;
        private List<CopyListBean> processCopyList;

        /**
         * Unlike the detail bean's getList, this may return null; check it before iterating.
         */
        public List<ModeBean> getList() {
            return list;
        }

        public List<UserListBean> getProcessUserList() {
            return processUserList;
        }

        public List<CopyListBean> getProcessCopyList() {
            return processCopyList;
        }

        /**
         * Null and empty both count as empty; check this before iterating getProcessUserList.
         */
        public boolean isUserEmpty() {
            return processUserList == null || processUserList.isEmpty();
        }

        /**
         * The same null-or-empty test, for the copy list.
         */
        public boolean isCopyEmpty() {
            return processCopyList == null || processCopyList.isEmpty();
        }
    }

    /**
     * One field of the form; plugname ("plug1".."plug16") says what kind of field it is.
     */
    public static class ModeBean implements MultiItemEntity {

        /**
         * Fixed after deserialization and has no setter, so a field's view type never changes on
         * the phone.
         */
        private String plugname;
        private DataBean data;

        public String getPlugname() {
            return plugname;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * The view type comes from the plug name: "plug1" is type 0, ... "plug16" is type 15. A
         * missing or unknown plug name shows as type 0.
         */
        @Override
        public int getItemType() {
            // The guard runs before substring, so null or non-plug names cannot throw.
            if (plugname == null || !plugname.startsWith("plug")) {
                return 0;
            }
            try {
                // substring(4) strips "plug" and subtracting one makes it zero-based: "plug16"
                // gives 15. There is no upper cap, so "plug17" gives 16.
                int type = Integer.parseInt(plugname.substring(4)) - 1;
                // Only values below zero are clamped, as from "plug0".
                return type < 0 ? 0 : type;
            } catch (NumberFormatException e) {
                // Covers "plug" alone and non-digit tails such as "plugX".
                return 0;
            }
        }
    }

    /**
     * A field's settings and value: title, hint (tips), the chosen value's id (tipsId) and text
     * (tipsValue); plugChecked marks a required field.
     */
    public static class DataBean {

        private String title;
        private String tips;
        /**
         * The chosen value's id pairs with tipsValue's text; changing one without the other leaves
         * them describing different choices.
         */
        private String tipsId;
        private String tipsValue;
        /**
         * Read-only, with no setter, so it stays as the server sent it.
         */
        private boolean plugChecked;
        /**
         * startTime and endTime have no setters and stay as sent; only their Value counterparts
         * are written on the phone.
         */
        private String startTime;
        private String startTimeValue;
        private String endTime;
        private String endTimeValue;
        /**
         * May be null for fields without choices; no empty fallback is given here.
         */
        private List<OptionsBean> options;
        /**
         * Declared as an ArrayList rather than a List, matching setImgList and the upload reply's
         * body type.
         */
        private ArrayList<ImgBean> imgList;

        public String getTitle() {
            return title;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getTipsId() {
            return tipsId;
        }

        public void setTipsId(String tipsId) {
            this.tipsId = tipsId;
        }

        public String getTipsValue() {
            return tipsValue;
        }

        public void setTipsValue(String tipsValue) {
            this.tipsValue = tipsValue;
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

        public void setStartTimeValue(String startTimeValue) {
            this.startTimeValue = startTimeValue;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEndTimeValue() {
            return endTimeValue;
        }

        public void setEndTimeValue(String endTimeValue) {
            this.endTimeValue = endTimeValue;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public ArrayList<ImgBean> getImgList() {
            return imgList;
        }

        public void setImgList(ArrayList<ImgBean> imgList) {
            this.imgList = imgList;
        }
    }

    /**
     * A choice of a single or multiple choice field.
     */
    public static class OptionsBean {

        private String name;
        private String value;
        /**
         * The only mutable part of an option; name and value stay as sent.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * An uploaded picture or attachment.
     */
    public static class ImgBean {

        private String name;
        private String path;
        /**
         * Held as long, so sizes beyond the int range still fit.
         */
        private long size;

        /**
         * No other constructor exists, so this is the only way to create one in code, and every
         * field starts as null or 0.
         */
        public ImgBean() {
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public long getSize() {
            return size;
        }
    }

    /**
     * An approver. userType 1: a person, 2: a role (haveSelect/selectedId: the person picked for it).
     */
    public static class UserListBean {

        /**
         * Writable, like userName, so a picked person can replace what the server sent.
         */
        private int typeUserId;
        private int userType;
        private String userName;
        private String pname;
        /**
         * haveSelect and selectedId start as false and 0 unless the server sends them, and are
         * changed through their setters.
         */
        private boolean haveSelect;
        private int selectedId;

        public int getTypeUserId() {
            return typeUserId;
        }

        public void setTypeUserId(int typeUserId) {
            this.typeUserId = typeUserId;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPname() {
            return pname;
        }

        public boolean isHaveSelect() {
            return haveSelect;
        }

        public void setHaveSelect(boolean haveSelect) {
            this.haveSelect = haveSelect;
        }

        public int getSelectedId() {
            return selectedId;
        }

        public void setSelectedId(int selectedId) {
            this.selectedId = selectedId;
        }
    }

    /**
     * Someone the application is copied to. userType 2: a role, 3: a person; select marks one
     * added by hand. Passed between the pickers as a Parcelable.
     */
    public static class CopyListBean implements Parcelable {

        private int typeUserId;
        private int userType;
        private String userName;
        /**
         * Travels through the parcel too, so entries added by hand keep their mark across screens.
         */
        private boolean select;

        public CopyListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: two ints, a string, then a byte. Any
         * change to one must be mirrored in the other, or the fields shift.
         */
        protected CopyListBean(Parcel in) {
            typeUserId = in.readInt();
            userType = in.readInt();
            userName = in.readString();
            // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
            select = in.readByte() != 0;
        }

        public int getTypeUserId() {
            return typeUserId;
        }

        public void setTypeUserId(int typeUserId) {
            this.typeUserId = typeUserId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(typeUserId);
            dest.writeInt(userType);
            dest.writeString(userName);
            // The flag goes out as byte 1 or 0 and is read back by the Parcel constructor.
            dest.writeByte(select ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        /**
         * Android finds the factory through this public static field named CREATOR, so renaming it
         * breaks unparcelling.
         */
        public static final Creator<CopyListBean> CREATOR = new Creator<CopyListBean>() {
            @Override
            public CopyListBean createFromParcel(Parcel in) {
                return new CopyListBean(in);
            }

            @Override
            public CopyListBean[] newArray(int size) {
                // Returns an array of nulls, which Android fills when reading typed arrays.
                return new CopyListBean[size];
            }
        };
    }
}
