/*
 * AccountSafetyView variant that adds only a getter for an opaque presenter token.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface PresenterTokenView extends AccountSafetyView {
    Object getPresenterToken();
}
