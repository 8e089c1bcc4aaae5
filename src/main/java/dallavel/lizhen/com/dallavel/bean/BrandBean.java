/*
 * Carries brand or series items, each an id and a name. Unlike BankBean and BannerBean, the
 * outcome comes from the boolean success rather than a "0" code, and isEmpty treats a null body
 * like an empty one.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Vehicle brands, or the series of one brand.
 */
public class BrandBean {

    private String code;
    private String msg;
    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public boolean isEmpty() {
        return body == null || body.isEmpty();
    }

    public String getMsg() {
        return msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
