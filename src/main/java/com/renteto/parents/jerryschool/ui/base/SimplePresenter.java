/*
 * Adds nothing to BasePresenter2; presenters that need no extra behaviour use it.
 */
package com.renteto.parents.jerryschool.ui.base;

public class SimplePresenter<V> extends BasePresenter2<V> {
}
