/*
 * Groups one file category's name with its ImageBean attachments and can flatten them into a list
 * of path strings.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商文件item
 */
public class DealerPicBean {

    public String typeName;
    public List<ImageBean> imagesList = new ArrayList<>();

    public DealerPicBean() {

    }

    public DealerPicBean(String typeName) {
        this.typeName = typeName;
    }

    public DealerPicBean(String typeName, List<ImageBean> imagesList) {
        this.typeName = typeName;
        // A null list argument keeps the default empty list instead of storing null.
        if (imagesList != null) {
            this.imagesList = imagesList;
        }
    }

    public ArrayList<String> getFilesPathList() {
        ArrayList<String> filesPathList = new ArrayList<>();
        if (imagesList != null && !imagesList.isEmpty()) {
            for (ImageBean imageBean : imagesList) {
                // Builds a fresh list on each call, copying every path in order, nulls included.
                filesPathList.add(imageBean.path);
            }
        }
        return filesPathList;
    }

    public boolean isEmpty() {
        return imagesList == null || imagesList.isEmpty();
    }
}
