/*
 * Lets the user pick a province. initView attaches an empty list, then loadAddress fetches the
 * area list through AddressUtil and, when it arrives, swaps in an adapter filled with it. Tapping
 * a row starts CityActivity with that area's code and name. Any delivered AreaBean event finishes
 * this screen, and onDestroy cancels a load that is still pending.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AreaBean;
import com.ixmerex.norrerix.util.AddressUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;

/**
 * 选择地址窗口
 */
public class ProvinceActivity extends BaseActivity {
    @BindView(R.id.area_rv)
    RecyclerView mRecyclerView;

    /**
     * Replaced by a filled instance in onNext; the first, empty one only keeps the list attached
     * until the data arrives.
     */
    private ProvinceAdapter mAdapter;
    /**
     * The area list load; unsubscribed when the screen is destroyed.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);

    }

    @Override
    public void initView() {
        //左上角返回按钮
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //设置标题
        setTitle(getString(R.string.choose_province));
        //设置RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new ProvinceAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Called last: if the list is emitted synchronously, onNext runs here, and setting the
        // empty adapter after it would hide the data.
        loadAddress();

    }

    //读取地址列表
    private void loadAddress() {
        // onCompleted dismisses the dialog; on error onError dismisses it and tells the user.
        showLoadingDialog();
        mSubscription = AddressUtil.getAreaList().subscribe(new Subscriber<ArrayList<AreaBean>>() {
            @Override
            public void onCompleted() {
                ProvinceActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                ProvinceActivity.this.dismissLoadingDialog();
                ToastUtil.showCenterSingleMsg("数据异常，请稍后重试");
            }

            @Override
            public void onNext(ArrayList<AreaBean> areaBeen) {
                // setData only swaps the list reference and does not notify, so it must come
                // before setAdapter for the rows to appear.
                mAdapter = new ProvinceAdapter();
                mAdapter.setData(areaBeen);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(ProvinceActivity.this,
                        LinearLayoutManager.VERTICAL, false));
                mRecyclerView.setAdapter(mAdapter);

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops onNext and onError from touching the dialog
        // and the list after the screen is gone.
        mSubscription.unsubscribe();
        super.onDestroy();
    }

    //选择成功后关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSuccess(AreaBean areaBean) {
        finish();
    }

    /**
     * Holds the name text and the clickable row of one item_area view.
     */
    private class ProvinceHolder extends RecyclerView.ViewHolder {

        TextView tvArea;
        RelativeLayout rl;

        ProvinceHolder(View itemView) {
            super(itemView);
            tvArea = itemView.findViewById(R.id.item_area_tv);
            rl = itemView.findViewById(R.id.item_area_rl);
        }
    }

    private class ProvinceAdapter extends RecyclerView.Adapter<ProvinceHolder> {
        private ArrayList<AreaBean> data = new ArrayList<>();

        ProvinceAdapter() {

        }

        @Override
        public ProvinceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ProvinceActivity.this)
                    .inflate(R.layout.item_area, parent, false);
            return new ProvinceHolder(view);
        }

        @Override
        public void onBindViewHolder(ProvinceHolder holder, final int position) {
            holder.tvArea.setText(data.get(position).getAreaName());
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProvinceActivity.this, CityActivity.class);
                    // The tapped area's code and name travel as extras to CityActivity; this
                    // screen stays open beneath it.
                    intent.putExtra("areaCode", data.get(position).getAreaCode());
                    intent.putExtra("areaName", data.get(position).getAreaName());
                    startActivity(intent);

                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns 0 before the data arrives, so the initial adapter shows no rows.
            return data.size();
        }

        public void setData(ArrayList<AreaBean> data) {
            // Keeps the caller's list as given, without a notify call, which is why onNext sets
            // the data before attaching the adapter.
            this.data = data;
        }

    }
}
