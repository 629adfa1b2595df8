/*
 * Pages through a brand list. getBrandList(true) starts again at page 1, and getBrandList(false)
 * fetches the page after the last non-empty one. The page number lives in a field shared by the
 * calls, but inside the callback isRefresh names the method parameter, which hides the field. A
 * short page tells the view that the list has ended.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.ixmerex.norrerix.bean.BrandListBean;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.MainBrandFragmentContract;

import java.util.List;

public class MainBrandFragmentPresenter extends MainBrandFragmentContract.Presenter {

    private int page;
    private int pageSize = 10;
    private boolean isRefresh;

    @Override
    public void getBrandList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if(isRefresh){
            page = 1;
        }

        // Only the page number is sent; pageSize is used only to detect the last page.
        addSubscription(model.getBrandList(page), new ApiCallback<CommonBean>(){
            @Override
            public void onSuccess(CommonBean model) {

                if(model != null && model.isSucceed()){
                    List<CommodityListBean> commodityListBeans = model.getListResultBean(new TypeToken<List<CommodityListBean>>(){
                    });

                    // A succeeded refresh whose list is empty also shows the no-data state, and
                    // the code below still runs afterwards.
                    if(EmptyUtil.isEmpty(commodityListBeans) && isRefresh){
                        view.noData(true);
                    }
                }

                // A null, refused or data-less reply ends load-more and keeps page unchanged.
                if (model == null || !model.isSucceed() || model.getRedata() == null) {
                    view.loadMoreEnd();
                    return;
                }

                List<BrandListBean> brandList = model.getListResultBean(new TypeToken<List<BrandListBean>>(){
                });

                if (brandList != null && !brandList.isEmpty()) {
                    LogUtil.i("getView", brandList.toString());
                    view.loadBrandList(brandList,page);
                    //判断是否超出一页容量
                    if(brandList.size()<pageSize){
                        view.loadMoreEnd();
                    }else{
                        view.loadMoreComplete();
                    }
                    // With 10 items per page, a reply of 10 keeps load-more open and a reply of 7
                    // ends it. In both cases page advances, for example from 1 to 2.
                    page++;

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
                view.dismissLoading();
            }
        });
    }

}
