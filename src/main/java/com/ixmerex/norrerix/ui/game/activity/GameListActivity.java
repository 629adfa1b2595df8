/*
 * Shows one pull-to-refresh list of game entries and opens the page each entry points to when it
 * is tapped. initView attaches the presenter, wires the adapter and refresh listener, then starts
 * the first load; the presenter answers through loadGameList, dismissLoading and noData. The
 * spinner is switched on here for the first load and by the layout for a user pull, and
 * dismissLoading switches it off in both cases.
 */
package com.ixmerex.norrerix.ui.game.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.ui.game.adapter.GameListAdapter;
import com.ixmerex.norrerix.ui.game.constact.GameListContract;
import com.ixmerex.norrerix.ui.game.model.GameListModel;
import com.ixmerex.norrerix.ui.game.presenter.GameListPresenter;
import com.ixmerex.norrerix.util.IntentUtil;
import com.ixmerex.norrerix.view.widget.BlankView;

import java.util.List;

public class GameListActivity extends BaseActivity<GameListModel, GameListPresenter> implements GameListContract.View {
    @BindView(R.id.rv_game_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BlankView blankView;

    GameListAdapter gameListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
    }

    @Override
    public void initView() {
        // Attaching must come before the first getGameList call below, because the presenter
        // reports back through this view.
        presenter.attachView(model, this);
        // The adapter starts with no data; rows appear only once loadGameList supplies them.
        gameListAdapter = new GameListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(gameListAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getGameList(true);
            }
        });
        // The layout shows its spinner by itself only on a user pull, so the first load switches
        // it on explicitly.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getGameList(true);
        setBack();
        setTitle(getString(R.string.title_game_list));

        gameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows come from the LayoutBean list given to loadGameList, so the item is cast
                // and its click type, URL, parameter and title are packed into the intent that
                // decides the target page.
                LayoutBean bean = (LayoutBean) adapter.getItem(position);
                IntentUtil.intentToPage(activity, new IntentBean.Builder(bean.getClickType())
                        .setClickUrl(bean.getClickUrl())
                        .setParam(bean.getClickParameter())
                        .setTitle(bean.getShowTitle())
                        .build());
            }
        });
    }

    @OnClick(R.id.rl_title_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
        }
    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void noData(boolean noData) {
        // The blank view is built once and reused on later calls, with its button hidden.
        if (blankView == null) {
            blankView = new BlankView(activity);
            blankView.setRes(0, R.mipmap.bg_def_blank, 0);
            blankView.getButton().setVisibility(View.GONE);
        }
        gameListAdapter.setEmptyView(blankView);
    }

    @Override
    public void showLoading(@Nullable String text) {

    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadGameList(List<LayoutBean> data) {
        // setNewData replaces the whole list rather than appending, matching a full reload on each
        // refresh.
        gameListAdapter.setNewData(data);
    }
}
