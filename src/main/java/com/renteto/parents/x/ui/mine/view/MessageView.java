/*
 * A view contract that adds one callback carrying a text for the screen to show.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface MessageView extends BaseView{
    void showAddress(String text);
}
