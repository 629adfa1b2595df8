/*
 * Feeds a list with two fixed rows. Row 0 is a search box that opens SearchActivity when tapped,
 * and row 1 holds a tab strip linked to a ViewPager of article fragments. The pager is sized to
 * fill the screen below the status bar, less 152dp, and its fragment adapter uses the hosting
 * fragment's child fragment manager. The public viewPager and mainArticlePageAdapter fields hold
 * whichever row 1 was built most recently.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.view.widget.PagerSlidingTabStrip;

import java.util.List;

public class SearchMainAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Positions double as row types: ITEM_1 is the search row and ITEM_2 the pager row, matching
     * the count of 2.
     */
    public static final int ITEM_1 = 0;
    public static final int ITEM_2 = 1;
    private Fragment fragment;
    public ViewPager viewPager;
    public MainArticlePageAdapter mainArticlePageAdapter;


    public SearchMainAdapter(Fragment fragment, Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(this.mContext);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no data, so a fresh placeholder object is returned for every position.
        return new Object();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Each call builds its row from scratch, so showing row 1 again creates a new ViewPager
        // and MainArticlePageAdapter and reassigns the public fields.
        View v;
        switch (position) {
            case ITEM_1:
                v = initItem1();
                break;
            case ITEM_2:
                v = initItem2();
                break;
            // Any position beyond the two rows gets an empty View.
            default:
                v = new View(mContext);
                break;
        }
        return v;
    }


    private View initItem1() {
        // Inflated with a null parent and attach set to false; only ll_search_content responds to
        // taps, not the whole row.
        View v = inflater.inflate(R.layout.item_search_main_input, null, false);
        v.findViewById(R.id.ll_search_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                mContext.startActivity(intent);
            }
        });
        return v;
    }

    private View initItem2() {
        View v = inflater.inflate(R.layout.item_bottom_page, null, false);
        PagerSlidingTabStrip pagerSlidingTabStrip = v.findViewById(R.id.ps_main_bar);
        viewPager = v.findViewById(R.id.vp_main_content);
        //高度为屏幕高度减去状态栏高度和152dp
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenHeight(mContext) - ScreenUtil.getStatusHeight(mContext) - ScreenUtil.dp2px(mContext, 152)));
        mainArticlePageAdapter = new MainArticlePageAdapter(fragment.getChildFragmentManager());
        //关于Fragment的嵌套，父容器的childFragmentManager与viewpager的FragmentPageAdapter对应
        viewPager.setAdapter(mainArticlePageAdapter);
        // The strip gets a white background and black tab text; the indicator, divider and
        // underline colours come from resources.
        pagerSlidingTabStrip.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        pagerSlidingTabStrip.setTextColor(Color.parseColor("#000000"));
        pagerSlidingTabStrip.setIndicatorColor(mContext.getResources().getColor(R.color.orange));
        pagerSlidingTabStrip.setDividerColor(mContext.getResources().getColor(R.color.transparent));
        pagerSlidingTabStrip.setUnderlineColor(mContext.getResources().getColor(R.color.background));
        pagerSlidingTabStrip.setShouldExpand(true);
        // The strip is linked last, after its colours are set and the pager already has its
        // adapter.
        pagerSlidingTabStrip.setViewPager(viewPager);
        return v;
    }


    public void notifyDataSetChanged(List<MultiItemEntity> list) {
        MultiItemEntity multiItemEntity;
        for (int i = 0; i < list.size(); i++) {
            multiItemEntity = list.get(i);
            switch (multiItemEntity.getItemType()) {
            }
        }
    }
}
