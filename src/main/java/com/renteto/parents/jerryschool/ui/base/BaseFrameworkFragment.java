/*
 * Adds nothing to BaseMvpFragment; screens extend it under this name.
 */
package com.renteto.parents.jerryschool.ui.base;

public abstract class BaseFrameworkFragment extends BaseMvpFragment {
}
