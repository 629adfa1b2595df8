/*
 * Pages through the user's collected items ten at a time and deletes the ones flagged for
 * deletion. getCollectList either restarts at page 1 and replaces the view's list, or appends the
 * next page. The page counter is shared between calls and moves forward only after a page that
 * contains items. delete sends the flagged ids in one request and, on success, removes those items
 * from the caller's own list in place before it tells the view.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CollectContract;

import java.util.ArrayList;
import java.util.List;

public class CollectPresenter extends CollectContract.Presenter {

    private final static int pageSize = 10;
    /**
     * Next page to request; a refresh sets it to 1, and each non-empty page advances it by one, so
     * page 1 and then page 2 are fetched in turn.
     */
    private int page;

    @Override
    public void getCollectList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        addSubscription(model.getCollect(page, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed() && model.getRedata() != null) {
                    List<CollectListBean> collectListBeanList = model.getListResultBean(new TypeToken<List<CollectListBean>>() {
                    });
                    // A non-empty page keeps load-more open and moves to the next page. An empty
                    // page ends paging but is still handed to the view below, so an empty refresh
                    // shows an empty list.
                    if (collectListBeanList != null && !collectListBeanList.isEmpty()) {
                        view.loadMoreComplete();
                        page++;
                    } else {
                        view.loadMoreEnd();
                    }
                    if (isRefresh) {
                        view.loadCollectList(collectListBeanList);
                    } else {
                        view.addCollectList(collectListBeanList);
                    }
                } else {
                    view.loadMoreEnd();
                    // An unusable response ends paging; only a refresh clears the list.
                    if (isRefresh) {
                        view.loadCollectList(null);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed refresh also clears the shown list; a failed load-more keeps it.
                if (isRefresh) {
                    view.loadCollectList(null);
                }
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Only a refresh closes the loading indicator; load-more progress is reported
                // through loadMoreComplete, loadMoreEnd or loadMoreFail instead.
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void delete(final List<CollectListBean> collectListBeanList) {
        if (collectListBeanList == null || collectListBeanList.isEmpty()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Each flagged id is followed by a comma, e.g. flagged items 4 and 9 give "4,9," before
        // the trim below.
        for (CollectListBean collectListBean : collectListBeanList) {
            if (collectListBean.isDelete()) {
                stringBuilder.append(collectListBean.getId()).append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            // drop the trailing comma
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            view.showLoading(null);
            addSubscription(model.delete(stringBuilder.toString()), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (model != null && model.isSucceed()) {
                        // A copy is pruned while the original is iterated, then copied back into
                        // the caller's list, so the list object the view holds stays the same.
                        // remove drops the first element equal to each flagged item, e.g. items 1,
                        // 2, 3 with 1 and 3 flagged leave just 2.
                        List<CollectListBean> list = new ArrayList<>(collectListBeanList);
                        for (int i = 0; i < collectListBeanList.size(); i++) {
                            CollectListBean collectListBean = collectListBeanList.get(i);
                            if (collectListBean.isDelete()) {
                                list.remove(collectListBean);
                            }
                        }
                        collectListBeanList.clear();
                        collectListBeanList.addAll(list);
                        view.loadDeleteResult();
                        // Reports whether nothing is left, e.g. deleting all three of three items
                        // gives true.
                        view.noData(collectListBeanList.isEmpty());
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
}
