/*
 * A single static writer that replaces a file's whole content with a byte array and reports
 * success as a boolean instead of throwing.
 */
package dallavel.lizhen.com.dallavel.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writing bytes to files.
 */
public class FileIOUtils {

    private FileIOUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Writes the bytes to the file at path, replacing it and creating its folder when needed.
     * False when there is nothing to write or the write fails.
     */
    public static boolean writeFileFromBytesByStream(String filePath, byte[] bytes) {
        if (filePath == null || bytes == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // When a missing folder cannot be made, the write ends before any stream is opened; a bare
        // file name has no parent and skips this check.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream os = null;
        try {
            // append false truncates any old content first, so an empty array leaves an empty file
            // and returns true.
            os = new BufferedOutputStream(new FileOutputStream(file, false));
            os.write(bytes);
            os.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closed in finally so the file is released on both the success path and the failure
            // path.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
    }
}
