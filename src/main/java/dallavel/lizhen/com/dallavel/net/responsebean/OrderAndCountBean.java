/*
 * Stores order counts and sales volumes for today, the week and the month as raw strings, and
 * returns each with a unit suffix appended. Setters keep the value unchanged; only getters add the
 * suffix.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

import android.text.TextUtils;

public class OrderAndCountBean {

    private String todayOrders;
    private String salesVolume;
    private String weekOrders;
    private String weekSalesVloume;
    private String monthOrders;
    private String monthsSalesVloume;

    public String getTodayOrders() {
        // A null or empty value gives "0单"; "12" gives "12单". Passing a getter result back to a
        // setter would add the suffix a second time.
        return TextUtils.isEmpty(todayOrders) ? "0单" : todayOrders+"单";
    }

    public void setTodayOrders(String todayOrders) {
        this.todayOrders = todayOrders;
    }

    public String getSalesVolume() {
        // The same pattern with "元": null gives "0元" and "350" gives "350元"; a stored "0" gives
        // "0元" too.
        return TextUtils.isEmpty(salesVolume) ? "0元" : salesVolume+"元";
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getWeekOrders() {
        return TextUtils.isEmpty(weekOrders) ? "0单" : weekOrders+"单";
    }

    public void setWeekOrders(String weekOrders) {
        this.weekOrders = weekOrders;
    }

    public String getWeekSalesVloume() {
        return TextUtils.isEmpty(weekSalesVloume) ? "0元" : weekSalesVloume+"元";
    }

    public void setWeekSalesVloume(String weekSalesVloume) {
        this.weekSalesVloume = weekSalesVloume;
    }

    public String getMonthOrders() {
        return TextUtils.isEmpty(monthOrders) ? "0单" : monthOrders+"单";
    }

    public void setMonthOrders(String monthOrders) {
        this.monthOrders = monthOrders;
    }

    public String getMonthsSalesVloume() {
        return TextUtils.isEmpty(monthsSalesVloume) ? "0元" : monthsSalesVloume+"元";
    }

    public void setMonthsSalesVloume(String monthsSalesVloume) {
        this.monthsSalesVloume = monthsSalesVloume;
    }
}
