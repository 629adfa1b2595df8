/*
 * Tests LoginActivity: password login in LoginFragment, and registration in RegisterFragment,
 * reached through the title's right text; both fragments use the fl_login_content container. A
 * successful sign-in stores the login state and the user's phone in preferences, also signs in
 * AlibcLogin, posts one LoginSucceedEvent on EventBus and finishes the screen. setUp signs out and
 * builds a fresh LoginActivity, and tearDown destroys it. Codes are read back from the test server
 * with codeSentTo.
 */
package com.ixmerex.norrerix.mine;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.mine.Screens.click;
import static com.ixmerex.norrerix.mine.Screens.clickForToast;
import static com.ixmerex.norrerix.mine.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.login.activity.ForgotPasswordActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.login.fragment.LoginFragment;
import com.ixmerex.norrerix.ui.login.fragment.RegisterFragment;
import com.ixmerex.norrerix.ui.mine.activity.UserInfoActivity;
import com.ixmerex.norrerix.util.LoginUtil;
import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import appapi.AppApiServer;

/** LoginActivity: password login (LoginFragment) and, behind the title's right text, registration (RegisterFragment). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A number with no account on the test server, so it can be registered and is refused as
     * unregistered elsewhere.
     */
    private static final String NEW_PHONE = "13900139000";
    private AppApiServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        Screens.signOutOfTaobao();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        a = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Hears LoginSucceedEvent, which screens showing user data wait for. */
    public static class Listener {
        /**
         * Counts the events received, so the test can tell that exactly one was posted.
         */
        int heard;

        @Subscribe
        public void on(LoginSucceedEvent event) {
            heard++;
        }
    }

    @Test
    public void passwordLoginStoresUserAndCloses() {
        Listener listener = new Listener();
        // Registered before the click, so the event posted on success is caught.
        EventBus.getDefault().register(listener);
        type(a, R.id.et_phone_num, TestSupport.ACCOUNT);
        type(a, R.id.et_password, TestSupport.PASSWORD);
        click(a, R.id.btn_confirm_login);
        // The sign-in finishes asynchronously, so the test polls until the screen is finishing.
        idleMainUntil("login screen closes", 10_000, a::isFinishing);
        assertTrue(LoginUtil.isLogin());
        assertEquals(100, PreferenceUtil.getInt("loginStatus"));
        assertEquals(TestSupport.ACCOUNT, PreferenceUtil.getString("fileVisitor", "keyUserPhone"));
        assertTrue(AlibcLogin.getInstance().isLogin());
        // Unregistering keeps the listener from staying on the default bus after this test.
        EventBus.getDefault().unregister(listener);
        assertEquals(1, listener.heard);
    }

    @Test
    public void loginRejectsEmptyFieldsAndWrongPassword() {
        // The checks run in order: an empty phone number is reported first, then an empty
        // password, and only after that is the server asked.
        type(a, R.id.et_phone_num, "");
        assertEquals(a.getString(R.string.input_phone_num), clickForToast(a, R.id.btn_confirm_login));
        type(a, R.id.et_phone_num, TestSupport.ACCOUNT);
        assertEquals(a.getString(R.string.input_password), clickForToast(a, R.id.btn_confirm_login));
        type(a, R.id.et_password, "654321");
        assertEquals("账号或密码错误", clickForToast(a, R.id.btn_confirm_login));
        assertFalse(LoginUtil.isLogin());
        assertFalse(a.isFinishing());
        // The forgot-password link opens ForgotPasswordActivity.
        click(a, R.id.tv_forgot_password);
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWithCodeSignsIn() {
        // The title's right text swaps the container's fragment to RegisterFragment.
        click(a, R.id.tv_title_right);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_login_content) instanceof RegisterFragment);
        type(a, R.id.et_phone_num, NEW_PHONE);
        Button getCode = a.findViewById(R.id.btn_get_code);
        String label = getCode.getText().toString();
        assertEquals("验证码已发送", clickForToast(a, R.id.btn_get_code));
        // After sending, the button's label changes; the current label is used as the failure
        // message.
        assertTrue(getCode.getText().toString(), !label.equals(getCode.getText().toString()));
        type(a, R.id.et_code, server.codeSentTo(NEW_PHONE));
        type(a, R.id.et_password, "abc123");
        type(a, R.id.et_invitation_num, "10001");
        click(a, R.id.btn_confirm_login);
        // Registering also signs in and closes the screen, as a password login does.
        idleMainUntil("register screen closes", 10_000, a::isFinishing);
        assertTrue(LoginUtil.isLogin());
        assertEquals(NEW_PHONE, PreferenceUtil.getString("fileVisitor", "keyUserPhone"));

        // The new user has no nick: the profile shows the tip and hands the nick screen an empty nick.
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        TextView nick = info.get().findViewById(R.id.tv_nick);
        // The profile loads asynchronously; a user without a nick gets the click_nick_tips text
        // shown in its place.
        idleMainUntil("profile", 10_000, () -> a.getString(R.string.click_nick_tips).equals(nick.getText().toString()));
        click(info.get(), R.id.rl_nick);
        // The nick screen receives an empty string, not the tip text shown in the profile.
        assertEquals("", shadowOf(info.get()).getNextStartedActivity().getStringExtra("nick"));
        info.pause().stop().destroy();
    }

    @Test
    public void registerNeedsAgreementCodeAndNewAccount() {
        click(a, R.id.tv_title_right);
        click(a, R.id.tv_user_agreement);
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), agreement.getComponent().getClassName());
        // The agreement page's URL comes from BaseConstant.getUrl with the agreement path.
        assertEquals(BaseConstant.getUrl("m/infor/gzt_deal_reg"), agreement.getStringExtra("h5_url"));

        type(a, R.id.et_phone_num, TestSupport.ACCOUNT);
        // An already registered number is refused, and no code is issued for it.
        assertEquals("账号已注册", clickForToast(a, R.id.btn_get_code));
        assertEquals(null, server.codeSentTo(TestSupport.ACCOUNT));
        type(a, R.id.et_phone_num, NEW_PHONE);
        assertEquals("语音验证码已发送，请注意接听", clickForToast(a, R.id.tv_voice_verification));
        type(a, R.id.et_password, "abc123");
        // A missing code is reported before the request, and a wrong code is rejected by the
        // server.
        assertEquals(a.getString(R.string.input_code), clickForToast(a, R.id.btn_confirm_login));
        type(a, R.id.et_code, "x");
        assertEquals("验证码错误", clickForToast(a, R.id.btn_confirm_login));
        ((CheckBox) a.findViewById(R.id.cb_consent)).setChecked(false);
        type(a, R.id.et_code, server.codeSentTo(NEW_PHONE));
        // Even with the right code, registration is refused while the consent box is unticked.
        assertEquals("未同意用户协议", clickForToast(a, R.id.btn_confirm_login));
        assertFalse(LoginUtil.isLogin());

        // Back returns to the login form instead of closing the screen.
        a.onBackPressed();
        // Draining the looper lets back return from the registration form before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_login_content) instanceof LoginFragment);
        assertFalse(a.isFinishing());
    }
}
