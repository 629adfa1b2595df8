/*
 * Drives the profile tab of MainActivity under Robolectric. Each test builds MainActivity, checks
 * the me radio button, then taps rows and reads which activity each tap started. setUp calls
 * TestSupport.server() before any activity exists. tearDown winds down the controller that
 * openMeTab built, so every test must call openMeTab or tearDown meets a null controller. The
 * signed-in test calls TestSupport.signIn() before openMeTab, so the tab is created already signed
 * in.
 */
package com.ixmerex.norrerix.mine;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.commodity.activity.CollectActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CouponActivity;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.main.activity.JifunActivity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.JifunRecordActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyInviteActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;
import com.ixmerex.norrerix.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.norrerix.ui.mine.activity.SettingActivity;
import com.ixmerex.norrerix.ui.mine.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The profile tab ("me" of MainActivity): signed out it offers login, signed in it shows the user and opens entries. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Set only by openMeTab; tearDown uses it without a null check.
     */
    private ActivityController<MainActivity> main;
    private MainActivity a;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /** Opens MainActivity and checks its "me" tab, as the user does. */
    private void openMeTab() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the tab is clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        a = main.get();
        Screens.click(a, R.id.rb_me);
    }

    /** Taps the entry and checks the screen it starts is that class and declared in the manifest. */
    private Intent opens(int id, Class<?> screen) {
        Screens.click(a, id);
        // Pops the oldest start recorded since the last read. If the tap started nothing it is
        // null, and the next line throws instead of failing an assertion.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // resolveActivity gives null for a class the merged manifest does not declare; the class
        // name is the failure message.
        assertNotNull(screen.getName(), a.getPackageManager().resolveActivity(next, 0));
        return next;
    }

    @Test
    public void signedInShowsNickAndPointsAndOpensEntries() {
        TestSupport.signIn();
        openMeTab();
        TextView nick = a.findViewById(R.id.tv_nick);
        TextView points = a.findViewById(R.id.tv_integral);
        // The nick and points text appear only after idling, so both are waited for together
        // before any assertion reads them.
        idleMainUntil("user and points", 10_000,
                () -> "体验用户".equals(nick.getText().toString()) && points.getText().length() > 0);
        // The expected text is built from the same format resource with "1000", so it follows any
        // change to that resource.
        assertEquals(a.getString(R.string.integral, "1000"), points.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.rl_no_logged).getVisibility());

        // ids and screens are parallel arrays, so ids[i] must open screens[i]. For example, index
        // 2, mine_integration_record, expects DoubleShoppingCartActivity. A new entry needs both
        // at the same index.
        int[] ids = {R.id.ll_logged, R.id.mine_my_order, R.id.mine_integration_record, R.id.mine_free_coupon,
                R.id.mine_my_share, R.id.mine_integration_exchange, R.id.mine_setting, R.id.rl_integral,
                R.id.rl_mine_collect, R.id.mine_win_record};
        Class<?>[] screens = {UserInfoActivity.class, MyOrderActivity.class, DoubleShoppingCartActivity.class,
                CouponActivity.class, MyInviteActivity.class, JifunActivity.class, SettingActivity.class,
                JifunRecordActivity.class, CollectActivity.class, PrizeRecordActivity.class};
        // Each opens call consumes exactly one recorded start, so each entry is checked against
        // its own intent only.
        for (int i = 0; i < ids.length; i++) {
            opens(ids[i], screens[i]);
        }
        // mine_sign is checked on its own because it opens MagicActivity and is told what to show
        // through the clickUrl extra.
        assertEquals("native:MyJiFunProList", opens(R.id.mine_sign, MagicActivity.class).getStringExtra("clickUrl"));
    }

    @Test
    public void signedOutOffersLoginAndGatesEntries() {
        openMeTab();
        // isShown is true only when the view and all its ancestors are visible, which is stronger
        // than checking the view's own visibility.
        assertTrue(a.findViewById(R.id.rl_no_logged).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.ll_logged).getVisibility());
        opens(R.id.mine_login, LoginActivity.class);
        // The gated entries open the login screen instead of their own.
        opens(R.id.rl_mine_collect, LoginActivity.class);
        opens(R.id.rl_integral, LoginActivity.class);
    }
}
