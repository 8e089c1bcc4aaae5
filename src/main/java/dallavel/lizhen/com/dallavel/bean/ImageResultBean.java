/*
 * Holds the parsed reply to an image request: a status code and message, plus a BodyBean that
 * describes the stored image and its path.
 */
package dallavel.lizhen.com.dallavel.bean;

public class ImageResultBean {

    public String code;
    public String message;
    public int result;
    public int total;
    public boolean success;
    public BodyBean body;

    /**
     * Success is judged only by the text code "0". The success flag and the result field are not
     * read here.
     */
    public boolean isOk() {
        return "0".equals(code);
    }

    public static class BodyBean {

        public int id;
        public String name;
        public String path;
        public int type;
        public int objCreateuser;
        public int objStatus;
        public long objCreatedate;
        public int objModifyuser;
        public long objModifydate;
        public String objRemark;
    }
}
