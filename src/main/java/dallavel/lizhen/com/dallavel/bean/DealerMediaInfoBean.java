/*
 * Splits a dealer's images into two lists of the same ImgListBean shape, one approved and one
 * newly submitted. Either list is null when the reply lacks it, and code is the only outcome
 * accessor.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Images of a dealer under review: the approved ones and the newly submitted ones.
 */
public class DealerMediaInfoBean {

    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ImgListBean> imgDeatilList;
        private List<ImgListBean> imgDeatilListNew;

        public List<ImgListBean> getImgDeatilList() {
            return imgDeatilList;
        }

        public List<ImgListBean> getImgDeatilListNew() {
            return imgDeatilListNew;
        }
    }

    /**
     * Shared by both lists; id, fileId, imgType and path are all strings without setters.
     */
    public static class ImgListBean {

        private String id;
        private String fileId;
        private String imgType;
        private String path;

        public String getId() {
            return id;
        }

        public String getFileId() {
            return fileId;
        }

        public String getImgType() {
            return imgType;
        }

        public String getPath() {
            return path;
        }
    }
}
