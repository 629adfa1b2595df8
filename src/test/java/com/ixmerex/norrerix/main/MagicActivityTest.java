/*
 * Feeds IntentBeans to IntentUtil.intentToPage from a plain caller activity, then builds
 * MagicActivity from the intent that call starts, the way ads, banners and brand rows lead there.
 * One test walks a table of routes and checks the fragment placed in magic_fragment, plus the
 * title where one is given. The other opens the brand coupon list and checks its header, its rows,
 * the row count and the extras a row tap hands to AliH5Activity. route destroys the previous
 * MagicActivity first, because magic holds one at a time. The caller stays alive for the whole
 * test.
 */
package com.ixmerex.norrerix.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.main.fragment.JifunFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleContentFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleTitleFragment;
import com.ixmerex.norrerix.util.IntentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import appapi.AppApiServer;

/** The route host shows each native route's fragment and title; the Taobao goods list pages and opens items. */
@RunWith(RobolectricTestRunner.class)
public class MagicActivityTest {
    /**
     * Kept so the expected item URLs can be built from its base URL.
     */
    private AppApiServer server;
    private ActivityController<Activity> caller;
    private ActivityController<MagicActivity> magic;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // A bare Activity is enough as the context that intentToPage starts from.
        caller = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        if (magic != null) magic.pause().stop().destroy();
        // Built in every setUp, so it needs no null check.
        caller.pause().stop().destroy();
    }

    /** Routes the bean the way ads, banners and brand rows do and opens the screen it starts. */
    private MagicActivity route(IntentBean bean) {
        if (magic != null) magic.pause().stop().destroy();
        IntentUtil.intentToPage(caller.get(), bean);
        // The MagicActivity intent is taken from what the caller started rather than built by
        // hand, so the test covers how intentToPage encodes the bean.
        Intent intent = shadowOf(caller.get()).getNextStartedActivity();
        magic = Robolectric.buildActivity(MagicActivity.class, intent).setup();
        return magic.get();
    }

    @Test
    public void eachRouteShowsItsFragmentAndTitle() {
        // Each row holds the click URL, the extra, the expected title (null skips the title check)
        // and the fragment class. Brand rows also set the title 数码领券专场 and expect it back; the
        // other rows set no title and expect the route's own.
        Object[][] routes = {
                {"native:TOP9k9", "", "9块9包邮", OnsaleTitleFragment.class},
                {"native:TbTop9k9List", "", "9块9包邮", OnsaleTitleFragment.class},
                {"native:TOP20", "", "TOP20", OnsaleTitleFragment.class},
                {"native:TbTop20kList", "", "TOP20", OnsaleTitleFragment.class},
                {"native:TbkCouponLst", "", "优惠券", MainCommodityFragment.class},
                {"native:TbkCouponLst", "brand", "数码领券专场", MainCommodityFragment.class},
                {"native:MyJiFunProList", "", null, JifunFragment.class},
                {"native:SpecialPrice", "", "特惠专区", OnsaleContentFragment.class},
                {"native:SpecialPrice", "brand", "数码领券专场", OnsaleContentFragment.class},
        };
        for (Object[] r : routes) {
            boolean brand = "brand".equals(r[1]);
            MagicActivity activity = route(new IntentBean.Builder("native").setClickUrl((String) r[0])
                    .setExtra((String) r[1]).setTitle(brand ? "数码领券专场" : null).build());
            // Runs pending main-thread work, so the fragment is in place before it is looked up.
            shadowOf(activity.getMainLooper()).idle();
            // The route as the message shows which row failed.
            assertEquals(r[0].toString(), r[3], activity.getSupportFragmentManager().findFragmentById(R.id.magic_fragment).getClass());
            // Only the MyJiFunProList row skips the title check.
            if (r[2] != null) {
                assertEquals(r[2], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            }
        }
    }

    @Test
    public void brandCouponListShowsHeaderPagesAndOpensItems() {
        MagicActivity activity = route(new IntentBean.Builder("native:TbkCouponLst").setParam("16").setExtra("brand")
                .setTitle("数码领券专场").setIntro("耳机、数据线大额券").setContent("<p>限量优惠券，先到先得。</p>").build());
        RecyclerView list = activity.findViewById(R.id.rv_main_content);
        // Row 0 is the header: its first text is the intro, and its second is the content without
        // its HTML tags, so <p>限量优惠券，先到先得。</p> reads 限量优惠券，先到先得。 once trimmed.
        assertEquals("耳机、数据线大额券", MainTabsTest.row(list, 0).get(0));
        assertEquals("限量优惠券，先到先得。", MainTabsTest.row(list, 0).get(1).trim());
        assertEquals("夏季纯棉宽松T恤女", MainTabsTest.row(list, 1).get(0));
        MainTabsTest.lastRow(list);
        // header, the two coupon items of the category and the load-more row
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 1 is the first goods item, right after the header.
        Intent item = MainTabsTest.tapRow(activity, list, 1);
        assertEquals(AliH5Activity.class.getName(), item.getComponent().getClassName());
        assertEquals("560000001", item.getStringExtra("itemID"));
        // Here h5_url keeps a ?from=app query, unlike the rank list tap in RankActivityTest, where
        // it has none.
        assertEquals(server.baseUrl() + "m/item/560000001?from=app", item.getStringExtra("h5_url"));
        assertEquals(server.baseUrl() + "m/item/560000001?coupon=1", item.getStringExtra("url"));
    }
}
