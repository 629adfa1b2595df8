/*
 * Lists the cities of one region and reports the tapped city back through the EventBus. The region
 * code and name arrive as intent extras, and the code is used to fetch the cities through an Rx
 * observable from AddressUtil. A loading dialog covers the fetch, and a toast appears if it fails.
 * On a tap, an AreaBean joining the region with the chosen city is posted and the screen closes.
 * The subscription is kept so onDestroy can cancel a fetch that is still running.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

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
import com.ixmerex.norrerix.bean.CityCode;
import com.ixmerex.norrerix.util.AddressUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;

public class CityActivity extends BaseActivity {

    @BindView(R.id.area_rv)
    RecyclerView mRecyclerView;

    private CityAdapter mAdapter;
    /**
     * Read from the intent in loadAddress, then copied unchanged into every AreaBean the adapter
     * posts.
     */
    private String areaCode;
    private String areaName;
    /**
     * The city list load; unsubscribed when the screen is destroyed.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(v -> onBackPressed());
        setTitle(getString(R.string.choose_city));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAdapter = new CityAdapter();
        mRecyclerView.setAdapter(mAdapter);
        loadAddress();
    }

    private void loadAddress(){
        showLoadingDialog();
        areaCode = getIntent().getStringExtra("areaCode");
        areaName = getIntent().getStringExtra("areaName");
        // Each onNext replaces the adapter's list outright and redraws; onCompleted only closes
        // the dialog.
        mSubscription = AddressUtil.getCityList(areaCode).subscribe(new Subscriber<ArrayList<CityCode.SubBean>>() {
            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            // On failure onCompleted never runs, so the dialog is dismissed here and the user told.
            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showCenterSingleMsg("数据异常，请稍后重试");
            }

            @Override
            public void onNext(ArrayList<CityCode.SubBean> areaBeen) {
                mAdapter.setData(areaBeen);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late result from reaching the adapter or
        // dialog of a finished screen.
        mSubscription.unsubscribe();
        super.onDestroy();
    }

    private class CityHolder extends RecyclerView.ViewHolder{
        TextView tvArea;
        RelativeLayout rl;

        CityHolder(View itemView) {
            super(itemView);
            tvArea = itemView.findViewById(R.id.item_area_tv);
            rl = itemView.findViewById(R.id.item_area_rl);
        }
    }

    /**
     * Holds its list by reference and starts empty, so getItemCount is zero until the first
     * onNext.
     */
    private class CityAdapter extends RecyclerView.Adapter<CityHolder>{

        private ArrayList<CityCode.SubBean> data = new ArrayList<>();

        @Override
        public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_area,parent,false);
            return new CityHolder(view);
        }

        @Override
        public void onBindViewHolder(CityHolder holder, int position) {
            holder.tvArea.setText(data.get(position).getName());
            // A fresh listener is set on each bind, and it reads data with the position this bind
            // was given.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, if region A with code 1 was passed in and the tapped row is
                    // city B with code 2, the posted bean carries all four of those values.
                    AreaBean areaBean = new AreaBean();
                    areaBean.setAreaCode(areaCode);
                    areaBean.setAreaName(areaName);
                    areaBean.setCityCode(data.get(position).getCode());
                    areaBean.setCityName(data.get(position).getName());
                    EventBus.getDefault().post(areaBean);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Stores the list without notifying; the caller must call notifyDataSetChanged, as onNext
         * does.
         */
        public void setData(ArrayList<CityCode.SubBean> data) {
            this.data = data;
        }
    }
}
