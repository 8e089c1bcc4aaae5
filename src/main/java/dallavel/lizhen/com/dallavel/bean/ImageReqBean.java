/*
 * Request entry naming a file category and the ids of its files, with a toString that prints both
 * fields.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片请求bean
 */
public class ImageReqBean {

    /**
     * typeName , //文件类别 必须的 String
     * fileIdList //文件Id list
     * [
     * 24
     * ]
     */
    public String typeName;
    public List<Integer> fileIdList = new ArrayList<>();

    public ImageReqBean() {

    }

    public ImageReqBean(String typeName) {
        this.typeName = typeName;
    }

    public ImageReqBean(String typeName, List<Integer> fileIdList) {
        this.typeName = typeName;
        // Stores the list argument as given; a null argument replaces the default empty list with
        // null.
        this.fileIdList = fileIdList;
    }

    @Override
    public String toString() {
        return "ImageReqBean{" +
                "typeName='" + typeName + '\'' +
                ", fileIdList=" + fileIdList +
                '}';
    }
}
