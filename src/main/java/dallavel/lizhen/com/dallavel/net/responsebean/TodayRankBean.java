/*
 * Describes ranking data: a ListBean that wraps a list of ranked entries, plus one EmployBean
 * entry. Gson maps JSON key "path" to headerStr in both entry types. All accessors read or write
 * fields directly.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayRankBean {

    /**
     * Two levels of nesting: this field's ListBean holds its own list field, so entries are
     * reached through getList().getList(), and either level may be null.
     */
    private ListBean list;
    /**
     * A single entry kept apart from the ranked list.
     */
    private EmployBean empl;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public EmployBean getEmpl() {
        return empl;
    }

    public void setEmpl(EmployBean empl) {
        this.empl = empl;
    }

    public static class ListBean {
        private List<RankListBean> list;

        public List<RankListBean> getList() {
            return list;
        }

        public void setList(List<RankListBean> list) {
            this.list = list;
        }
    }

    /**
     * One ranked row: an id number, two name strings, a position value, an image path and an order
     * count.
     */
    public static class RankListBean {

        private int saleUserId;
        private String ename;
        private int top;
        /**
         * Gson fills this field from the JSON key "path" rather than from the field name.
         */
        @SerializedName("path")
        private String headerStr;
        private String oname;
        private int todayOrders;

        public String getHeaderStr() {
            return headerStr;
        }

        public void setHeaderStr(String headerStr) {
            this.headerStr = headerStr;
        }


        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public int getTodayOrders() {
            return todayOrders;
        }

        public void setTodayOrders(int todayOrders) {
            this.todayOrders = todayOrders;
        }

        public int getSaleUserId() {
            return saleUserId;
        }

        public void setSaleUserId(int saleUserId) {
            this.saleUserId = saleUserId;
        }
    }

    /**
     * Has the same fields as RankListBean except saleUserId.
     */
    public static class EmployBean {

        private String ename;
        private int top;
        /**
         * As in RankListBean, this is read from the JSON key "path".
         */
        @SerializedName("path")
        private String headerStr;
        private String oname;
        private int todayOrders;

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public int getTodayOrders() {
            return todayOrders;
        }

        public void setTodayOrders(int todayOrders) {
            this.todayOrders = todayOrders;
        }

        public String getHeaderStr() {
            return headerStr;
        }

        public void setHeaderStr(String headerStr) {
            this.headerStr = headerStr;
        }
    }
}
