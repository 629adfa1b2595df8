/*
 * Pages through the points record for one direction filter and keeps the next page number between
 * calls. A first load resets to page 1 and shows the loading dialog; later calls fetch the
 * following page. Only a reply that passes ResultMsgUtil's check moves the page on, so a failed
 * load-more asks for the same page again.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunRecordBean;
import com.ixmerex.norrerix.ui.mine.contract.JifunRecordContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class JifunRecordPresenter extends JifunRecordContract.Presenter {

    private static final int pageSize = 10;
    /**
     * Next page to ask for, 1-based; a first load starts again at 1.
     */
    private int pageIndex = 1;

    @Override
    public void loadData(String jifunZf, final boolean isInit) {
        if (isInit) {
            pageIndex = 1;
            view.showLoading(null);
        }
        // startDate is passed empty here, and the model sends no start date anyway.
        addSubscription(model.loadData(jifunZf, "", pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (!ResultMsgUtil.checkSuccess(model)) {
                    ResultMsgUtil.showMsg(model);
                    if (!isInit) {
                        view.loadMoreFail();
                    }
                    return;
                }
                // The page counter moves on before the list is read, so even an empty page counts.
                // For example, after pages 1 and 2 load, an empty page 3 leaves pageIndex at 4.
                pageIndex++;
                List<JifunRecordBean> list = model.getListResultBean(new TypeToken<List<JifunRecordBean>>() {
                });
                if (isInit) {
                    view.showJifunRecord(list, true);
                    // A first load always calls showJifunRecord, even with an empty or null list,
                    // and then adds noData.
                    if (EmptyUtil.isEmpty(list)) {
                        view.noData(true);
                    }
                } else if (EmptyUtil.isEmpty(list)) {
                    view.loadMoreEnd();
                } else {
                    view.showJifunRecord(list, false);
                    view.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                if (!isInit) {
                    // A failed first load makes no list call; the user sees only the toast.
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Called for load-more too, although only a first load showed the dialog.
                view.dismissLoading();
            }
        });
    }
}
