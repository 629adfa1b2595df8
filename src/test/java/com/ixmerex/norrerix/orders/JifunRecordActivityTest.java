/*
 * Checks the points record screen of a signed-in user through the ScreenTest base. The record test
 * first calls the sign-in action and places a shipped order, then starts JifunRecordActivity and
 * reads the texts of each pager page. Tab 0 lists all records, tab 1 the earned ones and tab 2 the
 * spent ones.
 */
package com.ixmerex.norrerix.orders;

import static com.ixmerex.norrerix.TestSupport.signIn;
import static com.ixmerex.norrerix.TestSupport.texts;
import static org.junit.Assert.assertEquals;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.ui.mine.activity.JifunRecordActivity;
import com.norrerix.ixmerex.baselib.App;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** Points records (JifunRecordActivity, the profile's points entry once signed in): all / earned / spent tabs. */
public class JifunRecordActivityTest extends ScreenTest {
    private JifunRecordActivity activity;

    @Before
    public void signedIn() {
        signIn();
    }

    private java.util.List<String> tab(int position) {
        // Reads every text on the pager page at this position, found through the activity's
        // fragment manager.
        return texts(page(activity.getSupportFragmentManager(), activity.findViewById(R.id.vp_jifun_record), position));
    }

    @Test
    public void recordsSplitIntoEarnedAndSpent() {
        call("action", "rest_jifun_signIn");
        shippedOrder(App.getUserToken());
        activity = start(JifunRecordActivity.class, null);

        // The records are dated on the day they are made, so the expected date is formatted at run
        // time with the same yyyy-MM-dd pattern.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Each list ends with the load-more row.
        assertEquals(Arrays.asList("积分兑换商品", today, "100", "每日签到", today, "+10"), tab(0).subList(0, 6));
        assertEquals(Arrays.asList("每日签到", today, "+10"), tab(1).subList(0, 3));
        assertEquals(Arrays.asList("积分兑换商品", today, "100"), tab(2).subList(0, 3));
        // Four texts means the three of the single spent record plus the load-more row, so no
        // other record landed on this tab.
        assertEquals(4, tab(2).size());
    }

    @Test
    public void noRecordsShowsBlankPage() {
        activity = start(JifunRecordActivity.class, null);
        // With no records the first tab holds only the empty-page notice, with no load-more row.
        assertEquals(Arrays.asList("暂无积分记录"), tab(0));
    }
}
