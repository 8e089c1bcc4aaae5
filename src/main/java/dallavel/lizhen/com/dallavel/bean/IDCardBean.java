/*
 * Maps an OCR reply: success and msg tell whether reading worked, and body holds the certificate
 * number, name and address read from the card.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * What OCR read from an uploaded ID card photo.
 */
public class IDCardBean {

    /**
     * code is a string and has no getter, so callers decide by success instead.
     */
    private String code;
    private String msg;
    private boolean success;
    private BodyBean body;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String certificate_number;
        private String contact_name;
        private String address;

        public String getCertificate_number() {
            return certificate_number;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getAddress() {
            return address;
        }
    }
}
