package com.renteto.parents.x.utils.rx;

import rx.Subscriber;

/**
 * Subscriber whose callbacks do nothing; subclasses override the ones they need.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T t) {

    }
}
