/*
 * Stand-in for the okhttputils library (com.zhy, not served by any registry here): a callback
 * that saves the response body as destFileDir/destFileName, reporting progress on the main
 * thread, and hands the saved File to onResponse.
 */
package com.zhy.http.okhttp.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {

    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        return saveFile(response, id);
    }

    private File saveFile(Response response, final int id) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response has no body");
        }
        File dir = new File(mDestFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("can not create folder " + dir);
        }
        File file = new File(dir, mDestFileName);
        // The body goes to a .part file that is renamed at the end; okhttputils writes straight
        // into the target file.
        File partial = new File(dir, mDestFileName + ".part");
        final long total = body.contentLength();
        byte[] buffer = new byte[8 * 1024];
        long written = 0;
        long lastReport = 0;
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(partial);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                long now = System.currentTimeMillis();
                // Progress is reported at most every 100 ms and once more at the end; okhttputils
                // reports after every chunk read.
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    reportProgress(written, total, id);
                }
            }
            out.flush();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // the body is closed by the caller as well
            }
            out.close();
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("can not replace " + file);
        }
        if (!partial.renameTo(file)) {
            throw new IOException("can not rename " + partial + " to " + file);
        }
        reportProgress(written, total < 0 ? written : total, id);
        return file;
    }

    private void reportProgress(long written, long total, final int id) {
        final long finalTotal = total;
        final float progress = total > 0 ? Math.min(1f, written * 1.0f / total) : 0f;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                inProgress(progress, finalTotal, id);
            }
        });
    }
}
