/*
 * Shows a four-page swipeable guide of full-screen images with one indicator dot per page, and an
 * enter button that stores a preference value and opens MainActivity. onCreate sets the layout and
 * then creates the adapter. The adapter's constructor builds the dots and registers itself as the
 * pager's page-change listener. From then on, onPageSelected keeps the selected dot and the
 * button's visibility in step with the current page. The adapter's lastPosition field remembers
 * which dot is lit, so each page change touches only two dots.
 */
package com.ixmerex.norrerix.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.AppConstant;
import com.ixmerex.norrerix.base.BaseActivity;

public class GuildActivity extends BaseActivity {

    @BindView(R.id.guild_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_view_pager_selector)
    LinearLayout llViewPagerSelector;

    @BindView(R.id.guild_enter)
    TextView enter;

    /**
     * Must not exceed mGuildImgs.length. instantiateItem indexes that array by page position, so a
     * count of 5 with four images would throw on the fifth page.
     */
    private int mPageSize = 4;

    private int[] mGuildImgs = {R.mipmap.guidepage_1, R.mipmap.guidepage_2, R.mipmap.guidepage_3, R.mipmap.guidepage_4};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guild);
        // The constructor runs before setAdapter, so the dots and the listener are in place before
        // the first page is shown.
        viewPager.setAdapter(new GuildAdaper());
    }

    @OnClick(R.id.guild_enter)
    public void clickEvent(View view) {
        // Writing GUILD_VERSION under GUILD_KEY records that this guide version was seen. finish()
        // then removes the guide, so Back from MainActivity does not return to it.
        getSharedPreferences(AppConstant.PREFERENCE_NAME, MODE_PRIVATE).edit().putInt(AppConstant.GUILD_KEY, AppConstant.GUILD_VERSION).apply();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private class GuildAdaper extends PagerAdapter implements ViewPager.OnPageChangeListener {

        private int lastPosition;


        GuildAdaper() {
            intiSelector();
            viewPager.addOnPageChangeListener(this);
        }

        @Override
        public int getCount() {
            return mPageSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView returned by instantiateItem, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuildActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The image is chosen by position: page 2 loads guidepage_3.
            ImageLoader.load(imageView, mGuildImgs[position]);
            container.addView(imageView);
            return imageView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem added for this page.
            container.removeView((ImageView) object);
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // lastPosition starts at 0, matching the dot that intiSelector preselects. Moving from
            // page 0 to page 1 clears dot 0, lights dot 1 and stores 1.
            llViewPagerSelector.getChildAt(lastPosition).setSelected(false);
            llViewPagerSelector.getChildAt(position).setSelected(true);
            lastPosition = position;
            // With four pages the button appears only at position 3; swiping back to 2 hides it
            // again.
            if (position == getCount() - 1) {
                enter.setVisibility(View.VISIBLE);
            } else {
                enter.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        private void intiSelector() {
            // Clearing the container first stops dots from piling up if the selector is rebuilt.
            llViewPagerSelector.removeAllViews();
            for (int i = 0; i < getCount(); i++) {
                ImageView pointImage = new ImageView(GuildActivity.this);
                pointImage.setImageResource(R.drawable.bg_view_pager_selector);
                // Each dot is a 10dp square. Only dots after the first get an 8dp left margin, so
                // gaps appear between dots and not before the first.
                int imageSize = ScreenUtil.dp2px(GuildActivity.this, 10);
                LinearLayout.LayoutParams imgPrams = new LinearLayout.LayoutParams(imageSize, imageSize);
                if (i > 0) {
                    imgPrams.leftMargin = ScreenUtil.dp2px(GuildActivity.this, 8);
                    pointImage.setSelected(false);
                } else {
                    pointImage.setSelected(true);
                }
                pointImage.setLayoutParams(imgPrams);
                llViewPagerSelector.addView(pointImage);
            }

        }
    }

}
