/*
 * Maps an upload reply: a success flag, then the stored pictures as OaModeBean.ImgBean. That is
 * the same type DataBean.imgList uses, so the body can be passed to setImgList directly.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.ArrayList;

/**
 * Reply to uploading the pictures of an application: the stored pictures.
 */
public class OaCommitApplyImgBean {

    private boolean success;
    private ArrayList<OaModeBean.ImgBean> body;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<OaModeBean.ImgBean> getBody() {
        return body;
    }
}
