/*
 * Stores a user under "keyUserBean", runs the application's onCreate again, and expects the token
 * back, the channel "common", and no token after removeLoginToken.
 */
package com.ixmerex.norrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.bean.UserBean;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process start: App restores the stored user. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationRestoresUser() {
        NorreRixApp app = (NorreRixApp) RuntimeEnvironment.getApplication();
        UserBean user = new Gson().fromJson("{\"token\":\"t-1\"}", UserBean.class);
        PreferenceUtil.saveObject("keyUserBean", user);
        // onCreate is called by hand because Robolectric already ran it before the user was
        // stored.
        app.onCreate();
        assertEquals("t-1", App.getUserToken());
        assertEquals("common", App.getChannel(app));
        App.removeLoginToken();
        // After removal the token may be either null or empty, and both pass.
        assertTrue(App.getUserToken() == null || App.getUserToken().isEmpty());
    }
}
