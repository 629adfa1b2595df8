/*
 * Drives a points screen with a daily sign-in, a balance and a paged points history. sign sends
 * the sign-in and, on success, calls loadJifunInfo. loadJifunInfo resets paging and uses RxJava's
 * zip to fetch the sign state, the balance and the first history page together. loadJifunList
 * fetches later history pages with the shared pageIndex.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.JifunListBean;
import com.ixmerex.norrerix.ui.main.contract.JifunContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func3;

public class JifunPresenter extends JifunContract.Presenter {
    private int pageIndex = 1;//当前分页页码
    private int pageSize = 10;//一页显示的条数

    @Override
    public void sign() {
        // The loading indicator shown here is dismissed by loadJifunInfo's onFinish on success, or
        // here on a refusal or by onFailure.
        view.showLoading("");
        addSubscription(model.sign(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A refused sign-in shows the server's message through ResultMsgUtil. A successful
                // one reloads everything, so the new sign state and balance appear.
                if (model.isSucceed()) {
                    loadJifunInfo();
                } else {
                    view.dismissLoading();
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadJifunInfo() {
        pageIndex = 1;
        // zip emits one map once all three requests have replied. An error in any one of them
        // errors the whole stream, which reaches onFailure as a toast.
        final Observable<HashMap<String, CommonBean>> observable = Observable.zip(model.checkSign(), model.getJifun(), model.getJifunList(pageIndex, pageSize), new Func3<CommonBean, CommonBean, CommonBean, HashMap<String, CommonBean>>() {
            @Override
            public HashMap<String, CommonBean> call(CommonBean signState, CommonBean jifunBalance, CommonBean jifunList) {
                HashMap<String, CommonBean> hashMap = new HashMap<>();
                hashMap.put("signState", signState);
                hashMap.put("jifunBalance", jifunBalance);
                hashMap.put("jifunList", jifunList);
                return hashMap;
            }
        });

        addSubscription(observable, new ApiCallback<HashMap<String, CommonBean>>() {
            @Override
            public void onSuccess(HashMap<String, CommonBean> model) {
                CommonBean signState = model.get("signState");
                CommonBean jifunBalance = model.get("jifunBalance");
                CommonBean jifunListModel = model.get("jifunList");

                // The screen is updated only when all three replies succeeded; if any one is
                // refused, nothing is shown and pageIndex stays at 1.
                if (signState.isSucceed() && jifunBalance.isSucceed() && jifunListModel.isSucceed()) {
                    pageIndex++;
                    // redata must hold a Double here: a null throws while unboxing, and any other
                    // type throws ClassCastException.
                    double state = (Double) signState.getRedata();
                    JifunBean jifunBean = jifunBalance.getResultBean(JifunBean.class);
                    List<JifunListBean> jifunList = jifunListModel.getListResultBean(new TypeToken<List<JifunListBean>>() {
                    });
                    view.setSignState(state);
                    view.showJifunBalance(jifunBean);
                    view.showJifunList(jifunList);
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


    @Override
    public void loadJifunList() {
        addSubscription(model.getJifunList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    List<JifunListBean> jifunList = model.getListResultBean(new TypeToken<List<JifunListBean>>() {
                    });
                    // An empty page ends load-more and keeps pageIndex. A non-empty page advances
                    // it, so after loadJifunInfo the first load-more asks for page 2. A refused or
                    // failed request marks load-more failed.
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
