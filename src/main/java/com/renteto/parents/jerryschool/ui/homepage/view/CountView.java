/*
 * Callback that hands a single integer count to the view.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface CountView extends AccountSafetyView {
    void showCount(int count);
}
