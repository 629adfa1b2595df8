package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.SettingContract;

import rx.Observable;

/**
 * Model of the settings screen; its only request is the version check.
 */
public class SettingModel extends SettingContract.Model {

    /**
     * Same version request as the one the main screen makes at start.
     */
    @Override
    public Observable<CommonBean> getVersionsInfo() {
        return apiService.getByAction("rest_version_update");
    }
}
