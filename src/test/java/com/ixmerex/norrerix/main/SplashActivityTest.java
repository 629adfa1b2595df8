/*
 * Tests the launcher entry. The package's launch intent must name SplashActivity, which forwards
 * straight to GuildActivity when no start-page image is stored, or otherwise first shows the
 * stored image and forwards after two seconds. The second test gets an image URL stored by running
 * MainActivity first, which writes it under the config preference key key_welcome_page, so
 * MainActivity has to run before launch(). tearDown destroys whichever controllers a test built.
 */
package com.ixmerex.norrerix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.main.activity.GuildActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.activity.SplashActivity;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import appapi.AppApiServer;

/** Launcher and start page: the image MainActivity stores is shown on the next launch, then guide or main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private AppApiServer server;
    /**
     * A wildcard type, because launch() builds it from the launch intent; it stays null in any
     * test that does not launch.
     */
    private ActivityController<? extends Activity> splash;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        if (splash != null) splash.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
    }

    /** Launches the app the way the launcher does. */
    private Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms that the manifest's launcher entry is SplashActivity before that activity is
        // built from the same intent.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        return splash.get();
    }

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing has been started yet, which the two-second test uses to show the
        // splash is still waiting.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunWithoutImageOpensGuideAtOnce() {
        Activity activity = launch();
        // With no stored image, the guide starts at once and the splash finishes itself.
        assertEquals(GuildActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startPageStoredByMainIsShownTwoSecondsOnNextLaunch() {
        String url = server.baseUrl() + "img/start_page.png";
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls for up to 10 seconds until MainActivity's start-page request has stored exactly
        // the expected URL.
        TestSupport.idleMainUntil("start page stored", 10_000,
                () -> url.equals(PreferenceUtil.getString("config", "key_welcome_page")));

        Activity activity = launch();
        ImageView image = activity.findViewById(R.id.iv_splash);
        TestSupport.idleMainUntil("start image", 10_000, () -> {
            Drawable d = image.getDrawable();
            // getCreatedFromResId tells the image_loading placeholder apart from the loaded
            // picture, so the poll ends only when the real image is shown.
            return d != null && shadowOf(d).getCreatedFromResId() != R.mipmap.image_loading;
        });
        assertNull(next(activity));
        assertFalse(activity.isFinishing());
        // idleFor advances the main looper's clock by 2000 ms and runs the delayed forward that is
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(GuildActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }
}
