/*
 * A mutable label/value row, built empty and filled through setters. title and content start null
 * and must starts false, so a row is optional until setMust(true) is called.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * One label/value row of a surrender detail; must marks a required item.
 */
public class SurrenderInfoBean {

    private String title;
    private String content;
    private boolean must;

    public SurrenderInfoBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }
}
