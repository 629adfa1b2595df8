/*
 * Shows a Jifun screen: a header with the balance, a sign button and invite and exchange buttons,
 * above a pull-to-refresh list that loads further pages as the user scrolls. initView attaches the
 * presenter, builds the adapter and header, turns the spinner on and asks for the info, and the
 * presenter later calls back setSignState, showJifunBalance and showJifunList. The swipe layout's
 * refreshing flag is the shared state that decides whether a page replaces or appends rows, and
 * showLoading and dismissLoading drive that same flag.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.JifunListBean;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.main.activity.JifunActivity;
import com.ixmerex.norrerix.ui.main.adapter.JifunAdapter;
import com.ixmerex.norrerix.ui.main.contract.JifunContract;
import com.ixmerex.norrerix.ui.main.model.JifunModel;
import com.ixmerex.norrerix.ui.main.presenter.JifunPresenter;
import com.ixmerex.norrerix.util.ShareUtil;

import java.util.List;

public class JifunFragment extends BaseFragment<JifunModel, JifunPresenter> implements JifunContract.View {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Header views; they stay null until initHeader runs inside initView, so the presenter
     * callbacks that touch them depend on initView having run first.
     */
    private ImageView ivSign;
    private JifunAdapter mAdapter;
    private TextView tvMyJifun;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {

        // Runs first so the presenter holds its model and view before the listeners below can fire
        // and before the first load at the end of initView.
        presenter.attachView(model, this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the info and page 1, which replaces the rows.
                presenter.loadJifunInfo();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));


        // Starts with no rows; every row arrives through showJifunList.
        mAdapter = new JifunAdapter(null);
        mAdapter.addHeaderView(initHeader());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's id is passed to CommodityActivity as the "id" extra.
                JifunListBean bean = (JifunListBean) adapter
                        .getData().get(position);
                Intent intent = new Intent(getActivity(), CommodityActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        // Passing recyclerView lets the adapter watch the scrolling and ask for the next page as
        // the list nears its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadJifunList();
            }
        }, recyclerView);

        recyclerView.setAdapter(mAdapter);

        // The spinner is turned on before the first load so that page 1 replaces the empty data in
        // showJifunList instead of being appended to it.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadJifunInfo();
    }

    /**
     * Inflated once with a null parent, so no parent layout params are applied; it also fills the
     * tvMyJifun and ivSign fields used by later callbacks.
     */
    private View initHeader() {
        final View header = LayoutInflater.from(getContext()).inflate(R.layout.item_jifun_header, null);
        tvMyJifun = header.findViewById(R.id.jifun_mine);
        ivSign = header.findViewById(R.id.jifun_sign);
        ivSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sign();
            }
        });
        header.findViewById(R.id.jifun_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareApp(getActivity(), null);
            }
        });
        header.findViewById(R.id.jifun_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), JifunActivity.class));
            }
        });

        return header;
    }

    /**
     * Makes the button visible and enables it only when state is exactly 0: for example, 0.0
     * enables it, while 1.0 leaves it visible but disabled.
     */
    @Override
    public void setSignState(double state) {
        ivSign.setVisibility(View.VISIBLE);
        ivSign.setEnabled(state == 0);
    }

    @Override
    public void showJifunBalance(JifunBean jifunBean) {
        // A null balance leaves the text unchanged from whatever it showed before.
        if (jifunBean != null) {
            // String.valueOf turns the balance into text, whatever its numeric type, before it
            // fills the my_jifun format.
            tvMyJifun.setText(getString(R.string.my_jifun, String.valueOf(jifunBean.getJifun())));
        }
    }

    @Override
    public void showJifunList(List<JifunListBean> data) {
        // Page 1 comes while the spinner turns (first load, refresh, after signing in) and
        // replaces the rows; load-more pages append.
        if (swipeRefreshLayout.isRefreshing()) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    public void showLoading(String msg) {
        // Because the spinner doubles as the replace-or-append flag, a load started through
        // showLoading makes the next list page replace the rows.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        // Once the spinner is off, every later showJifunList appends, so a replacing page has to
        // arrive before this is called.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void noData(boolean isNoData) {

    }

    /**
     * These three forward the paging result to the adapter's load-more footer: complete allows
     * another request, fail offers a retry, and end stops further requests.
     */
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
}
