/*
 * Drives an endlessly paging image banner with a row of indicator dots and a five-second
 * auto-advance. The pager reports an effectively unbounded count, and each page position is
 * reduced modulo the banner list size, so swiping never reaches an end; the same modulo maps a
 * selected page to its dot. The adapter registers itself as the pager's page listener, which lets
 * it move the selected dot and pause auto-advance while the user drags or the pager settles. The
 * owning screen calls onPause and onResume so the RxJava timer stops and restarts with its
 * lifecycle.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.util.IntentUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainTopBannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private List<MainBannerBean.RedataBean> mainBannerBeanList;
    private LinearLayout llViewPagerSelector;
    private ViewPager viewPager;
    /**
     * Index of the dot currently selected, kept between 0 and the dot count minus one.
     */
    int lastPosition;
    /**
     * True while the user drags or the pager settles; the timer tick skips advancing then, so it
     * does not fight a manual swipe.
     */
    private boolean isScrolling;
    private Subscription subscription;


    /**
     * The list must be non-null here, because intiSelector reads its size straight away. If the
     * list is empty, viewPagerScroll starts no timer, and after setData fills it the timer starts
     * only on the next onResume.
     */
    public MainTopBannerAdapter(Context mContext, List<MainBannerBean.RedataBean> mainBannerBeanList,
                                ViewPager viewPager, final LinearLayout llViewPagerSelector) {
        this.mContext = mContext;
        this.mainBannerBeanList = mainBannerBeanList;
        this.llViewPagerSelector = llViewPagerSelector;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // The dots are built here from the list given to the constructor; setData rebuilds them.
        intiSelector();
        viewPagerScroll();
    }


    /**
     * Refills the existing list in place, so the adapter and the dot code keep reading the same
     * list object, and builds one dot per new banner, the first selected.
     */
    public void setData(List<MainBannerBean.RedataBean> mainBannerBeanList) {
        // With no prior list, the new one is only stored: this branch produces no notify, no dots
        // and no timer.
        if (this.mainBannerBeanList == null) {
            this.mainBannerBeanList = mainBannerBeanList;
        } else {
            this.mainBannerBeanList.clear();
            this.mainBannerBeanList.addAll(mainBannerBeanList);
            notifyDataSetChanged();
            intiSelector();
            lastPosition = 0;

        }
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages make the pager behave as endless; the real content repeats every
        // list-size pages through the modulo in instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;


    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        // With no banners, a blank View is returned without being added to the container.
        if (mainBannerBeanList.size() == 0) {
            view = new View(mContext);
        } else {
            // Example: with 3 banners, pages 0, 3 and 6 all show banner 0, and page 7 shows banner
            // 1.
            final int index = position % mainBannerBeanList.size();
            ImageView imageView = new ImageView(mContext);

            view = imageView;
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


            final MainBannerBean.RedataBean mainBannerBean = mainBannerBeanList.get(index);
            ImageLoader.load(imageView, mainBannerBean.getBannersImg());

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner is looked up again at click time, so after setData refills the
                    // list in place, the click uses whatever now sits at this index.
                    MainBannerBean.RedataBean bean = mainBannerBeanList.get(index);

                    IntentUtil.intentToPage(mContext, new IntentBean.Builder(bean.getClickType())
                            .setClickUrl(bean.getClickUrl())
                            .setParam(bean.getClickParameter())
                            .setTitle(bean.getShowTitle())
                            .build());
                }
            });
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A page is an ImageView, or a plain View that was never added when the list is empty.
        container.removeView((View) object);
    }

    /**
     * Starts the timer only when none is running, so repeated onResume calls do not stack timers.
     */
    public void onResume() {
        if (subscription == null || subscription.isUnsubscribed()) {
            viewPagerScroll();
        }
    }

    public void onPause() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void intiSelector() {
        // Existing dots are removed first, so a rebuild never keeps extra dots from a longer list.
        llViewPagerSelector.removeAllViews();

        for (int i = 0; i < mainBannerBeanList.size(); i++) {
            ImageView pointImage = new ImageView(mContext);
            pointImage.setImageResource(R.drawable.bg_view_pager_selector);
            int imageSize = ScreenUtil.dp2px(mContext, 10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (imageSize, imageSize);
            // Each dot is 10dp square, and every dot after the first gets a 4dp left margin; with
            // 3 banners the row is 10 + 14 + 14 = 38dp wide.
            if (i > 0) {
                params.leftMargin = ScreenUtil.dp2px(mContext, 4);
                pointImage.setSelected(false);
            } else {
                pointImage.setSelected(true);
            }
            pointImage.setLayoutParams(params);
            llViewPagerSelector.addView(pointImage);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to a dot index; with no banners there are no dots to move.
        if (mainBannerBeanList.size() == 0) {
            return;
        }
        // Example: with 3 banners, selecting page 7 gives dot 7 % 3 = 1.
        int selectorPosition = position % mainBannerBeanList.size();

        // lastPosition starts at 0, matching the dot that intiSelector selected first. It is
        // cleared before the new dot is set, so the same dot (one banner) stays selected.
        View lastSelectedView = llViewPagerSelector.getChildAt(lastPosition);
        lastSelectedView.setSelected(false);
        View selectedView = llViewPagerSelector.getChildAt(selectorPosition);
        selectedView.setSelected(true);
        lastPosition = selectorPosition;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                isScrolling = false;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                isScrolling = true;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                isScrolling = true;
                break;
        }
    }


    /**
     * viewpager自动轮播
     * 每5秒轮播一张图片
     */
    private void viewPagerScroll() {
        // An empty or missing list starts no timer, so nothing advances until onResume runs with
        // banners present.
        if (mainBannerBeanList == null || mainBannerBeanList.size() < 1) {
            return;
        }
        // Any running timer is stopped first, so only one interval drives the pager.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // interval emits on RxJava's default background scheduler, so observeOn moves each tick to
        // the main thread before it touches the pager.
        subscription = Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        if (!isScrolling) {
                            int currentPosition = viewPager.getCurrentItem();
                            // At the last of the MAX_VALUE pages the pager jumps back to 0;
                            // otherwise it moves forward one page, which the modulo turns into the
                            // next banner.
                            if (currentPosition == viewPager.getAdapter().getCount() - 1) {
                                viewPager.setCurrentItem(0);
                            } else {
                                viewPager.setCurrentItem(currentPosition + 1);
                            }
                        }
                    }
                });

    }
}
