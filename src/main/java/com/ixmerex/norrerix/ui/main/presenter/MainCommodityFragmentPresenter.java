/*
 * Loads paged product search results for a fragment. getMainData picks the request from layoutType
 * and sends the query, type, sort, page and page size as strings. The callback hands the list, its
 * page number and a URL from the reply to the view. page is shared across calls: a refresh resets
 * it to 1, and each non-empty page advances it.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.ui.main.contract.MainCommodityFragmentContract;

import java.util.List;

import rx.Observable;

public class MainCommodityFragmentPresenter extends MainCommodityFragmentContract.Presenter {

    private int page;
    private int pageSize = 10;
    private boolean isRefresh;

    @Override
    public void getMainData(String q,String type, String sort, boolean isRefresh,final String layoutType) {
        this.isRefresh = isRefresh;
        if(isRefresh){
            page = 1;
        }

        Observable<CommodityBean> observable;
        // layoutType must not be null, since equals is called on it. "search_all" uses
        // getMainData, while "search_ticket" and every other value use getTicketData.
        if(layoutType.equals("search_all")){
            observable = model.getMainData(q,type,sort,String.valueOf(page),String.valueOf(pageSize));
        }else if(layoutType.equals("search_ticket")){
            observable = model.getTicketData(q,type,sort,String.valueOf(page),String.valueOf(pageSize));
        }else{
            observable = model.getTicketData(q,type,sort,String.valueOf(page),String.valueOf(pageSize));
        }

        addSubscription(observable,new ApiCallback<CommodityBean>() {
            @Override
            public void onSuccess(CommodityBean model) {

                if(model != null && model.isSucceed()){
                    List<CommodityListBean> commodityListBeans = model.getListResultBean(new TypeToken<List<CommodityListBean>>(){
                    });

                    // The no-data state is shown only for a succeeded, empty refresh of the two
                    // search layouts; other layouts only get load-more ended below.
                    if(EmptyUtil.isEmpty(commodityListBeans) && isRefresh && (layoutType.equals("search_ticket") || layoutType.equals("search_all"))){
                        view.noData(true);
                    }
                }

                if (model == null || !model.isSucceed() || model.getRedata() == null) {
                    view.loadMoreEnd();
                    return;
                }

                List<CommodityListBean> commodityListBeanList = model.getListResultBean(new TypeToken<List<CommodityListBean>>(){
                });

                if (commodityListBeanList != null && !commodityListBeanList.isEmpty()) {
                    LogUtil.i("getView", commodityListBeanList.toString());
                    // Along with the list, the view gets the page the items came from and the
                    // reply's getTaoken_url value.
                    view.loadMainData(model.getTaoken_url(),commodityListBeanList,page);
                    //判断是否超出一页容量
                    if(commodityListBeanList.size()<pageSize){
                        view.loadMoreEnd();
                    }else{
                        view.loadMoreComplete();
                    }
                    // A full page of 10 leaves load-more open and a shorter one ends it. page
                    // advances in both cases, for example from 1 to 2 after a first page of 4.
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
                // The loading indicator is dismissed after every request, refresh or load-more.
                view.dismissLoading();
            }
        });
    }

}
