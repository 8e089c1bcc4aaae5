/*
 * Abstract download subscriber. The stream pipeline calls saveFile to write a ResponseBody to
 * disk. The returned File then arrives through onNext, and any error, including one thrown by
 * saveFile, arrives through onError. Progress callbacks run on the thread doing the write, not on
 * the main thread.
 */
package dallavel.lizhen.com.dallavel.net.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.exceptions.Exceptions;

/**
 * Receives a single-file download: {@link #saveFile} writes the body to disk on a background
 * thread and reports progress (0 to 100) through {@link #onProgressChange}; the saved file then
 * arrives in {@link #onDownloadSuccess}, and any failure in {@link #onDownloadFail}.
 */
public abstract class DownloadSingFileListener extends Subscriber<File> {

    /**
     * Read buffer of 8 KB. Its size changes how many reads happen, but not how many progress
     * calls, because progress fires only when the whole percent changes.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    public abstract void onDownloadSuccess(File file);

    public abstract void onDownloadFail(Throwable e);

    /**
     * @param progress   percent done, 0 to 100
     * @param totalBytes length of the whole body, or -1 when the server does not say
     */
    public abstract void onProgressChange(int progress, long totalBytes);

    /**
     * Writes the body to dir/dst, creating dir when needed and replacing an older file. A failed
     * write removes the partial file and is passed on as an error, so onDownloadFail is called.
     */
    public File saveFile(ResponseBody body, String dir, String dst) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // If the folder cannot be made, opening the stream below throws an IOException, which
            // takes the failure path.
            folder.mkdirs();
        }
        File file = new File(folder, dst);
        // contentLength is -1 when the size is unknown. In that case no percent can be computed,
        // and only the final 100 is reported.
        long total = body.contentLength();
        long done = 0;
        // Starts at -1 so that the first computed percent, even 0, is always reported.
        int lastProgress = -1;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // Multiplies before dividing, in long arithmetic. For example, 5,000 of 20,000
                    // bytes gives 500,000 / 20,000 = 25; dividing first would give 0 until the
                    // very end.
                    int progress = (int) (done * 100 / total);
                    // Reports only when the whole percent moves, so a 10 MB file gives at most 101
                    // calls instead of one for each of its roughly 1,280 chunks.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        onProgressChange(progress, total);
                    }
                }
            }
            out.flush();
            // Guarantees a final call with 100, even when the length was unknown or the reads
            // ended short of the total. With an unknown length the call carries -1 as the total.
            if (lastProgress != 100) {
                onProgressChange(100, total);
            }
            return file;
        } catch (IOException e) {
            // Deletes the partial file so a half-written download is not left looking complete.
            file.delete();
            // Exceptions.propagate wraps the checked IOException in a RuntimeException. That lets
            // it leave this method and reach onError through the stream.
            throw Exceptions.propagate(e);
        } finally {
            // Closes both streams and the body on every path. Close errors are swallowed so they
            // cannot hide the result or the original exception.
            closeQuietly(in);
            closeQuietly(out);
            body.close();
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do
            }
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onDownloadFail(e);
    }

    @Override
    public void onNext(File file) {
        onDownloadSuccess(file);
    }
}
