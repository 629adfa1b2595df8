/*
 * Drives a news-flash screen in two steps. loadData resets to page 1 and makes one combined
 * request, then hands the news list and the banner to the view. loadNews fetches later pages and
 * appends them or signals the end. pageIndex is the only state the two calls share, so loadData
 * must run before loadNews to start paging from page 1. The loading indicator is shown only for
 * the first load and is dismissed in onFinish.
 */
package com.ixmerex.norrerix.ui.newsflash.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NewsflashBean;
import com.ixmerex.norrerix.ui.newsflash.contract.NewsflashContract;

import java.util.HashMap;
import java.util.List;

public class NewsflashPresenter extends NewsflashContract.Presenter {
    /**
     * 1-based number of the page most recently requested; it is reset by loadData and moved by
     * loadNews.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void loadData() {
        pageIndex = 1;
        view.showLoading("");
        addSubscription(model.getBannerAndNews(pageIndex, pageSize), new ApiCallback<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> model) {
                MainBannerBean mainBannerBean = (MainBannerBean) model.get("banner");
                CommonBean commonBean = (CommonBean) model.get("news");

                // The news part and the banner part are checked separately, so either one can
                // reach the view without the other.
                if (commonBean.isSucceed()) {
                    List<NewsflashBean> newsList = commonBean.getListResultBean(new TypeToken<List<NewsflashBean>>() {
                    });
                    view.showNewsList(newsList);
                }
                // The banner is shown only when it is present and its redata list is non-empty;
                // otherwise the view keeps whatever banner it had.
                if (mainBannerBean != null && !EmptyUtil.isEmpty(mainBannerBean.getRedata())) {
                    view.showBanner(mainBannerBean.getRedata());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed first load is toasted and reported through the same load-more failure
                // state that later pages use.
                ToastUtil.showCenterSingleMsg(msg);
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void loadNews() {
        // The index is advanced before the request and rolled back on failure, so a retry after
        // loadMoreFail asks for the same page again.
        pageIndex += 1;
        addSubscription(model.getNewsList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    List<NewsflashBean> newsList = model.getListResultBean(new TypeToken<List<NewsflashBean>>() {
                    });
                    // An empty page means there is no more data; pageIndex stays on that empty
                    // page's number.
                    if (EmptyUtil.isEmpty(newsList)) {
                        view.noMore();
                    } else {
                        view.loadMore(newsList);
                    }
                } else {
                    // A response without the success flag is rolled back the same way as a
                    // transport failure.
                    pageIndex -= 1;
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                pageIndex -= 1;
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
