/*
 * Plain stand-in for the Android PdfViewer library (a renderer not available here): a plain View
 * that draws no pages. fromFile(...)...load() opens the document with
 * android.graphics.pdf.PdfRenderer on the main thread after load() returns and, if it opens with
 * at least one page, logs that it opened and reports the page count and first page size to the
 * onRender listener; if it does not open, the error is logged. Where PdfRenderer itself cannot
 * run (a plain JVM), the page objects in the file are counted instead. The other settings are
 * accepted and dropped.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final String TAG = "PDFView";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Pages would be scaled to the view's width; nothing is drawn. */
    public void fitToWidth() {
    }

    private void open(Configurator config) {
        float[] measured;
        try {
            measured = measureWithRenderer(config.file);
        } catch (IOException | SecurityException e) {
            // The document itself cannot be opened (missing, not a PDF, password protected).
            fail(config.file, e);
            return;
        } catch (RuntimeException | LinkageError e) {
            // The platform renderer cannot run in this process (a plain JVM has no PDF engine).
            try {
                measured = measureByScanning(config.file);
            } catch (IOException scanError) {
                fail(config.file, scanError);
                return;
            }
        }
        int count = (int) measured[0];
        if (count <= 0) {
            fail(config.file, new IOException("document has no pages"));
            return;
        }
        Log.i(TAG, "opened " + config.file + ": " + count + " pages");
        if (config.onRenderListener != null) {
            config.onRenderListener.onInitiallyRendered(count, measured[1], measured[2]);
        }
    }

    private void fail(File file, Throwable error) {
        Log.w(TAG, "cannot open " + file, error);
    }

    /** Page count and first page size in points, as android.graphics.pdf.PdfRenderer gives them. */
    private static float[] measureWithRenderer(File file) throws IOException {
        ParcelFileDescriptor descriptor = null;
        PdfRenderer renderer = null;
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            int count = renderer.getPageCount();
            if (count <= 0) {
                return new float[] {0, 0, 0};
            }
            PdfRenderer.Page page = renderer.openPage(0);
            float[] result = {count, page.getWidth(), page.getHeight()};
            page.close();
            return result;
        } finally {
            closeQuietly(renderer, descriptor);
        }
    }

    /**
     * Used only where PdfRenderer cannot run: counts the page objects written as plain text in the
     * file and takes the first MediaBox as the page size (612 x 792 points if there is none). A
     * document whose pages are all inside compressed object streams counts as having no pages.
     */
    private static float[] measureByScanning(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF document");
        }
        int count = 0;
        Matcher pages = PAGE_OBJECT.matcher(text);
        while (pages.find()) {
            count++;
        }
        float width = 612f;
        float height = 792f;
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
        }
        return new float[] {count, width, height};
    }

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final String NUMBER = "\\s*(-?[0-9.]+)";
    private static final Pattern MEDIA_BOX =
            Pattern.compile("/MediaBox\\s*\\[" + NUMBER + NUMBER + NUMBER + NUMBER + "\\s*\\]");

    private static void closeQuietly(PdfRenderer renderer, ParcelFileDescriptor descriptor) {
        try {
            if (renderer != null) {
                renderer.close();
            }
        } catch (RuntimeException | LinkageError ignored) {
            // Closing a half-open renderer may fail; nothing is left to release.
        }
        try {
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException | RuntimeException | LinkageError ignored) {
            // Already closed by the renderer, or the platform cannot close it here.
        }
    }

    public class Configurator {

        private final File file;
        private OnRenderListener onRenderListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            return this;
        }

        /**
         * The password is dropped, so a protected document fails to open here; PdfViewer would
         * open it with this password.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enableAntialiasing) {
            return this;
        }

        public void load() {
            // The document is opened on the main thread here; PdfViewer decodes it in a background
            // task.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    open(Configurator.this);
                }
            });
        }
    }
}
