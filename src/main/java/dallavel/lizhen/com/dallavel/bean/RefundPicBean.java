/*
 * Groups one checker's name with the images shown under it. isEmpty is true for both a null and an
 * empty list, so callers can skip the group without a separate null check.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class RefundPicBean {

    private String checkName;
    private List<ImgBean> images;

    public boolean isEmpty() {
        return images == null || images.isEmpty();
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public List<ImgBean> getImages() {
        return images;
    }

    public void setImages(List<ImgBean> images) {
        this.images = images;
    }
}
