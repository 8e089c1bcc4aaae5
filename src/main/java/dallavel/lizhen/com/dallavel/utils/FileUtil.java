/*
 * Does the app's file work in two places: the private working folder from getPath, which holds
 * compressed, signature and stamped images, and public Pictures and DCIM folders for images the
 * user keeps or takes. Bitmaps are written through the single writeBitmap helper, which reports
 * failure as false; the public methods turn that into null or the original file. File names come
 * from the timestamp in getFileName. The picker and preview methods only build and start the
 * library's activities, so picked paths come back in the caller's onActivityResult.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import dallavel.lizhen.com.dallavel.application.MyApplication;

/**
 * Files the app makes: working folders, saved bitmaps, watermarked photos, and the photo picker
 * and preview screens.
 */
public class FileUtil {

    /** Request code of the photo picker started by pickPhoto; the result carries the paths. */
    public static final int REQUEST_CODE_PICK_PHOTO = 103;
    /** Most photos chosen at once. */
    private static final int MAX_CHOOSE_COUNT = 9;
    /** Folder under the public Pictures directory for images the user keeps. */
    private static final String PICTURE_DIR_NAME = "LIZHEN";

    private FileUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    // ------------------------------------------------------------------ folders and names

    /**
     * Working folder for compressed and marked photos (the app's external cache, else its
     * internal cache), created when missing.
     */
    public static String getPath() {
        Context context = MyApplication.getContext();
        File base = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, hence the
        // fallback to the internal cache.
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "luban");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** A folder in the public directory of the given type (e.g. DCIM), created when missing. */
    public static File getPublicDir(String type, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new file name from the current time, e.g. "20240305143015123.jpg" for ".jpg". */
    public static String getFileName(String suffix) {
        // Millisecond precision only: two calls in the same millisecond give the same name, and
        // the second write replaces the first.
        String name = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        return name + suffix;
    }

    // ------------------------------------------------------------------ uris

    /** The file path behind a file uri (the camera screen's output uri). */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // Only the uri's path part is read, which is a file path for file uris; for other schemes
        // it is just the path part of the uri.
        return uri.getPath();
    }

    /** Same as getRealPathFromUri. */
    public static String getRealFilePath(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    // ------------------------------------------------------------------ bitmaps

    /**
     * Saves the bitmap as a JPEG in Pictures/LIZHEN, lets the gallery know, and returns the path
     * (null when it could not be written).
     */
    public static String saveBitmap(Bitmap bitmap) {
        // getPublicDir has tried to create the folder; if that failed, writeBitmap fails and null
        // is returned.
        File file = new File(getPublicDir(Environment.DIRECTORY_PICTURES, PICTURE_DIR_NAME), getFileName(".jpg"));
        if (!writeBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 100)) {
            return null;
        }
        // The scan broadcast makes the gallery list the new file without waiting for a later media
        // rescan.
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        MyApplication.getContext().sendBroadcast(scan);
        return file.getAbsolutePath();
    }

    /** Saves the bitmap as a JPEG at the given path; false when it could not be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The parent is created first because FileOutputStream throws when the folder is missing,
        // which writeBitmap would report as false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return writeBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * Saves the bitmap as a PNG (keeping transparency, as signatures need) in the working folder
     * and returns the path, or null when it could not be written.
     */
    public static String saveBitmapAsPng(Bitmap bitmap) {
        File file = new File(getPath(), getFileName(".png"));
        // The quality value does not matter for PNG, which is lossless.
        return writeBitmap(bitmap, file, Bitmap.CompressFormat.PNG, 100) ? file.getAbsolutePath() : null;
    }

    private static boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress returns false when encoding fails; that result is passed on after flushing.
            boolean ok = bitmap.compress(format, quality, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
    }

