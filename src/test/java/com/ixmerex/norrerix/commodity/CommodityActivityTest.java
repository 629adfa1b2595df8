/*
 * Exercises the product detail screen under Robolectric against the test server. Each test opens a
 * product by its "id" extra and waits for the name to load. The spec popup is reached through the
 * latest PopupWindow, and its options are found by walking the nested RecyclerViews by title.
 * Together the tests check the detail fields and photo counter, how spec choices enable only
 * existing SKUs and cap the count, adding to the cart and buying now with the chosen SKU, the
 * favourite toggle stored on the server, and the login gate. Sign-in is done per test, because
 * some tests need to be signed out.
 */
package com.ixmerex.norrerix.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.ixmerex.norrerix.ui.commodity.fragment.CommodityImgFragment;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.norrerix.ixmerex.baselib.common.BaseConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Product detail: what it shows, the spec popup, add to cart, buy now and the favourite toggle. */
@RunWith(RobolectricTestRunner.class)
public class CommodityActivityTest {
    /**
     * Stays null until open runs, which tearDown relies on.
     */
    private ActivityController<CommodityActivity> controller;
    private CommodityActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        // A test can fail before open, and a test that reopens the screen replaces the controller,
        // so only the current one is torn down here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the detail of a product the way the goods lists do (extra "id") and waits for it. */
    private void open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityActivity.class).putExtra("id", id);
        controller = Robolectric.buildActivity(CommodityActivity.class, intent).setup();
        activity = controller.get();
        // The name field starts empty, so non-empty text marks the detail as loaded.
        TestSupport.idleMainUntil("detail", 10_000, () -> t(R.id.tv_commodity_name).length() > 0);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String t(int id) {
        return text(activity.findViewById(id));
    }

    private void click(View v) {
        // Idles before the click so the view's state is current, and after it so any popup, toast
        // or started intent is in place.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the spec popup, which must be showing. */
    private View pop(int id) {
        // Only the most recently shown popup is looked at. The assertion fails the test at once if
        // the spec popup is not open.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(w != null && w.isShowing());
        return w.getContentView().findViewById(id);
    }

    /** The spec option with that title in the popup's rows. */
    private CheckBox option(String title) {
        // Each child of the popup's list is one spec group, holding its own list of option
        // checkboxes. A match is looked for by exact text across all groups. Only laid-out
        // children are seen, and a missing title throws an AssertionError that names it.
        RecyclerView rows = (RecyclerView) pop(R.id.pop_commodity_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = rows.getChildAt(i).findViewById(R.id.spec_list_rv);
            for (int j = 0; j < row.getChildCount(); j++) {
                CheckBox box = row.getChildAt(j).findViewById(R.id.item_pop_commodity_cb);
                if (text(box).equals(title)) {
                    return box;
                }
            }
        }
        throw new AssertionError("no option " + title);
    }

    private void choose(String title) {
        option(title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The detail shows the product; chosen spec and count go to the cart and to buy now. */
    @Test
    public void detailAddsToCartAndBuysChosenSpec() {
        TestSupport.signIn();
        open("p1");
        assertEquals("纯棉短袖T恤", t(R.id.tv_commodity_name));
        assertEquals("￥59.00", t(R.id.tv_reality_price));
        assertEquals("原价：￥99.00", t(R.id.tv_original_price));
        assertEquals("销量：320", t(R.id.tv_sales_volume));
        assertEquals("限时价", t(R.id.tv_price_tag));
        assertEquals("100%纯棉，透气舒适", t(R.id.tv_commodity_intro));
        // The counter reads current/total photos: 1/2 at first, 2/2 after paging to the second
        // photo.
        assertEquals("1/2", t(R.id.tv_commodity_img_sum));
        TestSupport.idleMainUntil("photo", 10_000, () -> activity.findViewById(R.id.iv_commodity_img).isShown());
        assertFalse(activity.findViewById(R.id.pb_img_loading).isShown());
        ((ViewPager) activity.findViewById(R.id.vp_commodity_img)).setCurrentItem(1);
        assertEquals("2/2", t(R.id.tv_commodity_img_sum));
        WebView page = activity.findViewById(R.id.wv_commodity_detail);
        // The product's HTML body is loaded into the WebView as data, not by URL.
        assertEquals("<p>精选新疆长绒棉，柔软亲肤。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        // The evaluate tab moves the lower pager to page 1. The detail tab is clicked again
        // afterwards to go back.
        click(activity.findViewById(R.id.rb_evaluate));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_behind)).getCurrentItem());
        click(activity.findViewById(R.id.rb_detail));

        click(activity.findViewById(R.id.rl_select_standard));
        choose("白色");
        choose("L");
        // One add from the starting count of 1 gives 2.
        click(pop(R.id.pop_commodity_add));
        assertEquals("2", text(pop(R.id.pop_commodity_count)));
        click(pop(R.id.pop_commodity_shopping_cart));
        TestSupport.idleMainUntil("cart toast", 10_000, () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // White plus L is expected to resolve to SKU k4 of p1, stored with the count of 2 from the
        // popup.
        assertTrue(Goods.post("rest_product_cartList", "").contains("\"id\":\"k4\",\"productId\":\"p1\""));
        assertTrue(Goods.post("rest_product_cartList", "").contains("\"cartNum\":2"));

        // Buy now passes the chosen SKU id and count as string extras, with order_type
        // "order_now".
        click(pop(R.id.pop_commodity_buy));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("order_now", next.getStringExtra("order_type"));
        assertEquals("k4", next.getStringExtra("product_bean"));
        assertEquals("2", next.getStringExtra("product_count"));

        click(activity.findViewById(R.id.tv_shopping_cart));
        assertEquals(DoubleShoppingCartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.iv_title_right));
        // The title's right icon starts a share chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** A photo that cannot be loaded drops the spinner instead of spinning for ever. */
    @Test
    public void photoThatFailsDropsSpinner() {
        // Not signed in; the detail view is not used here.
        open("p2");
        CommodityImgFragment photo = new CommodityImgFragment();
        Bundle args = new Bundle();
        args.putString("imgUrl", BaseConstant.baseUrl + "img/missing.jpg");
        photo.setArguments(args);
        // Adds a photo page pointing at an image missing from the test server's base URL.
        // commitNow makes the fragment's view exist before the wait starts.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.rl_head_image_content, photo).commitNow();
        TestSupport.idleMainUntil("photo answer", 10_000, () -> !photo.getView().findViewById(R.id.pb_img_loading).isShown());
    }

    /** The popup: options follow the SKUs that exist, the count stays in 1..canbuyQuantity, a spec is needed. */
    @Test
    public void specPopupEnablesExistingSkusAndLimitsCount() {
        TestSupport.signIn();
        open("p1");
        click(activity.findViewById(R.id.btn_add_shopping_cart));
        // The popup price is formatted as ¥59.0, unlike the detail's ￥59.00.
        assertEquals("¥59.0", text(pop(R.id.pop_commodity_price)));
        click(pop(R.id.pop_commodity_shopping_cart));
        // Both actions are refused while no spec is chosen.
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        click(pop(R.id.pop_commodity_buy));
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());

        assertTrue(option("XL").isEnabled());
        choose("白色");
        // There is no white XL SKU, so choosing 白色 disables XL, while L and 红色 stay enabled.
        assertFalse(option("XL").isEnabled());
        assertTrue(option("L").isEnabled() && option("红色").isEnabled());
        // Clicking 白色 again clears it, which enables XL once more. Choosing XL then disables 白色.
        choose("白色");
        choose("XL");
        assertFalse(option("白色").isEnabled());
        choose("红色");
        // Red XL carries its own price, ¥69.0.
        assertEquals("¥69.0", text(pop(R.id.pop_commodity_price)));

        // The count cannot drop below 1.
        click(pop(R.id.pop_commodity_minus));
        assertEquals("1", text(pop(R.id.pop_commodity_count)));
        // From 1, four adds reach the limit of 5. The fifth add keeps the count at 5 and shows the
        // limit toast instead.
        for (int i = 0; i < 5; i++) {
            click(pop(R.id.pop_commodity_add));
        }
        assertEquals("5", text(pop(R.id.pop_commodity_count)));
        assertEquals("该商品限购5件", ShadowToast.getTextOfLatestToast());
    }

    /** The favourite toggle is stored on the server; signed out, the server's message is shown. */
    @Test
    public void favouriteToggleIsStored() {
        open("p2");
        click(activity.findViewById(R.id.tv_collect));
        // Signed out, the toggle shows the server's 请先登录 message and stays unselected.
        TestSupport.idleMainUntil("toast", 10_000, () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.tv_collect).isSelected());
        // Destroyed here because open replaces the controller, and tearDown only reaches the last
        // one.
        controller.pause().stop().destroy();

        TestSupport.signIn();
        open("p2");
        View collect = activity.findViewById(R.id.tv_collect);
        click(collect);
        TestSupport.idleMainUntil("collected", 10_000, collect::isSelected);
        assertTrue(Goods.post("rest_favorites_list_1", "").contains("\"id\":\"p2\""));
        controller.pause().stop().destroy();

        // A fresh screen must read the stored favourite back as selected. A second click removes
        // it on the server.
        open("p2");
        View again = activity.findViewById(R.id.tv_collect);
        assertTrue(again.isSelected());
        click(again);
        TestSupport.idleMainUntil("removed", 10_000, () -> !again.isSelected());
        assertFalse(Goods.post("rest_favorites_list_1", "").contains("\"id\":\"p2\""));
    }

    /** Buy now is behind the login gate, checked before the spec. */
    @Test
    public void buyNowSignedOutOpensLogin() {
        open("p3");
        // Signed out, buy now opens login before any spec check.
        click(activity.findViewById(R.id.btn_now_buy));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
