/*
 * Parsed upload reply with one text field, read through getBody.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to uploading a picture: body is the stored picture's path.
 */
public class UploadMainPicBean {

    private String body;

    public String getBody() {
        return body;
    }
}
