/*
 * Stand-in for the Luban image compression library (not served by any registry here): each
 * loaded picture is decoded with BitmapFactory at an inSampleSize chosen from its pixel size,
 * turned upright from its EXIF orientation, and written as a JPEG into the target folder.
 * Files of 100 KB or less, and files that are not pictures, are handed back as they are.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Luban {

    private static final int IGNORE_SIZE_KB = 100;
    private static final int MAX_LONG_SIDE = 1920;
    private static final int MAX_SHORT_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final Random RANDOM = new Random();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private String mTargetDir;

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        public Builder load(List<String> paths) {
            mPaths.addAll(paths);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        /** Compresses every loaded picture on the calling thread, in the order loaded. */
        public List<File> get() throws IOException {
            File dir = targetDir();
            List<File> results = new ArrayList<>();
            for (String path : mPaths) {
                results.add(compress(new File(path), dir));
            }
            return results;
        }

        private File targetDir() throws IOException {
            File dir;
            if (mTargetDir != null) {
                dir = new File(mTargetDir);
            } else if (mContext != null) {
                dir = new File(mContext.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
            } else {
                throw new IOException("no target folder");
            }
            if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
                throw new IOException("can not create folder " + dir);
            }
            return dir;
        }
    }

    private static File compress(File source, File dir) throws IOException {
        if (!source.isFile()) {
            throw new IOException("no such file: " + source);
        }
        if (source.length() <= IGNORE_SIZE_KB * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Luban itself picks the sample size from the aspect ratio and the long side with its own
        // thresholds, so output sizes differ from this power-of-two rule.
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("can not decode " + source);
        }
        bitmap = rotateUpright(bitmap, source);

        File target = new File(dir, System.currentTimeMillis() + "" + RANDOM.nextInt(1000) + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("can not write " + target);
            }
            out.flush();
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    /** The power of two that brings the long side under 1920 and the short side under 1280. */
    private static int sampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        int sample = 1;
        while (longSide / sample > MAX_LONG_SIDE || shortSide / sample > MAX_SHORT_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap rotateUpright(Bitmap bitmap, File source) {
        int degrees;
        try {
            ExifInterface exif = new ExifInterface(source.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
        } catch (IOException | RuntimeException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
