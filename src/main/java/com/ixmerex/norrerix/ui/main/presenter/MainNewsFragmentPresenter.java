/*
 * Pages through a news list. getNewsList(true) restarts at page 1, getNewsList(false) asks for the
 * next page, and the shared page field advances after each non-empty reply. Inside the callback,
 * isRefresh names the method parameter, which hides the field of the same name.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NewsListBean;
import com.ixmerex.norrerix.ui.main.contract.MainNewsFragmentContract;

import java.util.List;

public class MainNewsFragmentPresenter extends MainNewsFragmentContract.Presenter {

    private int page;
    private int pageSize = 10;
    private boolean isRefresh;


    @Override
    public void getNewsList(boolean isRefresh) {

        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
        }

        // Only the page number is sent; pageSize is used only to detect the last page.
        addSubscription(model.getNewsList(page), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {

                if (model != null && model.isSucceed()) {
                    List<CommodityListBean> commodityListBeans = model.getListResultBean(new TypeToken<List<CommodityListBean>>() {
                    });

                    // A succeeded refresh with an empty list shows the no-data state, and the
                    // block below then ends load-more too.
                    if (EmptyUtil.isEmpty(commodityListBeans) && isRefresh) {
                        view.noData(true);
                    }
                }

                // Any reply other than a succeeded one with data ends load-more and leaves page
                // unchanged.
                if (model != null && model.isSucceed() && model.getRedata() != null) {
                    List<NewsListBean> newsList = model.getListResultBean(new TypeToken<List<NewsListBean>>() {
                    });

                    if (newsList != null && !newsList.isEmpty()) {
                        LogUtil.i("getView", newsList.toString());
                        view.loadNewsList(newsList, page);
                        //判断是否超出一页容量
                        if (newsList.size() < pageSize) {
                            view.loadMoreEnd();
                        } else {
                            view.loadMoreComplete();
                        }
                        // For example, a first page of 10 leaves load-more open and moves page to
                        // 2; a page of 3 ends load-more and still moves page on.
                        page++;
                    } else {
                        view.loadMoreEnd();
                    }

                } else {
                    view.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Every request, refresh or load-more, dismisses the loading indicator when it
                // ends.
                view.dismissLoading();
            }
        });
    }
}
