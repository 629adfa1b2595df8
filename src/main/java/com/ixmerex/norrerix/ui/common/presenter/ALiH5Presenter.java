/*
 * Runs one product search through the model and turns the response into a single true or false for
 * the view. A response counts as successful only when it arrives, reports success, carries data,
 * and that data parses into a non-empty list; every other outcome calls loadResult(false).
 */
package com.ixmerex.norrerix.ui.common.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.ui.common.contract.ALiH5Contract;

import java.util.List;

public class ALiH5Presenter extends ALiH5Contract.Presenter {

    @Override
    public void getTicketData(String keyword, String category, String sort,boolean isMore, String layoutType) {
        // always requests the first page of 10 items
        addSubscription(model.getTicketData(keyword, category,sort, String.valueOf(1), String.valueOf(10)), new ApiCallback<CommodityBean>() {
            @Override
            public void onSuccess(CommodityBean commodityBean) {

                if (commodityBean != null && commodityBean.isSucceed() && commodityBean.getRedata() != null) {

                    // The anonymous TypeToken subclass keeps the generic element type, so the data
                    // can be read back as a List of CommodityListBean.
                    List<CommodityListBean> commodityListBeanList = commodityBean.getListResultBean(new TypeToken<List<CommodityListBean>>() {});
                    if (commodityListBeanList == null || commodityListBeanList.isEmpty()) {
                        view.loadResult(false);
                    } else {
                        // The parsed list is only logged; the view receives the boolean, not the
                        // items.
                        LogUtil.i("getView", commodityListBeanList.toString());
                        view.loadResult(true);
                    }
                } else {
                    view.loadResult(false);
                }
            }

            // A network error is a failure too.
            @Override
            public void onFailure(String msg) {
                view.loadResult(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
