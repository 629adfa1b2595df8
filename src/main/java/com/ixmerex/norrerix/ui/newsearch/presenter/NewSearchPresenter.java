/*
 * Drives paged news search: a refresh shows the spinner and restarts at page 1, each request goes
 * through the model, and the callback either replaces or appends the list on the view. The page
 * position lives in pageIndex and moves forward only after a response that reports success.
 */
package com.ixmerex.norrerix.ui.newsearch.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NewsflashBean;
import com.ixmerex.norrerix.ui.newsearch.contract.NewSearchContract;

import java.util.List;

public class NewSearchPresenter extends NewSearchContract.Presenter{
    /**
     * Next page to request; starts at 1 and goes back to 1 on every refresh.
     */
    private int pageIndex=1;
    private int pageSize=10;

    public NewSearchPresenter() {
        super();
    }

    @Override
    public void loadData(final boolean refresh, String key,String orderBy) {
        if(refresh){
            view.showLoading("");
            pageIndex=1;
        }


        addSubscription(model.loadData(key,orderBy,pageIndex,pageSize),new ApiCallback<CommonBean>(){
            @Override
            public void onSuccess(CommonBean bean){
                if (bean!=null&& bean.isSucceed()){
                    // Advanced for any successful response, even an empty one, so after a refresh
                    // of page 1 the next load-more asks for page 2.
                    pageIndex++;
                    List<NewsflashBean> infos=bean.getListResultBean(new TypeToken<List<NewsflashBean>>(){});

                    if(EmptyUtil.isEmpty(infos)){
                        if(refresh){
                            view.noData(true);
                        }else{
                            view.loadMoreEnd();
                        }
                    }

                    // Runs even when the page was empty, so a refresh with no results calls both
                    // noData and showList with that empty list.
                    if(refresh){
                        view.showList(infos);
                    }else{
                        view.addList(infos);
                        // A non-empty page ends this load-more, so the next page can be asked for.
                        if(!EmptyUtil.isEmpty(infos)) view.loadMoreComplete();
                    }
                }else{
                    if(refresh){
                        view.noData(true);
                    }else{
                        view.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                // A failed refresh shows nothing here; only the load-more footer is told that it
                // failed.
                if(!refresh){
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh turned the spinner on, so only a refresh turns it off.
                if(refresh) view.dismissLoading();
            }
        });
    }
}
