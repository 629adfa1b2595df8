/*
 * Posts calls from other threads to the main looper, then creates or reuses one static Toast on
 * App.appContext. The toast and its field are therefore only touched on the main thread.
 */
package com.norrerix.ixmerex.baselib.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.norrerix.ixmerex.baselib.App;

/**
 * One centred toast, reused so a new message replaces the one showing. Safe to call from any
 * thread.
 */
public class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static Toast toast;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showCenterSingleMsg(final String msg) {
        // Off the main thread the same call is posted to run again on it, so the message shows
        // slightly later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showCenterSingleMsg(msg);
                }
            });
            return;
        }
        // The first call creates and centres the toast. Later calls keep that gravity and only
        // swap the text.
        if (toast == null) {
            toast = Toast.makeText(App.appContext, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showCenterSingleMsg(int resId) {
        // Resolves the string first, then takes the same path, thread hop included.
        showCenterSingleMsg(App.appContext.getString(resId));
    }
}
