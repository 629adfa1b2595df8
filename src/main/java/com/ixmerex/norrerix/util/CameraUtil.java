package com.ixmerex.norrerix.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Taking photos with the camera app.
 */
public class CameraUtil {

    /**
     * Opens the camera app, which saves the photo at outPath; the result arrives in
     * onActivityResult with requestCode.
     */
    public static void takePhoto(Activity activity, String outPath, int requestCode) {
        File file = new File(outPath);
        File dir = file.getParentFile();
        // The camera app writes the file itself, so its folder has to exist first.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The authority must match the provider in the manifest, and outPath must lie in a folder
        // that provider shares. Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, ProviderUtil.getFileProviderName(activity), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app save through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no camera app installed, nothing starts and no result arrives.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
