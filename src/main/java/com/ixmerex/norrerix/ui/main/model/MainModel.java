/*
 * Supplies the main screen with version-update info, the start-page URL setting, and the home ad
 * layout, each as a single request keyed by an action name.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.MainContract;

import rx.Observable;

public class MainModel extends MainContract.Model {

    @Override
    public Observable<CommonBean> getVersionsInfo() {
        return apiService.getByAction("rest_version_update");
    }

    @Override
    public Observable<CommonBean> getPageUrl() {
        return apiService.getSystemInfo("rest_info_show","gzt_start_page");
    }

    @Override
    public Observable<CommonBean> getAdData() {
        return apiService.getAdData("rest_layout_list","index_layout_ad");
    }
}
