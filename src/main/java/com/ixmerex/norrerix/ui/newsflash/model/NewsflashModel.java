/*
 * Supplies the newsflash data: a single news page from the API, and a combined request that zips
 * the banner call with that page into one map under the keys "banner" and "news", emitted once
 * both calls have answered.
 */
package com.ixmerex.norrerix.ui.newsflash.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.net.ApiService;
import com.ixmerex.norrerix.ui.newsflash.contract.NewsflashContract;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func2;

public class NewsflashModel extends NewsflashContract.Model {
    @Override
    public Observable<HashMap<String, Object>> getBannerAndNews(int page, int pageSize) {
        // zip pairs the first banner result with the first news result; if either call fails, the
        // combined observable fails.
        return Observable.zip(getBanner(), getNewsList(page, pageSize), new Func2<MainBannerBean, CommonBean, HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> call(MainBannerBean bannerBean, CommonBean commonBean) {
                HashMap<String, Object> map = new HashMap<>();

                map.put("banner", bannerBean);
                map.put("news", commonBean);

                return map;

            }
        });
    }

    private Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list","new_benner");
    }

    @Override
    public Observable<CommonBean> getNewsList(int page, int pageSize) {
        // Page and size are sent as decimal strings, so page 3 goes out as "3".
        return apiService.getNewsflashList("rest_news_list_bulletin","1",String.valueOf(page),String.valueOf(pageSize));
    }
}
