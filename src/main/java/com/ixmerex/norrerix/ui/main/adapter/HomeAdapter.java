/*
 * Builds the home screen as a list of mixed sections. Each item's getItemType picks one of six
 * builders: a top banner pager, a four-column price grid, a two-column coupon grid, a flipping
 * notice bar, a two-column goods grid and a tabbed commodity pager. Each builder inflates a fresh
 * section view and keeps the child adapter it creates in a field. notifyDataSetChanged(List) later
 * sends new data to those kept adapters instead of rebuilding views, so it relies on getView
 * having built the matching sections first.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.norrerix.ixmerex.baselib.view.widget.GridDividerDecoration;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.view.widget.PagerSlidingTabStrip;
import com.ixmerex.norrerix.view.widget.ViewFlipperLayout;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
    /**
     * These section codes must match the values the list items return from getItemType, because
     * getView switches on them.
     */
    public static final int ITEM_1 = 0;
    public static final int ITEM_2 = 1;
    public static final int ITEM_3 = 2;
    public static final int ITEM_4 = 3;
    public static final int ITEM_5 = 4;
    public static final int ITEM_6 = 5;

    /**
     * This is public and is replaced by the flipper of the most recently built notice section.
     */
    public ViewFlipperLayout viewFlipperLayout;
    private Context mContext;
    private LayoutInflater inflater;
    private List<MultiItemEntity> data;
    private MainCommodityPageAdapter mainCommodityPageAdapter;

    private HomePriceAdapter homePriceAdapter;
    public MainTopBannerAdapter mainTopBannerAdapter;
    /**
     * The host fragment, whose child fragment manager backs the commodity pager's pages.
     */
    private Fragment fragment;

    private HomeCouponAdapter homeCouponAdapter;
    private HomeGoodsAdapter homeGoodsAdapter;
    private HomeScrollADAdapter homeScrollADAdapter;

    public HomeAdapter(Fragment fragment, Context context, List<MultiItemEntity> data) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public MultiItemEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new section and never reuses convertView. Each call therefore also
        // replaces the kept child adapter for that type, so later refreshes reach only the newest
        // section.
        MultiItemEntity multiItemEntity = getItem(position);
        View v;
        switch (multiItemEntity.getItemType()) {
            case ITEM_1:
                v = initItem1(multiItemEntity);
                break;

            case ITEM_2:
                v = initItem2(multiItemEntity);
                break;

            case ITEM_3:
                v = initItem3(multiItemEntity);
                break;

            case ITEM_4:
                v = initItem4(multiItemEntity);
                break;

            case ITEM_5:
                v = initItem5(multiItemEntity);
                break;

            case ITEM_6:
                v = initItem6(multiItemEntity);
                break;

            default:
                // An unknown type code gets an empty placeholder View, so the list still has a
                // view for that position.
                v = new View(mContext);
        }
        return v;
    }

    //广告Banner
    private View initItem1(MultiItemEntity multiItemEntity) {
        View v = inflater.inflate(R.layout.item_top_page, null, false);
        ViewPager viewPager = v.findViewById(R.id.vp_top_banner);
        MainBannerBean mainBannerBean = (MainBannerBean) multiItemEntity;
        // The banner height is half the screen width, for example 540 px on a 1080 px wide screen.
        viewPager.getLayoutParams().height = (int) (ScreenUtil.getScreenWidth(mContext) * 0.5f);
        // The banner adapter also gets the pager and the ll_view_pager_selector view from the same
        // row. It is kept in a public field, which notifyDataSetChanged(List) uses to push new
        // banner data.
        mainTopBannerAdapter = new MainTopBannerAdapter(mContext, mainBannerBean.getRedata(), viewPager,
                v.findViewById(R.id.ll_view_pager_selector));
        viewPager.setAdapter(mainTopBannerAdapter);
        return v;
    }

    //首页价格
    private View initItem2(MultiItemEntity multiItemEntity) {
        View v = inflater.inflate(R.layout.item_rv_content_divider, null, false);
        RecyclerView rvPriceList = v.findViewById(R.id.rv_content);
        // Nested scrolling is off so that this inner grid does not join in nested scrolling with
        // the outer list.
        rvPriceList.setNestedScrollingEnabled(false);
        // The price entries are laid out four per row.
        rvPriceList.setLayoutManager(new GridLayoutManager(mContext, 4));
        MainItemBean priceBean = (MainItemBean) multiItemEntity;
        homePriceAdapter = new HomePriceAdapter(mContext);
        homePriceAdapter.setData(priceBean.getRedata());
        rvPriceList.setAdapter(homePriceAdapter);
        return v;
    }

    //首页Coupon
    private View initItem3(MultiItemEntity multiItemEntity) {
        // The root of this layout is the RecyclerView itself, so it is cast directly and returned
        // as the section view.
        RecyclerView rvCouponList = (RecyclerView) inflater.inflate(R.layout.item_rv_content, null, false);
        rvCouponList.setNestedScrollingEnabled(false);
        // Adds 1 dp dividers in the background colour between the coupon cells.
        rvCouponList.addItemDecoration(new GridDividerDecoration(mContext, ScreenUtil.dp2px(mContext, 1), mContext
                .getResources().getColor(R.color.background)));
        rvCouponList.setLayoutManager(new GridLayoutManager(mContext, 2));
        MainItemBean couponBean = (MainItemBean) multiItemEntity;
        homeCouponAdapter = new HomeCouponAdapter(mContext);
        homeCouponAdapter.setData(couponBean.getRedata());
        rvCouponList.setAdapter(homeCouponAdapter);
        return rvCouponList;
    }

    /**
     * 公告栏
     */
    private View initItem4(MultiItemEntity multiItemEntity) {
        View v = inflater.inflate(R.layout.item_scroll_ad, null, false);
        // Kept in the public field each time a notice section is built. notifyDataSetChanged(List)
        // never updates this section.
        viewFlipperLayout = v.findViewById(R.id.vf_scroll_ad_content);
        MainItemBean scrollAdBean = (MainItemBean) multiItemEntity;
        homeScrollADAdapter = new HomeScrollADAdapter(mContext, scrollAdBean.getRedata());
        viewFlipperLayout.setBaseAdapter(homeScrollADAdapter);
        return v;
    }

    //首页特殊的商品
    private View initItem5(MultiItemEntity multiItemEntity) {
        View v = inflater.inflate(R.layout.item_home_goods, null, false);
        RecyclerView recyclerView = v.findViewById(R.id.rv_home_goods);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridDividerDecoration(mContext, ScreenUtil.dp2px(mContext, 1), mContext
                .getResources().getColor(R.color.background)));
        MainItemBean goodsBean = (MainItemBean) multiItemEntity;
        homeGoodsAdapter = new HomeGoodsAdapter(mContext);
        homeGoodsAdapter.setData(goodsBean.getRedata());
        recyclerView.setAdapter(homeGoodsAdapter);
        return v;
    }

    //商品分页列表
    private View initItem6(MultiItemEntity multiItemEntity) {
        // The item's redata list is handed to the page adapter, which turns it into the pager's
        // pages.
        MainItemBean bean = (MainItemBean) multiItemEntity;
        View v = inflater.inflate(R.layout.item_bottom_page, null, false);
        PagerSlidingTabStrip pagerSlidingTabStrip = v.findViewById(R.id.ps_main_bar);
        ViewPager viewPager = v.findViewById(R.id.vp_main_content);
        // The pager height is the screen height minus the status bar minus 152 dp. For example, a
        // 1920 px screen with a 72 px status bar at density 3.0 gives 1920 - 72 - 456 = 1392 px.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(mContext) - ScreenUtil
                .getStatusHeight(mContext) - ScreenUtil.dp2px(mContext, 152)));
        // Uses the fragment's child fragment manager, so the page fragments are nested under the
        // host fragment.
        mainCommodityPageAdapter = new MainCommodityPageAdapter(fragment.getChildFragmentManager(), bean.getRedata());
        viewPager.setAdapter(mainCommodityPageAdapter);
        pagerSlidingTabStrip.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        pagerSlidingTabStrip.setTextColor(Color.parseColor("#000000"));
        pagerSlidingTabStrip.setIndicatorColor(mContext.getResources().getColor(R.color.orange));
        pagerSlidingTabStrip.setDividerColor(mContext.getResources().getColor(R.color.transparent));
        pagerSlidingTabStrip.setUnderlineColor(mContext.getResources().getColor(R.color.background));
        pagerSlidingTabStrip.setShouldExpand(false);
        // The strip's colours and expand mode are set first, and the strip is linked to the pager,
        // which already has its adapter, last.
        pagerSlidingTabStrip.setViewPager(viewPager);
        return v;
    }

    /**
     * Updates sections that are already built by giving each item's data to the child adapter kept
     * for its type. Notice-bar (ITEM_4) and commodity-pager (ITEM_6) items are skipped. The list
     * may only contain types whose sections getView has already built, because those adapter
     * fields are assigned nowhere else.
     */
    public void notifyDataSetChanged(List<MultiItemEntity> list) {
        for (MultiItemEntity multiItemEntity : list)
            switch (multiItemEntity.getItemType()) {
                case ITEM_1://banner
                    MainBannerBean mainBannerBean = (MainBannerBean) multiItemEntity;
                    mainTopBannerAdapter.setData(mainBannerBean.getRedata());
                    break;

                case ITEM_2://首页价格
                    MainItemBean mainPriceBean = (MainItemBean) multiItemEntity;
                    homePriceAdapter.setData(mainPriceBean.getRedata());
                    break;

                case ITEM_3://首页Coupon
                    MainItemBean mainCoupon = (MainItemBean) multiItemEntity;
                    homeCouponAdapter.setData(mainCoupon.getRedata());
                    break;

                case ITEM_5://首页特殊的商品
                    MainItemBean bean = (MainItemBean) multiItemEntity;
                    homeGoodsAdapter.setData(bean.getRedata());
                    break;
            }
    }
}
