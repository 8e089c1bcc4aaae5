/*
 * Stand-in for PhotoPicker (me.iwf, not served by any registry here): the camera capture manager.
 * It makes a new jpg file in the app's Pictures folder, builds the system camera intent that
 * writes the photo there (through the app's FileProvider when its manifest declares one, else a
 * file:// uri) and keeps the file's path across recreation.
 */
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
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

public class ImageCaptureManager {
    private static final String KEY_CURRENT_PHOTO_PATH = "mCurrentPhotoPath";

    private final Context mContext;
    private String mCurrentPhotoPath;

    public ImageCaptureManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The intent for the system camera, writing to a new file whose path getCurrentPhotoPath()
     * then gives.
     *
     * @throws IOException when the file cannot be created or no camera app is installed
     */
    public Intent dispatchTakePictureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            throw new IOException("no camera app");
        }
        File photoFile = createImageFile();
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile(photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && mCurrentPhotoPath != null) {
            savedInstanceState.putString(KEY_CURRENT_PHOTO_PATH, mCurrentPhotoPath);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT_PHOTO_PATH)) {
            mCurrentPhotoPath = savedInstanceState.getString(KEY_CURRENT_PHOTO_PATH);
        }
    }

    private File createImageFile() throws IOException {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile(name + "_", ".jpg", dir);
    }

    /**
     * A content:// uri from the first FileProvider the app's manifest declares, when that
     * provider covers the file; otherwise a file:// uri.
     */
    private Uri uriForFile(File file) {
        try {
            PackageInfo info = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (isFileProvider(provider.name) && !TextUtils.isEmpty(provider.authority)) {
                        return FileProvider.getUriForFile(mContext, provider.authority.split(";")[0], file);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            // Falls back to a file uri below.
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
}
