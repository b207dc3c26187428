/*
 * AccountSafetyView variant that adds one call to hide a refresh indicator.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface MineRefreshView extends AccountSafetyView {
    void hideRefresh();
}
