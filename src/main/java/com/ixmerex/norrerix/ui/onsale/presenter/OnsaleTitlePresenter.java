/*
 * Loads the tab layout, then fetches two icons per tab through Glide, a default one and a selected
 * one. It hands the tabs and both icon sets to the view once every icon has arrived. Icons are
 * kept in two maps keyed by tab position, and each finished download checks again whether both
 * maps are full.
 */
package com.ixmerex.norrerix.ui.onsale.presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.ui.onsale.contract.OnsaleContract;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class OnsaleTitlePresenter extends OnsaleContract.TitlePresenter {

    @Override
    public void loadTitleData(String layoutType) {
        view.showLoading("");
        addSubscription(model.loadTitleData(layoutType), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    List<LayoutBean> layoutList = model.getListResultBean(new TypeToken<List<LayoutBean>>() {
                    });
                    loadIcon(layoutList);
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

    /**
     * Starts a default and a selected icon download for each tab. showTitle is called only when
     * both maps hold as many entries as there are tabs, so an empty layout list starts no
     * downloads and never reaches showTitle.
     */
    private void loadIcon(final List<LayoutBean> layoutList) {
        final HashMap<String, GlideDrawable> defaultIcons = new HashMap<>();
        final HashMap<String, GlideDrawable> selectIcons = new HashMap<>();

        Observer<HashMap<String, GlideDrawable>> observer = new Observer<HashMap<String, GlideDrawable>>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HashMap<String, GlideDrawable> icons) {
                // Sizes are compared rather than callbacks counted, because keys are tab positions
                // and a repeated delivery for the same tab overwrites its entry instead of adding
                // one. For example, with 3 tabs, only the sixth distinct icon makes both maps
                // reach size 3.
                if (defaultIcons.size() == layoutList.size() && selectIcons.size() == layoutList.size()) {
                    // Icons already in memory arrive while the child fragment manager starts Glide's
                    // fragment, where the pager cannot add its pages: the tabs are built right after.
                    view.getFragment().getView().post(new Runnable() {
                        @Override
                        public void run() {
                            view.showTitle(layoutList, defaultIcons, selectIcons);
                        }
                    });
                }
            }
        };

        for (int i = 0; i < layoutList.size(); i++) {
            LayoutBean layoutBean = layoutList.get(i);
            // Gives the Glide callbacks an effectively final copy of the loop index.
            final int finalI = i;
            Glide.with(view.getFragment())
                    .load(layoutBean.getLayoutImg())
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                            // The index is stored as a string key, so tab 0's icons sit under "0"
                            // in both maps.
                            defaultIcons.put(String.valueOf(finalI), resource);
                            // Observable.just hands the map to the shared observer synchronously,
                            // which repeats the completeness check after every stored icon.
                            Observable.just(defaultIcons).subscribe(observer);
                        }
                    });
            Glide.with(view.getFragment())
                    .load(layoutBean.getLayoutImg2())
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            selectIcons.put(String.valueOf(finalI), resource);
                            Observable.just(selectIcons).subscribe(observer);
                        }
                    });
        }
    }
}
