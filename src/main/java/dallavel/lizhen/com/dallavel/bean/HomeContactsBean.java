/*
 * Maps the contacts home page reply: a numeric code, then a body holding the user's own placement
 * (empl) and a page of colleagues nested two levels deep, so the colleagues are reached as
 * getBody().getList().getList(). Any level may be null if the server leaves it out, and nothing
 * here puts empty values in its place.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * The contacts home page: where the user works (empl) and one page of colleagues (list.list).
 */
public class HomeContactsBean {

    /**
     * The code is an int, unlike LoginBean's string code, so compare it numerically.
     */
    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private EmplBean empl;
        /**
         * Named list but holds a page object; the colleague entries are one level further in.
         */
        private PageBean list;

        public EmplBean getEmpl() {
            return empl;
        }

        public PageBean getList() {
            return list;
        }
    }

    /**
     * Organisation (oid, oname), department (did, dname) and area (aname) of the user.
     */
    public static class EmplBean {

        private int oid;
        private String oname;
        private int did;
        private String dname;
        private String aname;

        public int getOid() {
            return oid;
        }

        public String getOname() {
            return oname;
        }

        public int getDid() {
            return did;
        }

        public String getDname() {
            return dname;
        }

        public String getAname() {
            return aname;
        }
    }

    public static class PageBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * A colleague: name (ename), head image (path), position (pname) and mobile.
     */
    public static class ListBean {

        private int id;
        private String ename;
        /**
         * The head image path is returned exactly as sent, with no prefix or check added.
         */
        private String path;
        private String pname;
        private String mobile;

        public int getId() {
            return id;
        }

        public String getEname() {
            return ename;
        }

        public String getPath() {
            return path;
        }

        public String getPname() {
            return pname;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
