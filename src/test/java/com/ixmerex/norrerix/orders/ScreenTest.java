package com.ixmerex.norrerix.orders;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.server;

import com.ixmerex.norrerix.TestSupport;
import static com.ixmerex.norrerix.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmerex.norrerix.R;
import com.norrerix.ixmerex.baselib.App;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import appapi.AppApiServer;

/**
 * Shared by the tests of this area: the stand-in server reset for each test, screens started and closed, what the
 * user reads and taps, and the actions the app's order and pay screens send, to have orders and points to show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Every controller start() creates, so closeScreens can destroy each one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    AppApiServer server;

    @Before
    public void startServer() {
        // This runs before subclass @Before methods, so their signIn reaches this test's server.
        server = server();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            // pause, stop and destroy follow the lifecycle order; skipping a step would leave the
            // screen half torn down.
            c.pause().stop().destroy();
        }
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so its views exist
        // on return.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    static void waitFor(Activity screen, String text) {
        idleMainUntil(text, 10_000, () -> shown(screen).contains(text));
    }

    /** The page at that position of a pager of fragments, once its list has loaded. */
    static View page(FragmentManager pages, ViewPager pager, int position) {
        pager.setCurrentItem(position);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". Pagers
        // with a FragmentStatePagerAdapter set no such tag, so this lookup would time out.
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        idleMainUntil("page " + position, 10_000, () -> {
            Fragment page = pages.findFragmentByTag(tag);
            // A page counts as loaded once its swipe refresh stops spinning. Each page must
            // therefore contain swipe_refresh_layout.
            return page != null && page.getView() != null
                    && !((SwipeRefreshLayout) page.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing();
        });
        return pages.findFragmentByTag(tag).getView();
    }

    /** The row at that adapter position of the list under root. */
    static View row(View root, int position) {
        // Only laid-out rows have a holder; asking for a row off screen fails on null.
        return ((RecyclerView) root.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the visible text with that label under root. */
    static void tap(View root, String label) {
        // Idling first lets pending layout and binding run, so freshly loaded rows are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (View v : root.getTouchables()) {
            // The label must match the whole text. The first touchable match wins.
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        // The failure lists every text under root to show what was there instead.
        throw new AssertionError("no " + label + " in " + texts(root));
    }

    /** Answers the open confirm dialog: its right (confirm) or left (cancel) button. */
    static void answerDialog(boolean confirm) {
        // This acts on the most recently shown dialog, so call it right after the tap that opens
        // one.
        ShadowDialog.getLatestDialog().findViewById(confirm ? R.id.view_dialog_common_right : R.id.view_dialog_common_left)
                .performClick();
    }

    /** The next screen the activity starts, once it has started one, checked to be that screen (unless null). */
    static Intent next(Activity from, Class<?> screen) {
        // peek waits without consuming; get then removes the intent, so each started screen is
        // returned once.
        idleMainUntil("next screen", 10_000, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (screen != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** One appapi action with the token of the user the app has signed in; answers the reply. */
    static JsonObject call(String... kv) {
        // The token is read at call time, so calls after signIn carry the new session.
        return callAs(App.getUserToken(), kv);
    }

    static JsonObject callAs(String token, String... kv) {
        return TestSupport.call(token, kv);
    }

    /** Orders one of a SKU as the order screen does (an address, then buy now); answers the pay record. */
    static JsonObject buyNow(String token, String sku, String couponId) {
        String aid = callAs(token, "action", "rest_address_add", "shipTo", "张三", "phone", "13900001111", "province", "广东省",
                "city", "深圳市", "area", "南山区", "addr", "科技园1号", "def", "1").getAsJsonObject("redata").get("id").getAsString();
        // An empty couponId orders without a coupon.
        return callAs(token, "action", "rest_order_addNow", "aid", aid, "gid", sku, "num", "1", "userNote", "",
                "couponId", couponId).getAsJsonObject("redata");
    }

    /** An unpaid order of a 39.9 yuan cup (freight 8); answers its id. */
    static String unpaidOrder() {
        return buyNow(App.getUserToken(), "k5", "").get("orderId").getAsString();
    }

    /** An order of a 100-point cable paid with points, which the stand-in ships at once; answers its id. */
    static String shippedOrder(String token) {
        JsonObject pay = buyNow(token, "k9", "");
        // Payment takes the pay record's "id", which differs from the "orderId" returned.
        callAs(token, "action", "rest_order_jifen_pay", "pid", pay.get("id").getAsString());
        return pay.get("orderId").getAsString();
    }
}
