/*
 * Contract for a teacher list screen that takes the whole teacher response, plus two separate
 * filter callbacks.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;

public interface TeacherListView extends BaseView {
    void showTeachers(GoodsTeacherListResponse response);

    void showFilter(SearchFilter filter);

    void showFilterResult(SearchFilter filter);
}
