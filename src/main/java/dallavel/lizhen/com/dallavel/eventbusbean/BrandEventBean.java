/*
 * Wraps a list of VehiBrandBean items in one public field, which the constructor sets to the
 * reference it is given.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

import java.util.List;

import dallavel.lizhen.com.dallavel.bean.VehiBrandBean;

public class BrandEventBean {

    public List<VehiBrandBean> list;

    public BrandEventBean(List<VehiBrandBean> list) {
        this.list = list;
    }
}
