/*
 * Tests the screen that lists the goods of one shop within an order. One test builds a cart order
 * on the test server with goods from two shops, opens the order screen, follows its goods row, and
 * starts the resulting intent. It checks that only that shop's goods are listed, with price and
 * count. The other test binds a row that showed a priced product to a points-only product and
 * checks that the old price does not linger.
 */
package com.ixmerex.norrerix.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmerex.norrerix.R;
import com.google.gson.Gson;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityListActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The goods of one shop of an order, opened from the order screen's goods row. */
@RunWith(RobolectricTestRunner.class)
public class CommodityListActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn();
    }

    /** A cart order with two goods of one shop and one of another; the row lists that shop's two. */
    @Test
    public void orderGoodsRowListsOneShopsGoods() {
        // k1 and k5 are expected to come from one shop and k8 from another. All three are checked,
        // so the order is built from the cart.
        Goods.post("rest_product_cartEdit", "pid=k1&num=1&ischeck=1");
        Goods.post("rest_product_cartEdit", "pid=k5&num=2&ischeck=1");
        Goods.post("rest_product_cartEdit", "pid=k8&num=1&ischeck=1");
        // Built with no extras, so the order screen loads the checked cart items from the server.
        ActivityController<OrderActivity> order = Robolectric.buildActivity(OrderActivity.class).setup();
        View decor = order.get().getWindow().getDecorView();
        // The goods row is added only once the order loads, so until then the lookup returns null
        // and is guarded.
        TestSupport.idleMainUntil("order goods", 10_000, () -> decor.findViewById(R.id.commodity_list_rl) != null
                && decor.findViewById(R.id.commodity_list_rl).isShown());
        decor.findViewById(R.id.commodity_list_rl).performClick();
        Intent intent = shadowOf(order.get()).getNextStartedActivity();
        // The order is destroyed before the intent it produced is used to start the list screen.
        order.pause().stop().destroy();
        assertEquals(CommodityListActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<CommodityListActivity> controller = Robolectric.buildActivity(CommodityListActivity.class, intent).setup();
        List<String> shown = TestSupport.texts(controller.get().getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("商品清单", "纯棉短袖T恤", "¥59.00", "x1", "不锈钢保温杯 500ml", "¥39.90", "x2")));
        // The umbrella belongs to the other shop, so it must not appear.
        assertFalse(shown.contains("积分兑换·折叠雨伞"));
        controller.pause().stop().destroy();
    }

    /** A row that showed a price, rebound to a points-only product, shows its points and no price. */
    @Test
    public void recycledRowShowsOnlyItsOwnPriceOrPoints() {
        Gson gson = new Gson();
        // Gson's fromJson accepts these single-quoted literals with unquoted keys. The first bean
        // has a price and the second only points, with no price.
        ArrayList<OrderInfo.GlistBean> goods = new ArrayList<>(Arrays.asList(
                gson.fromJson("{productName:'纯棉短袖T恤',price:59.0,num:1,specsStr:'红色 M'}", OrderInfo.GlistBean.class),
                gson.fromJson("{productName:'积分兑换·折叠雨伞',jifen:300,num:1,specsStr:'藏蓝'}", OrderInfo.GlistBean.class)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityListActivity.class).putExtra("shopping_list", goods);
        ActivityController<CommodityListActivity> controller = Robolectric.buildActivity(CommodityListActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.commodity_list_rv);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Rebinds the row laid out for position 0 (price 59.0) to position 1 (points only), the
        // way a recycled row would be.
        list.getAdapter().bindViewHolder(holder, 1);
        List<String> shown = TestSupport.texts(holder.itemView);
        assertTrue(shown.contains("积分兑换·折叠雨伞"));
        assertFalse(shown.contains("¥59.00"));
        controller.pause().stop().destroy();
    }
}
