/*
 * Starts the native goods list with only the server set up and no sign-in, and reads it to the
 * last page through Goods.readToEnd. One test taps a row and checks the detail intent. The other
 * turns on the adapter's edit mode and binds one holder to different positions. It checks that
 * each box shows the mark stored for its product, not for the view.
 */
package com.ixmerex.norrerix.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.norrerix.ui.commodity.adapter.NativeCommodityAdapter;
import com.ixmerex.norrerix.ui.commodity.viewholder.CollectHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The shop's own goods list, as the empty cart's "go buy" opens it. */
@RunWith(RobolectricTestRunner.class)
public class NativeCommodityListActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** The empty cart's "go buy" lists every product to the last page; a row opens its detail. */
    @Test
    public void listsGoodsAndOpensOne() {
        ActivityController<NativeCommodityListActivity> controller =
                Robolectric.buildActivity(NativeCommodityListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.commodity_list_rv);
        // readToEnd scrolls until the load-more footer shows, so rows holds every page's texts in
        // adapter order.
        List<String> rows = Goods.readToEnd(list);
        assertTrue(rows.containsAll(java.util.Arrays.asList("纯棉短袖T恤", "39.90", "已售158件", "无线蓝牙耳机",
                "积分兑换·折叠雨伞", "积分兑换·快充数据线")));
        // Five rows carry the sold-count prefix, so five products in all reached the list across
        // its pages.
        assertEquals(5, rows.stream().filter(t -> t.startsWith("已售")).count());

        // Position 1 is the second product, whose detail intent carries id p2.
        Goods.tapRow(list, 1);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("id"));
        controller.pause().stop().destroy();
    }

    /** In edit mode a recycled row's box shows the mark of the product it is bound to. */
    @Test
    public void editModeRecycledRowShowsItsOwnMark() {
        ActivityController<NativeCommodityListActivity> controller =
                Robolectric.buildActivity(NativeCommodityListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.commodity_list_rv);
        Goods.readToEnd(list);
        NativeCommodityAdapter adapter = (NativeCommodityAdapter) list.getAdapter();
        // Edit mode is turned on directly through the adapter rather than through the screen.
        adapter.setEdit(true);
        list.scrollToPosition(0);
        // After scrolling back to the top, position 0 may need a layout pass before it has a
        // holder.
        TestSupport.idleMainUntil("row 0", 10_000, () -> list.findViewHolderForAdapterPosition(0) != null);
        CollectHolder holder = (CollectHolder) list.findViewHolderForAdapterPosition(0);
        CheckBox box = holder.itemView.findViewById(R.id.cb_collect);
        box.performClick();
        assertTrue(box.isChecked());
        // Binding the same holder to position 1, as recycling does, must drop the mark; binding it
        // back to 0 must restore it.
        adapter.bindViewHolder(holder, 1);
        assertFalse(box.isChecked());
        adapter.bindViewHolder(holder, 0);
        assertTrue(box.isChecked());
        controller.pause().stop().destroy();
    }
}
