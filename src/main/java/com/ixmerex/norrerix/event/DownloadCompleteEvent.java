package com.ixmerex.norrerix.event;

import android.net.Uri;

/**
 * The update file has been downloaded; its content Uri can be handed to the installer.
 */
public class DownloadCompleteEvent {

    /**
     * A content Uri from FileProvider, not a file path.
     */
    private final Uri path;

    public DownloadCompleteEvent(Uri path) {
        this.path = path;
    }

    public Uri getPath() {
        return path;
    }
}
