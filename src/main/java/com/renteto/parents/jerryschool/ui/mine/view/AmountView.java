/*
 * View contract that receives one float amount to display, on top of AccountSafetyView.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface AmountView extends AccountSafetyView {
    void showAmount(float amount);
}
