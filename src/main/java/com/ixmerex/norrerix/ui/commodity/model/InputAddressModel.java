/*
 * Creates or edits a delivery address by forwarding the form fields to apiService under an add or
 * an update action.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.InputAddressContract;

import rx.Observable;

/**
 * describe：添加收货地址
 */
public class InputAddressModel extends InputAddressContract.Model {

    @Override
    public Observable<CommonBean> addAddresses(String name, String country,
                                               String province, String city, String district, String addr,
                                               String phone, String isDefault) {
        // isDefault is forwarded as the caller's string, last in the argument list, as in
        // updateAddress.
        return apiService.addAddress("rest_address_add", name, province, city, district, addr, phone, isDefault);
    }

    @Override
    public Observable<CommonBean> updateAddress(String id, String name, String country,
                                                String province, String city, String district, String addr,
                                                String phone, String isDefault) {
        // Same field order as addAddresses, with the address id placed first.
        return apiService.updateAddress("rest_address_update", id, name, province, city,
                district, addr, phone, isDefault);
    }
}
