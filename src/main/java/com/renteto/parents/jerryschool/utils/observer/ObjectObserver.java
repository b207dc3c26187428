/*
 * Base Rx observer whose subclasses supply only onNext; completion is logged under the tag
 * ObjectObserver, and errors have their stack trace printed.
 */
package com.renteto.parents.jerryschool.utils.observer;

import com.renteto.parents.jerryschool.utils.LogUtils;

import rx.Observer;

public abstract class ObjectObserver<T> implements Observer<T> {
    @Override
    public void onCompleted() {
        LogUtils.LogConfig.Logger.log("ObjectObserver", "completed");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