    /**
     * Stamps the photo for a punch with the user's name and the current time. Returns the stamped
     * copy, or the photo itself when it cannot be read.
     */
    public static File addMarketToImg(String path) {
        String time = DateUtil.getCurrentDate(DateUtil.DATE_TIME_PATTERN);
        String name = Utils.getUserName();
        // Name and time are joined by two spaces; an empty name stamps only the time.
        String mark = TextUtils.isEmpty(name) ? time : name + "  " + time;
        return addTextMark(new File(path), mark);
    }

    /**
     * Draws the text in the bottom-left corner of the image (white with a dark shadow, sized to
     * the image width) and saves the result as a JPEG in the working folder. Returns the new
     * file, or the original one when it cannot be read or written.
     */
    public static File addTextMark(File file, String text) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asking the decoder for a mutable bitmap lets the Canvas draw on it directly, which in
        // most cases saves a full copy.
        options.inMutable = true;
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (source == null) {
            return file;
        }
        // A Canvas needs a mutable bitmap, so an immutable decode is copied; when the copy fails,
        // for example when memory runs short, the untouched file is returned.
        Bitmap marked = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (marked == null) {
            source.recycle();
            return file;
        }
        int width = marked.getWidth();
        int height = marked.getHeight();
        Canvas canvas = new Canvas(marked);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text grows with the image width but never drops below 12 px: a photo 4000 px wide
        // gets text of about 143 px, one 200 px wide gets 12.
        float textSize = Math.max(12f, width / 28f);
        paint.setTextSize(textSize);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float margin = textSize / 2;
        // y is the text baseline, so the text sits one margin above the bottom edge and one margin
        // in from the left.
        canvas.drawText(text, margin, height - margin, paint);

        // The "mark_" prefix keeps stamped copies apart from the other files in the working
        // folder.
        File out = new File(getPath(), "mark_" + getFileName(".jpg"));
        boolean ok = writeBitmap(marked, out, Bitmap.CompressFormat.JPEG, 90);
        // The copy is recycled only when it is a separate bitmap, then the source, so neither is
        // recycled twice; both are freed whether or not the write worked.
        if (marked != source) {
            marked.recycle();
        }
        source.recycle();
        return ok ? out : file;
    }

    // ------------------------------------------------------------------ picker and preview

    /** Opens the photo picker (up to 9 photos, with a camera cell); result code 103. */
    public static void pickPhoto(Activity activity) {
        activity.startActivityForResult(pickIntent(activity), REQUEST_CODE_PICK_PHOTO);
    }

    /** Opens the photo picker (up to 9 photos, with a camera cell); result code 103. */
    public static void pickPhoto(Fragment fragment) {
        // The fragment's own startActivityForResult sends the result to the fragment's
        // onActivityResult; getActivity requires the fragment to be attached.
        fragment.startActivityForResult(pickIntent(fragment.getActivity()), REQUEST_CODE_PICK_PHOTO);
    }

    private static Intent pickIntent(Context context) {
        // Camera shots go to DCIM/BGAPhoto, no photos start selected, and pauseOnScroll(false)
        // keeps images loading while the grid scrolls.
        return new BGAPhotoPickerActivity.IntentBuilder(context)
                .cameraFileDir(getPublicDir(Environment.DIRECTORY_DCIM, "BGAPhoto"))
                .maxChooseCount(MAX_CHOOSE_COUNT)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
    }

    /** Shows one picture (a url or a path) full screen. */
    public static void previewPhoto(Activity activity, String url) {
        // An empty url shows a toast and opens nothing, so callers need not check it first.
        if (TextUtils.isEmpty(url)) {
            Utils.showToast("暂无图片");
            return;
        }
        activity.startActivity(new BGAPhotoPreviewActivity.IntentBuilder(activity).previewPhoto(url).build());
    }

    /** Shows one picture (a url or a path) full screen. */
    public static void previewPhoto(Fragment fragment, String url) {
        if (TextUtils.isEmpty(url)) {
            Utils.showToast("暂无图片");
            return;
        }
        fragment.startActivity(new BGAPhotoPreviewActivity.IntentBuilder(fragment.getActivity())
                .previewPhoto(url).build());
    }
}
