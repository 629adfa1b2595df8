/*
 * Application subclass that sets up third-party services and local storage once per process.
 * onCreate lets the base App initialise first, then starts the Alibaba trade SDK in the
 * background, opens the greenDAO database on the calling thread and configures Umeng sharing, in
 * that order. The SDK callbacks can fire after onCreate returns, but the database fields are
 * already set by then.
 */
package com.ixmerex.norrerix;

import android.database.sqlite.SQLiteDatabase;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.login.LoginComponent;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.ixmerex.norrerix.base.AppConstant;
import com.ixmerex.norrerix.bean.DaoMaster;
import com.ixmerex.norrerix.bean.DaoSession;

import org.greenrobot.greendao.database.Database;

public class NorreRixApp extends App {

    private DaoSession mDaoSession;
    private SQLiteDatabase db;

    @Override
    public void onCreate() {
        super.onCreate();
        // asyncInit returns at once, and the taoke parameters and login flags are only applied
        // inside onSuccess, so trade calls made before it fires run without them set.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                // 设置taoke相关的参数
                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
                alibcTaokeParams.pid = AppConstant.TAOKE_PID;
                alibcTaokeParams.adzoneid = AppConstant.TAOKE_ADID;
                AlibcTradeSDK.setTaokeParams(alibcTaokeParams);
                AlibcTradeSDK.setForceH5(false);

                LoginComponent.INSTANCE.useH5Login = false;

                MemberSDK.turnOnDebug();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure nothing above is configured; code and message are joined into one
                // centred toast, e.g. code 1 with message x shows "1,x".
                ToastUtil.showCenterSingleMsg(code + "," + msg);
            }
        });
        // The database is opened here rather than in the SDK callback, so the DAO session exists
        // as soon as onCreate returns.
        initDb();
        initUmeng();
    }

    private void initUmeng() {
        UMShareAPI.get(this);
        PlatformConfig.setWeixin(AppConstant.WX_APP_ID, AppConstant.WX_APP_KEY);
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * Opens the writable database on the calling thread during onCreate, so getDaoSession and
     * getDb return null before this runs. A schema upgrade keeps the stored tables and only adds
     * the missing ones.
     */
    private void initDb() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "notes-db") {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true);
            }
        };
        db = helper.getWritableDatabase();
        mDaoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }
}
