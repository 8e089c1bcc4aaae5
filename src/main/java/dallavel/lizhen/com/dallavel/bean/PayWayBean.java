/*
 * Holds the payment ways offered for a channel, with success, code and msg describing the outcome.
 * Each BodyBean pairs a numeric way code with its display name.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * The payment ways of a channel.
 */
public class PayWayBean {

    private String msg;
    private int code;
    private boolean success;
    private List<BodyBean> body;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * A payment way: its code and name.
     */
    public static class BodyBean {

        /**
         * Identifies the way; it is separate from the outer reply code.
         */
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
