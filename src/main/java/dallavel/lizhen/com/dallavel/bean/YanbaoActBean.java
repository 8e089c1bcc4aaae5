/*
 * Parsed list of the activities for a warranty product, with a text result code, a message and a
 * body list. isOk and isEmpty let callers test the result without touching the raw fields.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * The activities (promotions) of an extended-warranty product. Only a code of "0" is OK.
 */
public class YanbaoActBean {

    private String code;
    private String msg;
    private List<BodyBean> body;

    public String getMsg() {
        return msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public boolean isOk() {
        // The comparison starts from the literal, so a missing code gives false instead of
        // throwing.
        return "0".equals(code);
    }

    /**
     * A null body and an empty body are both empty.
     */
    public boolean isEmpty() {
        return body == null || body.isEmpty();
    }

    /**
     * An activity and the extra months and kilometres it gives.
     */
    public static class BodyBean {

        private int id;
        private String name;
        /**
         * Boxed Integers, so an absent extension stays null instead of reading as 0. Unboxing one
         * without a null check throws NullPointerException.
         */
        private Integer extendMonth;
        private Integer extendKilometers;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getExtendMonth() {
            return extendMonth;
        }

        public Integer getExtendKilometers() {
            return extendKilometers;
        }
    }
}
