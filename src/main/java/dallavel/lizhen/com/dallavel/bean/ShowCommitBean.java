/*
 * Wraps a single mutable boolean commit flag, set at construction and changeable through its
 * setter.
 */
package dallavel.lizhen.com.dallavel.bean;

public class ShowCommitBean {
    private boolean commit;
    public ShowCommitBean(boolean commit){
        this.commit=commit;
    }

    public boolean isCommit() {
        return commit;
    }

    public void setCommit(boolean commit) {
        this.commit = commit;
    }
}
