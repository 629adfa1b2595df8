package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.ModificationNickContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class ModificationNickPresenter extends ModificationNickContract.Presenter {

    /**
     * The view closes on any reply it gets, so only a successful one is handed to it; a refusal is
     * toasted and the screen stays open.
     */
    @Override
    public void modificationNick(String nick) {
        // The dialog opens before the request goes out, and onFinish closes it.
        view.showLoading(null);
        addSubscription(model.modificationNick(nick), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    view.loadModificationNick(model);
                } else {
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A network error is toasted as well and also keeps the screen open.
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
