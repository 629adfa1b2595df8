/*
 * Wins prizes by spinning the wheel through the server, then checks that PrizeRecordActivity lists
 * them newest first and loads a further page. Each test signs in first, and with no spins the list
 * shows its blank image.
 */
package com.ixmerex.norrerix.orders;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.signIn;
import static com.ixmerex.norrerix.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.ui.mine.activity.PrizeRecordActivity;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Prize records (PrizeRecordActivity, from the profile and the wheel): the user's wins, paged. */
public class PrizeRecordActivityTest extends ScreenTest {

    @Before
    public void signedIn() {
        signIn();
    }

    /** Spins the wheel as the wheel screen does until that many prizes are won; answers their names, newest first. */
    private static List<String> win(int prizes) {
        List<String> won = new ArrayList<>();
        // At most 100 spins are tried. If that is not enough, fewer names than asked for come
        // back, and the test's won.get(10) then throws.
        for (int spins = 0; won.size() < prizes && spins < 100; spins++) {
            JsonObject spin = call("action", "rest_game_lottoPrize", "isFirst", "0", "game_code", "dzp");
            // Any recode other than 200 is treated as having no chances left.
            if (!"200".equals(spin.get("recode").getAsString())) {
                // Out of chances: a coupon bought with points brings one more.
                JsonObject coupon = call("action", "rest_coupon_buy_show", "id", "c1").getAsJsonObject("redata");
                call("action", "rest_order_jifen_pay", "pid", coupon.get("payId").getAsString());
            } else if (!Arrays.asList("谢谢参与", "再接再厉").contains(spin.getAsJsonObject("redata").get("prizeName").getAsString())) {
                // Adding at index 0 keeps the newest win first, to match the screen's order. The
                // two non-prize results checked above are never recorded.
                won.add(0, spin.getAsJsonObject("redata").get("prizeName").getAsString());
            }
        }
        return won;
    }

    @Test
    public void showsWinsNewestFirstAndPagesOn() {
        List<String> won = win(11);
        PrizeRecordActivity activity = start(PrizeRecordActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(activity, won.get(0));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Row 0 reads today's date, the game name, the newest prize and its state. The state is
        // expected to be '未领' only for '保温杯一个'.
        assertEquals(Arrays.asList(today, "幸运大转盘", won.get(0), won.get(0).equals("保温杯一个") ? "未领" : "已领"),
                texts(row(list.getRootView(), 0)));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the last row asks for more. A count of 12 is the sign that the next page
        // has been added.
        idleMainUntil("second page", 10_000, () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        idleMainUntil("end", 10_000, () -> texts(list).contains("没有更多了"));
        // Row 10 holds won.get(10), the oldest of the 11 wins.
        assertTrue(texts(row(list.getRootView(), 10)).contains(won.get(10)));
    }

    @Test
    public void noWinsShowsBlankPage() {
        PrizeRecordActivity activity = start(PrizeRecordActivity.class, null);
        // The blank view is checked for null first, since findViewById can return null before it
        // is in the layout.
        idleMainUntil("blank page", 10_000, () -> activity.findViewById(R.id.iv_blank) != null
                && activity.findViewById(R.id.iv_blank).isShown());
    }
}
