/*
 * Supplies the choices shown in the search filters' popups to the list presenters that extend this
 * class. Each loader subscribes to one request, registers it with addSubscription and, on success,
 * hands the result to the caller's Action1, but only while the view is attached. Errors are left
 * to ErrorHandlingCallback's own handling, so show is not called then. The campus and teacher
 * loaders reshape their answers into the types the popups already use: campuses become Distance
 * items in a region result's nearby list, and teachers become rows of a goods teacher list
 * response.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * What the search filters' popups offer: the categories, the districts and distances of the city, a
 * district's campuses and the teachers to pick from. Each answer goes to the given show action while
 * the view is attached.
 */
abstract class SearchChoicesPresenter<V> extends BasePresenter<V> {

    /**
     * RxHelper.categories supplies the request; show receives the top-level categories, or null
     * when the answer has no result.
     */
    void loadCategories(final Action1<List<CategoryResponse.Result.Level0Category>> show) {
        addSubscription(RxHelper.categories().subscribe(new ErrorHandlingCallback<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse response) {
                if (isViewAttached()) show.call(response.result == null ? null : response.result.category);
            }
        }));
    }

    /**
     * type "1": the districts (teacher filters), "2": the districts and distances (location filters).
     */
    void loadRegions(String type, final Action1<SearchRegionResponse.Result> show) {
        // The city is read from the cache on each call, so the regions follow whatever city is
        // current.
        SearchRegionParams params = new SearchRegionParams.Builder().cityId(CacheUtils.getCityId()).type(type).build();
        addSubscription(ApiClient2.loadSearchRegion(params).subscribe(new ErrorHandlingCallback<SearchRegionResponse>() {
            @Override
            public void onSuccess(SearchRegionResponse response) {
                if (isViewAttached()) show.call(response.result);
            }
        }));
    }

    /**
     * Fetches at most the first 100 campuses in one request (page 1, size 100) and offers them as
     * a region result.
     */
    void loadCampuses(String keyword, String cityId, String districtId, String sort, final Action1<SearchRegionResponse.Result> show) {
        SearchCampusParams params = new SearchCampusParams.Builder()
                .cityId(cityId).districtId(districtId).campusName(keyword).sort(sort).currPage(1, 100).build();
        addSubscription(ApiClient2.execute(params).subscribe(new ErrorHandlingCallback<SearchCampusResponse>() {
            @Override
            public void onSuccess(SearchCampusResponse response) {
                // A fresh result is built on every answer, so nearby is never null: with no data,
                // show gets an empty list.
                SearchRegionResponse.Result campuses = new SearchRegionResponse.Result();
                campuses.nearby = new ArrayList<>();
                if (response.result != null && response.result.data != null) {
                    for (SearchCampusResponse.Result.Campus campus : response.result.data) {
                        SearchRegionResponse.Result.Distance item = new SearchRegionResponse.Result.Distance();
                        // Only the id and name are carried over; the location popup reads
                        // campus_name for its rows and passes the item back when it is picked.
                        item.campus_id = campus.id;
                        item.campus_name = campus.name;
                        campuses.nearby.add(item);
                    }
                }
                if (isViewAttached()) show.call(campuses);
            }
        }));
    }

    /**
     * Loads up to 100 teachers in one request (page 1, size 100); SearchListPresenter passes null
     * for campusId.
     */
    void loadTeachers(String cityId, String districtId, String campusId, String categoryId, final Action1<GoodsTeacherListResponse> show) {
        TeachersParams params = new TeachersParams.Builder()
                .cityId(cityId)
                .districtId(districtId)
                .campusId(campusId)
                .categoryId(categoryId)
                .pageInfo(1, 100)
                .build();
        addSubscription(ApiClient2.execute(params).subscribe(new ErrorHandlingCallback<TeachersResponse>() {
            @Override
            public void onSuccess(TeachersResponse response) {
                // The teacher picker takes a GoodsTeacherListResponse, so each TeachersResponse
                // row is copied into a new DataBean; result and data are always set, and the list
                // stays empty when nothing came back.
                GoodsTeacherListResponse teachers = new GoodsTeacherListResponse();
                teachers.result = new GoodsTeacherListResponse.ResultBean();
                teachers.result.data = new ArrayList<>();
                if (response.result != null && response.result.data != null) {
                    for (TeachersResponse.Result.Teacher teacher : response.result.data) {
                        GoodsTeacherListResponse.ResultBean.DataBean bean = new GoodsTeacherListResponse.ResultBean.DataBean();
                        bean.teacher_id = teacher.id;
                        // A missing real name becomes an empty string, so no bean carries a null
                        // name.
                        bean.teacher_name = teacher.realname == null ? "" : teacher.realname;
                        teachers.result.data.add(bean);
                    }
                }
                if (isViewAttached()) show.call(teachers);
            }
        }));
    }
}
