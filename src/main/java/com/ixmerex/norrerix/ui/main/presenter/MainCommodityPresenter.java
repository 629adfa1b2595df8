/*
 * Fetches a list of mixed-type entries for the main screen and passes it to the view when it is
 * non-empty. A null or empty list, or a failed request, leaves the view unchanged, and onFinish
 * always dismisses the loading indicator.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.norrerix.ui.main.contract.MainFragmentContract;

import java.util.List;

public class MainCommodityPresenter extends MainFragmentContract.Presenter {


    @Override
    public void getMainData() {

        addSubscription(model.getData(),new ApiCallback<List<MultiItemEntity>>(){
            @Override
            public void onSuccess(List<MultiItemEntity> map) {

                if(map != null && !map.isEmpty()){
                    view.loadMainData(map);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
