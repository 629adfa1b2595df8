/*
 * Hosts the record pages in a ViewPager under a TabLayout. The pager gets its adapter before
 * setupWithViewPager, which builds the tabs from the adapter's page titles.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.mine.adapter.JifunRecordPagerAdapter;

/**
 * The signed-in user's points records in three tabs: all, earned and spent.
 */
public class JifunRecordActivity extends BaseActivity {

    @BindView(R.id.tl_jifun_record)
    TabLayout tabLayout;
    @BindView(R.id.vp_jifun_record)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifun_record);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.jifun_record));
        // The pages are fragments held by this activity's support fragment manager.
        viewPager.setAdapter(new JifunRecordPagerAdapter(getSupportFragmentManager()));
        // Must come after setAdapter. Selecting a tab then moves the pager, and swiping the pager
        // moves the tab indicator.
        tabLayout.setupWithViewPager(viewPager);
    }
}
