/*
 * Shows the user's favourite items with pull-to-refresh and paged loading, both driven by a
 * presenter. A tap opens the item, except in edit mode, where it toggles that item's delete flag.
 * A select-all icon tracks whether every item is flagged: the data-change listener recomputes it
 * after single toggles, and the icon click sets all flags at once. The presenter answers through
 * the paging, empty-state and delete callbacks. The list is reloaded from the first page on every
 * onResume.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.ui.commodity.adapter.CollectAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.CollectContract;
import com.ixmerex.norrerix.ui.commodity.model.CollectModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CollectPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity<CollectModel, CollectPresenter> implements CollectContract.View{

    @BindView(R.id.srl_collect)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.iv_delete_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.rl_delete_action)
    RelativeLayout rlDeleteAction;
    TextView rightView;
    BlankView noData;
    private CollectAdapter collectAdapter;

    /**
     * Switched only by the title-right click; it decides what an item tap does.
     */
    boolean isEdit;
    /**
     * Written in two places: the data-change listener recomputes it from the items, and the icon
     * click flips it.
     */
    boolean isAllDelete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.my_collect));

        presenter.attachView(model,this);
        collectAdapter = new CollectAdapter(new ArrayList<>(),false);
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListBean collectListBean = collectAdapter.getData().get(position);
                // In edit mode a tap flips one flag, then the listener recomputes the select-all
                // icon; otherwise the item id opens the commodity screen.
                if(isEdit){
                    collectListBean.setDelete(!collectListBean.isDelete());
                    collectAdapter.notifyDataSetChanged();
                    collectAdapter.getDataChangeListener().onDataChangeListener();
                }else {
                    Intent intent = new Intent(CollectActivity.this, CommodityActivity.class);
                    intent.putExtra("id", collectListBean.getId());
                    startActivity(intent);
                }
            }
        });
        collectAdapter.setDataChangeListener(new CollectAdapter.DataChangeListener() {
            @Override
            public void onDataChangeListener() {
                // Assumes all are flagged until one unflagged item is found; with three items of
                // which two are flagged, it ends false. An empty list leaves it true, which shows
                // the selected icon.
                isAllDelete = true;
                List<CollectListBean> collectListBeanList = collectAdapter.getData();

                for(CollectListBean collectListBean:collectListBeanList){
                    if(!collectListBean.isDelete()){
                        isAllDelete = false;
                        break;
                    }
                }
                if(isAllDelete) {
                    ivAllSelect.setImageResource(R.mipmap.shoppingcart_icons_payment_select);
                } else {
                    ivAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment);
                }
            }
        });
        rvCollect.setLayoutManager(new LinearLayoutManager(this));
        rvCollect.setAdapter(collectAdapter);
        // Paging asks the presenter with false, while refresh and onResume pass true.
        collectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getCollectList(false);
            }
        }, rvCollect);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCollectList(true);
            }
        });

        // setRightText returns a View; it is cast because its text is changed later.
        rightView = (TextView) setRightText(getString(R.string.edit));
        // Built once and reused as the adapter's empty view whenever the presenter reports no
        // data.
        noData = new BlankView(this);
        noData.setRes(R.string.blank_collect, R.mipmap.ic_no_collect, 0);
        noData.getButton().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling setRefreshing(true) only shows the spinner and does not fire onRefresh, so the
        // presenter is called directly.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getCollectList(true);
    }

    @OnClick({R.id.rl_title_back,R.id.tv_title_right,R.id.iv_delete_all_select,R.id.tv_delete})
    void onClick(View v){
        switch (v.getId()){
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.tv_title_right:{
                // Leaving edit mode hides the delete bar but keeps each item's flag as it was.
                isEdit = !isEdit;
                if(isEdit){
                    rightView.setText(R.string.finish);
                    rlDeleteAction.setVisibility(View.VISIBLE);
                }else {
                    rightView.setText(R.string.edit);
                    rlDeleteAction.setVisibility(View.GONE);
                }
                collectAdapter.setEdit(isEdit);
            }
            break;
            case R.id.iv_delete_all_select:
                // Flips the flag from its last value rather than from the items' state, then
                // allDelete applies it to every item.
                isAllDelete = !isAllDelete;
                if(isAllDelete){
                    ivAllSelect.setImageResource(R.mipmap.shoppingcart_icons_payment_select);
                }else {
                    ivAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment);
                }
                allDelete();
                break;
            case R.id.tv_delete:
                // Passes the entire current list with its delete flags to the presenter.
                presenter.delete(collectAdapter.getData());
                break;
        }
    }

    /**
     * Sets every item's flag to isAllDelete and redraws. It skips the data-change listener because
     * the icon is already set by the caller.
     */
    public void allDelete(){
        List<CollectListBean> list = collectAdapter.getData();
        for(CollectListBean collectListBean:list){
            collectListBean.setDelete(isAllDelete);
        }
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        // Stops both the pull-to-refresh spinner and the dialog, since a load may have been
        // started by either.
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
    }

    @Override
    public void loadMoreComplete() {
        collectAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        collectAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        collectAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {
        // The empty case hides the delete bar and edit text; the edit text comes back with data.
        if (isNoData) {
            rlDeleteAction.setVisibility(View.GONE);
            collectAdapter.setEmptyView(noData);
            rightView.setVisibility(View.GONE);
        } else {
            rightView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadCollectList(List<CollectListBean> collectList) {
        collectAdapter.setNewData(collectList);
        // Emptiness is judged on the adapter's data after setNewData, so the result of this page
        // alone decides the empty state.
        noData(collectAdapter.getData().isEmpty());

    }

    @Override
    public void addCollectList(List<CollectListBean> collectList) {
        // Appends a further page; the empty state is not re-checked here.
        collectAdapter.addData(collectList);
    }

    @Override
    public void loadDeleteResult() {
        // Only redraws the adapter's current data.
        collectAdapter.notifyDataSetChanged();
    }
}
