/*
 * Robolectric tests of the article tab in SearchActivity's results, the pager page at index 2. A
 * search for "与" returns three articles from the test server, and the tests check their order
 * under the newest, most read and most liked sorts. They also check the next-page loading up to
 * the end of the list, the blank page for a word with no articles, and that a row starts
 * H5Activity with the signed-in user's token. titles() narrows the tab's texts to the three known
 * titles, so their order can be compared with other texts present.
 */
package com.ixmerex.norrerix.search;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.texts;
import static com.ixmerex.norrerix.search.SearchActivityTest.page;
import static com.ixmerex.norrerix.search.SearchActivityTest.results;
import static com.ixmerex.norrerix.search.SearchActivityTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The article tab of the search results. */
@RunWith(RobolectricTestRunner.class)
public class SearchPaperTest {
    /**
     * The three titles the search for "与" yields; titles() keeps only these.
     */
    private static final String NEW = "数据线为什么会充电慢";
    private static final String EARPHONE = "蓝牙耳机选购指南";
    private static final String TEE = "夏季T恤怎么选";
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The test server's base URL, from which the expected article link is built.
     */
    private String base;

    @Before
    public void setUp() {
        base = TestSupport.server().baseUrl();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    /** The article tab after searching the word. */
    private View articles(SearchActivity a, String word) {
        search(a, word);
        // Index 2 of the results pager is the article tab in these tests.
        return page(results(a), 2);
    }

    private static List<String> titles(View tab) {
        List<String> out = new ArrayList<>();
        for (String t : texts(tab.findViewById(R.id.search_fragment_paper))) {
            // Keeps the known titles in screen order and drops every other text in the row, such
            // as counts.
            if (t.equals(NEW) || t.equals(EARPHONE) || t.equals(TEE)) out.add(t);
        }
        return out;
    }

    /** Newest, most read and most liked orderings; a row opens the article page for the signed-in user. */
    @Test
    public void articlesInThreeOrdersAndARowOpensIt() {
        // Signing in before opening the activity gives the token that the article link must carry.
        String token = TestSupport.signIn().getToken();
        SearchActivity a = SearchActivityTest.start(controllers, SearchActivity.class, null);
        View tab = articles(a, "与");
        idleMainUntil("newest", 10_000, () -> titles(tab).equals(Arrays.asList(NEW, EARPHONE, TEE)));
        // R.id.sales switches to the most read order and R.id.hot to the most liked one, and each
        // click reloads the list.
        tab.findViewById(R.id.sales).performClick();
        idleMainUntil("most read", 10_000, () -> titles(tab).equals(Arrays.asList(EARPHONE, TEE, NEW)));
        tab.findViewById(R.id.hot).performClick();
        idleMainUntil("most liked", 10_000, () -> titles(tab).equals(Arrays.asList(NEW, TEE, EARPHONE)));
        assertTrue(texts(tab).containsAll(Arrays.asList("95", "61")));

        View row = SearchActivityTest.withText(tab, TEE);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        // The link is the server base plus m/news/d1 with the token as a query parameter.
        assertEquals(base + "m/news/d1?token=" + token, next.getStringExtra("h5_url"));
    }

    /** The list asks for the next page and ends when it is empty; a word without articles shows the blank page. */
    @Test
    public void listEndsAfterLastPageAndNoArticlesShowsBlank() {
        SearchActivity a = SearchActivityTest.start(controllers, SearchActivity.class, null);
        View tab = articles(a, "与");
        // The list shows 没有更多了 once a page comes back empty, after it has been scrolled to the
        // end.
        idleMainUntil("end of list", 10_000, () -> texts(SearchActivityTest.scrolledToEnd(tab)).contains("没有更多了"));
        SearchActivityTest.scrolledToEnd(tab).scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After paging to the end, the same three titles are still listed once each, in the newest
        // order.
        assertEquals(Arrays.asList(NEW, EARPHONE, TEE), titles(tab));

        // 雨伞 matches no article, so the tab shows the blank image with the go-buy button hidden.
        View empty = articles(a, "雨伞");
        idleMainUntil("blank page", 10_000, () -> empty.findViewById(R.id.iv_blank) != null
                && empty.findViewById(R.id.iv_blank).isShown());
        assertFalse(empty.findViewById(R.id.btn_go_buy).isShown());
    }
}
