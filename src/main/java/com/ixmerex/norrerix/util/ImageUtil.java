package com.ixmerex.norrerix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Image files: the cache folder and cropping.
 */
public class ImageUtil {

    /**
     * requestCode of the crop result.
     */
    private static final int REQUEST_CROP = 32;

    /**
     * The app's cache folder, external when there is one.
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable. In that case the
        // internal cache is used.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Opens the system crop screen on src for a square image written to outPath; the result
     * arrives in onActivityResult with requestCode 32.
     */
    public static void crop(Activity activity, Uri src, String outPath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        // Lets the crop app read src, which may be a content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // With the 1:1 aspect, this asks for a 300 by 300 image.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Returns no bitmap in the result intent; the image goes to EXTRA_OUTPUT instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        intent.putExtra("outputFormat", "PNG");
        // Devices without a crop activity start nothing and deliver no result.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CROP);
        }
    }
}
