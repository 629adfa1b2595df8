package com.ixmerex.norrerix.util;

import android.content.Context;
import android.content.Intent;

import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

/**
 * Sign-in state, kept by App as the stored user's token.
 */
public class LoginUtil {

    /**
     * True while a user with a token is stored.
     */
    public static boolean isLogin() {
        // Only the token counts: a stored user without a token is treated as signed out.
        return !EmptyUtil.isEmpty(App.getUserToken());
    }

    /**
     * Starts the intent when signed in, otherwise the login screen.
     */
    public static void checkLogin(Context context, Intent intent) {
        if (isLogin()) {
            context.startActivity(intent);
        } else {
            // The given intent is not started after signing in, so the user has to open it again.
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Forgets the stored user and token.
     */
    public static void logout() {
        App.removeLoginToken();
    }
}
