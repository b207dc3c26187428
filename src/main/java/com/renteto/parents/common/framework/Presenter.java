package com.renteto.parents.common.framework;

/**
 * A screen's presenter: attached to its view when the screen is built, detached when it is destroyed.
 */
public interface Presenter<V> {

    void attachView(V view);

    void detachView();
}
