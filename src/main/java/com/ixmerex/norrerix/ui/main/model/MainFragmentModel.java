/*
 * Builds the home page data. getData starts six requests (the banner, four layout blocks and the
 * scrolling ad list) and combines their results into one ordered list of typed items for a
 * multi-type adapter. The other methods are the single requests it combines.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.contract.MainFragmentContract;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func6;

public class MainFragmentModel extends MainFragmentContract.Model {


    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list", "index_benner");
    }

    @Override
    public Observable<MainItemBean> getMainItem(String layoutNumber) {
        return apiService.getMainItem("rest_layout_list", layoutNumber);
    }

    @Override
    public Observable<MainItemBean> getScrollADList() {
        return apiService.getScrollAdList("rest_news_list_index", "", "");
    }

    @Override
    public Observable<List<MultiItemEntity>> getData() {
        // zip emits once, after all six sources have each emitted, and an error in any one fails
        // the whole result. The arguments map by position to the callback's parameters: layout a
        // becomes menusBean, b becomes ad, the scroll list becomes scrollADBean, c becomes top20k,
        // and proclass becomes classBean.
        return Observable.zip(
                getBanner(),
                getMainItem("index_layout_a"),
                getMainItem("index_layout_b"),
                getScrollADList(),
                getMainItem("index_layout_c"),
                getMainItem("index_layout_proclass"),
                new Func6<MainBannerBean, MainItemBean, MainItemBean, MainItemBean, MainItemBean, MainItemBean, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> call(MainBannerBean bannerBean, MainItemBean menusBean, MainItemBean ad, MainItemBean scrollADBean, MainItemBean top20k, MainItemBean classBean) {
                        List<MultiItemEntity> list = new ArrayList<>();
                        // The banner goes in first without a type set; the others get types 1 to 5
                        // in list order. setItemType's result is what is added to the list.
                        list.add(bannerBean);
                        list.add(menusBean.setItemType(1));
                        list.add(ad.setItemType(2));
                        list.add(scrollADBean.setItemType(3));
                        list.add(top20k.setItemType(4));
                        list.add(classBean.setItemType(5));
                        return list;
                    }
                });
    }


}
