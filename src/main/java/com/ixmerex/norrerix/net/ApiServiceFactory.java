/*
 * Lazily builds the ApiService proxy from ApiClient's Retrofit on first call, then returns that
 * cached instance.
 */
package com.ixmerex.norrerix.net;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiClient;

/**
 * class explain：ApiService 的单例实现
 */

public class ApiServiceFactory {

    private static ApiService apiService;

    public static ApiService getApiServiceInstance() {
        if (apiService == null) {
            apiService = ApiClient.retrofit().create(ApiService.class);
        }
        return apiService;
    }
}
