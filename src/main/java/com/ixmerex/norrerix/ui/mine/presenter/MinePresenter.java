/*
 * Fetches the profile and the points balance as two separate requests. Each one hands the view its
 * parsed bean only when the reply passes ResultMsgUtil's check. The user info request reports
 * every failure, while the points request drops them.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.IntegralBean;
import com.ixmerex.norrerix.bean.UserInfoBean;
import com.ixmerex.norrerix.ui.mine.contract.MineContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void getUserInfo() {
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The check runs first, so a refused reply is never parsed. A null bean from a
                // passing reply also takes the message branch.
                UserInfoBean bean = ResultMsgUtil.checkSuccess(model) ? model.getResultBean(UserInfoBean.class) : null;
                if (bean != null) {
                    view.loadUserInfo(bean);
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

            }
        });
    }

    /**
     * A failed points request stays silent, since the user info request already reports errors.
     */
    @Override
    public void getIntegral() {
        addSubscription(model.getIntegral(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Uses the same guard as the user info, but with no else: on a refusal or a null
                // bean the view gets no call.
                IntegralBean bean = ResultMsgUtil.checkSuccess(model) ? model.getResultBean(IntegralBean.class) : null;
                if (bean != null) {
                    view.loadIntegral(bean);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
