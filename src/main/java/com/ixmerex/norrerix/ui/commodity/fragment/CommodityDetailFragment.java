/*
 * Inflates a layout holding one WebView, and in initView fills the bound WebView with an HTML
 * string taken from the fragment arguments.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;

/**
 * Product introduction page: shows the HTML handed over in the "h5Content" argument.
 */
public class CommodityDetailFragment extends BaseFragment {

    @BindView(R.id.wv_commodity_detail)
    WebView wvCommodityDetail;

    public CommodityDetailFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_detail, container, false);
    }

    @Override
    public void initView() {
        // With a null base URL the page gets about:blank as its origin, so relative links in the
        // HTML have nothing to resolve against. A null argument bundle throws here.
        wvCommodityDetail.loadDataWithBaseURL(null, getArguments().getString("h5Content"), "text/html", "utf-8", null);
    }
}
