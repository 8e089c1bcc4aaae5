/*
 * Pairs the reviewer list with the copy-recipient list; each empty check treats a null list the
 * same as an empty one.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * 默认部门员工
 */
public class DefaultApprBean {

    public List<UserListBean> processUserList;//审核人
    public List<CopyListBean> processCopyList;//抄送人

    public boolean isUserEmpty() {
        return processUserList == null || processUserList.isEmpty();
    }

    public boolean isCopyEmpty() {
        return processCopyList == null || processCopyList.isEmpty();
    }
}
