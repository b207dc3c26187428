/*
 * View contract that receives one page of course orders as a PageResult page.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.api.result.PageResult;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface CourseOrderView extends AccountSafetyView {
    void showCourseOrder(PageResult.Page page);
}
