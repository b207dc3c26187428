/*
 * Inherits Presenter's attachView and detachView and adds nothing else.
 */
package com.renteto.parents.common.framework;

public interface MvpPresenter<V> extends Presenter<V> {
}
