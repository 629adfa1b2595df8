/*
 * Exercises the confirm-order screen in its two entry forms. From the cart it gets no intent,
 * after checked cart lines are stored on the server; from buy-now it gets the SKU and count in
 * extras. It uses ShoppingCartTest's start, api, inRow and text helpers, so every screen it opens
 * is closed by closeAll in tearDown. Each test waits on the actual-pay label through totalIs
 * before acting, since that label fills in only after the order data arrives.
 */
package com.ixmerex.norrerix.commodity;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.texts;
import static com.ixmerex.norrerix.commodity.ShoppingCartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.commodity.adapter.OrderShopAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Confirm order (OrderActivity): address, goods per shop with freight, coupon chooser, total, submit. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        // Destroys every activity started through ShoppingCartTest.start, including those from
        // this class's static helpers.
        closeAll();
    }

    /**
     * Adds an address for the signed-in user; PaymentActivityTest passes def "1" and then reads
     * the same address back with rest_address_getDefault.
     */
    static void addAddress(String shipTo, String def) {
        api("rest_address_add", "shipTo", shipTo, "phone", "13900000000", "province", "广东省", "city", "深圳市",
                "area", "暂无", "addr", "科技园1号", "def", def);
    }

    /** The order screen as the product screen's buy-now starts it. */
    static OrderActivity buyNow(String sku, String count, String total) {
        // The SKU id itself goes in product_bean, and the count is passed as a string.
        OrderActivity a = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("order_type", "order_now").putExtra("product_bean", sku).putExtra("product_count", count));
        totalIs(a, total);
        return a;
    }

    static void totalIs(OrderActivity a, String total) {
        // Matches the whole label, so the amount must be written with two decimals, as in 126.00.
        idleMainUntil(total, 10_000, () -> text(a, R.id.order_commodity_actual_pay).equals("实付金额：￥" + total));
    }

    private static OrderToPayBean submit(OrderActivity a) {
        a.findViewById(R.id.order_commodity_order_now).performClick();
        idleMainUntil("payment screen", 10_000, () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        // Submitting closes the order screen as it opens payment.
        assertTrue(a.isFinishing());
        return (OrderToPayBean) next.getSerializableExtra("orderToPayBean");
    }

    /** An address, two T-shirts and an umbrella checked in the cart: the order screen as the cart opens it. */
    private static OrderActivity cartOrder() {
        // Two T-shirts at 59.0 and one points-only umbrella: the cart shows ¥118.0 for these, and
        // the order screen's total reads 126.00.
        addAddress("张三", "1");
        api("rest_product_cartEdit", "pid", "k1", "num", "2", "ischeck", "1");
        api("rest_product_cartEdit", "pid", "k8", "num", "1", "ischeck", "1");
        OrderActivity a = start(OrderActivity.class, null);
        totalIs(a, "126.00");
        return a;
    }

    @Test
    public void cartOrderShowsAddressGoodsAndTotalAndSubmitOpensPayment() {
        OrderActivity a = cartOrder();
        assertEquals("实付积分：300积分", text(a, R.id.order_commodity_actual_jifun));
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("张三", "官方自营店", "纯棉短袖T恤")));

        ((EditText) inRow(a.findViewById(R.id.rv), "官方自营店", R.id.order_commodity_remark)).setText("请尽快发货");
        OrderToPayBean bean = submit(a);
        assertEquals(126.0, bean.getPayMoney(), 0.001);
        // orderId holds comma-separated ids; the first is the order that received the remark typed
        // in the self-run shop's row.
        String firstOrder = bean.getOrderId().split(",")[0];
        assertEquals("请尽快发货", api("rest_order_show", "id", firstOrder).getAsJsonObject("redata").get("userNote").getAsString());
        // After submitting, the checked lines are gone and the cart list answers with a null
        // redata.
        assertTrue(api("rest_product_cartList").get("redata").isJsonNull());
    }

    @Test
    public void chosenCouponComesOffTheTotalAndTheOrder() {
        addAddress("张三", "1");
        // Buys coupon c1 and pays it with points, so the chooser offers it.
        api("rest_order_jifen_pay", "pid", api("rest_coupon_buy_show", "id", "c1").getAsJsonObject("redata").get("payId").getAsString());
        OrderActivity a = buyNow("k1", "2", "126.00");
        RecyclerView rv = a.findViewById(R.id.rv);
        // No coupon is chosen at first.
        assertTrue(texts(rv).contains("不使用优惠"));

        inRow(rv, "官方自营店", R.id.order_coupon_rl).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing coupon c1 in the popup takes 5.0 off, so 126.00 becomes 121.00; the server
        // order later records a discountMoney of 5.0.
        inRow(popup.getContentView().findViewById(R.id.rv), "满50减5元券", R.id.cb).performClick();
        totalIs(a, "121.00");
        assertTrue(texts(rv).containsAll(Arrays.asList("满50减5元券", "-￥5.0")));

        OrderToPayBean bean = submit(a);
        assertEquals(121.0, bean.getPayMoney(), 0.001);
        assertEquals(5.0, api("rest_order_show", "id", bean.getOrderId()).getAsJsonObject("redata").get("discountMoney").getAsDouble(), 0.001);
    }

    @Test
    public void shopRowBoundAgainShowsItsOwnGoodsAndKeepsRemarksApart() {
        OrderActivity a = cartOrder();
        RecyclerView rv = a.findViewById(R.id.rv);
        OrderShopAdapter adapter = (OrderShopAdapter) rv.getAdapter();
        // Data index 1 is the points-only shop; index 0 is the self-run shop holding the T-shirts.
        assertEquals("积分商城", adapter.getData().get(1).getShopName());
        // The priced T-shirt's row, bound to the points-only shop as scrolling recycles it.
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) adapter).bindViewHolder(row, 1);
        // Once bound to the points-only shop, the row hides its unit price.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.order_commodity_unit_price).getVisibility());
        ((EditText) row.itemView.findViewById(R.id.order_commodity_remark)).setText("雨伞请包好");
        // The remark typed into the rebound row is stored on the shop at position 1, and shop 0's
        // remark stays empty.
        assertEquals("雨伞请包好", adapter.getData().get(1).getBeizhu());
        assertEquals("", adapter.getData().get(0).getBeizhu());
    }

    @Test
    public void withoutAddressSubmitOnlyToasts() {
        OrderActivity a = buyNow("k1", "1", "59.00");
        // With no address added, the screen shows its input-address row in place of an address.
        assertTrue(a.findViewById(R.id.order_input_address_rl).isShown());
        a.findViewById(R.id.order_commodity_order_now).performClick();
        assertEquals(a.getString(R.string.choose_address), ShadowToast.getTextOfLatestToast());
        // Only a toast: no activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
