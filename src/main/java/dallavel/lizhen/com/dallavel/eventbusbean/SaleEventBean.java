/*
 * Wraps a list of EmployeeInfoBean items in one public field, which the constructor sets to the
 * reference it is given.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

import java.util.List;

import dallavel.lizhen.com.dallavel.bean.EmployeeInfoBean;

public class SaleEventBean {

    public List<EmployeeInfoBean> list;

    public SaleEventBean(List<EmployeeInfoBean> list) {
        this.list = list;
    }
}
