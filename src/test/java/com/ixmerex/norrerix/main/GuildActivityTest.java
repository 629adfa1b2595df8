/*
 * Follows a first launch. SplashActivity starts the guide, whose four pager pages each select
 * their own dot and show the enter button only on the last page. Tapping enter starts MainActivity
 * and finishes the guide. A second SplashActivity built afterwards in the same test goes straight
 * to MainActivity, so what the guide stored is still there at the next start. tearDown destroys
 * the guide and whichever splash the field holds at that point.
 */
package com.ixmerex.norrerix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.main.activity.GuildActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Guide: four pages with dots, enter on the last page stores the guide version; the next start skips it. */
@RunWith(RobolectricTestRunner.class)
public class GuildActivityTest {
    private ActivityController<SplashActivity> splash;
    private ActivityController<GuildActivity> guide;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        if (guide != null) guide.pause().stop().destroy();
        if (splash != null) splash.pause().stop().destroy();
    }

    @Test
    public void enterOnLastPageOpensMainAndNextStartSkipsGuide() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The guide is built from the exact intent the splash sent, so any extras it carries reach
        // the guide.
        Intent toGuide = shadowOf(splash.get()).getNextStartedActivity();
        // Destroyed here because the field is reused for the second splash, and tearDown only sees
        // the last one.
        splash.pause().stop().destroy();
        guide = Robolectric.buildActivity(GuildActivity.class, toGuide).setup();
        GuildActivity activity = guide.get();
        ViewPager pager = activity.findViewById(R.id.guild_pager);
        ViewGroup dots = activity.findViewById(R.id.ll_view_pager_selector);
        View enter = activity.findViewById(R.id.guild_enter);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        // Steps from page 0 to page 3, checking the enter button while still on the previous page,
        // then that the new dot alone of the pair is selected.
        for (int page = 1; page < 4; page++) {
            assertEquals(View.GONE, enter.getVisibility());
            // false skips the smooth scroll, so the page and its dot change without animation.
            pager.setCurrentItem(page, false);
            assertTrue(dots.getChildAt(page).isSelected());
            assertFalse(dots.getChildAt(page - 1).isSelected());
        }
        // Shown only once the last page, index 3, is current.
        assertEquals(View.VISIBLE, enter.getVisibility());
        // The first text found in the window must be the enter button's label.
        assertEquals("立即体验", TestSupport.texts(activity.getWindow().getDecorView()).get(0));
        enter.performClick();
        shadowOf(activity.getMainLooper()).idle(); // ButterKnife's click debounce
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Built the same way as the first splash; only the guide state stored by the tap differs,
        // and it changes the destination.
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
