/*
 * Declares no methods beyond the attachView and detachView inherited from Presenter.
 */
package com.renteto.parents.common.framework;

public interface BasePresenter2<V> extends Presenter<V> {
}
