/*
 * Parsed reply of the version check. msg and success describe the call itself, and body holds the
 * newest release's number, name, download address and description.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * The latest app version.
 */
public class VersionBean {

    private String msg;
    private boolean success;
    private BodyBean body;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * versionCode is a number as text; url is the apk address.
     */
    public static class BodyBean {

        /**
         * Kept as text, so comparing it with the installed version code needs a parse to a number
         * first. A non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String versionCode;
        private String versionName;
        private String url;
        private String describe;

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getUrl() {
            return url;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
