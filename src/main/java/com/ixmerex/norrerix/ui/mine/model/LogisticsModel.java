package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.LogisticsBean;
import com.ixmerex.norrerix.ui.mine.contract.LogisticsContract;

import rx.Observable;

/**
 * Model of the tracking lookup; it yields a LogisticsBean, not a CommonBean.
 */
public class LogisticsModel extends LogisticsContract.Model {

    /**
     * Sends the waybill number as expNo and the carrier as expName.
     */
    @Override
    public Observable<LogisticsBean> loadData(String expNo, String expName) {
        return apiService.getLogisticsInfo("other_get_kd_msg", expNo, expName);
    }
}
