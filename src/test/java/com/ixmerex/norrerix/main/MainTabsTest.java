/*
 * Robolectric tests for the home, special-offer, self-run goods and earn-money tabs, run against
 * the server from TestSupport.server(). They read the texts of RecyclerView rows and check the
 * intents that taps produce. The package-visible static helpers row, tapRow, lastRow and pull wait
 * through TestSupport.idleMainUntil for up to 10 seconds, so data that arrives asynchronously is
 * polled for instead of assumed. Each test starts a fresh MainActivity in setUp and destroys it in
 * tearDown. The expected texts, ids and URL paths are the values the test server's answers are
 * expected to carry.
 */
package com.ixmerex.norrerix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.fragment.EarnMoneyFragment;
import com.ixmerex.norrerix.ui.main.fragment.NativeCommodityListFragment;
import com.ixmerex.norrerix.ui.main.fragment.SpecialOfferFragment;
import com.ixmerex.norrerix.ui.rank.activity.RankActivity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import appapi.AppApiServer;

/** The main screen's home, special-offer, self-run goods and earn-money tabs, opened by their tab buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Used to build expected URLs from baseUrl(), so the assertions do not depend on the address
     * the server happens to use.
     */
    private AppApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.server();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * The tab's fragment is found by its class-name tag after the looper is drained; if the
     * fragment was not added, getView() is called on null and throws.
     */
    private View open(int tabId, Class<?> tab) {
        main.radioGroup.check(tabId);
        shadowOf(main.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tab.getName()).getView();
    }

    /** Scrolls to row `position` of the list, waits for it and returns what it shows. */
    static List<String> row(RecyclerView list, int position) {
        // The scroll is repeated on every poll because the adapter may not yet hold that many
        // items; findViewHolderForAdapterPosition stays null until the row is laid out.
        TestSupport.idleMainUntil("row " + position, 10_000, () -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Only called once the poll has succeeded, so the view holder here is not null.
        return TestSupport.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps row `position` and returns the screen it starts. */
    static Intent tapRow(Activity activity, RecyclerView list, int position) {
        // Calling row first makes sure the row is bound and on screen before it is clicked.
        row(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Null if the click started nothing; otherwise the intent is removed from Robolectric's
        // queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the load-more row at the end of the list to say there are no more pages. */
    static void lastRow(RecyclerView list) {
        // The last adapter position is the load-more row. Each poll re-scrolls to it, which lets
        // further pages load as the end is reached, until its text says there are no more pages.
        TestSupport.idleMainUntil("no more", 10_000, () -> row(list, list.getAdapter().getItemCount() - 1).contains("没有更多了"));
    }

    /** Pulls to refresh, as the gesture does, and waits for the spinner to stop. */
    static void pull(SwipeRefreshLayout srl) throws Exception {
        // setRefreshing(true) alone does not call the listener, so the private listener field is
        // read by reflection and onRefresh is called directly, as a real pull gesture would. The
        // code depends on the support library keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is switched on first, so that its turning off again marks the refresh as
        // finished.
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        TestSupport.idleMainUntil("refresh", 10_000, () -> !srl.isRefreshing());
    }

    @Test
    public void homeSearchBoxBrandAndNewsPages() throws Exception {
        // ll_content holds the home tab's views in the activity, since home is shown from the
        // start.
        View home = main.findViewById(R.id.ll_content);
        home.findViewById(R.id.ll_search_content).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.texts(home).containsAll(Arrays.asList("闪购专区", "文摘")));

        ViewPager pager = home.findViewById(R.id.vp_main_content);
        RecyclerView brands = pager.getChildAt(0).findViewById(R.id.rv_main_content);
        assertEquals("居家好物节", row(brands, 0).get(0));
        SwipeRefreshLayout srl = main.findViewById(R.id.srl);
        // Waits for the first load to stop its spinner before pulling, so the pull is not folded
        // into that first load.
        TestSupport.idleMainUntil("spinner off", 10_000, () -> !srl.isRefreshing());
        pull(srl);
        // The load-more row is subtracted, leaving three brand rows after the refresh.
        assertEquals(3, brands.getAdapter().getItemCount() - 1);
        // A brand row is routed through MagicActivity, which receives the clickUrl, extra and
        // param extras.
        Intent brand = tapRow(main, brands, 0);
        assertEquals(MagicActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("native:SpecialPrice", brand.getStringExtra("clickUrl"));
        assertEquals("brand", brand.getStringExtra("extra"));
        assertEquals("8195930", brand.getStringExtra("param"));
        // A product_list topic opens the shop's goods of its category under the brand header.
        Intent goods = tapRow(main, brands, 2);
        assertEquals("c1", goods.getStringExtra("pid"));
        // Robolectric does not launch started activities, so the list screen is built directly
        // from the captured intent.
        ActivityController<NativeCommodityListActivity> list = Robolectric.buildActivity(NativeCommodityListActivity.class, goods).setup();
        RecyclerView rows = list.get().findViewById(R.id.commodity_list_rv);
        assertEquals("纯棉T恤，透气舒适", row(rows, 0).get(0));
        assertTrue(row(rows, 1).contains("纯棉短袖T恤"));
        lastRow(rows);
        // the header, the one product of the category and the load-more row
        assertEquals(3, rows.getAdapter().getItemCount());
        list.pause().stop().destroy();

        // Passing false makes the page switch immediate, without a smooth-scroll animation; page 1
        // holds the news list.
        pager.setCurrentItem(1, false);
        RecyclerView news = pager.getChildAt(1).findViewById(R.id.rv_main_content);
        assertEquals("夏季T恤怎么选", row(news, 0).get(0));
        Intent h5 = tapRow(main, news, 0);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        // The news row's page URL is the server's base URL followed by the article path.
        assertEquals(server.baseUrl() + "m/news/d1", h5.getStringExtra("h5_url"));
    }

    @Test
    public void specialOfferTitleSwitchesBetweenNineNineAndTop20() {
        View tab = open(R.id.rb_news, SpecialOfferFragment.class);
        Fragment offer = main.getSupportFragmentManager().findFragmentByTag(SpecialOfferFragment.class.getName());
        TestSupport.idleMainUntil("9.9 tabs", 10_000, () -> TestSupport.texts(tab).contains("居家"));
        // The 9.9 child fragment is kept so the test can later check that switching back reuses
        // it.
        Fragment nine = offer.getChildFragmentManager().findFragmentByTag("top9k9_layout_proclass");
        main.findViewById(R.id.rb_right_title).performClick();
        shadowOf(main.getMainLooper()).idle();
        // The TOP20 category labels and then its grid load one after the other, so each is waited
        // for separately.
        TestSupport.idleMainUntil("TOP20 tabs", 10_000, () -> TestSupport.texts(tab).contains("热销TOP20"));
        TestSupport.idleMainUntil("TOP20 grid", 10_000, () -> TestSupport.texts(tab).contains("男士商务休闲衬衫"));
        assertFalse(TestSupport.texts(tab).contains("居家"));
        main.findViewById(R.id.rb_left_title).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(TestSupport.texts(tab).contains("居家"));
        assertFalse(TestSupport.texts(tab).contains("热销TOP20"));
        // The left title restores the same 9.9 child fragment instance instead of rebuilding it.
        assertSame(nine, offer.getChildFragmentManager().findFragmentByTag("top9k9_layout_proclass"));
    }

    @Test
    public void selfRunGoodsShowBannerAndPagedListAndRowOpensProduct() throws Exception {
        View tab = open(R.id.rb_search_coupon, NativeCommodityListFragment.class);
        RecyclerView list = tab.findViewById(R.id.commodity_list_rv);
        assertTrue(row(list, 1).contains("纯棉短袖T恤"));
        // The selector holds one dot per banner, so two dots mean the first banner answer, with
        // two banners, has been shown.
        TestSupport.idleMainUntil("banner", 10_000, () -> ((ViewGroup) tab.findViewById(R.id.ll_view_pager_selector)).getChildCount() == 2);
        ((ViewGroup) tab.findViewById(R.id.newsflash_pager)).getChildAt(1).performClick();
        assertEquals(RankActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A later banner answer with three banners gets three dots, and paging to the third marks it.
        NativeCommodityListFragment goods = (NativeCommodityListFragment) main.getSupportFragmentManager().findFragmentByTag(NativeCommodityListFragment.class.getName());
        // Each banner object sets only bannersImg, pointing at an image on the test server; three
        // copies give three banners.
        String banner = "{\"bannersImg\": \"" + server.baseUrl() + "img/banner_rank.png\"}";
        goods.showBanner(new Gson().<List<MainBannerBean.RedataBean>>fromJson("[" + banner + "," + banner + "," + banner + "]",
                new TypeToken<List<MainBannerBean.RedataBean>>() {}.getType()));
        ViewPager pager = tab.findViewById(R.id.newsflash_pager);
        // Rounding the current position down to a multiple of three and adding five lands on a
        // position that is 2 modulo 3 (for example 7 becomes 6 + 5 = 11), so the third dot must be
        // the one selected whatever the starting position.
        pager.setCurrentItem(pager.getCurrentItem() / 3 * 3 + 5);
        assertTrue(((ViewGroup) tab.findViewById(R.id.ll_view_pager_selector)).getChildAt(2).isSelected());
        // All pages are loaded before the refresh, so a refresh that appended rows instead of
        // replacing them would show more than seven.
        lastRow(list);
        pull(tab.findViewById(R.id.srl));
        // header, five goods and the load-more row: a refresh replaces the rows
        assertEquals(7, list.getAdapter().getItemCount());
        // Row 0 is the banner header, so row 1 is the first product, whose id is p1.
        Intent product = tapRow(main, list, 1);
        assertEquals(CommodityActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p1", product.getStringExtra("id"));
        // A refresh whose first page is empty clears the goods shown before.
        goods.presenter.getCommodityList("", "no-such-category", "", true);
        // With no goods left, only the load-more row remains, giving a count of 1.
        TestSupport.idleMainUntil("empty list", 10_000, () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void earnMoneyListPagesAndRowOpensItsPage() throws Exception {
        // Opening this tab uses the same tag lookup as the other tabs.
        View tab = open(R.id.rb_discount, EarnMoneyFragment.class);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        assertEquals("邀请好友，各得积分", row(list, 0).get(0));
        lastRow(list);
        pull(tab.findViewById(R.id.swipe_refresh_layout));
        // After paging to the end and refreshing, the list is back to its first page of three
        // rows.
        assertEquals(3, list.getAdapter().getItemCount());
        Intent page = tapRow(main, list, 1);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // An earn-money row opens H5Activity with the server's base URL followed by the item's
        // page path.
        assertEquals(server.baseUrl() + "m/news/m2", page.getStringExtra("h5_url"));
    }
}
