/*
 * Tests the cart screen against the server's cart and hosts the static helpers that
 * OrderActivityTest and PaymentActivityTest import. start records each ActivityController in the
 * shared STARTED list, and closeAll destroys them all. Every test that starts screens through
 * start must call closeAll in tearDown, or their controllers stay in the list across tests. Cart
 * lines are stored with rest_product_cartEdit before the screen opens. Each test waits for a known
 * ¥ total in tv_sum before tapping, and reads the server cart back through cart() as count/check.
 */
package com.ixmerex.norrerix.commodity;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.norrerix.ixmerex.baselib.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Cart (DoubleShoppingCartActivity + ShoppingCartFragment): totals, checks, counts, edit mode. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    /**
     * Static, so every test class using these helpers shares it; closeAll empties it.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    private Activity a;
    private RecyclerView rv;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Closes what start() started. */
    static void closeAll() {
        // Idles the main looper first so queued work runs before each activity is paused, stopped
        // and destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : STARTED) {
            c.pause().stop().destroy();
        }
        STARTED.clear();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the cart and the cart-mode
        // order screen are opened with a null intent.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(c);
        return c.get();
    }

    /** Starts the activity that the given screen started last, with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the started intent, so a later call on the same screen sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Brings a covered activity back. */
    static void backTo(Activity a) {
        for (ActivityController<?> c : STARTED) {
            if (c.get() == a) {
                // Finds the controller by identity and restarts and resumes its activity, so code
                // that runs on resume runs again.
                c.pause().stop().restart().resume();
            }
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Posts an action to the stand-in server as the signed-in user; returns its answer. */
    static JsonObject api(String action, String... keyValues) {
        // Prepends "action" and its name to the caller's pairs, so keyValues must come in key,
        // value order.
        String[] kv = new String[keyValues.length + 2];
        kv[0] = "action";
        kv[1] = action;
        System.arraycopy(keyValues, 0, kv, 2, keyValues.length);
        return TestSupport.call(App.getUserToken(), kv);
    }

    /** The view with that id in the list row that shows the text. */
    static View inRow(RecyclerView rv, String text, int id) {
        // Only rows currently attached as children are searched, so the row must be on screen;
        // idling first lets a pending layout add them.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Returns from the first row whose joined texts contain the given text as a substring.
            if (texts(rv.getChildAt(i)).toString().contains(text)) {
                return rv.getChildAt(i).findViewById(id);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(rv));
    }

    private void openCart(String total) {
        a = start(DoubleShoppingCartActivity.class, null);
        rv = a.findViewById(R.id.rv_shopping_cart);
        sumIs(total);
    }

    private void sumIs(String total) {
        idleMainUntil("total " + total, 10_000, () -> text(a, R.id.tv_sum).equals(total));
    }

    /** "count/check" of the SKU in the server's cart, or "none". */
    private static String cart(String sku) {
        // Finds the SKU's object, then lazily the next cartNum and ischeck; for k5 at count 3 and
        // checked this gives "3/1".
        Matcher m = Pattern.compile("\\{\"id\":\"" + sku + "\".*?\"cartNum\":(\\d+).*?\"ischeck\":(\\d)")
                .matcher(api("rest_product_cartList").toString());
        return m.find() ? m.group(1) + "/" + m.group(2) : "none";
    }

    @Test
    public void cartShowsGoodsByShopWithTotalAndCheckoutOpensOrder() {
        api("rest_product_cartEdit", "pid", "k1", "num", "2", "ischeck", "1");
        api("rest_product_cartEdit", "pid", "k8", "num", "1", "ischeck", "1");
        // 2 × 59.0 for the T-shirts; the umbrella adds only its 300 points.
        openCart("¥118.0");
        assertTrue(texts(rv).containsAll(java.util.Arrays.asList("官方自营店", "纯棉短袖T恤", "积分商城")));
        assertEquals("300 (2)", text(a, R.id.tv_sum_integral) + " " + text(a, R.id.tv_settlement_count));

        a.findViewById(R.id.rl_settlement_action).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksAndCountsChangeTheTotalAndTheServerCart() {
        api("rest_product_cartEdit", "pid", "k1", "num", "1", "ischeck", "1");
        api("rest_product_cartEdit", "pid", "k5", "num", "2", "ischeck", "1");
        openCart("¥138.8");

        inRow(rv, "纯棉短袖T恤", R.id.cb_commodity_select).performClick();
        sumIs("¥79.8");
        // Unchecking a line is saved on the server: count 1, check 0.
        assertEquals("1/0", cart("k1"));

        // + adds one; − at a count of 1 is refused without asking the server
        inRow(rv, "不锈钢保温杯", R.id.pop_commodity_add).performClick();
        // 3 × 39.9 = 119.7 for the cups; the unchecked T-shirt stays out of the sum.
        sumIs("¥119.7");
        assertEquals("3/1", cart("k5"));
        inRow(rv, "纯棉短袖T恤", R.id.pop_commodity_minus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After minus, the server count stays at 1.
        assertEquals("1/0", cart("k1"));

        // the shop (shown unchecked while one product is) checks all its products; check-all then clears all
        inRow(rv, "官方自营店", R.id.cb_shopping_cart).performClick();
        // Checking the shop checks the T-shirt again: 59.0 + 119.7 = 178.7.
        sumIs("¥178.7");
        assertEquals("1/1", cart("k1"));
        a.findViewById(R.id.iv_all_select).performClick();
        // With everything already checked, check-all clears every line and disables checkout.
        sumIs("¥0.0");
        assertFalse(a.findViewById(R.id.rl_settlement_action).isEnabled());
        assertEquals("3/0", cart("k5"));
        // Idles so the cleared state settles before check-all is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.iv_all_select).performClick();
        sumIs("¥178.7");
    }

    @Test
    public void editModeDeletesMarkedGoodsAndEmptyCartOffersProductList() {
        api("rest_product_cartEdit", "pid", "k1", "num", "1", "ischeck", "1");
        api("rest_product_cartEdit", "pid", "k9", "num", "1", "ischeck", "1");
        // The cable adds nothing to the money total, so only the T-shirt's 59.0 shows.
        openCart("¥59.0");

        a.findViewById(R.id.rl_title_right).performClick();
        idleMainUntil("edit mode", 10_000, () -> a.findViewById(R.id.rl_delete_action).isShown());
        // Edit mode swaps the sum bar for the delete bar.
        assertFalse(a.findViewById(R.id.rl_sum_content).isShown());
        inRow(rv, "快充数据线", R.id.cb_commodity_select).performClick();
        a.findViewById(R.id.tv_delete).performClick();
        idleMainUntil("one deleted", 10_000, () -> !texts(rv).contains("积分商城"));
        // Only the marked cable leaves the server cart; the T-shirt is still 1/1.
        assertEquals("none 1/1", cart("k9") + " " + cart("k1"));

        a.findViewById(R.id.iv_delete_all_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_delete).performClick();
        // The go-buy button is null-checked because it may not exist in the activity until the
        // blank page is shown.
        idleMainUntil("blank page", 10_000, () -> a.findViewById(R.id.btn_go_buy) != null && a.findViewById(R.id.btn_go_buy).isShown());
        assertEquals("none", cart("k1"));
        a.findViewById(R.id.btn_go_buy).performClick();
        assertEquals(NativeCommodityListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
