/*
 * Has the same reply shape as BankBean, with an image path and a link per banner. isOk uses
 * "0".equals(code), so a null code is simply not ok. isEmpty also covers a missing body.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Home page banners: path is the image, url the page a tap opens.
 */
public class BannerBean {

    private String code;
    private String msg;
    private List<BodyBean> body;

    public boolean isOk() {
        return "0".equals(code);
    }

    public boolean isEmpty() {
        return body == null || body.isEmpty();
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String path;
        private String url;

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }
    }
}
