/*
 * Backs the address-picker screen with two calls on the inherited apiService, each yielding an
 * Observable of CommonBean: listing saved addresses and deleting one by id.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.ChooseAddressContract;

import rx.Observable;

/**
 * describe：选择或编辑收货地址
 */
public class ChooseAddressModel extends ChooseAddressContract.Model{

    @Override
    public Observable<CommonBean> getAddressList() {
        return apiService.getByAction("rest_address_list");
    }

    @Override
    public Observable<CommonBean> deleteAddress(String id) {
        return apiService.deleteAddress("rest_address_delete", id);
    }
}
