/*
 * Exercises the favourites screen against the test server, starting from two favourites, p1 and
 * then p4, added before the activity is built and its list read to the end. The tests cover row
 * order and content, opening a product, edit mode with marking and deleting, select-all leading to
 * the empty state, and load-more failures that must leave the shown rows alone. Server state is
 * read back through rest_favorites_list_1 after deletes.
 */
package com.ixmerex.norrerix.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.net.ApiService;
import com.ixmerex.norrerix.ui.commodity.activity.CollectActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** My favourites: the list, opening a product, edit mode and deleting the marked ones. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    /**
     * Kept so tearDown can run the activity through pause, stop and destroy.
     */
    private ActivityController<CollectActivity> controller;
    private CollectActivity activity;
    /**
     * The favourites RecyclerView, already read to its end by setUp.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn();
        // Posts p1 before p4, so on a newest-first list p4 appears above p1.
        Goods.post("rest_favorites_add", "id=p1&favoritesType=1&tag=");
        Goods.post("rest_favorites_add", "id=p4&favoritesType=1&tag=");
        controller = Robolectric.buildActivity(CollectActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.rv_collect);
        Goods.readToEnd(list);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Idles the main looper before and after the click, so pending layout and posted callbacks
     * have run both before the click and before the next assertion.
     */
    private void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Newest first, a row opens the product; in edit mode the marked rows are deleted on the server. */
    @Test
    public void listOpensProductAndDeletesMarked() {
        List<String> rows = TestSupport.texts(list);
        // "积分兑换·折叠雨伞" is p4, added last, so a smaller index means newest first.
        assertTrue(rows.indexOf("积分兑换·折叠雨伞") < rows.indexOf("纯棉短袖T恤"));
        assertTrue(rows.contains("300积分") && rows.contains("已售320件") && rows.contains("59.00"));

        // Row 0 is p4, so outside edit mode the click must start CommodityActivity with extra id
        // "p4".
        click(list.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p4", next.getStringExtra("id"));

        // The title button switches to edit mode: its text becomes 完成 and the delete bar shows.
        click(activity.findViewById(R.id.tv_title_right));
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_title_right)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_delete_action).getVisibility());
        // In edit mode, a click on row 1 (p1) marks the row and must not open the product.
        click(list.getChildAt(1));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        click(activity.findViewById(R.id.tv_delete));
        TestSupport.idleMainUntil("deleted", 10_000, () -> !TestSupport.texts(list).contains("纯棉短袖T恤"));
        assertTrue(TestSupport.texts(list).contains("积分兑换·折叠雨伞"));
        String stored = Goods.post("rest_favorites_list_1", "");
        assertTrue(stored.contains("\"id\":\"p4\"") && !stored.contains("\"id\":\"p1\""));
    }

    /** Select-all marks every row; deleting them all shows the empty state and hides the edit button. */
    @Test
    public void selectAllDeleteLeavesEmptyState() {
        click(activity.findViewById(R.id.tv_title_right));
        // Deleting with nothing marked must remove nothing, which the next assertion checks.
        click(activity.findViewById(R.id.tv_delete));
        assertTrue(TestSupport.texts(list).contains("纯棉短袖T恤"));
        click(activity.findViewById(R.id.iv_delete_all_select));
        click(activity.findViewById(R.id.tv_delete));
        TestSupport.idleMainUntil("empty", 10_000, () -> TestSupport.texts(list).contains("您还没有收藏商品"));
        assertFalse(activity.findViewById(R.id.tv_title_right).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_delete_action).getVisibility());
        // After the delete, no stored favourite id starting with p is left.
        assertFalse(Goods.post("rest_favorites_list_1", "").contains("\"id\":\"p"));
    }

    /** A load-more that the server refuses, or that fails on the network, keeps the rows shown. */
    @Test
    public void failedLoadMoreKeepsRows() {
        // Signed out, the server refuses the request. The 1500 ms idle lets that answer arrive,
        // and the rows must survive it.
        TestSupport.signOut();
        activity.presenter.getCollectList(false);
        TestSupport.idleFor(1500);
        assertTrue(TestSupport.texts(list).contains("纯棉短袖T恤"));

        // Points the model at local port 1, so the next load-more fails on the network rather than
        // on the server.
        activity.model.setService(new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class));
        activity.presenter.getCollectList(false);
        // Waits for either a failure row or the empty text, whichever this failure produces.
        // Either way, the earlier rows must still be listed.
        TestSupport.idleMainUntil("failure", 10_000, () -> TestSupport.texts(list).contains("加载失败，点击重试")
                || TestSupport.texts(list).contains("您还没有收藏商品"));
        assertTrue(TestSupport.texts(list).contains("纯棉短袖T恤"));
    }
}
