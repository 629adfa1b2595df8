/*
 * Starts MagicActivity for two on-sale routes with the extras built in magic(), and reads the tab
 * bar and item grids it shows. Activities are started through SearchActivityTest.start, so their
 * controllers go into this class's list and are destroyed after each test. base is the server's
 * URL and is used both to build image extras and to predict item page URLs. Tab icons are compared
 * by identity to see which drawable a tab holds at each step.
 */
package com.ixmerex.norrerix.search;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.texts;
import static com.ixmerex.norrerix.search.SearchActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.bean.OnsaleBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The on-sale tabs and their item grids. */
@RunWith(RobolectricTestRunner.class)
public class OnsaleTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private String base;

    @Before
    public void setUp() {
        base = TestSupport.server().baseUrl();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    /** MagicActivity as IntentUtil starts it for a route. */
    private MagicActivity magic(String route, String param, String extra) {
        // Route, param and extra choose the page. title, introduce, img and content are set for
        // every route, but the 9.9 page takes its title from the route, not from the title extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagicActivity.class)
                .putExtra("clickUrl", route).putExtra("param", param).putExtra("extra", extra)
                .putExtra("title", "品牌特卖").putExtra("introduce", "夏日品牌周")
                .putExtra("img", base + "img/brand.png").putExtra("content", "<b>全场</b>包邮");
        return SearchActivityTest.start(controllers, MagicActivity.class, intent);
    }

    private static TabLayout tabs(View root) {
        TabLayout tabs = root.findViewById(R.id.onsale_tab);
        // Tabs can exist before their custom views are set, and tabTitles and icon both read those
        // views, so both conditions are needed.
        idleMainUntil("tabs", 10_000, () -> tabs.getTabCount() > 0 && tabs.getTabAt(0).getCustomView() != null);
        return tabs;
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.text1)).getText().toString());
        }
        return out;
    }

    private static Drawable icon(TabLayout tabs, int i) {
        return ((ImageView) tabs.getTabAt(i).getCustomView().findViewById(R.id.icon)).getDrawable();
    }

    /** 9.9 route: tabs from the layout group with swapping icons, each tab its subject's grid; an item opens its Taobao page. */
    @Test
    public void nineNineTabsShowSubjectGridsAndAnItemOpensItsPage() {
        MagicActivity a = magic("native:TOP9k9", null, "");
        assertEquals("9块9包邮", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = tabs(a.findViewById(R.id.magic_fragment));
        assertEquals(Arrays.asList("精选", "居家"), tabTitles(tabs));
        // Kept so it can be compared by identity. assertNotSame and assertSame below check which
        // drawable instance tab 0 holds as the selection moves away and back.
        Drawable selected = icon(tabs, 0);
        View pager = a.findViewById(R.id.onsale_pager);
        idleMainUntil("grid", 10_000, () -> withText(pager, "快充数据线三合一") != null);

        // The text sits inside a grid cell. Climbing parents until one's parent is the
        // RecyclerView gives the cell view that takes the click.
        View cell = withText(pager, "快充数据线三合一");
        while (!(cell.getParent() instanceof RecyclerView)) cell = (View) cell.getParent();
        assertTrue(texts(cell).containsAll(Arrays.asList("已售15000件", "¥9.9")));
        cell.performClick();
        // The next started activity is read without waiting, so the click must start the item page
        // at once.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AliH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("560000006", next.getStringExtra("itemID"));
        // For item 560000006 the expected URL is base plus 'm/item/560000006', and the web view
        // must load that same URL.
        assertEquals(base + "m/item/560000006", next.getStringExtra("url"));
        assertEquals("快充数据线三合一", next.getStringExtra("title"));
        AliH5Activity item = SearchActivityTest.start(controllers, AliH5Activity.class, next);
        assertEquals(base + "m/item/560000006", shadowOf((WebView) item.findViewById(R.id.wv_ali_h5)).getLastLoadedUrl());

        tabs.getTabAt(1).select();
        // Idling the main looper lets the tab listeners swap the icons before icon() reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(selected, icon(tabs, 0));
        idleMainUntil("second subject", 10_000, () -> withText(pager, "夏季纯棉宽松T恤女") != null);
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting tab 0 again must bring back the very drawable it had at first, not a new copy.
        assertSame(selected, icon(tabs, 0));

        // Opened again with the tab icons still in memory from an earlier visit, it shows its tabs again.
        for (String name : new String[]{"tab_pick", "tab_pick_on", "tab_home", "tab_home_on"}) {
            // A one-element array lets the anonymous target set a flag that the waiting lambda can
            // read.
            boolean[] ready = new boolean[1];
            Target<GlideDrawable> t = Glide.with(RuntimeEnvironment.getApplication()).load(base + "img/" + name + ".png")
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable r, GlideAnimation<? super GlideDrawable> g) {
                            ready[0] = true;
                        }
                    });
            idleMainUntil(name, 10_000, () -> ready[0]);
            // Clearing the target releases it once the image has loaded, leaving that image in
            // Glide's cache for the next visit.
            Glide.clear(t);
        }
        // A second MagicActivity on the same route must set up both tabs again.
        MagicActivity again = magic("native:TOP9k9", null, "");
        assertEquals(Arrays.asList("精选", "居家"), tabTitles(tabs(again.findViewById(R.id.magic_fragment))));
    }

    /** A brand page gets the brand header; the grid asks for the next page and ends when it is empty. */
    @Test
    public void brandHeaderAndGridEndsAfterLastPage() {
        MagicActivity a = magic("native:SpecialPrice", "8271518", "brand");
        View grid = a.findViewById(R.id.magic_fragment);
        // Each check calls scrolledToEnd again, which scrolls to the last item and so asks for the
        // next page, until the end footer appears.
        idleMainUntil("end of grid", 10_000, () -> texts(SearchActivityTest.scrolledToEnd(grid)).contains("没有更多了"));
        RecyclerView list = SearchActivityTest.scrolledToEnd(grid);
        List<String> titles = new ArrayList<>();
        // Titles are read from the adapter's data, so rows that are not laid out still count. The
        // five titles span all loaded pages, in order.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) titles.add(((OnsaleBean) item).getTitle());
        assertEquals(Arrays.asList("夏季纯棉宽松T恤女", "男士商务休闲衬衫", "无线蓝牙耳机运动款", "快充数据线三合一", "坚果零食大礼包"), titles);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("品牌特卖", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The first two texts are the introduce and content extras. Content '<b>全场</b>包邮' reads as
        // '全场包邮', so its markup is parsed rather than shown.
        assertEquals(Arrays.asList("夏日品牌周", "全场包邮"), texts(grid).subList(0, 2));
    }
}
