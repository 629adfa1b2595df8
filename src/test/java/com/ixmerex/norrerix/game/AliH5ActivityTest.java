package com.ixmerex.norrerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Taobao item page, opened with the extras the rank list and the goods lists pass. */
@RunWith(RobolectricTestRunner.class)
public class AliH5ActivityTest {
    private String base;
    private ActivityController<AliH5Activity> controller;

    @Before
    public void setUp() {
        // baseUrl must end in a slash, because paths such as "m/item/..." are appended to it
        // without one.
        base = TestSupport.server().baseUrl();
    }

    @After
    public void tearDown() {
        // The controller is set only in open, so it is still null if a test fails before opening
        // the page.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Opens the page with the extras RankAdapter passes (its h5_url ends in "null"; the page does not read it). */
    private AliH5Activity open(String title, String url, String itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliH5Activity.class)
                .putExtra("h5_url", url + "null").putExtra("url", url).putExtra("itemID", itemId).putExtra("title", title);
        controller = Robolectric.buildActivity(AliH5Activity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void showsTheItemPageTitledAndTipsItsCoupons() {
        String url = base + "m/item/560000001?coupon=1";
        AliH5Activity activity = open("夏季纯棉宽松T恤女", url, "560000001");
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.wv_ali_h5)).getLastLoadedUrl());
        assertEquals("夏季纯棉宽松T恤女", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View tip = activity.findViewById(R.id.tv_ali_h5_coupon);
        // The tip appears only after an asynchronous coupon lookup, so the test waits up to 10 s
        // instead of asserting at once.
        TestSupport.idleMainUntil("coupon tip", 10_000, tip::isShown);
    }

    /** An item that the coupon search does not find gets no tip. */
    @Test
    public void itemWithoutCouponsShowsNoTip() {
        AliH5Activity activity = open("男士商务休闲衬衫", base + "m/item/560000002", "560000002");
        // An absent tip cannot be waited for, so the lookup gets a fixed 1.5 s to answer before
        // the check.
        TestSupport.idleFor(1500);
        assertFalse(activity.findViewById(R.id.tv_ali_h5_coupon).isShown());
    }
}
