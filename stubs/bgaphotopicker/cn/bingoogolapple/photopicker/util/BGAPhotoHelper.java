/*
 * Stand-in for BGAPhotoPicker (cn.bingoogolapple, not served by any registry here): the camera
 * helper. It makes a new jpg file in the given folder, builds the system camera intent that
 * writes the photo there (through the app's FileProvider when its manifest declares one, else a
 * file:// uri), remembers the file's path across activity recreation, and deletes it or has the
 * media scanner add it to the gallery.
 */
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BGAPhotoHelper {
    private static final String STATE_CAMERA_FILE_PATH = "STATE_BGA_CAMERA_FILE_PATH";

    private final File mCameraFileDir;
    private String mCameraFilePath;

    /**
     * @param cameraFileDir folder the photos taken go to; created when missing. With null the
     *                      app's own Pictures folder is used.
     */
    public BGAPhotoHelper(File cameraFileDir) {
        mCameraFileDir = cameraFileDir;
        if (cameraFileDir != null && !cameraFileDir.exists()) {
            cameraFileDir.mkdirs();
        }
    }

    /**
     * The intent for the system camera, writing to a new file whose path getCameraFilePath()
     * then gives.
     *
     * @throws IOException when the file cannot be created or no camera app is installed
     */
    public Intent getTakePhotoIntent() throws IOException {
        Context context = getApp();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (context != null && intent.resolveActivity(context.getPackageManager()) == null) {
            throw new IOException("no camera app");
        }
        File photoFile = createCameraFile(context);
        mCameraFilePath = photoFile.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile(context, photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    /**
     * Has the media scanner add the last photo to the device's gallery.
     */
    public void refreshGallery() {
        Context context = getApp();
        if (context != null && !TextUtils.isEmpty(mCameraFilePath)) {
            MediaScannerConnection.scanFile(context, new String[]{mCameraFilePath}, null, null);
        }
    }

    /**
     * Deletes the last photo's file, for example after the camera was cancelled.
     */
    public void deleteCameraFile() {
        if (!TextUtils.isEmpty(mCameraFilePath)) {
            File file = new File(mCameraFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
        mCameraFilePath = null;
    }

    public static void onSaveInstanceState(BGAPhotoHelper photoHelper, Bundle savedInstanceState) {
        if (photoHelper != null && savedInstanceState != null) {
            savedInstanceState.putString(STATE_CAMERA_FILE_PATH, photoHelper.mCameraFilePath);
        }
    }

    public static void onRestoreInstanceState(BGAPhotoHelper photoHelper, Bundle savedInstanceState) {
        if (photoHelper != null && savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE_PATH);
            if (path != null) {
                photoHelper.mCameraFilePath = path;
            }
        }
    }

    private File createCameraFile(Context context) throws IOException {
        File dir = mCameraFileDir;
        if (dir == null && context != null) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
        }
        if (dir == null) {
            throw new IOException("no folder for the photo");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, name + ".jpg");
        int n = 1;
        while (file.exists()) {
            file = new File(dir, name + "_" + n++ + ".jpg");
        }
        if (!file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    /**
     * A content:// uri from the first FileProvider the app's manifest declares, when that
     * provider covers the file; otherwise a file:// uri.
     */
    private static Uri uriForFile(Context context, File file) {
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
                if (info.providers != null) {
                    for (ProviderInfo provider : info.providers) {
                        if (isFileProvider(provider.name) && !TextUtils.isEmpty(provider.authority)) {
                            String authority = provider.authority.split(";")[0];
                            return FileProvider.getUriForFile(context, authority, file);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
                // Falls back to a file uri below.
            }
        }
        return Uri.fromFile(file);
    }

    private static boolean isFileProvider(String className) {
        try {
            return FileProvider.class.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * The running application, read from the framework because this helper is built without a
     * context.
     */
    private static Context getApp() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return (Application) app;
            }
        } catch (Exception e) {
            // No application to ask: the caller falls back to what it can do without one.
        }
        return null;
    }
}
