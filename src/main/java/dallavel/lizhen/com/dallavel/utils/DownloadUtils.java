/*
 * Resolves where attachments are saved and which MIME type to pass when opening one: getMIMEType
 * asks the system MimeTypeMap first, then the fixed table in fallbackType, and falls back to the
 * wildcard type.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Where downloaded attachments go, and their MIME types for opening them.
 */
public class DownloadUtils {

    /** Downloaded attachments: the public Download directory, folder "lizhen". */
    public static final String DOWNLOAD_DIR = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lizhen")
            .getAbsolutePath();

    private DownloadUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The MIME type for the file's extension (e.g. "application/pdf" for .pdf); "*&#47;*" when
     * the extension is missing or unknown.
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // No dot, or a dot at the very end as in "report.", means no extension; a leading dot as
        // in ".nomedia" is still read as the extension "nomedia".
        if (dot < 0 || dot == name.length() - 1) {
            return "*/*";
        }
        // Lower-cased with Locale.US because MimeTypeMap keys are lower case and a locale such as
        // Turkish would turn 'I' into a dotless i: "Report.PDF" becomes "pdf".
        String ext = name.substring(dot + 1).toLowerCase(Locale.US);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            type = fallbackType(ext);
        }
        // The wildcard keeps the viewing intent typed even when no table knows the extension.
        return type == null ? "*/*" : type;
    }

    /** Types of the office and archive files the app exchanges, for when the system table lacks them. */
    private static String fallbackType(String ext) {
        // Keys are already lower case from getMIMEType, so each case needs only its lower-case
        // form; null sends the caller on to the wildcard type.
        switch (ext) {
            case "pdf": return "application/pdf";
            case "doc": return "application/msword";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls": return "application/vnd.ms-excel";
            case "xlsx": return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "ppt": return "application/vnd.ms-powerpoint";
            case "pptx": return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "txt": return "text/plain";
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "zip": return "application/zip";
            case "rar": return "application/x-rar-compressed";
            case "apk": return "application/vnd.android.package-archive";
            default: return null;
        }
    }
}
