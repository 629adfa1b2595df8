/*
 * Shows one jifun record list selected by the jifunZf argument, with pull-to-refresh and load-more
 * paging. initView reads the argument, wires the refresh layout, list and blank view, attaches the
 * presenter and starts the first load; the refresh listener and the adapter's load-more listener
 * call the same presenter method, with true for a fresh first page and false for the next page.
 * Results come back through showJifunRecord and the loading and load-more callbacks, which drive
 * the refresh spinner and the adapter footer.
 */
package com.ixmerex.norrerix.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.JifunRecordBean;
import com.ixmerex.norrerix.ui.mine.adapter.JifunRecordAdapter;
import com.ixmerex.norrerix.ui.mine.contract.JifunRecordContract;
import com.ixmerex.norrerix.ui.mine.model.JifunRecordModel;
import com.ixmerex.norrerix.ui.mine.presenter.JifunRecordPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

public class JifunRecordFragment extends BaseFragment<JifunRecordModel, JifunRecordPresenter> implements JifunRecordContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private JifunRecordAdapter mAdapter;
    private BlankView mBlankView;
    private String mJifunZf;

    /**
     * Stores the argument under the key initView reads, so the two key strings must stay equal.
     */
    public static JifunRecordFragment newInstance(String jifunZf) {
        JifunRecordFragment fragment = new JifunRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jifunZf", jifunZf);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        // getArguments is null if the fragment was created without newInstance, so this line needs
        // that factory.
        mJifunZf = getArguments().getString("jifunZf");
        initSwipeRefreshLayout();
        initRv();
        initEmptyView();
        // Attaches before the first load so the presenter has the model and this view when
        // loadData runs.
        presenter.attachView(model, this);
        presenter.loadData(mJifunZf, true);
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(mJifunZf, true);
            }
        });
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        mAdapter = new JifunRecordAdapter(null);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page, whose rows showJifunRecord appends.
                presenter.loadData(mJifunZf, false);
            }
        }, recyclerView);
    }

    private void initEmptyView() {
        mBlankView = new BlankView(getActivity());
        mBlankView.setRes(R.string.blank_record, R.mipmap.ic_no_collect, 0);
        mBlankView.getButton().setVisibility(View.GONE);
    }

    @Override
    public void showJifunRecord(List<JifunRecordBean> listResultBean, boolean isRefresh) {
        // true, from the first load or a pull-to-refresh, replaces all rows; false, from
        // load-more, appends after the existing ones.
        if (isRefresh) {
            mAdapter.setNewData(listResultBean);
        } else {
            mAdapter.addData(listResultBean);
        }
    }

    @Override
    public void showLoading(String tag) {
        // The tag is not used; loading is shown with the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {
        // isNoData is not read; the blank view built in initEmptyView is set on the adapter every
        // time.
        mAdapter.setEmptyView(mBlankView);
    }
}
