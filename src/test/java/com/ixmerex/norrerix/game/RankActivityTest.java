/*
 * Opens the rank list with the param 8271518, and setUp waits until the adapter holds all 11 items
 * of the first page, so every test starts from a loaded list. One test checks a row's texts and
 * the extras its tap passes to AliH5Activity. Another steps the sort tabs through each order by
 * watching which title comes first. The last two scroll to the end and expect the load-more row to
 * say there is no more data, or to offer a retry after refuseNext refuses the next
 * rest_tbk_coupon_rankList request. Every wait idles the main looper for at most 10 seconds.
 */
package com.ixmerex.norrerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.bean.RankListBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.rank.activity.RankActivity;
import com.ixmerex.norrerix.ui.rank.adapter.RankAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The coupon rank list, opened by the "rank" route with its param; 11 items in the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
    private ActivityController<RankActivity> controller;
    private RankActivity activity;
    private RecyclerView list;
    private List<RankListBean> data;

    @Before
    public void setUp() {
        TestSupport.server();
        // The expected titles and the count of 11 below all depend on the list served for this
        // param.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("param", "8271518");
        controller = Robolectric.buildActivity(RankActivity.class, intent).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.rv_rank);
        // Waits on the data size rather than on a bound row; the tests that tap rows wait for them
        // themselves.
        TestSupport.idleMainUntil("rank list", 10_000, () -> ((RankAdapter) list.getAdapter()).getData().size() == 11);
    }

    @After
    public void tearDown() {
        // Runs ButterKnife's re-enable of clicks, so the next test's clicks are not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        // Never null here, because setUp always builds it.
        controller.pause().stop().destroy();
    }

    /** Taps a sort tab and returns the first title once a list in another order has arrived. */
    private String tap(int id, String expectedFirst) {
        // Flushes pending main-thread work first, so the click lock left by the previous tap is
        // released and this click is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        // Waits for a specific first title rather than for any change, because successive sorts
        // give lists of equal size. A wrong order therefore shows up as a timeout.
        TestSupport.idleMainUntil(expectedFirst, 10_000, () -> {
            List<RankListBean> now = ((RankAdapter) list.getAdapter()).getData();
            return !now.isEmpty() && now.get(0).getTitle().equals(expectedFirst);
        });
        return ((RankAdapter) list.getAdapter()).getData().get(0).getTitle();
    }

    @Test
    public void rankRowsOpenTheTaobaoItemPage() {
        TestSupport.idleMainUntil("rows", 10_000, () -> list.findViewHolderForAdapterPosition(0) != null);
        List<String> row = TestSupport.texts(list.findViewHolderForAdapterPosition(0).itemView);
        // Passing row.toString() as the message shows every text that was found when one is
        // missing.
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("夏季纯棉宽松T恤女", "29.9", "棉语旗舰店", "5元券", "已售5200件")));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliH5Activity.class.getName(), next.getComponent().getClassName());
        String base = TestSupport.server().baseUrl();
        assertEquals(base + "m/item/560000001?coupon=1", next.getStringExtra("url"));
        // h5_url is the url without its query: m/item/560000001?coupon=1 becomes m/item/560000001.
        assertEquals(base + "m/item/560000001", next.getStringExtra("h5_url"));
        assertEquals("560000001", next.getStringExtra("itemID"));
        assertEquals("夏季纯棉宽松T恤女", next.getStringExtra("title"));
    }

    @Test
    public void sortTabsOrderBySalesAndPriceBothWays() {
        assertEquals("快充数据线三合一", tap(R.id.ll_sales_volume, "快充数据线三合一"));   // sales, most first
        assertTrue(((TextView) activity.findViewById(R.id.tv_sales_volume)).isSelected());
        tap(R.id.ll_sales_volume, "男士商务休闲衬衫");                                 // again: fewest first
        tap(R.id.ll_price, "纯棉四件套床上用品");                                       // price, dearest first
        tap(R.id.ll_price, "手机支架桌面懒人");                                         // again: cheapest first
        // Ascending, because the sales tab keeps the direction from its second tap even after
        // price was chosen in between.
        tap(R.id.ll_sales_volume, "男士商务休闲衬衫");                                 // sales keeps its direction
        tap(R.id.tv_synthesize, "夏季纯棉宽松T恤女");                                   // overall: the server's order
        assertTrue(((TextView) activity.findViewById(R.id.tv_synthesize)).isSelected());
        // Choosing overall must also clear the sales tab's selection.
        assertEquals(false, ((TextView) activity.findViewById(R.id.tv_sales_volume)).isSelected());
    }

    @Test
    public void scrollingToTheEndAsksTheNextPageUntilThereIsNone() {
        // Scrolling to the last item brings the load-more row into view, which is expected to ask
        // for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.idleMainUntil("end of list", 10_000, () -> {
            // Position 11 is the twelfth row: the footer after the items at positions 0 to 10.
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(11);
            return last != null && "没有更多了".equals(((TextView) last.itemView).getText().toString());
        });
        // Still 11 after the end marker, so the empty next page added no rows.
        assertEquals(11, ((RankAdapter) list.getAdapter()).getData().size());
    }

    /** A refused next page fails the load-more row, which then offers a retry. */
    @Test
    public void refusedNextPageOffersARetry() {
        // Set before scrolling, so it applies to the page request the scroll causes and not to the
        // first page already loaded in setUp.
        TestSupport.server().refuseNext("rest_tbk_coupon_rankList");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.idleMainUntil("retry row", 10_000, () -> {
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(11);
            return last != null && "加载失败，点击重试".equals(((TextView) last.itemView).getText().toString());
        });
    }
}
