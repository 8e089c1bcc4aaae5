/*
 * Lists a contract's images, each body item describing one image by its ids, type and path. The
 * outer reply is read-only, but every item field has a setter, so items can also be built and
 * changed on the phone before and after upload.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Images of a contract. An image picked on the phone has only a local imgPath until it is
 * uploaded; uploaded ones have an "http:" path and their ids.
 */
public class ContractImgBean {

    private int code;
    private String msg;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Both ids stay null for an image that has not been uploaded, until the setters fill them.
         */
        private String contractImgId;
        private String fileId;
        private String imgType;
        private String imgPath;
        private boolean isNew;

        public String getContractImgId() {
            return contractImgId;
        }

        public void setContractImgId(String contractImgId) {
            this.contractImgId = contractImgId;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getImgType() {
            return imgType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        /**
         * isNew is a primitive that defaults to false, so only items where setNew(true) was called
         * count as new.
         */
        public boolean isNew() {
            return isNew;
        }

        /**
         * Named setNew to pair with isNew(); the flag itself lives in the field isNew.
         */
        public void setNew(boolean isNew) {
            this.isNew = isNew;
        }
    }
}
