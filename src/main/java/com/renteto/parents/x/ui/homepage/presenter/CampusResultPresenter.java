/*
 * Runs the campus search of a results list. search stores the filter and restarts at page 1. Each
 * request builds its query from that filter, the cached city and location, and the page number.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.SearchCampusListView;

import java.util.List;

/**
 * Campus results of the search list, ten a page: a new filter starts at page 1, load-more asks for
 * the next page while the last one was full.
 */
public class CampusResultPresenter extends PagedSearchPresenter<SearchCampusListView> {
    private SearchFilter filter = new SearchFilter.Builder().campusFilter();

    public void search(SearchFilter filter) {
        // null means the default campus filter.
        this.filter = filter == null ? new SearchFilter.Builder().campusFilter() : filter.copy();
        reload();
    }

    public void reload() {
        // Keeps the current filter and only starts again from page 1.
        request(1);
    }

    @Override
    void request(final int page) {
        SearchCampusParams params = new SearchCampusParams.Builder()
                .cityId(CacheUtils.getCityId())
                .location(CacheUtils.getLocationLng(), CacheUtils.getLocationLat())
                .sort(filter.getSortType())
                .category(filter.getCategoryId())
                .districtId(filter.getDistrictId())
                .nearby(filter.getNearby())
                .campusName(filter.getKeyword())
                .currPage(page, PAGE_SIZE)
                .build();
        addSubscription(ApiClient2.execute(params).subscribe(new PageCallback<SearchCampusResponse>(page) {
            @Override
            List<?> rows(SearchCampusResponse response) {
                // A missing result counts as no rows.
                return response.result == null ? null : response.result.data;
            }

            @Override
            void showPage(SearchCampusResponse response) {
                // True for page 1 and false from page 2 on.
                getView().showCampusList(response.result.data, page == 1);
            }
        }));
    }
}
