/*
 * Holds a list row that contains a ViewPager and a PagerSlidingTabStrip, both looked up by
 * ButterKnife.bind in the constructor; itemView shadows the base class field with the same row
 * view.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.view.widget.PagerSlidingTabStrip;

public class MainFragmentItem6Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.vp_main_content) public ViewPager vpContent;
    @BindView(R.id.ps_main_bar) public PagerSlidingTabStrip pagerSlidingTabStrip;
    public View itemView;

    public MainFragmentItem6Holder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
