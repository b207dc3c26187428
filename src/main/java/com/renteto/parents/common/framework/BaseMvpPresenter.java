/*
 * Declares nothing beyond Presenter's attachView and detachView methods.
 */
package com.renteto.parents.common.framework;

public interface BaseMvpPresenter<V> extends Presenter<V> {
}
