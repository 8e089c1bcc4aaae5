/*
 * Stand-in for BGAPhotoPicker (cn.bingoogolapple, not served by any registry here): the entry
 * point that holds the app's image loader and hands every display request to it. Until the app
 * sets one, a small built-in loader decodes local files (and http(s) urls) off the main thread
 * with BitmapFactory.
 */
package cn.bingoogolapple.photopicker.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BGAImage {
    private static BGAImageLoader sImageLoader;

    private BGAImage() {
    }

    public static void setImageLoader(BGAImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    private static BGAImageLoader getImageLoader() {
        if (sImageLoader == null) {
            // Without an app-set loader, this stub falls back to its own BitmapFactory loader. The
            // library instead picks a loader from an image library it finds on the classpath, and
            // throws when it finds none.
            sImageLoader = new PlainImageLoader();
        }
        return sImageLoader;
    }

    /**
     * Shows path in imageView at about size x size pixels, with placeholder (0 for none) while
     * loading and when the load fails.
     */
    public static void display(ImageView imageView, @DrawableRes int placeholder, String path, int size) {
        display(imageView, placeholder, placeholder, path, size, size);
    }

    public static void display(ImageView imageView, @DrawableRes int loadingResId, @DrawableRes int failResId,
                               String path, int width, int height) {
        if (imageView == null) {
            return;
        }
        getImageLoader().display(imageView, path == null ? "" : path, loadingResId, failResId, width, height);
    }

    public static void pause(Activity activity) {
        if (activity != null) {
            getImageLoader().pause(activity);
        }
    }

    public static void resume(Activity activity) {
        if (activity != null) {
            getImageLoader().resume(activity);
        }
    }

    /**
     * Used only while the app has set no loader: decodes a sampled bitmap on one background
     * thread and puts it on the view if the view still waits for the same path.
     */
    private static class PlainImageLoader extends BGAImageLoader {
        private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
        private final Handler mMainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void display(final ImageView imageView, final String path, int loadingResId, final int failResId,
                            final int width, final int height) {
            imageView.setTag(path);
            if (loadingResId != 0) {
                imageView.setImageResource(loadingResId);
            } else {
                imageView.setImageDrawable(null);
            }
            if (TextUtils.isEmpty(path)) {
                showFailed(imageView, failResId);
                return;
            }
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = decode(path, width, height);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!path.equals(imageView.getTag())) {
                                return;
                            }
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            } else {
                                showFailed(imageView, failResId);
                            }
                        }
                    });
                }
            });
        }

        private void showFailed(ImageView imageView, int failResId) {
            if (failResId != 0) {
                imageView.setImageResource(failResId);
            }
        }

        private Bitmap decode(String path, int width, int height) {
            try {
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(15000);
                    try (InputStream in = connection.getInputStream()) {
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                }
                String file = path.startsWith("file://") ? path.substring("file://".length()) : path;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file, options);
                int sample = 1;
                if (width > 0 && height > 0) {
                    while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                        sample *= 2;
                    }
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                return BitmapFactory.decodeFile(file, options);
            } catch (Exception | OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        public void pause(Activity activity) {
        }

        @Override
        public void resume(Activity activity) {
        }
    }
}
