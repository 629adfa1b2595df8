/*
 * Shows the goods of an order in a vertical RecyclerView. The list arrives ready-made in the
 * "shopping_list" intent extra and goes straight to CommodityListAdapter. Pull-to-refresh stays
 * off because nothing here reloads the data.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.ui.commodity.adapter.CommodityListAdapter;

import java.util.ArrayList;

public class CommodityListActivity extends BaseActivity {
    @BindView(R.id.commodity_list_rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    CommodityListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
    }

    @Override
    public void initView() {
        // Refreshing is disabled; the list comes only from the intent.
        swipeRefreshLayout.setEnabled(false);
        initTitle();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The cast expects the sender to have put an ArrayList of GlistBean. A missing extra
        // yields null, which is passed to the adapter as it is.
        ArrayList<OrderInfo.GlistBean> glistBeen = (ArrayList<OrderInfo.GlistBean>) getIntent().getSerializableExtra("shopping_list");
        adapter = new CommodityListAdapter(this, glistBeen);
        recyclerView.setAdapter(adapter);
    }

    private void initTitle() {
        // setBack returns the back view, and its click listener closes this screen.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(R.string.commodity_list);
    }
}
