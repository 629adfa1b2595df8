/*
 * Fetches commodity lists for the view. One overload pages through a shop's list filtered by
 * category and brand, ten items at a time, either refreshing from page 1 or appending the next
 * page. The other requests a list by a single pid behind a loading indicator. The page field is
 * shared across the paging calls.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityListContract;

import java.util.List;

public class CommodityListPresenter extends CommodityListContract.Presenter {

    private final static int pageSize = 10;
    /**
     * Next page to request. It advances only after a page that contains items, so after an empty
     * or failed response the same page is requested next time.
     */
    private int page = 1;

    @Override
    public void getCommodityList(String shopId, String categoryId, String brandId, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        addSubscription(model.getCommodityList(shopId, categoryId, brandId, page, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // An unusable response ends paging without touching the list already shown.
                if (model == null || !model.isSucceed() || model.getRedata() == null) {
                    view.loadMoreEnd();
                } else {
                    List<NativeCommodityListBean> commodityList = model.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {
                    });
                    if (commodityList != null && !commodityList.isEmpty()) {
                        if (isRefresh) {
                            view.loadCommodityList(commodityList);
                        } else {
                            view.addCommodityList(commodityList);
                        }
                        page++;
                        view.loadMoreComplete();
                    } else {
                        view.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A network failure shows no message here, only the failed load-more state.
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // The loading indicator is closed only for refreshes.
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void getCommodityList(String pid) {
        // This overload opens the loading indicator itself and closes it in onFinish.
        view.showLoading("");
        addSubscription(model.getCommodityList(pid), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed() && model.getRedata() != null) {
                    List<NativeCommodityListBean> listResultBean = model.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
