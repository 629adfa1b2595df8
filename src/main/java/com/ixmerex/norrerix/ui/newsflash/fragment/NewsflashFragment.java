/*
 * Shows the newsflash feed as a pull-to-refresh list whose header holds a banner pager. initView
 * binds the presenter, builds the header, then asks for the first load. A pull to refresh calls
 * presenter.loadData again, and reaching the end of the list calls presenter.loadNews. The
 * presenter answers through the View methods, which create the adapters on the first result and
 * update them after that.
 */
package com.ixmerex.norrerix.ui.newsflash.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NewsflashBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.norrerix.ui.newsflash.adapter.NewsflashAdapter;
import com.ixmerex.norrerix.ui.newsflash.contract.NewsflashContract;
import com.ixmerex.norrerix.ui.newsflash.model.NewsflashModel;
import com.ixmerex.norrerix.ui.newsflash.presenter.NewsflashPresenter;
import com.ixmerex.norrerix.util.URLUtil;

import java.util.List;

public class NewsflashFragment extends BaseFragment<NewsflashModel, NewsflashPresenter> implements NewsflashContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;

    private MainTopBannerAdapter bannerAdapter;
    private NewsflashAdapter mNewsflashAdapter;
    /**
     * Inflated once in initHeader and added to the news adapter as its header, so the banner
     * scrolls with the list.
     */
    private View headerView;
    LinearLayout llViewPagerSelector;
    ViewPager viewPager;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {

        // The cast assumes the refresh layout sits in a LinearLayout; its top margin becomes the
        // status bar height plus 46dp converted to pixels for this device.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) swipeLayout.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusHeight(activity)+ ScreenUtil.dp2px(activity,46),0,0);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        // Must run before loadData so the presenter has a model and a view to call back into.
        presenter.attachView(model,this);
        // The header and its pager must exist before showBanner and showNewsList use them.
        initHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData();
            }
        });

        presenter.loadData();
    }

    private void initHeader() {
        // Inflated with a null parent, so it gets its place in the layout only when the adapter
        // adds it as a header.
        headerView = activity.getLayoutInflater().inflate(R.layout.item_news_header, null);
        llViewPagerSelector = headerView.findViewById(R.id.ll_view_pager_selector);
        viewPager = headerView.findViewById(R.id.newsflash_pager);
    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> list) {
        // The first banner result creates the pager adapter; later refreshes pass the new list to
        // the existing one.
        if(bannerAdapter == null){
            bannerAdapter = new MainTopBannerAdapter(getActivity(),list,viewPager,llViewPagerSelector);
            viewPager.setAdapter(bannerAdapter);
        }else{
            bannerAdapter.setData(list);
        }
    }

    @Override
    public void onResume() {
        // Null until the first banner arrives, so the pager is resumed only once it exists.
        if(bannerAdapter != null){
            bannerAdapter.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if(bannerAdapter != null){
            bannerAdapter.onPause();
        }
        super.onPause();
    }

    @Override
    public void showNewsList(final List<NewsflashBean> list) {
        // The first page builds the adapter and attaches the header and load-more listener once;
        // later refreshes only replace the data.
        if(mNewsflashAdapter == null){
            mNewsflashAdapter = new NewsflashAdapter(R.layout.item_newsflash,list);
            if (mNewsflashAdapter.getHeaderLayoutCount() == 0)
                mNewsflashAdapter.setHeaderView(headerView);
            recyclerView.setAdapter(mNewsflashAdapter);
            // Turns load-more off when the first page does not fill the screen, so a short list
            // never triggers loadNews.
            mNewsflashAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            mNewsflashAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.loadNews();
                }
            },recyclerView);
        }else{
            // Empties the old rows before setNewData installs the refreshed page.
            mNewsflashAdapter.getData().clear();
            mNewsflashAdapter.setNewData(list);
        }

        // Set on every call, and reads each item's URL from the list passed to this call.
        mNewsflashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("h5_url", URLUtil.appendParam(list.get(position).getNewsUrl()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void noMore() {
        // The guard ignores load-more results that arrive before the first page has built the
        // adapter.
        if(mNewsflashAdapter != null){
            mNewsflashAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreFail() {
        if(mNewsflashAdapter != null){
            mNewsflashAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMore(List<NewsflashBean> list) {
        if(mNewsflashAdapter != null){
            mNewsflashAdapter.addData(list);
            // Marks this load-more as done so the next one can start when the end is reached
            // again.
            mNewsflashAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The swipe layout's own spinner serves as the loading indicator, with the message unused.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeLayout.setRefreshing(false);
    }
}
