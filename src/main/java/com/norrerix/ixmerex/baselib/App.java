/*
 * Keeps app-wide data in static fields: the application context, the device id, the sales channel,
 * and the stored user with its token and login status. onCreate sets the context and device id,
 * then loads the stored user. The getters re-read the preference key keyUserBean whenever their
 * cached field is empty. removeLoginToken deletes both preference keys and nulls the cached user
 * and token. The channel is read from manifest meta-data and defaults to common.
 */
package com.norrerix.ixmerex.baselib;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.norrerix.ixmerex.baselib.bean.UserBean;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

public class App extends Application {
    public static Context appContext;
    public static volatile String channel;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
        // The device id keys the search history; a fixed word stands in where the system gives none.
        imei = EmptyUtil.checkString(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), "device");
        initUser();
    }

    private static volatile String userToken;

    public static String getUserToken() {
        // Empty counts as well as null, so the empty string that initUser stores when no user
        // exists makes each call re-read preferences until a user is saved.
        if (TextUtils.isEmpty(userToken)){
            Object userBeanObj=PreferenceUtil.getObject("keyUserBean");
            if (userBeanObj!=null){
                // This also fills the cached user, so getUserBean returns this same object
                // afterwards.
                userBean= (UserBean) userBeanObj;
                userToken=userBean.getToken();
            }
        }

        return userToken;
    }

    private static volatile int loginStatus;
    private static volatile UserBean userBean;
    private void initUser() {
        Object userBeanObj=PreferenceUtil.getObject("keyUserBean");
        if (userBeanObj!=null){
            userBean= (UserBean) userBeanObj;
            userToken=userBean.getToken();
            // This is read only when a user is stored; otherwise it keeps its earlier value, zero
            // at process start.
            loginStatus=PreferenceUtil.getInt("loginStatus");
        }else {
            userToken="";
        }
    }

    public static  UserBean getUserBean(){
        // Only null triggers a reload, so a cached user is not re-read until removeLoginToken
        // clears it.
        if (userBean==null){
            Object userBeanObj=PreferenceUtil.getObject("keyUserBean");
            if (userBeanObj!=null){
                userBean= (UserBean) userBeanObj;
            }
        }

        return userBean;
    }
    public static void removeLoginToken() {
        PreferenceUtil.removeKey("keyUserBean");
        PreferenceUtil.removeKey("loginStatus");
        userBean = null;
        // Set to null rather than empty, so the next getUserToken call goes back to preferences.
        userToken = null;
    }


    public static String getChannel(Context context) {
        if (EmptyUtil.isEmpty(channel)) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                // metaData is null when the manifest declares none; the NullPointerException is
                // caught below and channel stays unset.
                channel = ai.metaData.getString("UMENG_CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no UMENG_CHANNEL entry this gives common, and the next call checks the manifest
        // again.
        return EmptyUtil.checkString(channel, "common");
    }
    public static volatile String imei;

}
