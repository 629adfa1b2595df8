package com.ixmerex.norrerix.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.common.contract.ALiH5Contract;
import com.ixmerex.norrerix.ui.common.model.ALiH5Model;
import com.ixmerex.norrerix.ui.common.presenter.ALiH5Presenter;

/**
 * Taobao item page. The "url" extra (the coupon link, or the item link when there is no coupon)
 * is shown through Baichuan's trade page in a WebView, titled by the "title" extra; a tip shows
 * when coupon items are found for that title.
 */
public class AliH5Activity extends BaseActivity<ALiH5Model, ALiH5Presenter> implements ALiH5Contract.View {

    @BindView(R.id.wv_ali_h5)
    WebView webView;
    @BindView(R.id.tv_ali_h5_coupon)
    TextView tvCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_h5);
    }

    @Override
    public void initView() {
        // The presenter is attached before the coupon request below, so that request's result can
        // reach loadResult.
        presenter.attachView(model, this);
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same title text names the screen and is the only input to the coupon lookup.
        String title = EmptyUtil.checkString(getIntent().getStringExtra("title"));
        setTitle(title);

        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the pages that Baichuan opens inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        AlibcTrade.openByUrl(this, getIntent().getStringExtra("url"), webView);

        // Only the title is passed to the lookup. The other arguments stay empty or false.
        presenter.getTicketData(title, "", "", false, "");
    }

    @Override
    public void loadResult(boolean isSuccess) {
        // A failed lookup hides the tip, so it shows only when coupon items were found.
        tvCoupon.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    }

    /**
     * This screen has no list and no loading state of its own, so these callbacks are left empty.
     */
    @Override
    public void showLoading(String hintText) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void noData(boolean isShowtv) {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void loadMoreComplete() {

    }
}
