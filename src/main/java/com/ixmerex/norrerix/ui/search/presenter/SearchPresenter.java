/*
 * Drives the search screen's two word lists. getHotList fetches hot words through the model and
 * passes a non-empty list to the view, with a loading indicator around the request. loadHistory
 * reads saved search words for the account held in App.imei from the local greenDAO store on an IO
 * thread. It then delivers them to the view on the main thread, either as a list or by hiding the
 * history area. The view and model must be attached before either call.
 */
package com.ixmerex.norrerix.ui.search.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.base.AppConstant;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.bean.SearchHistoryBeanDao;
import com.ixmerex.norrerix.ui.search.contract.SearchContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.AsyncOnSubscribe;
import rx.schedulers.Schedulers;

public class SearchPresenter extends SearchContract.Presenter {
    @Override
    public void getHotList() {
        // Loading is shown before subscribing; onFinish below dismisses it.
        view.showLoading("");
        addSubscription(model.getHotWord(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only a successful result is parsed. An empty or missing list leaves the hot
                // section untouched, so the view keeps whatever it showed before.
                if (bean.isSucceed()) {
                    List<String> hotList = bean.getListResultBean(new TypeToken<List<String>>() {
                    });
                    if (!EmptyUtil.isEmpty(hotList)) {
                        view.showHotList(hotList);
                    }

                }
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
    public void loadHistory(final NorreRixApp app) {
        // Filled one keyword at a time by onNext and read once in onCompleted. A fresh list is
        // made per call, so repeated loads never accumulate earlier results.
        final List<String> history = new ArrayList<>();
        final String account = App.imei;
        final Observable<SearchHistoryBean> observable = Observable.create(new AsyncOnSubscribe<Object, SearchHistoryBean>() {
            @Override
            protected Object generateState() {
                return null;
            }

            @Override
            protected Object next(Object state, long requested, Observer<Observable<? extends SearchHistoryBean>> observer) {
                QueryBuilder<SearchHistoryBean> queryBuilder = app.getDaoSession().getSearchHistoryBeanDao().queryBuilder();
                List<SearchHistoryBean> beans = queryBuilder.where(SearchHistoryBeanDao.Properties.Account.eq(account))
                        .orderDesc(SearchHistoryBeanDao.Properties.Date)
                        .limit(AppConstant.HISTORY_COUNT).list();
                observer.onNext(Observable.from(beans));
                observer.onCompleted();
                return null;
            }
        });
        // subscribeOn moves the database query to the IO scheduler, while observeOn brings onNext
        // and onCompleted back to the main thread, where the view may be touched.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SearchHistoryBean>() {
                    @Override
                    public void onCompleted() {
                        // An empty result, including no saved rows for this account, hides the
                        // history section rather than showing an empty list.
                        if (!EmptyUtil.isEmpty(history)) {
                            view.showHisotryList(history);
                        } else {
                            view.hideHistory();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SearchHistoryBean historyBean) {
                        history.add(historyBean.getKeyWord());
                    }
                });

    }


}
