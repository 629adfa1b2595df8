/*
 * Checks the settings screen and the about screen by building each activity directly and tapping
 * its rows. setUp sets the server's version to the installed BuildConfig.VERSION_CODE and signs
 * out of Taobao, so each test starts unauthorised and with no update to offer. The about test then
 * builds H5Activity from the intent the agreement row started. That ties the page the web view
 * loads to the address the row sent.
 */
package com.ixmerex.norrerix.mine;

import static com.ixmerex.norrerix.mine.Screens.clickForToast;
import static org.junit.Assert.assertEquals;
import static com.ixmerex.norrerix.mine.Screens.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixmerex.norrerix.BuildConfig;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.mine.activity.AboutUsActivity;
import com.ixmerex.norrerix.ui.mine.activity.SettingActivity;
import com.norrerix.ixmerex.baselib.common.BaseConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** SettingActivity (Taobao authorisation, version check, about) and AboutUsActivity with its web pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        TestSupport.server().setVersion(BuildConfig.VERSION_CODE);
        // The Taobao sign-in state lasts for the whole process. Without this, an earlier test's
        // sign-in would break the not-authorised check below.
        Screens.signOutOfTaobao();
    }

    @Test
    public void authoriseCheckVersionAndOpenAbout() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = c.get();
        TextView state = a.findViewById(R.id.tv_authorization);
        assertEquals(a.getString(R.string.no_authorization), state.getText().toString());
        // The label is read straight after the tap's idle, so authorisation must settle within
        // that idle.
        click(a, R.id.rl_authorization);
        assertEquals(a.getString(R.string.already_authorization), state.getText().toString());
        // The server offers the version already installed: no update.
        assertEquals(a.getString(R.string.already_update), clickForToast(a, R.id.rl_update));
        click(a, R.id.rl_about_us);
        // Only the started intent is read; AboutUsActivity is not launched here, and the second
        // test builds it itself.
        assertEquals(AboutUsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }

    @Test
    public void aboutShowsVersionAndOpensPages() {
        ActivityController<AboutUsActivity> c = Robolectric.buildActivity(AboutUsActivity.class).setup();
        AboutUsActivity a = c.get();
        assertEquals("当前版本：V1.0.6", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        click(a, R.id.rl_about_us);
        // The expected address comes from BaseConstant.getUrl, so the test follows the same base
        // address the app builds with.
        assertEquals(BaseConstant.getUrl("m/infor/gzt_company_about"), shadowOf(a).getNextStartedActivity().getStringExtra("h5_url"));
        click(a, R.id.rl_user_agreement);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(BaseConstant.getUrl("m/infor/gzt_deal_user"), page.getStringExtra("h5_url"));
        c.pause().stop().destroy();

        // Passing page as the start intent hands H5Activity the agreement's h5_url extra, as if
        // the app had started it.
        ActivityController<H5Activity> web = Robolectric.buildActivity(H5Activity.class, page).setup();
        assertEquals(page.getStringExtra("h5_url"), shadowOf((WebView) web.get().findViewById(R.id.wv_h5)).getLastLoadedUrl());
        click(web.get(), R.id.rl_title_back);
        // The title back row must finish the web screen; isFinishing becomes true once finish() is
        // called.
        assertEquals(true, web.get().isFinishing());
        web.pause().stop().destroy();
    }
}
