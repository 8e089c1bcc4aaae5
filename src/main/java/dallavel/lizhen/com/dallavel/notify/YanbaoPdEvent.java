/*
 * Holds one YanbaoProductBean.BodyBean given to the constructor; getBean returns it and setBean
 * replaces it. The field is package-private, so code in the same package can also reach it
 * directly.
 */
package dallavel.lizhen.com.dallavel.notify;

import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;

public class YanbaoPdEvent {

    YanbaoProductBean.BodyBean mBean;

    public YanbaoPdEvent(YanbaoProductBean.BodyBean bean){
        this.mBean=bean;
    }

    public YanbaoProductBean.BodyBean getBean() {
        return mBean;
    }

    public void setBean(YanbaoProductBean.BodyBean mBean) {
        this.mBean = mBean;
    }
}
