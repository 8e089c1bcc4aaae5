/*
 * Holds the review history of one application: a reply wrapper whose body lists the steps. Each
 * step holds its state codes, the people involved, its time and its attached pictures. getBody and
 * getPicList return new empty lists when data is missing, so list screens can iterate without null
 * checks.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The review steps of an application.
 */
public class ReviewLinkBean {

    /**
     * The reply of proc/nodeDetail: code 0 with success true, and the steps and comments of the
     * application in time order in body.
     */
    private int code;
    private String msg;
    private boolean success;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    /** The steps; empty, never null. */
    public List<BodyBean> getBody() {
        // A new empty list is created on every call and never stored, so anything added to it is
        // lost. When body is present, the held list itself is returned.
        return body == null ? new ArrayList<BodyBean>() : body;
    }

    /**
     * One review step. isAppr: 0 waiting, 1 approved, -1 rejected, 3 transferred; sign 1 marks an
     * added signer; list holds the pictures attached to the step.
     */
    public static class BodyBean {

        /** The step's id; for a comment the user may delete (showDelete), the comment's id. */
        private int id;
        private int isAppr;
        private int sign;
        private String remark;
        private String notEmplNames;
        /**
         * Kept as a raw long; nothing here converts it to a date.
         */
        private long updateDate;
        private String eName;
        private String comEmplName;
        private boolean showDelete;
        private List<PicPath> list;

        public int getId() {
            return id;
        }

        public int getIsAppr() {
            return isAppr;
        }

        public int getSign() {
            return sign;
        }

        public String getRemark() {
            return remark;
        }

        public String getNotEmplNames() {
            return notEmplNames;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public String geteName() {
            return eName;
        }

        public String getComEmplName() {
            return comEmplName;
        }

        public boolean isShowDelete() {
            return showDelete;
        }

        public List<PicPath> getList() {
            return list;
        }

        /**
         * The attached pictures' paths, in order; empty (never null) when there are none.
         */
        public ArrayList<String> getPicList() {
            // Builds a new list on every call from list, keeping its order. For example, two
            // PicPath entries with paths a.jpg and b.jpg give [a.jpg, b.jpg]. Every element of
            // list must be non-null, and a null path is copied as a null entry.
            ArrayList<String> paths = new ArrayList<>();
            if (list == null) {
                return paths;
            }
            for (PicPath p : list) {
                paths.add(p.getPath());
            }
            return paths;
        }
    }

    public static class PicPath {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
