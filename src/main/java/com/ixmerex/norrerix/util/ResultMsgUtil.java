package com.ixmerex.norrerix.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

/**
 * Checks and messages for server replies.
 */
public class ResultMsgUtil {

    /**
     * recode of a call that needs a signed-in user when the token is missing or no longer valid.
     */
    private static final String CODE_NOT_LOGIN = "201";

    /**
     * Toasts the reply's message, or the network error text when there is none.
     */
    public static void showMsg(CommonBean bean) {
        // A null reply also gets the network error text.
        showMsg(bean == null ? null : bean.getRemsg());
    }

    /**
     * Toasts a reply's remsg, or the network error text when it is empty.
     */
    public static void showMsg(String remsg) {
        if (EmptyUtil.isEmpty(remsg)) {
            ToastUtil.showCenterSingleMsg(R.string.net_error);
        } else {
            ToastUtil.showCenterSingleMsg(remsg);
        }
    }

    /**
     * A null reply counts as failed.
     */
    public static boolean checkSuccess(CommonBean bean) {
        return bean != null && bean.isSucceed();
    }

    /**
     * Succeeded and carries data.
     */
    public static boolean checkDataSuccess(CommonBean bean) {
        // redata's string form is checked too. Data whose toString is empty therefore counts as no
        // data.
        return checkSuccess(bean) && bean.getRedata() != null && !EmptyUtil.isEmpty(bean.getRedata().toString());
    }

    /**
     * When the reply says the user is not signed in, asks them to sign in and opens the login
     * screen; any other reply is left alone.
     */
    public static void showLoginOutDialog(final Context context, CommonBean bean) {
        // recode is compared as a string. A null reply or null recode returns without a dialog.
        if (bean == null || !CODE_NOT_LOGIN.equals(bean.getRecode())) {
            return;
        }
        // context must be able to show an AppCompat dialog. The server's remsg is shown in
        // preference to the local tip, and cancel only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(EmptyUtil.checkString(bean.getRemsg(), context.getString(R.string.login_out_tips)))
                .setNegativeButton(R.string.login_out_cancel, null)
                .setPositiveButton(R.string.login_out_go_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .show();
    }
}
