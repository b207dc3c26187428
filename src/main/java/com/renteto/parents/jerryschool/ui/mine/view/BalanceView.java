/*
 * View contract that receives a single float balance amount to display.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface BalanceView extends AccountSafetyView {
    void showBalance(float amount);
}
