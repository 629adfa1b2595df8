/*
 * Declares the address-picking screen's MVP roles. The model returns raw CommonBean streams for
 * listing and deleting addresses, and the presenter reports to the view through showAddressList
 * and deleteSuccess.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

public interface ChooseAddressContract {

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getAddressList();

        public abstract Observable<CommonBean> deleteAddress(String addressId);
    }

    interface View extends BaseView {

        void showAddressList(List<AddressBean> addressList);

        void deleteSuccess();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getAddressList(boolean showLoading);

        /**
         * The caller passes its current address list along with the id being deleted.
         */
        public abstract void deleteAddress(String addressId, List<AddressBean> addressList);
    }

}
