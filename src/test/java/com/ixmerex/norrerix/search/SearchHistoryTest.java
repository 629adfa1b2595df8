/*
 * Robolectric tests of the search history that SearchActivity shows, backed by the
 * SearchHistoryBeanDao table from the application's DAO session. Each test either fills the table
 * by searching through the activity or by inserting rows directly. It then idles the main looper
 * with idleMainUntil until the history RecyclerView's texts match, and checks the table with dao
 * queries. Every controller gathered in controllers is torn down after the test.
 */
package com.ixmerex.norrerix.search;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.base.AppConstant;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.bean.SearchHistoryBeanDao;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.norrerix.ixmerex.baselib.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search history kept on the device under the device id (App.imei). */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    /**
     * Handed to SearchActivityTest.start in open(); tearDown walks whatever it holds.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private SearchHistoryBeanDao dao;

    @Before
    public void setUp() {
        TestSupport.server();
        // The tests read and write through this DAO, so the counts they assert are the rows the
        // activity itself saved or reads back.
        dao = ((NorreRixApp) RuntimeEnvironment.getApplication()).getDaoSession().getSearchHistoryBeanDao();
    }

    @After
    public void tearDown() {
        // Pause, stop, destroy follows the normal lifecycle order for each activity the test
        // opened.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    private SearchActivity open() {
        return SearchActivityTest.start(controllers, SearchActivity.class, null);
    }

    private static List<String> history(SearchActivity a) {
        // The strings TestSupport.texts collects from the history list, in screen order, so
        // equals() checks both content and order.
        return texts(a.findViewById(R.id.search_hisotry_rv));
    }

    /** Searches are stored under the device id and listed newest first; a repeated word is only re-dated. */
    @Test
    public void searchesAreListedNewestFirstAndARepeatIsRedated() {
        SearchActivity a = open();
        // The third word repeats the first, so the table must still hold just two rows afterwards.
        for (String word : new String[]{"耳机", "雨伞", "耳机"}) {
            SearchActivityTest.search(a, word);
            // Waiting for a count of exactly one also proves, on the repeat, that no second row
            // was added for the same word.
            idleMainUntil("saved " + word, 10_000, () -> dao.queryBuilder()
                    .where(SearchHistoryBeanDao.Properties.KeyWord.eq(word)).count() == 1);
            // Idles one simulated second between searches so each search runs after the previous
            // one's delayed work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ((EditText) a.findViewById(R.id.search_input)).setText("");
        // 耳机 comes first because it was searched last; its earlier row was re-dated rather than
        // duplicated.
        idleMainUntil("history", 10_000, () -> history(a).equals(Arrays.asList("耳机", "雨伞")));
        assertEquals(2, dao.count());
        // Both rows carry App.imei as the account, the device id the history is kept under.
        assertEquals(2, dao.queryBuilder().where(SearchHistoryBeanDao.Properties.Account.eq(App.imei)).count());

        // A history chip searches its word again.
        SearchActivityTest.withText(a.findViewById(R.id.search_hisotry_rv), "雨伞").performClick();
        // The chip click is followed by the results page, and the input then holds the chip's
        // word.
        SearchActivityTest.results(a);
        assertEquals("雨伞", ((EditText) a.findViewById(R.id.search_input)).getText().toString());
    }

    /** Only this device's words show, at most AppConstant.HISTORY_COUNT of them, the oldest dropped. */
    @Test
    public void showsAtMostHistoryCountOfThisDevice() {
        for (int i = 1; i <= AppConstant.HISTORY_COUNT + 1; i++) {
            // Times grow 1000 ms a word, so the last word is newest; with a HISTORY_COUNT of 10,
            // 词11 at 11000 shows first and 词1 at 1000 is the one dropped.
            dao.insert(new SearchHistoryBean(null, "词" + i, 1000L * i, App.imei));
        }
        // A row under another account; it must never appear in this device's list.
        dao.insert(new SearchHistoryBean(null, "别的设备", 99_000L, "other-device"));
        SearchActivity a = open();
        idleMainUntil("history", 10_000, () -> a.findViewById(R.id.search_hisotry_rv).isShown());
        List<String> shown = history(a);
        assertEquals(AppConstant.HISTORY_COUNT, shown.size());
        assertEquals("词" + (AppConstant.HISTORY_COUNT + 1), shown.get(0));
        assertFalse(shown.contains("词1"));
        assertFalse(shown.contains("别的设备"));
    }

    /** Clearing asks first: cancel keeps the words, confirm deletes them and hides the section. */
    @Test
    public void clearAsksFirstThenDeletesAll() {
        // One row is enough to make the history section show on open.
        dao.insert(new SearchHistoryBean(null, "零食", 1000L, App.imei));
        SearchActivity a = open();
        View section = a.findViewById(R.id.search_coupon_history_layout);
        idleMainUntil("history", 10_000, section::isShown);

        a.findViewById(R.id.search_coupon_history_delete).performClick();
        // The latest dialog is the confirmation the delete click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定清空全部搜索历史吗？"));
        // The left button cancels; the dialog closes and the row and section stay.
        dialog.findViewById(R.id.view_dialog_common_left).performClick();
        // Lets the dismissal and any posted work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, dao.count());
        assertTrue(section.isShown());

        a.findViewById(R.id.search_coupon_history_delete).performClick();
        // The right button confirms the clear.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_common_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dao.count());
        // With no rows left, both the section and the list are hidden.
        assertFalse(section.isShown());
        assertFalse(a.findViewById(R.id.search_hisotry_rv).isShown());
    }
}
