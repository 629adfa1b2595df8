/*
 * Handles profile actions: uploading a new head picture, saving its address on the user and
 * loading the user's info. On success, uploadImage calls upDateHead, so one picture change makes
 * two requests, and each shows and dismisses its own loading indicator. getUserInfo runs with no
 * loading indicator. Replies pass through ResultMsgUtil checks before the view sees them.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UploadHeadImgResult;
import com.ixmerex.norrerix.bean.UserInfoBean;
import com.ixmerex.norrerix.ui.mine.contract.UserInfoContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.io.File;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    /**
     * Uploads the picture, then saves the address the upload answers with as the user's head
     * image.
     */
    @Override
    public void uploadImage(String filePath) {
        view.showLoading(null);
        addSubscription(model.uploadImage(new File(filePath)), new ApiCallback<UploadHeadImgResult>() {
            @Override
            public void onSuccess(UploadHeadImgResult result) {
                // There are three outcomes. A successful upload with data passes its url to
                // upDateHead, a reply with a message toasts that message, and anything else,
                // including a null result, toasts net_error.
                if (result != null && result.isSucceed() && result.getRedata() != null) {
                    // Starts the second request from inside this callback, so it shows its own
                    // loading before this request's onFinish runs.
                    upDateHead(result.getRedata().getUrl());
                } else if (result != null && !EmptyUtil.isEmpty(result.getRemsg())) {
                    ToastUtil.showCenterSingleMsg(result.getRemsg());
                } else {
                    ToastUtil.showCenterSingleMsg(R.string.net_error);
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

    /**
     * Takes the uploaded image's address.
     */
    @Override
    public void upDateHead(String headImg) {
        view.showLoading(null);
        addSubscription(model.updateHead(headImg), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Only the success flag is checked here; the view gets the whole CommonBean, not a
                // parsed bean.
                if (ResultMsgUtil.checkSuccess(model)) {
                    view.loadUpDateHeadResult(model);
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
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getUserInfo() {
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The result is parsed only after checkSuccess; a failed check or a null parse
                // falls through to showMsg.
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

            // Left empty because this request never shows a loading indicator.
            @Override
            public void onFinish() {

            }
        });
    }
}
