package com.ixmerex.norrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.bean.SearchHistoryBeanDao;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.bean.UserBean;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The process start: NorreRixApp opens its database session and App restores the stored user. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationOpensDatabaseAndRestoresUser() {
        NorreRixApp app = (NorreRixApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getDaoSession());
        SearchHistoryBeanDao dao = app.getDaoSession().getSearchHistoryBeanDao();
        dao.insert(new SearchHistoryBean(null, "手机", 1L, App.imei));
        List<SearchHistoryBean> rows = dao.queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Account.eq(App.imei)).list();
        assertEquals("手机", rows.get(0).getKeyWord());

        UserBean user = new Gson().fromJson("{\"token\":\"t-1\"}", UserBean.class);
        PreferenceUtil.saveObject("keyUserBean", user);
        app.onCreate();
        assertEquals("t-1", App.getUserToken());
        assertEquals("common", App.getChannel(app));
        App.removeLoginToken();
        assertTrue(App.getUserToken() == null || App.getUserToken().isEmpty());
    }
}
