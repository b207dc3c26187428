/*
 * Adds nothing to the shared BaseMvpFragment; screens in this package extend it under this name.
 */
package com.renteto.parents.jerryschool.ui.base.upgrade;

import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;

public abstract class BaseFragment extends BaseMvpFragment {
}
