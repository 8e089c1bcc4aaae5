/*
 * Read-only pair of a server id and a path. The add-picture cell has id 0 and a null path.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

/**
 * An uploaded feedback picture: the id the server gave it and its path. An empty instance stands
 * for the "add picture" cell.
 */
public class FeedBackImage {

    private int id;
    private String path;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
