/*
 * Wraps a list of ActivityBean items in one public field, which the constructor sets to the
 * reference it is given.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

import java.util.List;

import dallavel.lizhen.com.dallavel.bean.ActivityBean;

public class ActivityEventBean {

    public List<ActivityBean> list;

    public ActivityEventBean(List<ActivityBean> list) {
        this.list = list;
    }
}
