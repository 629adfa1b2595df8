/*
 * Opens each host activity, switches it to its right tab, and reads the HTML that the tab's web
 * view was given through loadDataWithBaseURL. rightTabPage destroys any earlier host first,
 * because controller holds only one host at a time. It then waits until the container holds an
 * AliH5Fragment and returns the loaded data string. The test checks that each page carries its
 * Taobao heading, first the orders and then the cart.
 */
package com.ixmerex.norrerix.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.common.activity.AliH5Fragment;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Taobao orders and cart, the right tabs of MyOrderActivity and DoubleShoppingCartActivity. */
@RunWith(RobolectricTestRunner.class)
public class AliH5FragmentTest {
    private ActivityController<? extends FragmentActivity> controller;

    @Before
    public void setUp() {
        TestSupport.server();
        // The right tabs are reached while signed in for the whole test.
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private String rightTabPage(Class<? extends FragmentActivity> host, int container) {
        // The second call in the test overwrites the field, so the first host is destroyed here
        // rather than left running.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(host).setup();
        FragmentActivity activity = controller.get();
        activity.findViewById(R.id.rb_right_title).performClick();
        // The fragment may not be in place right after the click, so the main looper is idled
        // until the container holds the expected type, for at most 10 seconds.
        TestSupport.idleMainUntil("right tab", 10_000,
                () -> activity.getSupportFragmentManager().findFragmentById(container) instanceof AliH5Fragment);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(container);
        // The fragment's own view is searched, because the host may have more than one web view.
        WebView webView = fragment.getView().findViewById(R.id.wv_ali_h5);
        // Returns the inline data string, not a URL, since the page is given as HTML content.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void rightTabsShowTaobaoOrdersAndCart() {
        assertTrue(rightTabPage(MyOrderActivity.class, R.id.my_order_fragment).contains("淘宝订单"));
        assertTrue(rightTabPage(DoubleShoppingCartActivity.class, R.id.shopping_cart_fragment).contains("淘宝购物车"));
    }
}
