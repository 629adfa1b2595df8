/*
 * Shows the search landing panel: hot keywords from the presenter and the stored search history,
 * both as wrapping keyword lists. initView sets the layout managers, attaches the model and this
 * view to the presenter, and then requests hot words. History is reloaded on every resume and on
 * each SearchHistoryEvent. Tapping a keyword posts a SearchEvent on the default EventBus, and the
 * delete button clears the stored history after the user confirms.
 */
package com.ixmerex.norrerix.ui.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.event.SearchEvent;
import com.ixmerex.norrerix.event.SearchHistoryEvent;
import com.ixmerex.norrerix.ui.search.contract.SearchContract;
import com.ixmerex.norrerix.ui.search.model.SearchModel;
import com.ixmerex.norrerix.ui.search.presenter.SearchPresenter;
import com.ixmerex.norrerix.ui.searchcoupon.adapter.SearchCouponAdapter;
import com.ixmerex.norrerix.view.dialog.CommonDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment<SearchModel, SearchPresenter> implements SearchContract.View {
    @BindView(R.id.search_hot_rv)
    RecyclerView rvHot;
    @BindView(R.id.search_hisotry_rv)
    RecyclerView rvHistory;
    @BindView(R.id.search_coupon_history_layout)
    RelativeLayout rlHistory;
    @BindView(R.id.search_hot_tv)
    TextView tvHot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void initView() {
        // A row-direction FlexboxLayoutManager with wrapping places keywords left to right and
        // starts a new line when a row fills.
        rvHistory.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        rvHot.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        // attachView must come before getHotList, because the presenter reports results through
        // the attached view and model.
        presenter.attachView(model, this);
        presenter.getHotList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes history entries saved while this fragment was in the
        // background appear when it returns.
        presenter.loadHistory((NorreRixApp) getActivity().getApplication());
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showHotList(final List<String> hotList) {
        // The hot label stays as the layout set it until a hot list arrives.
        tvHot.setVisibility(View.VISIBLE);
        // Each call builds a new adapter that replaces any earlier one instead of updating it.
        SearchCouponAdapter adapter = new SearchCouponAdapter(hotList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchEvent searchEvent = new SearchEvent();
                // The listener reads the list captured by this call, which is why the parameter is
                // final, and position indexes that list directly.
                searchEvent.setKeyWord(hotList.get(position));
                // 发送搜索
                EventBus.getDefault().post(searchEvent);
            }
        });
        rvHot.setAdapter(adapter);
    }

    @Override
    public void showHisotryList(final List<String> historyList) {
        // Shows both the header layout and the list, undoing hideHistory.
        rlHistory.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.VISIBLE);
        SearchCouponAdapter adapter = new SearchCouponAdapter(historyList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchEvent searchEvent = new SearchEvent();
                searchEvent.setKeyWord(historyList.get(position));
                // 发送搜索
                EventBus.getDefault().post(searchEvent);
            }
        });
        rvHistory.setAdapter(adapter);
    }

    @Override
    public void hideHistory() {
        rlHistory.setVisibility(View.GONE);
        rvHistory.setVisibility(View.GONE);
    }

    @OnClick(R.id.search_coupon_history_delete)
    public void clickEvent(View view) {
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.createDialog(getContext(), "", getString(R.string.delete_history));
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View view) {
                // Dismisses the dialog, deletes every saved history row through the app's
                // DaoSession, then hides the section. The list comes back only when loadHistory
                // runs again on resume or on an event.
                commonDialog.dismiss();
                ((NorreRixApp) getActivity().getApplication()).getDaoSession().getSearchHistoryBeanDao().deleteAll();
                hideHistory();
            }

            @Override
            public void onCommonDialogLeftListener(View view) {
                // The left button only closes the dialog and keeps the history.
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * Delivered on the main thread, so the view updates that loadHistory triggers run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchHistoryEvent historyEvent) {
        presenter.loadHistory((NorreRixApp) getActivity().getApplication());
    }
}
