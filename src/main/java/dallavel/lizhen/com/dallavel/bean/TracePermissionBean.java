/*
 * Keeps two booleans: body, not success, holds the permission answer, and both read false when
 * never set.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Whether the user may look at other people's locations (body).
 */
public class TracePermissionBean {

    private boolean success;
    private boolean body;

    public boolean isSuccess() {
        return success;
    }

    public boolean isBody() {
        return body;
    }
}
