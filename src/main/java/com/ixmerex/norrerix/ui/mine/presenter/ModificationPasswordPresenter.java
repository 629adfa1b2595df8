/*
 * Checks the three password fields on the device, then sends the old and new passwords hashed,
 * with a loading dialog until the reply arrives. Nothing is sent when a check fails.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MD5Util;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.ModificationPasswordContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class ModificationPasswordPresenter extends ModificationPasswordContract.Presenter {

    /**
     * Every field must be filled and the confirmation must equal the new password; both passwords
     * then go out as MD5, the same form the login sends.
     */
    @Override
    public void modificationPassword(String oldPassword, String newPassword, String confirmPassword) {
        // The order of checks decides which toast appears: a blank field gives input_password
        // before any comparison is made.
        if (EmptyUtil.isEmpty(oldPassword) || EmptyUtil.isEmpty(newPassword) || EmptyUtil.isEmpty(confirmPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
            return;
        }
        // The comparison is done on the plain text, before hashing. For example, new "abc" with
        // confirmation "abd" gives password_not_same and no request.
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.password_not_same);
            return;
        }
        view.showLoading(null);
        // confirmPassword is not sent, because it only served the check above.
        addSubscription(model.modificationPassword(MD5Util.MD5Encode(oldPassword, "UTF-8"), MD5Util.MD5Encode(newPassword, "UTF-8")), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Only a passing reply reaches the view. A reply the server refuses, such as a
                // wrong old password, is toasted and the view gets no call.
                if (ResultMsgUtil.checkSuccess(model)) {
                    view.loadModificationPassword(model);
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
}
