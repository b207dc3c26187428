/*
 * Callbacks the homework list fragment implements: showWorks displays or appends a page, and the
 * getters expose the current tab code and child id.
 */
package com.renteto.parents.x.homework.ui.view;

import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

public interface HomeWorkView extends UpgradeView{

    void showWorks(List<ChildWorkResponse.ResultBean.HomeWork> homeWorks, boolean isLoadMore);

    void setChildId(String childId);

    void reload();

    String getWorkType();

    String getChildId();
}
