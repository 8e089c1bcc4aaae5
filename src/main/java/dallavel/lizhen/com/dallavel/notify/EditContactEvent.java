/*
 * Wraps one ContractDetailBean.BodyBean, set by the constructor and replaceable with setBean, so
 * it travels as a single object; nothing checks for null.
 */
package dallavel.lizhen.com.dallavel.notify;

import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;

public class EditContactEvent {
    private ContractDetailBean.BodyBean mBean;
    public EditContactEvent(ContractDetailBean.BodyBean bean){
        this.mBean=bean;
    }

    public ContractDetailBean.BodyBean getBean() {
        return mBean;
    }

    public void setBean(ContractDetailBean.BodyBean mBean) {
        this.mBean = mBean;
    }
}
