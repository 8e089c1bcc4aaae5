/*
 * Lists dealers, each with an int id, a name and a type code string. getBody is the only accessor,
 * so a null body means no list came back.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Dealers the user works for; type is the dealer type code ("1" 4S store, "2" used cars, ...).
 */
public class DealerBean {

    private String code;
    private String msg;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private int id;
        private String name;
        private String type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
