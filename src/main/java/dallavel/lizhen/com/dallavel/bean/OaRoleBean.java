/*
 * Maps a name search within a role: a success flag and a flat list of OaQueryRoleBean.ListBean,
 * without the page wrapper.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * The people found in a role by name.
 */
public class OaRoleBean {

    private boolean success;
    private List<OaQueryRoleBean.ListBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<OaQueryRoleBean.ListBean> getBody() {
        return body;
    }

    /**
     * A null body and an empty body are both empty.
     */
    public boolean isEmpty() {
        // Check this before using getBody, which can return null.
        return body == null || body.isEmpty();
    }
}
