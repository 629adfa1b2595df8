/*
 * Adapts an RxJava 1 Subscriber to three callbacks. Each item goes to onSuccess, an error becomes
 * a user message for onFailure, and onFinish closes both the error path and the completed path.
 */
package com.norrerix.ixmerex.baselib.net.retrofit;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Request callback: onSuccess with the reply, onFailure with a message fit for the user, and
 * onFinish after either.
 */
public abstract class ApiCallback<T> extends Subscriber<T> {

    public abstract void onSuccess(T model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String msg;
        // SocketTimeoutException is an IOException, so it must be tested first; otherwise it would
        // get the general network message.
        if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            msg = "网络错误，请稍后重试";
        } else if (e instanceof HttpException) {
            // HttpException is not an IOException. A 500 reply lands here and its code, (500),
            // appears in the message.
            msg = "服务器错误(" + ((HttpException) e).code() + ")，请稍后重试";
        } else {
            msg = "数据异常，请稍后重试";
        }
        onFailure(msg);
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
