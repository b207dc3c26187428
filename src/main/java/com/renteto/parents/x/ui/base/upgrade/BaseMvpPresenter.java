/*
 * Adds nothing to MvpPresenter; it only carries the view type V.
 */
package com.renteto.parents.x.ui.base.upgrade;

public abstract class BaseMvpPresenter<V> extends MvpPresenter<V> {
}
