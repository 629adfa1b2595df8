package com.ixmerex.norrerix.search;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;

import org.junit.After;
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

/** The search screen, its hot words and the three result tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Called for its effect before each test; the returned server is not needed here.
        TestSupport.server();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    /**
     * Shared with OnsaleTest. Each controller goes into the caller's list so that class's tearDown
     * destroys it.
     */
    static <T extends android.app.Activity> T start(List<ActivityController<?>> controllers, Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** The first shown view under root whose text is the given one, or null. */
    static View withText(View root, String text) {
        // The search is depth-first and checks the root before its children. isShown skips views
        // that are hidden or under a hidden parent, so texts on other pages or hidden fragments
        // never match.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown list under root, scrolled to its end as the user does to see more. */
    static RecyclerView scrolledToEnd(View root) {
        RecyclerView list = null;
        // The root itself is checked before its children. The loop stops at the first list found.
        if (root instanceof RecyclerView && root.isShown()) list = (RecyclerView) root;
        for (int i = 0; list == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            list = scrolledToEnd(((ViewGroup) root).getChildAt(i));
        }
        // With no list shown the result is null. A list without an adapter or without items is
        // returned unscrolled.
        if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            // Scrolling to the last item is what triggers loading more, so callers repeat this
            // inside a poll.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        return list;
    }

    /** The results page under the "content" tag, once its view exists. */
    static View results(SearchActivity a) {
        idleMainUntil("results", 10_000, () -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("content");
            // isVisible also requires the fragment to be added and not hidden.
            return f != null && f.getView() != null && f.isVisible();
        });
        return a.getSupportFragmentManager().findFragmentByTag("content").getView();
    }

    /** Selects a result tab as the user does and returns that page's view. */
    static View page(View results, int index) {
        ((TabLayout) results.findViewById(R.id.search_tab_layout)).getTabAt(index).select();
        ViewPager pager = results.findViewById(R.id.search_pager);
        // getItem must answer the instance the pager attached; a fresh fragment would never get a
        // view, and the wait would time out.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        idleMainUntil("page " + index, 10_000, () -> page.getView() != null);
        return page.getView();
    }

    static void search(SearchActivity a, String word) {
        ((EditText) a.findViewById(R.id.search_input)).setText(word);
        a.findViewById(R.id.search_search).performClick();
        // Idling lets work posted by the click handler run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the home tab's search box: hot words come from the server; tapping one searches it. */
    @Test
    public void homeSearchBoxOpensSearchAndAHotWordSearchesIt() {
        MainActivity main = start(controllers, MainActivity.class, null);
        // The home tab's views are added after start, so wait before clicking the box.
        idleMainUntil("home search box", 10_000, () -> main.findViewById(R.id.ll_search_content) != null);
        main.findViewById(R.id.ll_search_content).performClick();
        // There is no wait here; the click is expected to start the search screen synchronously.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        SearchActivity a = start(controllers, SearchActivity.class, next);
        View hot = a.findViewById(R.id.search_hot_rv);
        // The server's hot words are expected in exactly this order.
        idleMainUntil("hot words", 10_000, () -> texts(hot).equals(Arrays.asList("T恤", "保温杯", "耳机", "雨伞", "零食")));
        assertTrue(a.findViewById(R.id.search_hot_tv).isShown());

        withText(hot, "保温杯").performClick();
        View results = results(a);
        assertEquals("保温杯", ((EditText) a.findViewById(R.id.search_input)).getText().toString());
        TabLayout tabs = results.findViewById(R.id.search_tab_layout);
        assertEquals(Arrays.asList("全部", "有券商品", "文摘"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        View all = results.findViewById(R.id.search_fragment_content);
        idleMainUntil("item found", 10_000, () -> withText(all, "真空保温杯大容量") != null);
        // The hot-word list hides once results show.
        assertFalse(a.findViewById(R.id.search_hot_rv).isShown());
    }

    /**
     * Typing: an empty field searches nothing; a word shows all items and, in the coupon tab, only
     * those with coupons; clearing the field goes back to the hot words.
     */
    @Test
    public void typedWordSearchesAllAndCouponItems() {
        SearchActivity a = start(controllers, SearchActivity.class, null);
        // An empty field adds no "content" fragment.
        search(a, "");
        assertNull(a.getSupportFragmentManager().findFragmentByTag("content"));

        search(a, "衬衫");
        View results = results(a);
        idleMainUntil("shirt", 10_000, () -> withText(results.findViewById(R.id.search_fragment_content), "男士商务休闲衬衫") != null);
        View coupons = page(results, 1);
        // The shirt has no coupon, so the coupon tab shows its empty text.
        idleMainUntil("no coupon items", 10_000, () -> withText(coupons, "暂无优惠券") != null);
        assertNull(withText(coupons, "男士商务休闲衬衫"));

        search(a, "T恤");
        // A new search answers the results again; the coupon tab is then selected afresh.
        View tee = results(a);
        View teeCoupons = page(tee, 1);
        idleMainUntil("coupon item", 10_000, () -> withText(teeCoupons, "夏季纯棉宽松T恤女") != null);

        ((EditText) a.findViewById(R.id.search_input)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // The results hide at once, while the hot words may appear later, hence the poll.
        assertFalse(tee.isShown());
        idleMainUntil("hot words again", 10_000, () -> a.findViewById(R.id.search_hot_rv).isShown());
    }

    /** Started with a keyword (as the coupon search page does) it searches at once; the radios sort the items; a short page ends the list. */
    @Test
    public void keywordExtraSearchesAtOnceAndRadiosSort() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("content", "包").putExtra("isCoupon", true);
        SearchActivity a = start(controllers, SearchActivity.class, intent);
        View results = results(a);
        // While results show, the "empty" fragment stays added but hidden.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("empty").isHidden());
        View list = results.findViewById(R.id.search_fragment_content);
        idleMainUntil("default order", 10_000, () -> names(list).equals(Arrays.asList("坚果零食大礼包", "网红辣条小包装")));
        results.findViewById(R.id.sales).performClick();
        // Sorting by sales reverses the default order of the two items.
        idleMainUntil("by sales", 10_000, () -> names(list).equals(Arrays.asList("网红辣条小包装", "坚果零食大礼包")));
        // A page shorter than the page size is the last one: scrolling asks for no more.
        idleMainUntil("end of list", 10_000, () -> texts(scrolledToEnd(list)).contains("没有更多了"));
        // Still two items after scrolling, so no further page was appended.
        assertEquals(2, names(list).size());
    }

    /** The item names shown in a result list. */
    static List<String> names(View list) {
        List<String> out = new ArrayList<>();
        // This keeps only texts containing "包", the searched word. Every item title here contains
        // it, and no other row text may.
        for (String t : texts(list)) if (t.contains("包")) out.add(t);
        return out;
    }
}
