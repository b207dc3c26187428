package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.OtoSearchView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The search list screen: sends the filter to the page of its type and loads what the filter
 * popups offer (districts and distances, a district's campuses, categories, the teachers to pick
 * from, the one-to-one grades and teaching modes).
 */
public class SearchListPresenter extends SearchChoicesPresenter<OtoSearchView> {

    public enum FilterType {
        ShouModel, NianJi
    }

    interface OtoService {
        @POST("app/hps/Oto/getOtoBaseData")
        Observable<GetOtoBaseDataResponse> getOtoBaseData(@Body Map<String, Object> params);
    }

    /**
     * Type 0 courses, 1 teachers, 2 campuses, 3 one-to-one.
     */
    public void search(SearchFilter filter) {
        if (filter == null) {
            filter = new SearchFilter.SearchFilterBuilder().buildDefault();
        }
        switch (filter.getType()) {
            case SearchFilter.TYPE_COURSE:
                getView().showFilterResult(filter);
                break;
            case SearchFilter.TYPE_TEACHER:
                getView().showFilterDetail(filter);
                break;
            case SearchFilter.TYPE_CAMPUS:
                getView().showFilter(filter);
                break;
            default:
                getView().showFilterSummary(filter);
                break;
        }
    }

    /**
     * The teachers of the city, district and category, offered by the teacher picker.
     */
    public void loadTeachers(Integer cityId, String districtId, String categoryId) {
        loadTeachers(cityId == null ? null : String.valueOf(cityId), districtId, null, categoryId, teachers -> getView().showTeachers(teachers));
    }

    public void loadCategories() {
        loadCategories(categories -> getView().showCategories(categories));
    }

    /**
     * Districts and distances of the city: for the teacher page the district filter, otherwise
     * the location filter.
     */
    public void loadRegions(final SearchFilter filter) {
        loadRegions(filter.getType() == SearchFilter.TYPE_TEACHER ? "1" : "2", region -> {
            if (filter.getType() == SearchFilter.TYPE_TEACHER) {
                getView().showRegionSummary(region);
            } else {
                getView().showRegionDetail(region);
            }
        });
    }

    /**
     * The campuses of a district, for the second page of the location popup ("1") or of the
     * district popup ("2").
     */
    public void loadCampuses(String keyword, String cityId, String districtId, String sort, final String target) {
        loadCampuses(keyword, cityId, districtId, sort, campuses -> {
            if ("1".equals(target)) {
                getView().showRegion(campuses);
            } else {
                getView().showRegionResult(campuses);
            }
        });
    }

    public void loadOtoBaseData(final FilterType type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type == FilterType.NianJi ? "grade" : "teach_mode");
        addSubscription(ApiClient.createService(OtoService.class).getOtoBaseData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingCallback<GetOtoBaseDataResponse>() {
                    @Override
                    public void onSuccess(GetOtoBaseDataResponse response) {
                        if (!isViewAttached() || response.result == null) return;
                        if (type == FilterType.NianJi) {
                            getView().showGrades(response.result.grade);
                        } else {
                            getView().showKeywords(response.result.teach_mode);
                        }
                    }
                }));
    }
}
