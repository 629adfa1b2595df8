/*
 * Drives the item list and the banner. It asks the model for pages of items, tracks which page
 * comes next, and tells the view to show, append or end the list. The page counter is shared
 * between refresh and load-more calls, so a refresh resets it to 1 before its request goes out.
 */
package com.ixmerex.norrerix.ui.onsale.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.OnsaleBean;
import com.ixmerex.norrerix.ui.onsale.contract.OnsaleContract;

import java.util.List;

public class OnsalePresenter extends OnsaleContract.Presenter {
    /**
     * Holds the next page to request, starting at 1. It moves forward only after a response marked
     * succeeded, so a failed load-more asks for the same page again.
     */
    private int page_no = 1;
    private int page_size = 20;

    @Override
    public void loadSubjectData(String favoritesId, final boolean loadMore) {
        if (!loadMore) {
            view.showLoading("");
            page_no = 1;
        }
        addSubscription(model.getSubjectList(favoritesId, page_no, page_size), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    page_no++;
                    List<OnsaleBean> list = model.getListResultBean(new TypeToken<List<OnsaleBean>>() {
                    });
                    // An empty page only ends a load-more. On a refresh, an empty or null list
                    // still goes to showList.
                    if (EmptyUtil.isEmpty(list) && loadMore) {
                        view.loadMoreEnd();
                    } else {
                        if (loadMore) {
                            view.addList(list);
                        } else {
                            view.showList(list);
                        }
                    }
                } else if (loadMore) {
                    // A refused page fails this load-more, so the list can ask for it again.
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (loadMore) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                if (!loadMore) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void loadBanner() {
        addSubscription(model.getBanner(), new ApiCallback<MainBannerBean>() {
            @Override
            public void onSuccess(MainBannerBean model) {
                // Banner failures and empty banner lists leave the view untouched.
                if (model != null && !EmptyUtil.isEmpty(model.getRedata())) {
                    view.showBanner(model.getRedata());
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
