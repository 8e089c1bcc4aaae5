/*
 * Chooses the uri kind by API level: from Android 7 on, a file uri given to another app throws
 * FileUriExposedException, so a content uri from FileProvider is used there.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Uris for handing the app's files to other apps: a FileProvider content uri from Android 7 on
 * (authority "&lt;package&gt;.fileprovider", paths from res/xml/file_paths.xml, which maps the
 * whole file system under the name "root"), a file uri before.
 */
public class FileProviderUtil {

    private FileProviderUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the
            // configured paths.
            return FileProvider.getUriForFile(context, authority(context), file);
        }
        return Uri.fromFile(file);
    }

    private static String authority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
