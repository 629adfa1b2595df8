/*
 * Shows a paginated commodity list for the "pid" extra, optionally headed by a brand banner.
 * initView runs in a fixed order: the title from the "title" extra, then a header built from
 * intent extras when "extra" equals "brand", then the list. That order means the header exists
 * before the adapter is created. CommodityListPresenter is called with a final true for the first
 * load and pull to refresh, and with false for load-more. It reports back through
 * loadCommodityList, addCommodityList and the load-more callbacks, and dismissLoading stops the
 * refresh spinner.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.ui.commodity.adapter.NativeCommodityAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityListContract;
import com.ixmerex.norrerix.ui.commodity.model.CommodityListModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CommodityListPresenter;

import java.util.List;

/**
 * 商品列表
 */
public class NativeCommodityListActivity extends BaseActivity<CommodityListModel, CommodityListPresenter> implements CommodityListContract.View {
    /**
     * Created in initRecyclerView with no data; every presenter callback below forwards to it.
     */
    NativeCommodityAdapter adapter;
    @BindView(R.id.commodity_list_rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    private View headerView;
    /**
     * Read once from the intent so the first load, every refresh and every load-more request send
     * the same id.
     */
    private String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
    }




    @Override
    public void initView() {
        initTitle();
        initHeader(getIntent());
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Attached here, just before the first request that needs it.
        presenter.attachView(model, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        Intent intent = getIntent();
        pid = EmptyUtil.checkString(intent.getStringExtra("pid"));
        presenter.getCommodityList("", pid,"",true);
        // The spinner is turned on by hand for the first load; dismissLoading turns it off again,
        // for this load and for every refresh.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCommodityList("", pid,"",true);
            }
        });
        adapter = new NativeCommodityAdapter(null);
        // A header exists only when initHeader built one, which depends on initHeader having run
        // earlier in initView.
        if (headerView!=null){
            adapter.addHeaderView(headerView);
        }
        recyclerView.setAdapter(adapter);
        // The adapter calls this when the list scrolls near its end; each call asks for the next
        // page with false.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getCommodityList("", pid,"",false);
            }
        },recyclerView);
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // Falls back to the app name for the title when the caller gives none.
        setTitle(EmptyUtil.checkString(intent.getStringExtra("title"),getString(R.string.app_name)));
    }


    /**
     * Left empty because the swipe refresh spinner already shows loading.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadCommodityList(List<NativeCommodityListBean> list) {
        // setNewData replaces the whole list on a first load or refresh; addCommodityList appends
        // a later page instead.
        adapter.setNewData(list);
    }

    @Override
    public void addCommodityList(List<NativeCommodityListBean> list) {
        adapter.addData(list);
    }

    @Override
    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    /**
     * The empty-result signal is ignored, so an empty result shows an empty list with no message.
     */
    @Override
    public void noData(boolean isNoData) {

    }

    /**
     * The header is built only when "extra" equals "brand"; its image, introduce and content also
     * come from intent extras, and content is rendered as HTML.
     */
    private void initHeader(Intent intent){
        if (TextUtils.equals(intent.getStringExtra("extra"),"brand")) {
            headerView = LayoutInflater.from(this).inflate(R.layout.item_brand_header, null);
            ImageView iv = headerView.findViewById(R.id.iv);
            TextView title = headerView.findViewById(R.id.title);
            TextView body = headerView.findViewById(R.id.body);
            setImageScale(iv);
            title.setText(EmptyUtil.checkString(intent.getStringExtra("introduce")));
            body.setText(Html.fromHtml(EmptyUtil.checkString(intent.getStringExtra("content"))));
        }

    }
    /**
     * Loads the "img" URL and, once it is ready, sets the view's height so the image spans the
     * screen width at its own aspect ratio.
     */
    private void setImageScale(final ImageView iv){
        Glide.with(this)
                .load(getIntent().getStringExtra("img"))
                .error(R.mipmap.image_error)
                .placeholder(R.mipmap.image_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .priority(Priority.HIGH)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Example: a 750x375 image gives a scale of 0.5, so on a 1080-pixel-wide
                        // screen the view height becomes 540.
                        int width = resource.getMinimumWidth();
                        int height = resource.getMinimumHeight();
                        double scale = height / (double) width;
                        int screenWidth = ScreenUtil.getScreenWidth(getApplicationContext());
                        int setHeight = (int) (screenWidth * scale);
                        // The height is written straight into the existing layout params before
                        // the drawable is set.
                        iv.getLayoutParams().height = setHeight;
                        iv.setImageDrawable(resource);
                    }
                });
    }
}
