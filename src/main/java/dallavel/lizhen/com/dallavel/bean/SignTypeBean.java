/*
 * One shape serves two replies: code reports the outcome, and body holds the signature types. body
 * stays null when a reply does not carry a list, as after an upload.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Signature types, or the reply to uploading a signature.
 */
public class SignTypeBean {

    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * A signature type: its code and description.
     */
    public static class BodyBean {

        private int type;
        private String desc;

        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }
    }
}
