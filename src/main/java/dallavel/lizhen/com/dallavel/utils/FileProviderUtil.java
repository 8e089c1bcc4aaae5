package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Uris for handing the app's files to other apps: a FileProvider content uri from Android 7 on
 * (authority "&lt;package&gt;.fileprovider", paths from res/xml/file_paths.xml, which maps the
 * whole file system under the name "root"), a file uri before.
 */
public class FileProviderUtil {

    private static final String ROOT_NAME = "root";

    private FileProviderUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, authority(context), file);
        }
        return Uri.fromFile(file);
    }

    private static String authority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * The file path behind one of this app's FileProvider uris, or null for any other uri.
     */
    static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null || !authority(context).equals(uri.getAuthority())) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2 || !ROOT_NAME.equals(segments.get(0))) {
            return null;
        }
        StringBuilder path = new StringBuilder();
        for (int i = 1; i < segments.size(); i++) {
            path.append(File.separatorChar).append(segments.get(i));
        }
        return path.toString();
    }
}
