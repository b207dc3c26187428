/*
 * AccountSafetyView variant that adds one call to hide a progress indicator.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface ProgressView extends AccountSafetyView {
    void hideProgress();
}
