/*
 * Pages through the rank list: each call asks the model for the page held in pageNo and routes the
 * answer to the view. A refresh restarts at page one and replaces the list, while any other call
 * appends the page and sets the view's load-more state to complete, end or failed.
 */
package com.ixmerex.norrerix.ui.rank.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.RankListBean;
import com.ixmerex.norrerix.ui.rank.constract.RankContract;

import java.util.List;

public class RankPresenter extends RankContract.Presenter {

    /**
     * One-based; after a successful refresh it is 2, so the first load-more asks for page 2.
     */
    private int pageNo = 1;
    private  int pageSize = 20;


    @Override
    public void getData(String channelId,String order, final boolean refresh) {
        if(refresh) pageNo = 1;
        addSubscription(model.getData(channelId,order,String.valueOf(pageNo), String.valueOf(pageSize)),new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if(model.isSucceed()){
                    // The page advances only on a successful answer, so a refused page is asked
                    // for again.
                    pageNo++;
                    List<RankListBean> list = model.getListResultBean(new TypeToken<List<RankListBean>>() {
                    });
                    // An empty page ends load-more, but an empty refresh still goes to setData and
                    // so clears the list.
                    if(!refresh && EmptyUtil.isEmpty(list)){
                        view.loadMoreEnd();
                    }else {
                       if(refresh){
                           view.setData(list);
                       }else {
                           view.addData(list);
                           view.loadMoreComplete();
                       }
                    }
                }else if(!refresh){
                    // A refused page fails this load-more, so the list can ask for it again.
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed refresh shows no error here; onFinish still hides the loading
                // indicator.
                if(!refresh){
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                if(refresh){
                  view.dismissLoading();
                }
            }
        });
    }
}
