/*
 * Checks the payment screen and the result screen after it. Each is fed an order made directly on
 * the server through rest_order_addNow, using the default address added in setUp. Points orders
 * are paid from the screen and then checked through the server's order state and points balance.
 * Money orders go through the Alipay and WeChat paths, and the order stays unpaid until PayTask is
 * given a fixed answer. Activities come from ShoppingCartTest.start, so tearDown closes them with
 * closeAll.
 */
package com.ixmerex.norrerix.commodity;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.texts;
import static com.ixmerex.norrerix.commodity.ShoppingCartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.CouponActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PayResultActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Payment (PaymentActivity → PayResultActivity): pay ways, points check, points, Alipay and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * Id of the default address; rest_order_addNow takes it as aid.
     */
    private String addressId;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn();
        OrderActivityTest.addAddress("张三", "1");
        addressId = api("rest_address_getDefault").getAsJsonObject("redata").get("id").getAsString();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** A buy-now order made on the server, as OrderActivity submits it. */
    private OrderToPayBean buy(String sku, String count) {
        // Reads the server's redata straight into OrderToPayBean, the type OrderActivity hands to
        // payment.
        return new Gson().fromJson(api("rest_order_addNow", "aid", addressId, "gid", sku, "num", count).get("redata"), OrderToPayBean.class);
    }

    /** The payment screen as OrderActivity starts it. */
    private static PaymentActivity pay(OrderToPayBean bean, int jifen) {
        // jifen is the points price the screen shows and checks; the Alipay test passes 0 for a
        // money-only order.
        return start(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("orderToPayBean", bean).putExtra("jifen", jifen));
    }

    /** "orderStatus payStatus" on the server. */
    private static String state(OrderToPayBean bean) {
        JsonObject order = api("rest_order_show", "id", bean.getOrderId()).getAsJsonObject("redata");
        // Both values are joined with a space, such as "3 1" after a points payment and "1 0"
        // while unpaid.
        return order.get("orderStatus").getAsString() + " " + order.get("payStatus").getAsString();
    }

    private static void commit(PaymentActivity a) {
        // Idles briefly first, letting queued main-thread work run before the click.
        TestSupport.idleFor(50);
        a.findViewById(R.id.payment_commit).performClick();
    }

    @Test
    public void pointsPaymentSettlesTheOrderAndOpensTheResult() {
        // Two umbrellas at 300 points each: 600 points against a starting balance of 1000.
        OrderToPayBean bean = buy("k8", "2");
        PaymentActivity a = pay(bean, 600);
        idleMainUntil("balance", 10_000, () -> text(a, R.id.payment_order_jifun_balance).equals("积分余额：1000"));
        assertEquals("需支付积分：600", text(a, R.id.payment_order_jifun));
        assertTrue(texts(a.findViewById(R.id.payment_order_rv)).contains("订单号：" + bean.getOrderId()));
        // A points-only order keeps the money pay-way section hidden.
        assertFalse(a.findViewById(R.id.order_pay_layout).isShown());

        commit(a);
        idleMainUntil("result screen", 10_000, () -> shadowOf(a).peekNextStartedActivity() != null);
        // A points order passes no coupon extra to the result screen.
        assertNull(shadowOf(a).peekNextStartedActivity().getStringExtra("coupon"));
        assertTrue(a.isFinishing());
        assertEquals("3 1", state(bean));
        // 1000 − 600 leaves 400 points on the server.
        assertEquals("400", api("rest_user_jifunSeller").getAsJsonObject("redata").get("jifun").getAsString());

        PayResultActivity done = next(a, PayResultActivity.class);
        assertEquals("支付成功", text(done, R.id.tv_title));
        assertEquals(MyOrderActivity.class.getName(), resultButton(done, R.id.btn_examine_order).getComponent().getClassName());
        Intent main = resultButton(done, R.id.btn_back_main);
        // Class name and CLEAR_TOP flag are joined into one string, so one assertion checks both.
        assertEquals(MainActivity.class.getName() + " true", main.getComponent().getClassName() + " "
                + ((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0));

        // When started with a coupon extra, the result screen's button changes to viewing coupons
        // and opens CouponActivity.
        PayResultActivity coupon = start(PayResultActivity.class, new Intent().putExtra("coupon", "满50减5元券"));
        assertEquals("查看优惠券", text(coupon, R.id.btn_examine_order));
        assertEquals(CouponActivity.class.getName(), resultButton(coupon, R.id.btn_examine_order).getComponent().getClassName());
    }

    /** Taps a button of the result screen: it closes and starts the returned intent. */
    private static Intent resultButton(PayResultActivity a, int id) {
        TestSupport.idleFor(50);
        a.findViewById(id).performClick();
        // Each result button closes the result screen as well as starting the next one.
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void tooFewPointsAreShownAndCommitIsDisabled() {
        // Pays a first 600-point order, which drops the balance from 1000 to 400, so the second
        // 600-point order cannot be covered.
        api("rest_order_jifen_pay", "pid", buy("k8", "2").getId());
        PaymentActivity a = pay(buy("k8", "2"), 600);
        idleMainUntil("balance", 10_000, () -> text(a, R.id.payment_order_jifun_balance).equals("积分余额：400"));
        assertTrue(a.findViewById(R.id.payment_order_jifun_not_enough).isShown());
        // The shortfall notice shows and commit is disabled.
        assertFalse(a.findViewById(R.id.payment_commit).isEnabled());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        OrderToPayBean bean = buy("k1", "1");
        PaymentActivity a = pay(bean, 0);
        RecyclerView ways = a.findViewById(R.id.order_pay_rv);
        idleMainUntil("pay ways", 10_000, () -> texts(ways).contains("微信支付"));
        // One T-shirt as a buy-now order on the server needs 67.00.
        assertEquals("需支付：¥67.00", text(a, R.id.payment_order_money));

        commit(a);
        // The first commit uses the pay way selected by default; its answer only toasts and leaves
        // the order at "1 0".
        idleMainUntil("alipay answer", 10_000, () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("1 0", state(bean));

        inRow(ways, "微信支付", R.id.order_pay_cb).performClick();
        commit(a);
        // WeChat's answer is toasted as "false" and starts nothing.
        idleMainUntil("wechat answer", 10_000, () -> "false".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("1 0", state(bean));

        inRow(ways, "支付宝支付", R.id.order_pay_cb).performClick();
        // PayTask is set to return this answer; the finally block clears it so it does not carry
        // over to later tests.
        PayTask.answerForTest("9000");
        try {
            commit(a);
            // Only with that answer does the screen finish and open the result screen.
            idleMainUntil("paid", 10_000, a::isFinishing);
        } finally {
            PayTask.answerForTest(null);
        }
        assertEquals(PayResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
