/*
 * Feeds a points screen that shows a banner above a paged points list. loadData resets paging and
 * sends the banner request and the first-page request together. It combines them with RxJava's
 * zip, so the callback runs once with both replies in a map. loadJifunList then fetches later
 * pages using the shared pageIndex, which grows only after a succeeded reply.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunListBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.main.contract.JifunContract;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class JifunActivityPresenter extends JifunContract.JifunPresenter {
    private int pageIndex = 1;//当前分页页码
    private int pageSize = 10;//一页显示的条数

    @Override
    public void loadData() {
        pageIndex = 1;
        // zip waits for one item from each request and pairs them; if either request errors, the
        // combined stream errors and onFailure shows the message. The keys "banner" and
        // "jifunList" must match the lookups in onSuccess.
        final Observable<HashMap<String, Object>> observable = Observable.zip(model.getBanner(), model.getJifunList(pageIndex, pageSize), new Func2<MainBannerBean, CommonBean, HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> call(MainBannerBean banner, CommonBean jifunList) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("banner", banner);
                hashMap.put("jifunList", jifunList);
                return hashMap;
            }
        });

        addSubscription(observable, new ApiCallback<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> model) {
                // These casts rely on the zip function having stored exactly these types under
                // these keys.
                MainBannerBean banner = (MainBannerBean) model.get("banner");
                CommonBean jifunListModel = (CommonBean) model.get("jifunList");

                // A refused list reply leaves pageIndex at 1 and the list untouched, while the
                // banner below is still shown if present.
                if (jifunListModel.isSucceed()) {
                    pageIndex++;
                    List<JifunListBean> jifunList = jifunListModel.getListResultBean(new TypeToken<List<JifunListBean>>() {
                    });
                    view.showJifunList(jifunList);
                }

                if (banner != null && !EmptyUtil.isEmpty(banner.getRedata())) {
                    view.showBanner(banner.getRedata());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // The loading indicator is dismissed after success and failure alike, although
                // loadData itself does not show one.
                view.dismissLoading();
            }
        });
    }

    @Override
    public void loadJifunList() {
        addSubscription(model.getJifunList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // An unsuccessful reply fails the load-more, so a tap on its row asks again.
                if (model.isSucceed()) {
                    List<JifunListBean> jifunList = model.getListResultBean(new TypeToken<List<JifunListBean>>() {
                    });
                    // An empty page ends load-more without advancing pageIndex. A non-empty page
                    // advances it, so the load-mores after loadData ask for page 2, then 3.
                    if (EmptyUtil.isEmpty(jifunList)) {
                        view.loadMoreEnd();
                    } else {
                        pageIndex++;
                        view.showJifunList(jifunList);
                        view.loadMoreComplete();
                    }
                } else {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
