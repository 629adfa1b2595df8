package com.ixmerex.norrerix.mine;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** What a user does on a screen: type, tap, read the toast. */
final class Screens {
    private Screens() {
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Taps, then idles. ButterKnife's click debounce is one static flag that a posted task sets back;
     * a test that ends before that task runs would leave every later tap ignored, so it is set first.
     */
    static void click(Activity a, int id) {
        try {
            // The field is found by name. If ButterKnife renames it, every tap fails with an
            // AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The receiver is null because the flag is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        a.findViewById(id).performClick();
        // Idling runs posted tasks, including the one that resets the debounce flag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps and waits for the toast that answers it. */
    static String clickForToast(Activity a, int id) {
        // Reset first, so a toast from an earlier step isn't taken as this tap's answer.
        ShadowToast.reset();
        click(a, id);
        idleMainUntil("toast", 10_000, () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through the login screen; true when it accepted the password and closed. */
    static boolean signsInWith(String phone, String password) {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        type(c.get(), R.id.et_phone_num, phone);
        type(c.get(), R.id.et_password, password);
        ShadowToast.reset();
        click(c.get(), R.id.btn_confirm_login);
        // A refused login shows a toast and stays open; an accepted one finishes. The wait ends on
        // whichever happens first.
        idleMainUntil("login answer", 10_000, () -> c.get().isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        boolean in = c.get().isFinishing();
        // Destroyed before returning, so each call works on a fresh login screen.
        c.pause().stop().destroy();
        return in;
    }

    /** A Taobao sign-in callback that ignores the answer. */
    static final AlibcLoginCallback IGNORE = new AlibcLoginCallback() {
        @Override
        public void onSuccess(int loginResult) {
        }

        @Override
        public void onFailure(int code, String msg) {
        }
    };

    /** The Taobao sign-in stand-in keeps its state for the whole process. */
    static void signOutOfTaobao() {
        // The sign-in state would otherwise carry over from earlier tests in the same process.
        AlibcLogin.getInstance().logout(IGNORE);
    }
}
