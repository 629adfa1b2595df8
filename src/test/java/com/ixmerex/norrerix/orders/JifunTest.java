package com.ixmerex.norrerix.orders;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.signIn;
import static com.ixmerex.norrerix.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.main.activity.JifunActivity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * Points centre (JifunFragment, the profile's sign entry: MagicActivity with clickUrl "native:MyJiFunProList") and
 * points exchange (JifunActivity, its exchange entry).
 */
public class JifunTest extends ScreenTest {

    @Before
    public void signedIn() {
        signIn();
    }

    /** The points centre as the profile opens it, once balance, sign state and goods are shown. */
    private MagicActivity pointsCentre(String balance) {
        MagicActivity activity = start(MagicActivity.class, intent(MagicActivity.class).putExtra("clickUrl", "native:MyJiFunProList"));
        // The spinner must also stop, because the balance can appear before the goods finish
        // loading.
        idleMainUntil(balance, 10_000, () -> shown(activity).contains(balance)
                && !((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        return activity;
    }

    @Test
    public void pointsCentreShowsBalanceSignGoodsAndEntries() {
        MagicActivity activity = pointsCentre("我的积分：1000");
        View sign = activity.findViewById(R.id.jifun_sign);
        assertTrue(sign.isShown() && sign.isEnabled());
        assertTrue(shown(activity).containsAll(Arrays.asList("积分兑换·折叠雨伞", "300积分", "积分兑换·快充数据线", "100积分")));

        row(activity.getWindow().getDecorView(), 2).performClick();
        assertEquals("p5", next(activity, CommodityActivity.class).getStringExtra("id"));
        activity.findViewById(R.id.jifun_exchange).performClick();
        next(activity, JifunActivity.class);
        activity.findViewById(R.id.jifun_invite).performClick();
        // The invite starts a share chooser wrapping a text intent, not an app screen, so no class
        // is given.
        Intent chooser = next(activity, null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("好券商城"));
        refusedPageRetriesOnTap(activity.findViewById(R.id.recycler_view));
    }

    /** The next page is refused: the load-more row offers a retry, and a tap on it pages to the end. */
    private void refusedPageRetriesOnTap(RecyclerView list) {
        // Only the next request to this endpoint is refused, so the retry that follows succeeds.
        server.refuseNext("rest_product_jifunList");
        // Scrolling to the last row triggers loading of the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleMainUntil("retry row", 10_000, () -> texts(list).contains("加载失败，点击重试"));
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        idleMainUntil("end of list", 10_000, () -> texts(list).contains("没有更多了"));
    }

    @Test
    public void signsInOnlyOnceADay() {
        MagicActivity activity = pointsCentre("我的积分：1000");
        // Opened before signing in; used at the end to show a stale screen is refused.
        MagicActivity before = pointsCentre("我的积分：1000");
        activity.findViewById(R.id.jifun_sign).performClick();
        // The daily sign-in adds 10 points: 1000 becomes 1010.
        waitFor(activity, "我的积分：1010");
        assertFalse(activity.findViewById(R.id.jifun_sign).isEnabled());
        // The reload after signing in replaces the goods instead of adding them again.
        assertEquals(1, Collections.frequency(shown(activity), "积分兑换·折叠雨伞"));

        // Coming back the same day, the sign-in stays done.
        assertFalse(pointsCentre("我的积分：1010").findViewById(R.id.jifun_sign).isEnabled());
        // A screen opened before signing in is refused, and its spinner stops.
        before.findViewById(R.id.jifun_sign).performClick();
        // This screen still shows the sign entry enabled, so the refusal comes from the server.
        idleMainUntil("refusal", 10_000, () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((SwipeRefreshLayout) before.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void exchangeListShowsBannerAndGoodsAndPagesToTheEnd() {
        JifunActivity activity = start(JifunActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(activity, "积分兑换·快充数据线");
        // One banner: one dot under the pager.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ll_view_pager_selector)).getChildCount());
        assertTrue(shown(activity).containsAll(Arrays.asList("积分兑换·折叠雨伞", "已兑换42件")));
        row(list.getRootView(), 1).performClick();
        assertEquals("p4", next(activity, CommodityActivity.class).getStringExtra("id"));

        refusedPageRetriesOnTap(list);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
