/*
 * Sends the new nickname under the rest_user_updateNick action and returns the raw reply. The
 * presenter checks that reply.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.ModificationNickContract;

import rx.Observable;

/**
 * Model of the nickname change.
 */
public class ModificationModel extends ModificationNickContract.Model {

    @Override
    public Observable<CommonBean> modificationNick(String nick) {
        return apiService.modificationNick("rest_user_updateNick", nick);
    }
}
