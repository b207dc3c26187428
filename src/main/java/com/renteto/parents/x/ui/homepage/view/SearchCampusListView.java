/*
 * Contract for a campus search list that receives Campus entries one batch at a time with a
 * hasMore flag.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

public interface SearchCampusListView extends UpgradeView {
    void showCampusList(List<SearchCampusResponse.Result.Campus> courses, boolean hasMore);
}
