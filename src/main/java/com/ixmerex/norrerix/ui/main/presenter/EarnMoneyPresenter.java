/*
 * Pages through an earnings list for one screen. getData(true) restarts at page 1 under a loading
 * indicator, getData(false) fetches the next page, and both share pageIndex. The callback picks
 * between the no-data state, replacing or appending the list, and the load-more footer states.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.EarnMoneyBean;
import com.ixmerex.norrerix.ui.main.contract.EarnMoneyContract;

import java.util.List;

public class EarnMoneyPresenter extends EarnMoneyContract.Presenter {
    private final static int pageSize = 10;
    /**
     * Next page to request. It starts at 1 and grows after every succeeded reply, whether or not
     * the page was empty.
     */
    private int pageIndex = 1;

    @Override
    public void getData(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            view.showLoading("");
        }
        addSubscription(model.getData(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()) {
                    // The counter advances before the list is checked, so after an empty page the
                    // next load-more asks for the page after it.
                    pageIndex++;
                    List<EarnMoneyBean> list = model.getListResultBean(new TypeToken<List<EarnMoneyBean>>() {
                    });
                    // An empty first page shows the no-data state; an empty later page ends
                    // load-more.
                    if (EmptyUtil.isEmpty(list)) {
                        if (refresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        if (refresh) {
                            view.showList(list);
                        } else {
                            view.addList(list);
                        }
                    }
                } else {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed refresh leaves the footer alone; only a failed load-more marks it
                // failed.
                if (!refresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                if (refresh) {
                    view.dismissLoading();
                }
            }
        });
    }

}
