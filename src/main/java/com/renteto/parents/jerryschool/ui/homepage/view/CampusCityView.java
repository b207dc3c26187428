/*
 * View callback that receives the list of CampusCity entries to display, on top of
 * CommentSuccessView.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface CampusCityView extends CommentSuccessView{
    void showCities(List<CampusCity> list);
}
