/*
 * Wraps a list of ProductBean items in one public field, which the constructor sets to the
 * reference it is given.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

import java.util.List;

import dallavel.lizhen.com.dallavel.bean.ProductBean;

public class ProductEventBean {
    public List<ProductBean> list;

    public ProductEventBean(List<ProductBean> list) {
        this.list = list;
    }
}
