/*
 * Holds one reviewer entry. remark, account and username pass through StringUtils.getNotBlankStr
 * when read. name and the numeric fields are returned as stored, so getName can still return null.
 */
package dallavel.lizhen.com.dallavel.bean;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class ReviewUserBean {
    public String remark;
    public String name;
    public long obj_modifydate;
    public int review_status;

    public String getRemark() {
        return StringUtils.getNotBlankStr(remark);
    }

    public String getName() {
        return name;
    }

    public long getObj_modifydate() {
        return obj_modifydate;
    }

    public int getReview_status() {
        return review_status;
    }

    public String account;
    public String username;

    public String getAccount() {
        return StringUtils.getNotBlankStr(account);
    }

    public String getUsername() {
        return StringUtils.getNotBlankStr(username);
    }
}
