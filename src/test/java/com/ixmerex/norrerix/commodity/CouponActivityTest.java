/*
 * Drives the my-coupons screen against the server. Before the screen starts, the signed-in user
 * has one paid and one unpaid coupon. Each test selects a tab through tab(), which waits until a
 * known coupon title shows in that page's list. It then taps a row button and checks either the
 * intent the screen starts or the server's coupon lists. setUp must sign in and buy both coupons
 * before buildActivity, because the tabs show them without any refresh.
 */
package com.ixmerex.norrerix.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.CouponActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** My coupons: the paid tab (use) and the unpaid tab (pay again, cancel), and the empty state. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    private ActivityController<CouponActivity> controller;
    private CouponActivity activity;
    /**
     * The payId of the c3 coupon bought in setUp and never paid; the pay-again intent's
     * OrderToPayBean must carry this same id.
     */
    private String unpaidPayId;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn();
        // c1 is bought and then paid with points using its payId, so it lands in the paid list; c3
        // is only bought, so it stays unpaid.
        String paid = Goods.post("rest_coupon_buy_show", "id=c1");
        Goods.post("rest_order_jifen_pay", "pid=" + payId(paid));
        unpaidPayId = payId(Goods.post("rest_coupon_buy_show", "id=c3"));
        // Started only after both coupons exist on the server, so the first load of each tab
        // already holds them.
        controller = Robolectric.buildActivity(CouponActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Runs the activity through the rest of its lifecycle after each test.
        controller.pause().stop().destroy();
    }

    /**
     * Reads redata.payId from a raw server answer such as that of rest_coupon_buy_show; an answer
     * without these fields fails with an exception.
     */
    private static String payId(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("redata").get("payId").getAsString();
    }

    /** Selects the tab at that index (0 paid, 1 unpaid) and returns its list once that coupon shows. */
    private RecyclerView tab(int index, String shows) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Takes the fragment at the same index as the tab, relying on the fragment manager listing
        // the pages in tab order.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        RecyclerView list = pages.get(index).getView().findViewById(R.id.recycler_view);
        // The page fills its list after selection, so this waits; the coupon title passed in shows
        // that the right data arrived.
        TestSupport.idleMainUntil(shows, 10_000, () -> TestSupport.texts(list).contains(shows));
        return list;
    }

    /** A paid coupon leads to the goods tab; an unpaid one is paid again through the payment screen. */
    @Test
    public void paidCouponUsedAndUnpaidPaidAgain() {
        RecyclerView paid = tab(0, "满50减5元券");
        assertFalse(TestSupport.texts(paid).contains("满200减50元券"));
        // The paid list holds only c1 here, so child 0 is its row.
        paid.getChildAt(0).findViewById(R.id.use).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The use button reopens MainActivity on index 2 with CLEAR_TOP, so the screens above the
        // main one are dropped.
        assertEquals(2, main.getIntExtra("index", 0));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        RecyclerView unpaid = tab(1, "满200减50元券");
        assertFalse(TestSupport.texts(unpaid).contains("满50减5元券"));
        unpaid.getChildAt(0).findViewById(R.id.pay).performClick();
        // The pay intent appears only after queued main-thread work runs, so it is awaited with
        // peek before being consumed with get.
        TestSupport.idleMainUntil("payment", 10_000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The bean must carry the payId recorded in setUp; the points price 200 and the title come
        // from the c3 coupon.
        assertEquals(unpaidPayId, ((OrderToPayBean) pay.getSerializableExtra("orderToPayBean")).getId());
        assertEquals(200, pay.getIntExtra("jifen", 0));
        assertEquals("满200减50元券", pay.getStringExtra("title"));
    }

    /** Cancelling the only unpaid coupon stores the cancel and leaves the tab's empty state. */
    @Test
    public void cancelLeavesEmptyState() {
        RecyclerView unpaid = tab(1, "满200减50元券");
        unpaid.getChildAt(0).findViewById(R.id.cancel).performClick();
        // The row disappears only after the cancel is handled, so the test waits for the title to
        // leave the list.
        TestSupport.idleMainUntil("empty", 10_000, () -> !TestSupport.texts(unpaid).contains("满200减50元券"));
        // On this screen the empty state shows its image but keeps the go-buy button hidden.
        assertTrue(unpaid.findViewById(R.id.iv_blank).isShown());
        assertFalse(unpaid.findViewById(R.id.btn_go_buy).isShown());
        // Checked on the server too: ispay=0 no longer lists c3, while the paid c1 under ispay=1
        // is untouched.
        assertFalse(Goods.post("rest_coupon_buy_mylist", "ispay=0").contains("满200减50元券"));
        assertTrue(Goods.post("rest_coupon_buy_mylist", "ispay=1").contains("满50减5元券"));
    }
}
