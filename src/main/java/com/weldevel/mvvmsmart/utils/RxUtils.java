package com.weldevel.mvvmsmart.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Transformers every request goes through.
 */
public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> observableToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Tells the user a request failed (no connection, or the server's HTTP error), then passes the
     * error on to the subscriber.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> {
            if (e instanceof HttpException) {
                ToastUtils.showShort("服务器错误 " + ((HttpException) e).code());
            } else if (e instanceof IOException) {
                ToastUtils.showShort("网络连接失败");
            }
            return Observable.error(e);
        });
    }
}
