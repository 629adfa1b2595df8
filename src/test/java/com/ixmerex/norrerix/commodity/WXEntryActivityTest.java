/*
 * Drives the WeChat callback activity under Robolectric with payment and login responses wrapped
 * in a launch intent, then checks where each one leads. deliver builds each intent from the
 * response's own bundle plus the message extras, and starts it through start, which is statically
 * imported from ShoppingCartTest. closeAll, imported from the same class, shuts whatever was
 * started after each test. A successful payment must open PayResultActivity, and any other payment
 * result must show its message as a toast without starting anything. A login response must close
 * quietly, and every case must finish the activity.
 */
package com.ixmerex.norrerix.commodity;

import static com.ixmerex.norrerix.commodity.ShoppingCartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.commodity.activity.PayResultActivity;
import com.ixmerex.norrerix.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The WeChat callback screen, started with a response intent shaped as the WeChat app sends it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Before
    public void setUp() {
        // The returned value is not needed here; the call is made for its effect before any
        // activity starts.
        TestSupport.server();
    }

    @After
    public void tearDown() {
        // Closes what start opened, so the next test begins with no activity left over.
        closeAll();
    }

    /** The response as WeChat delivers it: its bundle plus the SDK's message envelope and checksum. */
    private WXEntryActivity deliver(BaseResp resp) {
        Bundle bundle = new Bundle();
        // Writes the response's fields into the bundle, which then becomes the intent's extras so
        // the activity reads them as it would a real delivery.
        resp.toBundle(bundle);
        // The content, the SDK version and the package passed as extras must match the arguments
        // of the last extra's call; changing one without the others makes them disagree.
        String content = "weixin://sendresp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D41)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D41, "com.tencent.mm"));
        // Returns the launched activity, so the tests can inspect what it started and whether it
        // finished.
        return start(WXEntryActivity.class, intent);
    }

    @Test
    public void paidResponseOpensTheResultScreen() {
        PayResp resp = new PayResp();
        // ERR_OK on a PayResp is the successful payment path.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity a = deliver(resp);
        // getNextStartedActivity removes the intent it returns, so a second call here would give
        // null.
        assertEquals(PayResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void otherResponsesShowTheirMessage() {
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The errStr set here is expected back word for word as the toast text.
        cancelled.errStr = "用户取消支付";
        WXEntryActivity a = deliver(cancelled);
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        // Null proves the cancelled path opens no further screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());

        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        // No errStr is set, and the test expects the app's net_error string as the toast instead.
        deliver(failed);
        assertEquals(a.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginResponseGoesToTheSharingSdk() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity a = deliver(auth);
        // Neither a toast nor a new screen: the login response is expected to leave nothing
        // visible behind.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }
}
