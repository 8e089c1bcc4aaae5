/*
 * Carries one ContractDetailBean.BodyBean, stored by reference, which is given at construction and
 * can be read or replaced through getBean and setBean.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;

public class RennwalContUnEditEvent {

    private ContractDetailBean.BodyBean mBean;

    public RennwalContUnEditEvent(ContractDetailBean.BodyBean bean) {
        mBean = bean;
    }

    public ContractDetailBean.BodyBean getBean() {
        return mBean;
    }

    public void setBean(ContractDetailBean.BodyBean bean) {
        mBean = bean;
    }
}
