package com.norrerix.ixmerex.baselib.net.image.listener;

import android.graphics.Bitmap;

/**
 * Result of an ImageLoader request.
 */
public interface LoaderListener {

    /**
     * ImageLoader calls this one on a loaded bitmap.
     */
    void onSuccess(Bitmap bitmap);

    /**
     * Called instead of onSuccess when the load fails.
     */
    void onError(Exception e);
}
