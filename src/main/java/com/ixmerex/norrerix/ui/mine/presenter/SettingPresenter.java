/*
 * Asks the server for the latest version info through the contract's model and hands a parsed
 * UpdateVersionBean to the view. A failed or empty reply becomes a toast instead, and a loading
 * indicator is shown while the request runs.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UpdateVersionBean;
import com.ixmerex.norrerix.ui.mine.contract.SettingContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class SettingPresenter extends SettingContract.Presenter {

    /**
     * Shows loading while asking; the view decides between the update dialog and the up-to-date
     * toast.
     */
    @Override
    public void getVersionsInfo() {
        view.showLoading(null);
        addSubscription(model.getVersionsInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A reply counts only when it passes checkSuccess and its result parses to a
                // non-null bean; otherwise showMsg toasts the server's remsg, or the network error
                // text when there is none.
                UpdateVersionBean bean = ResultMsgUtil.checkSuccess(model) ? model.getResultBean(UpdateVersionBean.class) : null;
                if (bean != null) {
                    view.loadVersionInfo(bean);
                } else {
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // Loading is dismissed here rather than in onSuccess or onFailure, so both
                // outcomes share one place for it.
                view.dismissLoading();
            }
        });
    }
}
