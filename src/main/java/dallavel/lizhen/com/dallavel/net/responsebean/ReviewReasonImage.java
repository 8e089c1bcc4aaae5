/*
 * Mutable holder of one picked picture path. The add cell has a null path, so calling setPath on
 * it makes it a picture.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

/**
 * A picture picked for a review reason; an instance without a path is the "add picture" cell.
 */
public class ReviewReasonImage {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
