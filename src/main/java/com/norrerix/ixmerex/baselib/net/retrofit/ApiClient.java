package com.norrerix.ixmerex.baselib.net.retrofit;

import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit instance (Gson replies, RxJava 1 calls) over OkHttp.
 */
public class ApiClient {

    /**
     * Read and written only inside the synchronized retrofit().
     */
    private static Retrofit mRetrofit;

    /**
     * Built on first use from BaseConstant.baseUrl; later changes of the setting do not reach it.
     */
    public static synchronized Retrofit retrofit() {
        // baseUrl is read only here, so it must be set before the first call of retrofit().
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(BaseConstant.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Sends the signed-in user's token with every call: as header "token", and as form field
     * "token" of every form POST. Nothing is added while no one is signed in.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on every request, so signing in or out takes effect without rebuilding the
            // client.
            String token = App.getUserToken();
            if (EmptyUtil.isEmpty(token)) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder().header("token", token);
            // Only form bodies get the extra field; other bodies and bodiless requests get just
            // the header.
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                FormBody.Builder form = new FormBody.Builder();
                for (int i = 0; i < body.size(); i++) {
                    // addEncoded copies the pairs as they are, so values are not percent-encoded a
                    // second time.
                    form.addEncoded(body.encodedName(i), body.encodedValue(i));
                }
                // Appended after the existing fields, and encoded by add. A form that already has
                // "token" is sent with both.
                form.add("token", token);
                // Keeps the method (e.g. POST) while swapping in the rebuilt body.
                builder.method(request.method(), form.build());
            }
            return chain.proceed(builder.build());
        }
    }
}
