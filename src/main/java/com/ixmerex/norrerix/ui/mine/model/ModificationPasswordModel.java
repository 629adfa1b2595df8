package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.common.ApiConstant;
import com.ixmerex.norrerix.ui.mine.contract.ModificationPasswordContract;

import rx.Observable;

public class ModificationPasswordModel extends ModificationPasswordContract.Model {

    /**
     * Both passwords are sent as given, so the presenter hashes them first.
     */
    @Override
    public Observable<CommonBean> modificationPassword(String oldPassword, String newPassword) {
        // The presenter already hashes both passwords, so hashing here again would change what
        // goes out.
        return apiService.modificationPassword(ApiConstant.ACTION_MODIFICATION_PASSWORD, oldPassword, newPassword);
    }
}
