/*
 * Runs on IntentService's worker thread, one intent at a time, so the blocking OkHttp call and the
 * file copy don't stall the UI. Each run overwrites the same cache file, fetches the url extra and
 * streams the body to disk. Only when all of that succeeds does it post the FileProvider Uri on
 * EventBus; any failure in the try shows a toast and posts nothing.
 */
package com.ixmerex.norrerix.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.event.DownloadCompleteEvent;
import com.ixmerex.norrerix.util.ProviderUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the update file at the "url" extra into the cache folder, then posts
 * DownloadCompleteEvent with the file's FileProvider Uri.
 */
public class DownloadService extends IntentService {

    private static final String FILE_NAME = "update.apk";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent gives a null url, which makes the request builder throw inside the try, so
        // the run ends in the failure toast.
        String url = intent == null ? null : intent.getStringExtra("url");
        File file = new File(getCacheDir(), FILE_NAME);
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                // Non-success replies and empty bodies become an exception so they reach the same
                // failure path as network errors.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("download failed: " + response.code());
                }
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    // Closing in finally keeps a failed write from leaving the file open; the
                    // outer finally does the same for the response.
                    out.close();
                }
            } finally {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenterSingleMsg(R.string.download_failed);
            return;
        }
        // Runs only after a complete download. The authority from ProviderUtil must name a
        // FileProvider that covers the cache folder.
        Uri uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), file);
        EventBus.getDefault().post(new DownloadCompleteEvent(uri));
    }
}
