package com.ixmerex.norrerix.ui.common.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;

/**
 * The user's Taobao orders or Taobao cart, shown through Baichuan's trade pages in a WebView.
 */
public class AliH5Fragment extends BaseFragment {

    @BindView(R.id.wv_ali_h5)
    WebView webView;

    /**
     * pageType "orderList" shows the Taobao orders and "shoppingCart" the Taobao cart. orderType
     * (the order list's tab) and itemId (an item to open) choose nothing on the two pages shown
     * here.
     */
    public static AliH5Fragment newInstance(String pageType, String orderType, long itemId) {
        // Arguments survive when the fragment is recreated, so initView reads the page type back
        // from them.
        AliH5Fragment fragment = new AliH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ali_h5, container, false);
    }

    @Override
    public void initView() {
        // JavaScript is on for the trade pages, and a plain WebViewClient keeps their links inside
        // this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Any page type other than "shoppingCart" opens the orders page, and that includes a null
        // page type.
        String page = "shoppingCart".equals(getArguments().getString("pageType")) ? "cart" : "orders";
        AlibcTrade.openPage(activity, page, webView);
    }
}
