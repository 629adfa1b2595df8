/*
 * Drives the screen's two keyword lists. loadHotWord fetches hot words through the model and shows
 * them only when the reply succeeds and the list is non-empty. loadHistory reads saved searches
 * from the local database on an io thread and delivers them on the main thread, where it either
 * shows the list or hides the history area.
 */
package com.ixmerex.norrerix.ui.searchcoupon.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.base.AppConstant;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.bean.SearchHistoryBeanDao;
import com.ixmerex.norrerix.ui.searchcoupon.contract.SearchCouponContract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Hot keywords from the server and the device's search history, as on the search screen.
 */
public class SearchCouponPresenter extends SearchCouponContract.Presenter {

    @Override
    public void loadHotWord() {
        view.showLoading("");
        addSubscription(model.loadHotWord(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.isSucceed()) {
                    // The anonymous TypeToken keeps the generic List<String> type, so the result
                    // list parses into strings.
                    List<String> hotList = bean.getListResultBean(new TypeToken<List<String>>() {
                    });
                    // An empty or missing hot list leaves the view as it is; nothing is shown or
                    // hidden.
                    if (!EmptyUtil.isEmpty(hotList)) {
                        view.showHotList(hotList);
                    }
                }
            }

            // No message is shown on failure; loading is still dismissed in onFinish.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Newest first, at most AppConstant.HISTORY_COUNT words of the device's account.
     */
    @Override
    public void loadHistory(final NorreRixApp app) {
        // History is keyed by App.imei, read once on the calling thread before the query runs on
        // io.
        final String account = App.imei;
        Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                List<String> history = new ArrayList<>();
                // The query takes rows of this account, newest Date first, capped at
                // HISTORY_COUNT. For example, with a cap of 10 and 15 saved rows, only the 10
                // latest keywords come back, in that order.
                for (SearchHistoryBean bean : app.getDaoSession().getSearchHistoryBeanDao().queryBuilder()
                        .where(SearchHistoryBeanDao.Properties.Account.eq(account))
                        .orderDesc(SearchHistoryBeanDao.Properties.Date)
                        .limit(AppConstant.HISTORY_COUNT).list()) {
                    history.add(bean.getKeyWord());
                }
                return history;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> history) {
                if (!EmptyUtil.isEmpty(history)) {
                    view.showHisotryList(history);
                } else {
                    // An empty result hides the history area instead of showing an empty list.
                    view.hideHistory();
                }
            }
        }, new Action1<Throwable>() {
            // Query errors are dropped here, so on failure the history is neither shown nor
            // hidden.
            @Override
            public void call(Throwable throwable) {

            }
        });
    }
}
