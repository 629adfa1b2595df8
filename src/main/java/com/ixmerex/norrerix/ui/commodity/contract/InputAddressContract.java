/*
 * Declares MVP roles for creating or editing an address. The presenter methods take the same
 * string arguments, in the same order, as the model methods. Update differs from add only by a
 * leading addressId, and the view declares just one callback, addSuccess.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface InputAddressContract {

    abstract class Model extends BaseModel<ApiService> {

        /**
         * The region comes as four separate parts, then the street address, phone and default flag,
         * all as strings.
         */
        public abstract Observable<CommonBean> addAddresses(String name, String country,
                                                            String province, String city, String district, String addr,String phone, String isDefault);


        /**
         * Takes the same arguments as addAddresses, preceded by addressId.
         */
        public abstract Observable<CommonBean> updateAddress(String addressId,String name, String country,
                                                             String province, String city, String district, String addr,String phone, String isDefault);

    }

    interface View extends BaseView {
        void addSuccess();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * The presenter names this addAddress while the model's call is addAddresses.
         */
        public abstract void addAddress(String name, String country,
                                        String province, String city, String district, String addr,String phone, String isDefault);

        public abstract void updateAddress(String addressId,String name, String country,
                                           String province, String city, String district, String addr,String phone, String isDefault);

    }

}
