/*
 * Parsed notice-list reply in three levels. The outer object holds the page and the unread counts
 * per type. The page holds the page count and the notices, and each notice carries its ids, type,
 * title, text and a creation value.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

import java.util.List;

/**
 * The notice list: one page of notices (list) and the unread count per notice type (count).
 */
public class MainNoticeBean {

    private ListBean list;
    /**
     * One CountBean for each type that the reply lists.
     */
    private List<CountBean> count;

    public ListBean getList() {
        return list;
    }

    public List<CountBean> getCount() {
        return count;
    }

    /**
     * One page: the notices and the number of pages.
     */
    public static class ListBean {

        /**
         * Total number of pages, so a pager can tell whether another page is left to load.
         */
        private int pages;
        private List<BodyListBean> list;

        public int getPages() {
            return pages;
        }

        public List<BodyListBean> getList() {
            return list;
        }
    }

    /**
     * Unread notices of one type.
     */
    public static class CountBean {

        private int type;
        /**
         * Zero when the reply leaves the field out.
         */
        private int count;

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * One notice. type 1..4 selects the type icon; tName is the type's name.
     */
    public static class BodyListBean {

        private int id;
        private int contentId;
        private int type;
        private String tName;
        private String title;
        private String content;
        private long objCreadate;

        public int getId() {
            return id;
        }

        public int getContentId() {
            return contentId;
        }

        public int getType() {
            return type;
        }

        /**
         * The getter name follows the field tName as it is written.
         */
        public String gettName() {
            return tName;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getObjCreadate() {
            return objCreadate;
        }
    }
}
