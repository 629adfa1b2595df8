/*
 * Reads the bundled province list with Gson and reshapes it: provinces become AreaBean code and
 * name pairs, or one province's sub list supplies its cities. Each call re-reads and re-parses the
 * whole file, and nothing is cached between calls. Both methods return Observables built with
 * fromCallable, so the file is read only on subscription.
 */
package com.ixmerex.norrerix.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixmerex.norrerix.bean.AreaBean;
import com.ixmerex.norrerix.bean.CityCode;
import com.norrerix.ixmerex.baselib.App;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Provinces and their cities, from the bundled file assets/area.json. Both lists are read off
 * the main thread and delivered on it.
 */
public class AddressUtil {

    private static final String AREA_FILE = "area.json";

    /**
     * Every province, with areaCode and areaName set.
     */
    public static Observable<ArrayList<AreaBean>> getAreaList() {
        return Observable.fromCallable(new Callable<ArrayList<AreaBean>>() {
            @Override
            public ArrayList<AreaBean> call() throws Exception {
                ArrayList<AreaBean> list = new ArrayList<>();
                // The order of the list follows the order of provinces in the file.
                for (CityCode province : readProvinces()) {
                    AreaBean bean = new AreaBean();
                    bean.setAreaCode(province.getCode());
                    bean.setAreaName(province.getName());
                    list.add(bean);
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The cities of the province with that code; empty for an unknown code.
     */
    public static Observable<ArrayList<CityCode.SubBean>> getCityList(final String areaCode) {
        return Observable.fromCallable(new Callable<ArrayList<CityCode.SubBean>>() {
            @Override
            public ArrayList<CityCode.SubBean> call() throws Exception {
                ArrayList<CityCode.SubBean> list = new ArrayList<>();
                for (CityCode province : readProvinces()) {
                    // Every province whose code matches adds its cities, so provinces sharing a
                    // code in the file merge their lists; a province without sub adds nothing.
                    if (province.getCode().equals(areaCode) && province.getSub() != null) {
                        list.addAll(province.getSub());
                    }
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static List<CityCode> readProvinces() throws Exception {
        // try-with-resources closes the asset stream even when parsing throws; the exception then
        // reaches the Observable's onError. The file is decoded as UTF-8.
        try (Reader reader = new InputStreamReader(App.appContext.getAssets().open(AREA_FILE), "UTF-8")) {
            // The TypeToken captures List<CityCode>, so Gson builds CityCode elements rather than
            // generic maps.
            return new Gson().fromJson(reader, new TypeToken<List<CityCode>>() {
            }.getType());
        }
    }
}
