/*
 * Paged view that receives campus search results in batches, each paired with a clear flag.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.PagedBaseView;

import java.util.List;

public interface SearchCampusView extends PagedBaseView {
    void showCampuses(List<SearchCampusResponse.Result.Campus> list,boolean clear);
}
