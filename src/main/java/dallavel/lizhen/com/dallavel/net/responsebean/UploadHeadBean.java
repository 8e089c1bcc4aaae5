/*
 * Read-only path returned after a head picture is uploaded.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

/**
 * Result of a head picture upload: where the picture now lives.
 */
public class UploadHeadBean {

    private String path;

    public String getPath() {
        return path;
    }
}
