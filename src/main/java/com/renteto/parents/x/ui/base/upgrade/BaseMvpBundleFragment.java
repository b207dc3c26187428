/*
 * Adds nothing to BaseMvpFragment; subclasses inherit its lifecycle unchanged.
 */
package com.renteto.parents.x.ui.base.upgrade;

public abstract class BaseMvpBundleFragment extends BaseMvpFragment {
}
