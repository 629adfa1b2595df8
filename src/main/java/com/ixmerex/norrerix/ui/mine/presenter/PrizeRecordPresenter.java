/*
 * Pages through the prize records, ten at a time, and keeps the next page number between calls. A
 * refresh resets to page 1 and shows the loading dialog, while later calls fetch the following
 * page. The view gets a refresh through showList and later pages through addList, rather than
 * through a flag.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.PrizeRecordBean;
import com.ixmerex.norrerix.ui.mine.contract.PrizeRecordContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class PrizeRecordPresenter extends PrizeRecordContract.Presenter {

    private static final int pageSize = 10;
    /**
     * Next page to ask for, 1-based; a refresh starts again at 1.
     */
    private int pageIndex = 1;

    @Override
    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            // Only a refresh opens the dialog; a load-more relies on the list's own footer.
            view.showLoading(null);
        }
        addSubscription(model.getData(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (!ResultMsgUtil.checkSuccess(model)) {
                    ResultMsgUtil.showMsg(model);
                    if (!isRefresh) {
                        view.loadMoreFail();
                    }
                    return;
                }
                // The page counter advances only on a passing reply. For example, after page 2
                // loaded, a failed load-more leaves pageIndex at 3, so the next attempt asks for
                // page 3 again.
                pageIndex++;
                List<PrizeRecordBean> list = model.getListResultBean(new TypeToken<List<PrizeRecordBean>>() {
                });
                if (isRefresh) {
                    // A refresh always calls showList, even with an empty or null list, and then
                    // adds noData when the list is empty.
                    view.showList(list);
                    if (EmptyUtil.isEmpty(list)) {
                        view.noData(true);
                    }
                } else if (EmptyUtil.isEmpty(list)) {
                    // An empty later page ends load-more, and a page shorter than 10 is not taken
                    // as the last.
                    view.loadMoreEnd();
                } else {
                    // addList is the only call made for a non-empty later page.
                    view.addList(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                if (!isRefresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Called for load-more too, although only a refresh showed the dialog.
                view.dismissLoading();
            }
        });
    }
}
