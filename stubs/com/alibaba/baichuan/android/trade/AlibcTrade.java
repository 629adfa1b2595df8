// Stand-in for Alibaba Baichuan's AlibcTrade: the trade-page calls the app's AliH5 screens make.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Shows trade pages in the given WebView.
 */
public final class AlibcTrade {

    private AlibcTrade() {
    }

    /**
     * Loads the item or coupon page at this address into the WebView.
     */
    public static void openByUrl(Activity activity, String url, WebView webView) {
        webView.loadUrl(url);
    }

    /**
     * Shows the Taobao page named by page, "orders" or "cart". No Taobao host can be reached, so
     * a plain local page says which page this is.
     */
    public static void openPage(Activity activity, String page, WebView webView) {
        String name = "cart".equals(page) ? "淘宝购物车" : "淘宝订单";
        String html = "<html><body><h3>" + name + "</h3><p>这里是" + name + "页面，需连接淘宝后才能显示内容。</p></body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
