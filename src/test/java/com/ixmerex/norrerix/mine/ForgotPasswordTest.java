/*
 * Tests ForgotPasswordActivity against the test server. A text or voice code can be requested only
 * for a registered number, the code the server issued must be typed for the reset to go through,
 * and the new password then signs in. Screens' helpers type into fields and click, and
 * clickForToast returns the text of the toast a click shows. setUp calls Screens.signOutOfTaobao
 * before each test.
 */
package com.ixmerex.norrerix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixmerex.norrerix.mine.Screens.clickForToast;
import static com.ixmerex.norrerix.mine.Screens.signOutOfTaobao;
import static com.ixmerex.norrerix.mine.Screens.type;

import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.login.activity.ForgotPasswordActivity;
import com.ixmerex.norrerix.util.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import appapi.AppApiServer;

/** ForgotPasswordActivity: a code for an existing account, then the new password works at login. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private AppApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        signOutOfTaobao();
    }

    @Test
    public void resetPasswordThenLoginWithIt() {
        ActivityController<ForgotPasswordActivity> c = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        ForgotPasswordActivity a = c.get();
        // TestSupport.ACCOUNT is a number the test server already knows, so a code is sent.
        type(a, R.id.et_phone_num, TestSupport.ACCOUNT);
        assertEquals("验证码已发送", clickForToast(a, R.id.btn_get_code));
        // codeSentTo reads back the code the server issued for that number, which stands in for
        // receiving the message.
        type(a, R.id.et_code, server.codeSentTo(TestSupport.ACCOUNT));
        type(a, R.id.et_password, "newpass1");
        ((CheckBox) a.findViewById(R.id.cb_visibility)).setChecked(true);
        // Ticking the visibility box switches the password field to visible plain-text input.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) a.findViewById(R.id.et_password)).getInputType());
        assertEquals(a.getString(R.string.password_modification_succeed), clickForToast(a, R.id.btn_confirm_login));
        // A successful reset closes the screen.
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();

        // Signing in with the new password proves the server stored it.
        assertTrue(Screens.signsInWith(TestSupport.ACCOUNT, "newpass1"));
        assertTrue(LoginUtil.isLogin());
    }

    @Test
    public void resetNeedsExistingAccountAndRightCode() {
        ActivityController<ForgotPasswordActivity> c = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        ForgotPasswordActivity a = c.get();
        // With the number empty, the prompt appears before any request is made.
        assertEquals(a.getString(R.string.input_phone_num), clickForToast(a, R.id.btn_get_code));
        type(a, R.id.et_phone_num, "13900139000");
        assertEquals("账号未注册", clickForToast(a, R.id.tv_voice_verification));
        // An unregistered number gets no code on the server side either.
        assertNull(server.codeSentTo("13900139000"));
        type(a, R.id.et_phone_num, TestSupport.ACCOUNT);
        assertEquals("语音验证码已发送，请注意接听", clickForToast(a, R.id.tv_voice_verification));
        type(a, R.id.et_password, "newpass1");
        // Any code other than the issued one is refused, and the screen stays open.
        type(a, R.id.et_code, "x");
        assertEquals("验证码错误", clickForToast(a, R.id.btn_confirm_login));
        assertFalse(a.isFinishing());
        c.pause().stop().destroy();
    }
}
