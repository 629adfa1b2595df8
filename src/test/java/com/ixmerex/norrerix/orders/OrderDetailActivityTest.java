/*
 * Opens OrderDetailActivity on orders made through ScreenTest's helpers, checks what each status
 * shows and what its two buttons do, and then starts LogisticsActivity from the intent the detail
 * screen sends. open() waits for the order number line, so later reads see a loaded order.
 * status() asks the server to confirm an action took effect. What each button does depends on
 * status: for an unpaid order, left cancels and right pays; for a shipped one, left tracks and
 * right confirms receipt.
 */
package com.ixmerex.norrerix.orders;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.mine.activity.LogisticsActivity;
import com.ixmerex.norrerix.ui.mine.activity.OrderDetailActivity;
import com.norrerix.ixmerex.baselib.App;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Order detail (OrderDetailActivity, extra "id" from a row of my orders): rows and actions by status; and the
 * logistics screen it opens (LogisticsActivity, extras "id" waybill and "type" carrier).
 */
public class OrderDetailActivityTest extends ScreenTest {
    private OrderDetailActivity activity;

    @Before
    public void signedIn() {
        signIn();
    }

    private void open(String id) {
        activity = start(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("id", id));
        waitFor(activity, "订单编号：" + id);
    }

    private int status(String id) {
        // Reads orderStatus from rest_order_show with the signed-in token. The tests expect 4
        // after a cancel and 5 after receipt.
        return call("action", "rest_order_show", "id", id).getAsJsonObject("redata").get("orderStatus").getAsInt();
    }

    /** Taps an action button, confirms its dialog and waits until the reloaded order hides the buttons. */
    private void confirm(int button) {
        activity.findViewById(button).performClick();
        answerDialog(true);
        // Both cancel and confirm receipt end with the button row hidden, and that is taken as the
        // sign that the screen has reloaded the changed order.
        idleMainUntil("reload", 10_000, () -> !activity.findViewById(R.id.order_detail_btn_layout).isShown());
    }

    @Test
    public void unpaidOrderShowsAddressGoodsMoneyAndPaysAgain() {
        // A 满50减5 coupon bought with points, used on a 59 yuan T-shirt (freight 8).
        JsonObject coupon = call("action", "rest_coupon_buy_show", "id", "c1").getAsJsonObject("redata");
        // The coupon is paid for with points before its id can be passed to buyNow as couponId.
        call("action", "rest_order_jifen_pay", "pid", coupon.get("payId").getAsString());
        String id = buyNow(App.getUserToken(), "k1", coupon.get("id").getAsString()).get("orderId").getAsString();
        open(id);

        // The totals trace as 59.0 for the item plus 8.0 freight minus 5.0 for the coupon, giving
        // 62.0. The address line joins province, city and addr with tabs; the area that buyNow
        // sends is not among them.
        assertTrue(shown(activity).toString(), shown(activity).containsAll(Arrays.asList("张三", "13900001111",
                "广东省\t深圳市\t科技园1号", "官方自营店", "纯棉短袖T恤", "x1", "支付方式：暂无", "¥59.0", "¥8.0", "-￥5.0", "¥62.0",
                "取消订单", "去支付")));
        // For the unpaid order post_layout is hidden; the shipped test expects it shown after
        // receipt.
        assertFalse(activity.findViewById(R.id.order_detail_post_layout).isShown());

        activity.findViewById(R.id.order_detail_btn_right).performClick();
        OrderToPayBean pay = (OrderToPayBean) next(activity, PaymentActivity.class).getSerializableExtra("orderToPayBean");
        assertEquals(id, pay.getOrderId());
        // The pay screen gets 62.0, the total after the coupon.
        assertEquals(62.0, pay.getPayMoney(), 0.001);
    }

    @Test
    public void cancelClosesTheOrder() {
        String id = unpaidOrder();
        open(id);
        confirm(R.id.order_detail_btn_left);
        assertEquals(4, status(id));
    }

    @Test
    public void shippedOrderTracksAndConfirmsReceipt() {
        String id = shippedOrder(App.getUserToken());
        open(id);
        // A points order shows its price as '100积分' and its waybill as 'EX' followed by the order
        // id.
        assertTrue(shown(activity).containsAll(Arrays.asList("支付方式：积分支付", "物流公司：顺丰速运", "运单编号：EX" + id,
                "100积分", "查看物流", "确认收货")));

        confirm(R.id.order_detail_btn_right);
        assertEquals(5, status(id));
        assertTrue(activity.findViewById(R.id.order_detail_post_layout).isShown());
    }

    @Test
    public void logisticsShowsCarrierWaybillAndNewestStationFirst() {
        String id = shippedOrder(App.getUserToken());
        open(id);
        activity.findViewById(R.id.order_detail_btn_left).performClick();
        Intent track = next(activity, LogisticsActivity.class);
        // The order is finished before the logistics screen loads, and the list is then expected
        // to hold two stations, the newer one starting with '已签收'.
        call("action", "rest_order_finish", "id", id);
        LogisticsActivity logistics = start(LogisticsActivity.class, track);
        RecyclerView list = logistics.findViewById(R.id.logistics_rv);
        idleMainUntil("trace", 10_000, () -> list.getChildCount() == 2);

        assertTrue(shown(logistics).containsAll(Arrays.asList("物流公司：顺丰速运", "运单编号：EX" + id)));
        TextView newest = list.getChildAt(0).findViewById(R.id.logistics_station);
        TextView oldest = list.getChildAt(1).findViewById(R.id.logistics_station);
        // The newest station is red and the older one is not. last_line is visible on the first
        // row and invisible on the last.
        int red = logistics.getResources().getColor(R.color.red);
        assertTrue(newest.getText().toString().startsWith("已签收"));
        assertEquals(red, newest.getCurrentTextColor());
        assertTrue(oldest.getText().toString().contains("已发货"));
        assertNotEquals(red, oldest.getCurrentTextColor());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.last_line).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.last_line).getVisibility());
    }

    @Test
    public void unknownWaybillShowsServerMessage() {
        LogisticsActivity logistics = start(LogisticsActivity.class,
                intent(LogisticsActivity.class).putExtra("id", "EX0").putExtra("type", "顺丰速运"));
        // EX0 matches no order, so the screen shows the server's message as a toast and never
        // fills in the carrier header.
        idleMainUntil("message", 10_000, () -> "暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(logistics).contains("物流公司："));
    }
}
