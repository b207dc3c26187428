/*
 * Contract for a screen that receives campus cities from its presenter as one list.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface CampusCityView extends BaseView {

    void showCities(List<CampusCity> cities);
}
