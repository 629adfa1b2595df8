/*
 * Shows shipment tracking for one order. It reads the "id" and "type" extras from the launching
 * intent, asks the presenter to load them, and renders the result through showLogisticsInfo into
 * two header labels and a vertical list. The adapter starts empty and is filled later with
 * replaceData. The loading callbacks do nothing on this screen.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.LogisticsBean;
import com.ixmerex.norrerix.ui.mine.adapter.LogisticsAdapter;
import com.ixmerex.norrerix.ui.mine.contract.LogisticsContract;
import com.ixmerex.norrerix.ui.mine.model.LogisticsModel;
import com.ixmerex.norrerix.ui.mine.presenter.LogisticsPresenter;

import java.util.Collections;

public class LogisticsActivity extends BaseActivity<LogisticsModel, LogisticsPresenter> implements LogisticsContract.View {

    @BindView(R.id.logistics_rv)
    RecyclerView recyclerView;

    @BindView(R.id.logistics_type)
    TextView tvType;

    @BindView(R.id.logistics_id)
    TextView tvId;

    private LogisticsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
    }

    @Override
    public void initView() {
        initTitle();
        initRecyclerView();

        // The presenter must be attached before loadData, because results come back to this view
        // through showLogisticsInfo.
        presenter.attachView(model, this);
        // Either extra is null if the caller left it out, and it is passed on unchanged.
        presenter.loadData(getIntent().getStringExtra("id"), getIntent().getStringExtra("type"));

    }

    private void initTitle() {
        setTitle(getString(R.string.logistics_detail));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows; showLogisticsInfo supplies them.
        mAdapter = new LogisticsAdapter(null);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLogisticsInfo(LogisticsBean resultBean) {
        // A null result leaves the header labels and the list unchanged.
        if (resultBean != null) {
            // checkString is applied to each field before it is used as a format argument.
            tvType.setText(getString(R.string.delivery_format, EmptyUtil.checkString(resultBean.getShipperName())));
            tvId.setText(getString(R.string.delivery_id_format, EmptyUtil.checkString(resultBean.getLogisticCode())));

            // Reverses the track list in place inside the bean, so the list shows entries in the
            // opposite order to the response; [a, b, c] becomes [c, b, a].
            Collections.reverse(resultBean.getRedata());

            mAdapter.replaceData(resultBean.getRedata());
        }
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void dismissLoading() {

    }
}
