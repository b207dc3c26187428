/*
 * applySchedulers returns a transformer that, applied with compose, makes an Observable subscribe
 * on the io scheduler and deliver on the Android main thread. Each of the other three methods
 * returns a new transformer from applySchedulers.
 */
package com.renteto.parents.common.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the work on the io threads and delivers the results on the main thread.
 */
public class RxSchedulers {
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves the subscription and upstream work onto io threads. observeOn
                // hands each emission to the main thread, so subscribers can update views.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable.Transformer<T, T> defaultTransformer() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioMain() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioToMain() {
        return applySchedulers();
    }
}
