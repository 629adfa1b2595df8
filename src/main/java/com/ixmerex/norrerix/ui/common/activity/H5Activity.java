package com.ixmerex.norrerix.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;

/**
 * Web page screen: shows the page of the "h5_url" extra, titled by the "title" extra when one is
 * given.
 */
public class H5Activity extends BaseActivity {

    @BindView(R.id.wv_h5)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(EmptyUtil.checkString(getIntent().getStringExtra("title")));
        // JavaScript runs for whatever page the extra points to.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // EarnMoneyFragment opens this screen with only "h5_url" set, so the "title" extra can be
        // absent.
        webView.loadUrl(getIntent().getStringExtra("h5_url"));
    }
}
