/*
 * An immutable title and content pair for a dealer review row. Neither value is checked for null.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * A title/content row of the dealer review info lists.
 */
public class ShowInfoBean {

    private String title;
    private String content;

    public ShowInfoBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
