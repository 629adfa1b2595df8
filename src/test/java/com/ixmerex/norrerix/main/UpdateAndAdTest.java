/*
 * Tests the two dialogs MainActivity can raise on start from server answers. If the version the
 * server reports is newer than the installed one, an UpdateDialog appears and its confirm button
 * starts DownloadService; if not, an AdDialog is shown, at most once a day, tracked by the adTime
 * preference. server.setVersion sets the reported version before the screen starts. start()
 * destroys any earlier main screen before building a new one, so each call acts as a fresh app
 * start within the same test.
 */
package com.ixmerex.norrerix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixmerex.norrerix.BuildConfig;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.service.DownloadService;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.view.dialog.AdDialog;
import com.ixmerex.norrerix.view.dialog.UpdateDialog;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import appapi.AppApiServer;

/** Version check and update download, and the daily ad, both from the main screen's start. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndAdTest {
    private AppApiServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * Destroying the previous screen first keeps only one main screen alive, while ShadowDialog's
     * shown-dialog list keeps adding up across starts.
     */
    private MainActivity start() {
        if (main != null) main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadOpensInstaller() {
        // Set before start(), since the version check runs when the main screen starts.
        server.setVersion(7);
        MainActivity activity = start();
        TestSupport.idleMainUntil("update dialog", 10_000, () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("优化购物车体验"));
        // The right button starts the download and dismisses the dialog.
        dialog.findViewById(R.id.tv_dialog_right).performClick();
        assertFalse(dialog.isShowing());
        // getNextStartedService removes the service intent from the queue; its url extra is the
        // server's base URL plus the download path.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "download/app.apk", download.getStringExtra("url"));

        // Robolectric does not run started services, so the service is created from the captured
        // intent and startCommand is called with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        TestSupport.idleMainUntil("installer", 10_000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content", installer.getData().getScheme());
        // The package is passed as a content URI together with a read grant, so the installer is
        // allowed to open the downloaded file.
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The ad is only asked for when no update is offered.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutUpdateTheFirstAdOfTheDayShowsOnceAndRoutes() {
        // The server offers the version already installed: no update.
        server.setVersion(BuildConfig.VERSION_CODE);
        MainActivity activity = start();
        TestSupport.idleMainUntil("ad dialog", 10_000, () -> ShadowDialog.getLatestDialog() instanceof AdDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ad_iv).performClick();
        shadowOf(activity.getMainLooper()).idle(); // ButterKnife's click debounce
        assertFalse(dialog.isShowing());
        // Tapping the ad image routes through MagicActivity with the ad's clickUrl.
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagicActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("native:MyJiFunProList", route.getStringExtra("clickUrl"));

        // Later the same day: the ad arrives again but is not shown.
        long shownAt = PreferenceUtil.getLong("adTime");
        start();
        // A changed adTime shows the second ad answer was handled; the dialog count then staying
        // at 1 shows the ad was not shown again.
        TestSupport.idleMainUntil("second ad answer", 10_000, () -> PreferenceUtil.getLong("adTime") != shownAt);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // The next day it shows again.
        PreferenceUtil.putLong("adTime", System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        start();
        // The shown-dialog list spans the whole test, so a count of 2 means the first day's ad
        // plus this one.
        TestSupport.idleMainUntil("next day's ad", 10_000, () -> ShadowDialog.getShownDialogs().size() == 2);
    }
}
