/*
 * Holds the parsed reply to a contract picture upload: a success flag, plus a body with the stored
 * picture's path, its contract picture id, its file id and its picture type. Everything is read
 * through getters.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to uploading a contract picture.
 */
public class UploadContractImgBean {

    private boolean success;
    /**
     * Stays null unless the reply fills it, so check isSuccess and null before reading its fields.
     */
    private BodyBean body;

    public boolean isSuccess() {
        return success;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String imgPath;
        private String contractImgId;
        private String fileId;
        private String imgType;

        public String getImgPath() {
            return imgPath;
        }

        public String getContractImgId() {
            return contractImgId;
        }

        public String getFileId() {
            return fileId;
        }

        public String getImgType() {
            return imgType;
        }
    }
}
