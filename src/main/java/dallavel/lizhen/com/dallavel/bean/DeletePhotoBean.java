/*
 * Holds the server's numeric code and message after an attempt to delete a contract image.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to deleting a contract image; code 0 means deleted.
 */
public class DeletePhotoBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
