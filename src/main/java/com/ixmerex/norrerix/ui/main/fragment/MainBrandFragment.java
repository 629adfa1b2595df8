/*
 * Shows a paged brand list. The first page is requested from lazyLoad and later pages when the
 * adapter asks for more, and each page arrives in loadBrandList along with its number. An item
 * click builds an IntentBean from the brand's fields and hands it to IntentUtil for navigation.
 * When loading ends, the progress bar is hidden and a host activity that implements
 * RefreshFinishedListener is notified.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.BrandListBean;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.ui.main.adapter.MainBrandsFragmentAdapter;
import com.ixmerex.norrerix.ui.main.contract.MainBrandFragmentContract;
import com.ixmerex.norrerix.ui.main.listener.RefreshFinishedListener;
import com.ixmerex.norrerix.ui.main.model.MainBrandModel;
import com.ixmerex.norrerix.ui.main.presenter.MainBrandFragmentPresenter;
import com.ixmerex.norrerix.util.IntentUtil;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

public class MainBrandFragment
        extends BaseFragment<MainBrandModel, MainBrandFragmentPresenter>
        implements MainBrandFragmentContract.View,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.rv_main_content)
    RecyclerView lRecyclerView;
    private MainBrandsFragmentAdapter mDataAdapter;

    BlankView blankView;

    private RefreshFinishedListener finishedListener;


    /**
     * Stores the title, layout type, sort and id under those keys in the fragment's arguments,
     * which Android keeps when it re-creates the fragment.
     */
    public static MainBrandFragment newInstance(String title, String layoutType, String sort, String id) {
        MainBrandFragment fragment = new MainBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("layout_type", layoutType);
        bundle.putString("sort", sort);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_main, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        getArguments();

        // Starts with no data; the first rows come from lazyLoad, not from initView.
        mDataAdapter = new MainBrandsFragmentAdapter(null);
        lRecyclerView.setAdapter(mDataAdapter);
        // The fragment is its own load-more listener, and passing the RecyclerView lets the
        // adapter trigger onLoadMoreRequested during scrolling.
        mDataAdapter.setOnLoadMoreListener(this, lRecyclerView);
        mDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrandListBean brandListBean = (BrandListBean) adapter.getData().get(position);
                // The builder starts from the brand's click type and carries "brand" as the extra,
                // along with the brand's parameter, title, image, intro and content.
                IntentBean.Builder builder = new IntentBean.Builder(brandListBean.getClickType())
                        .setParam(brandListBean.getClickParameter())
                        .setExtra("brand")
                        .setTitle(brandListBean.getTitles())
                        .setImgURL(brandListBean.getContentImg())
                        .setIntro(brandListBean.getIntroduce())
                        .setContent(brandListBean.getContent());
                IntentUtil.intentToPage(activity, builder.build());
            }
        });
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lRecyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));

        // The activity is kept only if it implements RefreshFinishedListener; otherwise
        // finishedListener stays null and dismissLoading skips the callback.
        if (activity instanceof RefreshFinishedListener) {
            finishedListener = (RefreshFinishedListener) activity;
        }
    }

    @Override
    public void lazyLoad() {
        // true asks for a fresh first page; onLoadMoreRequested passes false to ask for the next
        // page.
        presenter.getBrandList(true);
    }

    /**
     * No indicator is shown here; the code shown only ever hides the progress bar, in
     * dismissLoading.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void dismissLoading() {
        // Nothing here makes the bar visible again, so it only covers the first load, and later
        // calls just skip this step.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (finishedListener != null) {
            finishedListener.onRefreshFinishedListener();
        }
    }

    @Override
    public void loadMoreComplete() {

        if (mDataAdapter != null) {
            mDataAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreFail() {
        if (mDataAdapter != null) {
            mDataAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreEnd() {
        if (mDataAdapter != null) {
            mDataAdapter.loadMoreEnd();
        }
    }

    @Override
    public void noData(boolean isNoData) {

        // The blank view is built once and then reused, with its button hidden so the empty state
        // shows only the image.
        if (blankView == null) {
            blankView = new BlankView(activity);
            blankView.setRes(0, R.mipmap.bg_def_blank, 0);
            blankView.getButton().setVisibility(View.GONE);
        }
        mDataAdapter.setEmptyView(blankView);
    }

    @Override
    public void setNoMore(boolean noMore) {

    }

    @Override
    public void refreshFinish() {

    }

    @Override
    public void onLoadMoreRequested() {
        presenter.getBrandList(false);
    }

    @Override
    public void loadBrandList(List<BrandListBean> list, int page) {
        // Page 1 replaces the rows, as after a refresh, while page 2 and later append, so the
        // presenter's page counter decides which happens.
        if (page == 1) {
            mDataAdapter.setNewData(list);
        } else {
            mDataAdapter.addData(list);
        }
    }
}
