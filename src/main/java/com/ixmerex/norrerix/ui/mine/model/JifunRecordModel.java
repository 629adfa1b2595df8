package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.JifunRecordContract;

import rx.Observable;

/**
 * Model of the jifun record list, requested page by page.
 */
public class JifunRecordModel extends JifunRecordContract.Model {

    /**
     * jifunZf filters by direction ("" all, "1" earned, "2" spent). The request has no start date
     * field, and its jifunType is sent empty.
     */
    @Override
    public Observable<CommonBean> loadData(String jifunZf, String startDate, int pageIndex, int pageSize) {
        // Page index and size go out as decimal strings, e.g. page 2 of 10 as "2" and "10".
        return apiService.getJifunRecord("rest_jifun_list", "", jifunZf, String.valueOf(pageIndex), String.valueOf(pageSize));
    }
}
