/*
 * Loads a paged product list and a banner for a list screen and passes the results to the view.
 * The four-argument getCommodityList keeps the next page number in a field. A refresh resets it to
 * 1, each non-empty page advances it, and load-more calls reuse it; it holds 0 until the first
 * refresh. Each request goes through addSubscription with an ApiCallback whose onSuccess,
 * onFailure and onFinish drive the view's list, load-more footer and loading indicator. The
 * one-argument overload and getBanner are separate single requests.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.ui.main.contract.CommodityListFragmentContract;

import java.util.List;

public class CommodityListFragmentPresenter extends CommodityListFragmentContract.Presenter {

    /**
     * Number of the next page to request. It advances only after a non-empty page, so an empty,
     * refused or failed reply leaves it unchanged and the next load-more asks for the same page.
     */
    private int page;

    private final static int pageSize = 10;

    @Override
    public void getCommodityList(String shopId, String categoryId, String brandId, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        // Requests page `page` with 10 items. A refresh asks for page 1; after two non-empty
        // pages, a load-more asks for page 3.
        addSubscription(model.getCommodityList(shopId, categoryId, brandId, page, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A null, refused or data-less reply ends load-more without touching the list or
                // the page counter.
                if (model == null || !model.isSucceed() || model.getRedata() == null) {
                    view.loadMoreEnd();
                    return;
                }

                List<NativeCommodityListBean> commodityList = model.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {
                });
                if (commodityList != null && !commodityList.isEmpty()) {
                    // A refresh replaces the shown items, while a load-more appends to them.
                    if (isRefresh) {
                        view.loadCommodityList(commodityList);
                    } else {
                        view.addCommodityList(commodityList);
                    }
                    page++;
                    view.loadMoreComplete();
                } else {
                    // An empty first page of a refresh clears the previous query's items.
                    if (isRefresh) {
                        view.loadCommodityList(commodityList);
                    }
                    view.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Only a refresh dismisses the loading indicator; a load-more ends with the footer
                // state set in onSuccess or onFailure.
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void getCommodityList(String pid) {
        // onFinish dismisses the indicator shown here whatever the outcome of the request.
        view.showLoading("");
        addSubscription(model.getCommodityList(pid), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model == null || !model.isSucceed() || model.getRedata() == null) {
                    return;
                }

                List<NativeCommodityListBean> nativeCommodityListBeans = model.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {
                });
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });


    }

    @Override
    public void getBanner() {
        addSubscription(model.getBanner(), new ApiCallback<MainBannerBean>() {
            @Override
            public void onSuccess(MainBannerBean mainBannerBean) {
                // The banner is shown only when the reply holds a non-empty list; a failed request
                // or an empty reply leaves the view as it was.
                if (mainBannerBean != null && !EmptyUtil.isEmpty(mainBannerBean.getRedata())) {
                    view.showBanner(mainBannerBean.getRedata());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
