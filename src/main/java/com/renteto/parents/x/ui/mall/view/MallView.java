/*
 * Lets a presenter ask the mall screen to reload its home page.
 */
package com.renteto.parents.x.ui.mall.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface MallView extends BaseView {
    void loadHomeUrl();
}
