/*
 * Single-field holder for a refund image URL, filled only by deserialization.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * An image of a refund; filePath is its URL.
 */
public class ImgBean {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
