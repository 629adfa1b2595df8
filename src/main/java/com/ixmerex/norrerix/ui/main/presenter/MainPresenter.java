/*
 * Runs the main screen's startup requests and decides when an ad dialog appears. When
 * getVersionsInfo yields no usable update info, for any reason, it calls getAdData, so the ad
 * request starts only after the version check settles. getPageUrl runs on its own, handing the
 * splash data to the view and saving its image URL. Requests go through the inherited
 * addSubscription and model, and results reach the inherited view. The time of the last ad, kept
 * in preferences under "adTime", is the shared state that shouldShowAd reads.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.norrerix.bean.AdBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SplashBean;
import com.ixmerex.norrerix.bean.UpdateVersionBean;
import com.ixmerex.norrerix.common.CommonConstant;
import com.ixmerex.norrerix.ui.main.contract.MainContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainPresenter extends MainContract.Presenter {
    @Override
    public void getVersionsInfo() {
        addSubscription(model.getVersionsInfo(), new ApiCallback<CommonBean>() {
            // Inside these callbacks the parameter named model shadows the presenter's model
            // field, so here it is the response, not the data source.
            @Override
            public void onSuccess(CommonBean model) {
                // A failed result code, a null result bean and a transport failure all lead to
                // getAdData, so ads are requested only when no update info is shown.
                if (ResultMsgUtil.checkSuccess(model)) {
                    UpdateVersionBean updateVersionBean = model.getResultBean(UpdateVersionBean.class);
                    if (updateVersionBean != null) {
                        view.loadVersionInfo(updateVersionBean);
                    } else {
                        getAdData();
                    }
                } else {
                    getAdData();
                }
            }

            @Override
            public void onFailure(String msg) {
                getAdData();
            }

            @Override
            public void onFinish() {
            }

        });
    }

    @Override
    public void getPageUrl() {
        addSubscription(model.getPageUrl(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    SplashBean splashBean = model.getResultBean(SplashBean.class);
                    if (splashBean != null) {
                        view.loadPageUrl(splashBean);
                        String url = splashBean.getContent();
                        //加载页面
                        ImageLoader.loadBitmap(mContext, url, null);
                        // Nothing is written when the response is unsuccessful or has no bean, so
                        // an earlier stored URL stays in place.
                        PreferenceUtil.putString(CommonConstant.KEY_WELCOME_PAGE, url);
                    }
                }
            }
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getAdData() {
        addSubscription(model.getAdData(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    List<AdBean> listResultBean = model.getListResultBean(new TypeToken<List<AdBean>>() {
                    });
                    // Only the first ad is used; an empty list or a null first entry leaves both
                    // the dialog and the stored time untouched.
                    if (!EmptyUtil.isEmpty(listResultBean) && listResultBean.get(0) != null) {
                        if (shouldShowAd()) view.showAdDialog(listResultBean.get(0));
                        // Written whenever a usable ad arrives, shown or not, so a later response
                        // on the same day finds today's date and suppresses the dialog.
                        PreferenceUtil.putLong("adTime", System.currentTimeMillis());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * True when the stored time and now fall on different calendar days in the default time zone,
     * ignoring time of day: a stamp late one evening and a call early next morning give true,
     * while two stamps an hour apart on one day give false.
     */
    private boolean shouldShowAd() {
        long adTime = PreferenceUtil.getLong("adTime");
        long currentTime = System.currentTimeMillis();
        LogUtil.i("adTime", "现在时间戳:"+currentTime+",昨天时间戳:"+adTime+",相差:"+(currentTime - adTime));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String adFormat = format.format(new Date(adTime));
        String currentFormat = format.format(new Date(currentTime));
        String[] ads = adFormat.split("-");
        String[] currents = currentFormat.split("-");
        boolean equals = true;
        for (int i = 0; i < ads.length; i++) {
            equals &= ads[i].equals(currents[i]);
        }
        return !equals;
    }
}
