/*
 * Robolectric tests that switch the main screen's tabs through its radio group and check which
 * fragment is shown, what the title bar's views start, and how a new intent and the back key are
 * handled. setUp calls TestSupport.server() and then builds a fully set-up MainActivity, and
 * tearDown takes it through pause, stop and destroy, so each test starts from a fresh screen. The
 * helpers find a tab by the fragment tag equal to its class name, check a radio button and then
 * drain the main looper, and read the next screen a click starts.
 */
package com.ixmerex.norrerix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.commodity.activity.CouponListActivity;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.fragment.EarnMoneyFragment;
import com.ixmerex.norrerix.ui.main.fragment.NativeCommodityListFragment;
import com.ixmerex.norrerix.ui.main.fragment.SearchMainFragment;
import com.ixmerex.norrerix.ui.main.fragment.SpecialOfferFragment;
import com.ixmerex.norrerix.ui.mine.fragment.MineFragment;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen, its five tabs and its title bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Called before the activity is built, so whatever it prepares is already in place when
        // MainActivity starts up; its result is not needed here.
        TestSupport.server();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Returns null for a tab that has never been visited, which the first test relies on for the
     * special-offer tab.
     */
    private Fragment tab(Class<?> cls) {
        return main.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    /**
     * Draining the main looper lets the tab switch take effect before the caller asserts on
     * visibility.
     */
    private void check(int id) {
        main.radioGroup.check(id);
        shadowOf(main.getMainLooper()).idle();
    }

    /** The next screen a tap on the view starts. */
    private String tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(main.getMainLooper()).idle(); // ButterKnife's click debounce
        // getNextStartedActivity also removes the intent from Robolectric's queue, so consecutive
        // taps each see only their own screen.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsAreCreatedOnFirstVisitAndKept() {
        // The home tab exists as soon as the screen starts, while the other tabs are added only on
        // their first visit.
        Fragment home = tab(SearchMainFragment.class);
        assertNull(tab(SpecialOfferFragment.class));
        Class<?>[] tabs = {SpecialOfferFragment.class, NativeCommodityListFragment.class, EarnMoneyFragment.class, MineFragment.class};
        int[] ids = {R.id.rb_news, R.id.rb_search_coupon, R.id.rb_discount, R.id.rb_me};
        // Each of the other four tabs must become visible while home is only hidden, not removed,
        // which is why the same home reference can be checked again later.
        for (int i = 0; i < ids.length; i++) {
            check(ids[i]);
            assertTrue(tab(tabs[i]).isVisible());
            assertFalse(home.isVisible());
        }
        Fragment special = tab(SpecialOfferFragment.class);
        check(R.id.rb_choice);
        // assertSame shows that returning to a tab reuses its fragment instance instead of
        // creating a new one.
        assertSame(home, tab(SearchMainFragment.class));
        assertTrue(home.isVisible());
        check(R.id.rb_news);
        assertSame(special, tab(SpecialOfferFragment.class));
        // Five is home plus the four tabs visited in the loop; revisiting a tab must not add
        // another fragment.
        assertEquals(5, tabCount());
        // Recreated after process death, the screen reuses the restored tabs instead of adding new ones.
        controller.recreate();
        // recreate builds a new activity instance, so main has to be fetched again before it is
        // used.
        main = controller.get();
        shadowOf(main.getMainLooper()).idle();
        assertEquals(5, tabCount());
    }

    private long tabCount() {
        // Only BaseFragment instances are counted, so any other fragment the manager holds does
        // not change the result.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseFragment).count();
    }

    @Test
    public void titleBarPerTab() {
        // Home: the game list behind the login gate (signed out: login), the cart, the help page.
        assertEquals(View.GONE, main.findViewById(R.id.tcv_title_choice).getVisibility());
        // While signed out, the back area in the title leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), tap(R.id.rl_title_back));
        assertEquals(DoubleShoppingCartActivity.class.getName(), tap(R.id.iv_title_right));
        assertEquals(H5Activity.class.getName(), tap(R.id.tv_title_right));
        // The special-offer tab shows the title's choice control and hides the title image.
        check(R.id.rb_news);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tcv_title_choice).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_title_content).getVisibility());
        check(R.id.rb_search_coupon);
        assertEquals(SearchActivity.class.getName(), tap(R.id.rl_title_back));
        assertEquals(CouponListActivity.class.getName(), tap(R.id.iv_title_right));
    }

    @Test
    public void indexTwoSwitchesToGoodsTabAndBackSendsTaskAway() throws Exception {
        // Index 2 selects the third tab button, rb_search_coupon, counting from rb_choice at 0 and
        // rb_news at 1.
        Intent intent = new Intent(main, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("index", 2);
        // singleTask: the running main screen gets the intent instead of a new one starting
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        // newIntent delivers the intent to the running instance, as singleTask does on a device.
        controller.newIntent(intent);
        shadowOf(main.getMainLooper()).idle();
        assertEquals(R.id.rb_search_coupon, main.radioGroup.getCheckedRadioButtonId());
        assertTrue(tab(NativeCommodityListFragment.class).isVisible());
        // Back is consumed (onKeyDown returns true) and the activity does not finish.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
    }
}
