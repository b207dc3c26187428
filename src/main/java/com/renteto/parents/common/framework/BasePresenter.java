/*
 * Adds no methods of its own to Presenter's attachView and detachView.
 */
package com.renteto.parents.common.framework;

public interface BasePresenter<V> extends Presenter<V> {
}
