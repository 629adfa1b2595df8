/*
 * Drives MyOrderActivity's status tabs with one unpaid cup order and one shipped points order,
 * both made through the server actions that ScreenTest wraps. openWithOrders fills the fields with
 * the screen and the two order ids, so tests that read them must call it first. Tab pages are
 * reached only through tab(), which waits for NativeOrderFragment and then for the pager page to
 * stop refreshing, so each read sees a finished load. The signed-out test skips openWithOrders and
 * posts the login event itself.
 */
package com.ixmerex.norrerix.orders;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.signIn;
import static com.ixmerex.norrerix.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.mine.activity.LogisticsActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;
import com.ixmerex.norrerix.ui.mine.activity.OrderDetailActivity;
import com.ixmerex.norrerix.ui.mine.fragment.NativeOrderFragment;
import com.norrerix.ixmerex.baselib.App;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** My orders (MyOrderActivity, from the profile): the app's own orders in tabs by status. */
public class MyOrderActivityTest extends ScreenTest {
    private MyOrderActivity activity;
    private String unpaid;
    private String shipped;

    /** Signs in with an unpaid order and a newer shipped one, and opens my orders. */
    private void openWithOrders() {
        signIn();
        // The unpaid order is made first, so the shipped one is newer. The shipped order sits at
        // row 0 of tab 0 and the unpaid one at row 1.
        unpaid = unpaidOrder();
        shipped = shippedOrder(App.getUserToken());
        activity = start(MyOrderActivity.class, null);
    }

    /** The page of the status tab at that position, once its list has loaded. */
    private View tab(int position) {
        // While signed out the container holds the login hint instead. This wait is what lets
        // tab() be called right after a LoginSucceedEvent.
        idleMainUntil("order tabs", 10_000, () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.my_order_fragment) instanceof NativeOrderFragment);
        Fragment orders = activity.getSupportFragmentManager().findFragmentById(R.id.my_order_fragment);
        // The pager's pages belong to the order fragment, so they are looked up with its child
        // fragment manager, not the activity's.
        return page(orders.getChildFragmentManager(), orders.getView().findViewById(R.id.vp_native_order), position);
    }

    @Test
    public void listsOwnOrdersAndRowOpensDetail() {
        openWithOrders();
        List<String> all = texts(tab(0));
        // The first text on the page comes from the newest row, the shipped points order.
        assertEquals("积分商城", all.get(0));
        assertTrue(all.toString(), all.containsAll(Arrays.asList("已发货", "积分兑换·快充数据线", "积分：100", "查看物流", "确认收货",
                "官方自营店", "不锈钢保温杯 500ml", "x1", "共1件商品 合计：¥39.9", "取消订单", "去支付")));

        row(tab(0), 1).performClick();
        assertEquals(unpaid, next(activity, OrderDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void tabsShowOnlyTheirStatus() {
        openWithOrders();
        assertTrue(texts(tab(1)).contains("不锈钢保温杯 500ml"));
        assertFalse(texts(tab(1)).contains("积分兑换·快充数据线"));
        assertTrue(texts(tab(3)).contains("积分兑换·快充数据线"));
        assertFalse(texts(tab(3)).contains("不锈钢保温杯 500ml"));
        assertTrue(tab(5).findViewById(R.id.iv_blank).isShown());
    }

    @Test
    public void rowActionsPayTrackCancelAndConfirmReceipt() {
        openWithOrders();
        tap(row(tab(0), 1), "去支付");
        Intent pay = next(activity, PaymentActivity.class);
        assertEquals(unpaid, ((OrderToPayBean) pay.getSerializableExtra("orderToPayBean")).getOrderId());
        // 47.9 is the cup's 39.9 plus 8 freight, while the row itself shows a total of 39.9. jifen
        // is 0 because no points are spent.
        assertEquals(47.9, ((OrderToPayBean) pay.getSerializableExtra("orderToPayBean")).getPayMoney(), 0.001);
        assertEquals(0, pay.getIntExtra("jifen", -1));

        tap(row(tab(0), 0), "查看物流");
        Intent track = next(activity, LogisticsActivity.class);
        assertEquals("EX" + shipped, track.getStringExtra("id"));
        assertEquals("顺丰速运", track.getStringExtra("type"));

        // Backing out of the dialog changes nothing; confirming cancels, and every tab reloads.
        tap(row(tab(0), 1), "取消订单");
        answerDialog(false);
        tap(row(tab(0), 1), "取消订单");
        answerDialog(true);
        // Each check calls tab(0) again, so the texts come from the list as reloaded after the
        // cancel.
        idleMainUntil("closed", 10_000, () -> texts(tab(0)).contains("已关闭"));
        assertFalse(texts(tab(0)).contains("去支付"));

        tap(row(tab(0), 0), "确认收货");
        answerDialog(true);
        idleMainUntil("finished", 10_000, () -> texts(tab(0)).contains("已完成"));
        // After cancel and receipt, the cup sits in tab 4 and the cable in tab 5. These are the
        // same numbers the order detail test reads back as orderStatus.
        assertTrue(texts(tab(4)).contains("不锈钢保温杯 500ml"));
        assertTrue(texts(tab(5)).contains("积分兑换·快充数据线"));
    }

    @Test
    public void signedOutShowsLoginHintThenListAfterLogin() {
        activity = start(MyOrderActivity.class, null);
        View empty = activity.findViewById(R.id.my_order_fragment);
        assertTrue(texts(empty).contains("登录后才能查看订单"));
        tap(empty, "去登录");
        next(activity, LoginActivity.class);

        signIn();
        // The order is made after signIn but before the event, so the list loaded in response to
        // LoginSucceedEvent must include it.
        unpaidOrder();
        EventBus.getDefault().post(new LoginSucceedEvent());
        assertTrue(texts(tab(0)).contains("不锈钢保温杯 500ml"));
    }
}
