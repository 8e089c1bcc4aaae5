/*
 * Helps a caller take a camera photo into a file of its own choosing. genPhotoPath names a new
 * file under the public Pictures directory. getCameraIntent builds the capture intent that writes
 * to that file. The intent passes the camera a FileProvider uri with read and write permission
 * instead of a raw path, and it creates the parent folder if it is missing.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Taking a photo with the system camera into a file the app chose.
 */
public class ImageUtil {

    private ImageUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * A new path for a photo in Pictures/LIZHEN (the folder the callers create), named from the
     * current time, e.g. ".../Pictures/LIZHEN/IMG_20240305143015123.jpg".
     */
    public static String genPhotoPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LIZHEN");
        return new File(dir, "IMG_" + FileUtil.getFileName(".jpg")).getAbsolutePath();
    }

    /**
     * The camera intent that writes the photo to photoPath, or null when no camera app is there.
     */
    public static Intent getCameraIntent(Context context, String photoPath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        File file = new File(photoPath);
        File parent = file.getParentFile();
        // The folder is made before the intent is returned so that the camera app has a directory
        // to write the file into.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.getUriForFile(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
