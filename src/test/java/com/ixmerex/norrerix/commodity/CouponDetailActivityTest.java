/*
 * Opens the coupon detail screen with the intent that tapping the first row of the coupon shop
 * produces. It checks the screen's labels, then presses the buy button twice, first signed out and
 * then signed in. Signing in happens mid-test on the same activity, so the buy click has to read
 * the login state at click time, not when the screen started.
 */
package com.ixmerex.norrerix.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.CouponDetailActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Buying a coupon: its details, the login gate, the pay record and the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailActivityTest {

    @Before
    public void setUp() {
        // Only the server is set up; the user stays signed out until the test signs in.
        TestSupport.server();
    }

    private static String text(CouponDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Signed out, buy opens the login screen; signed in, it makes a pay record and opens payment. */
    @Test
    public void buyNeedsLoginThenOpensPayment() {
        // Row 0 of the coupon shop; the list of seen texts is not used here.
        Intent intent = CouponListActivityTest.openCoupon(0, new ArrayList<>());
        ActivityController<CouponDetailActivity> controller = Robolectric.buildActivity(CouponDetailActivity.class, intent).setup();
        CouponDetailActivity activity = controller.get();
        // Labels for that coupon: money price 0.0, face value 5.0, 10 points given, 50 points to
        // buy.
        assertEquals("售价：0.0元", text(activity, R.id.buy_moneys_fuck));
        assertEquals("面值：5.0元", text(activity, R.id.moneys));
        assertEquals("赠送积分：10积分", text(activity, R.id.jifun));
        assertEquals("使用说明：订单商品满50元可用", text(activity, R.id.content));
        assertEquals("50积分", text(activity, R.id.buy_jifun));

        activity.findViewById(R.id.buy).performClick();
        // getNextStartedActivity consumes the login intent, so the later peek only sees what the
        // second buy starts.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signIn();
        // Lets queued main-thread work run after signing in, before buying again.
        TestSupport.idleFor(100);
        activity.findViewById(R.id.buy).performClick();
        // Payment opens only after the pay record is made, so the test waits for the start.
        TestSupport.idleMainUntil("payment", 10_000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(50, next.getIntExtra("jifen", 0));
        assertEquals("满50减5元券", next.getStringExtra("title"));
        OrderToPayBean pay = (OrderToPayBean) next.getSerializableExtra("orderToPayBean");
        assertEquals(0, pay.getPayMoney(), 0);
        // The new orderId appears as an unpaid (ispay=0) record in the server's coupon list.
        assertTrue(Goods.post("rest_coupon_buy_mylist", "ispay=0").contains("\"id\":\"" + pay.getOrderId() + "\""));
        controller.pause().stop().destroy();
    }
}
