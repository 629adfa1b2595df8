package com.ixmerex.norrerix.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.AppConstant;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.common.CommonConstant;

/**
 * Launcher. Shows the start-page image that MainPresenter.getPageUrl stored on an earlier run, then
 * opens the guide while the stored guide version is below AppConstant.GUILD_VERSION, otherwise the
 * main screen, and finishes.
 */
public class SplashActivity extends BaseActivity {

    /**
     * How long a stored start-page image stays on screen before the next screen opens.
     */
    private static final long SHOW_TIME = 2000;

    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    /**
     * The handler is tied to the main looper, so the delayed toNextPage runs on the UI thread.
     * onDestroy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // MainPresenter stores it with putString(key, url), whose file is "config".
        String url = PreferenceUtil.getString(AppConstant.PREFERENCE_NAME, CommonConstant.KEY_WELCOME_PAGE);
        if (EmptyUtil.isEmpty(url)) {
            // Nothing stored yet (first run), so there is no image to show.
            toNextPage();
        } else {
            ImageLoader.load(ivSplash, url);
            // The delay starts when the load is requested, not when the image appears. A slow load
            // therefore uses up part of the 2000 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toNextPage();
                }
            }, SHOW_TIME);
        }
    }

    /**
     * The guide stores its version under GUILD_KEY in the "config" preferences when it is left.
     */
    private void toNextPage() {
        // A missing key reads as 0. A fresh install therefore sees the guide whenever
        // GUILD_VERSION is above 0.
        int guildVersion = getSharedPreferences(AppConstant.PREFERENCE_NAME, MODE_PRIVATE).getInt(AppConstant.GUILD_KEY, 0);
        // Raising GUILD_VERSION shows the guide again to users who left it at a lower version.
        if (guildVersion < AppConstant.GUILD_VERSION) {
            startActivity(new Intent(this, GuildActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing keeps the splash out of the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving while the image shows must not open the next screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
