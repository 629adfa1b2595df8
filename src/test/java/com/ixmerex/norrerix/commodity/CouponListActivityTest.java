package com.ixmerex.norrerix.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.ui.commodity.activity.CouponDetailActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CouponListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The coupon shop: coupons on sale, paged, a row opens the coupon. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Opens the coupon shop as the goods tab's title bar does, waits for the last page, taps the row
     * at that index and returns the intent it starts.
     */
    static Intent openCoupon(int index, List<String> seen) {
        // The activity is always destroyed in finally, even when reading or tapping fails, so
        // callers get back only the intent.
        ActivityController<CouponListActivity> controller = Robolectric.buildActivity(CouponListActivity.class).setup();
        try {
            RecyclerView list = controller.get().findViewById(R.id.recycler_view);
            seen.addAll(Goods.readToEnd(list));
            // Coupon index i sits at adapter position i + 1, because position 0 holds no coupon.
            // Index 0 opens c1 and index 1 opens c2.
            Goods.tapRow(list, index + 1);
            return shadowOf(controller.get()).getNextStartedActivity();
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** Each coupon shows its value, sale price and threshold; the end of the list is reached. */
    @Test
    public void listsCouponsOnSaleAndOpensOne() {
        List<String> seen = new java.util.ArrayList<>();
        Intent next = openCoupon(1, seen);
        assertTrue(seen.containsAll(java.util.Arrays.asList("5", "送10积分", "售价:50积分", "满50.0元可用",
                "售价:2.0元", "售价:200积分", "满200.0元可用")));
        // Exactly three sale prices means one per coupon: none was read twice or lost across
        // pages.
        assertEquals(3, seen.stream().filter(t -> t.startsWith("售价:")).count());
        assertEquals(CouponDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", ((CouponListBean) next.getSerializableExtra("bean")).getId());
    }
}
