/*
 * Loads the user's address list into the view and deletes the checked addresses in one request
 * whose ids are joined with commas. A successful delete reloads the list in quiet mode, which
 * refreshes the view and triggers its delete-success feedback. When the address named by the
 * caller was among those removed, it also posts a DeleteAddressEvent on the default EventBus. The
 * flag field carries that match from the loop in deleteAddress into its asynchronous success
 * callback.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.event.DeleteAddressEvent;
import com.ixmerex.norrerix.ui.commodity.contract.ChooseAddressContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressPresenter extends ChooseAddressContract.Presenter {

    /**
     * Set when a checked address matches the given id; cleared at the start of each delete.
     */
    private boolean mDeleteSelectAddress;


    /**
     * With showLoading false no indicator is opened here; deleteAddress relies on that, because
     * its own indicator is still showing and is closed by this call's onFinish.
     */
    @Override
    public void getAddressList(boolean showLoading) {
        if (showLoading) {
            view.showLoading("");
        }
        addSubscription(model.getAddressList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (!showLoading) {//刷新状态下吐丝
                    view.deleteSuccess();
                }
                List<AddressBean> addressList = model.getListResultBean(new TypeToken<List<AddressBean>>() {
                });
                // When the parsed list is empty, a new empty list is passed instead, so the view
                // is told to show no addresses.
                if (!EmptyUtil.isEmpty(addressList)) {
                    view.showAddressList(addressList);
                } else {
                    view.showAddressList(new ArrayList<AddressBean>());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void deleteAddress(String addressId, List<AddressBean> addressList) {
        // Checked ids are joined with commas, e.g. checked ids 3 and 7 give "3,7"; a comma goes
        // before every id except the first.
        StringBuilder aid = new StringBuilder();
        mDeleteSelectAddress = false;
        for (AddressBean addressBean : addressList) {
            if (addressBean.isChecked()) {
                if (!EmptyUtil.isEmpty(aid.toString())) {
                    aid.append(",");
                }
                if (addressBean.getId().equals(addressId)) {
                    mDeleteSelectAddress = true;
                }
                aid.append(addressBean.getId());
            }
        }
        // No request is sent when no address is checked.
        if (!EmptyUtil.isEmpty(aid.toString())) {
            view.showLoading("");
            addSubscription(model.deleteAddress(aid.toString()), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (model.isSucceed()) {
                        if (mDeleteSelectAddress){
                            EventBus.getDefault().post(new DeleteAddressEvent());
                        }
                        // Loading is not dismissed on this path: the delete's onFinish is empty,
                        // and the quiet reload closes the indicator opened above when it finishes.
                        getAddressList(false);
                    } else {
                        view.dismissLoading();
                        ResultMsgUtil.showMsg(model);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    view.dismissLoading();
                    ToastUtil.showCenterSingleMsg(msg);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
