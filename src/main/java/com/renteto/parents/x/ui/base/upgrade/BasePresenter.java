/*
 * Adds nothing to BaseMvpPresenter; ChildWorkPresenter extends it directly.
 */
package com.renteto.parents.x.ui.base.upgrade;

public abstract class BasePresenter<V> extends BaseMvpPresenter<V> {
}
