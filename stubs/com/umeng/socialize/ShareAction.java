// Stand-in for Umeng share's ShareAction: only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Builds a share and hands its text to Android's own share chooser.
 */
public class ShareAction {

    private static int sShareCount;

    private final Activity mActivity;
    private String mText;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    /**
     * May be null.
     */
    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Opens the chooser (ACTION_SEND, text/plain) from the activity. The listener gets onStart
     * now, and onResult(MORE) once the user picks an app to share with (Android 5.1 and later
     * report the pick; a chooser left without a pick reports nothing).
     */
    public void open() {
        // Umeng's open() shows its own share board of configured platforms; this stub instead
        // opens Android's chooser and only ever reports MORE.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, mText);
        Intent chooser;
        if (mListener != null && Build.VERSION.SDK_INT >= 22) {
            final UMShareListener listener = mListener;
            Context app = mActivity.getApplicationContext();
            String action = app.getPackageName() + ".SHARE_CHOSEN." + (++sShareCount);
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    context.unregisterReceiver(this);
                    listener.onResult(SHARE_MEDIA.MORE);
                }
            }, new IntentFilter(action));
            int flags = PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
            PendingIntent chosen = PendingIntent.getBroadcast(app, 0,
                    new Intent(action).setPackage(app.getPackageName()), flags);
            chooser = Intent.createChooser(send, "分享到", chosen.getIntentSender());
        } else {
            chooser = Intent.createChooser(send, "分享到");
        }
        if (mListener != null) {
            mListener.onStart(SHARE_MEDIA.MORE);
        }
        mActivity.startActivity(chooser);
    }
}
