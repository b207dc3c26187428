package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.api.c.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.OtoSearchView;

import java.util.ArrayList;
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
public class SearchListPresenter extends BasePresenter<OtoSearchView> {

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
        TeachersParams params = new TeachersParams.Builder()
                .cityId(cityId == null ? null : String.valueOf(cityId))
                .districtId(districtId)
                .categoryId(categoryId)
                .pageInfo(1, 100)
                .build();
        addSubscription(ApiClient2.execute(params).subscribe(new ErrorHandlingCallback<TeachersResponse>() {
            @Override
            public void onSuccess(TeachersResponse response) {
                GoodsTeacherListResponse teachers = new GoodsTeacherListResponse();
                teachers.result = new GoodsTeacherListResponse.ResultBean();
                teachers.result.data = new ArrayList<>();
                if (response.result != null && response.result.data != null) {
                    for (TeachersResponse.Result.Teacher teacher : response.result.data) {
                        GoodsTeacherListResponse.ResultBean.DataBean bean = new GoodsTeacherListResponse.ResultBean.DataBean();
                        bean.teacher_id = teacher.id;
                        bean.teacher_name = teacher.realname == null ? "" : teacher.realname;
                        teachers.result.data.add(bean);
                    }
                }
                if (isViewAttached()) getView().showTeachers(teachers);
            }
        }));
    }

    public void loadCategories() {
        addSubscription(RxHelper.categories().subscribe(new ErrorHandlingCallback<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse response) {
                if (isViewAttached()) getView().showCategories(response.result == null ? null : response.result.category);
            }
        }));
    }

    /**
     * Districts and distances of the city: for the teacher page the district filter, otherwise
     * the location filter.
     */
    public void loadRegions(final SearchFilter filter) {
        SearchRegionParams params = new SearchRegionParams.Builder()
                .cityId(CacheUtils.getCityId())
                .type(filter.getType() == SearchFilter.TYPE_TEACHER ? "1" : "2")
                .build();
        addSubscription(ApiClient2.loadSearchRegion(params).subscribe(new ErrorHandlingCallback<SearchRegionResponse>() {
            @Override
            public void onSuccess(SearchRegionResponse response) {
                if (!isViewAttached()) return;
                if (filter.getType() == SearchFilter.TYPE_TEACHER) {
                    getView().showRegionSummary(response.result);
                } else {
                    getView().showRegionDetail(response.result);
                }
            }
        }));
    }

    /**
     * The campuses of a district, for the second page of the location popup ("1") or of the
     * district popup ("2").
     */
    public void loadCampuses(String keyword, String cityId, String districtId, String sort, final String target) {
        SearchCampusParams params = new SearchCampusParams.Builder()
                .cityId(cityId)
                .districtId(districtId)
                .campusName(keyword)
                .sort(sort)
                .currPage(1, 100)
                .build();
        addSubscription(ApiClient2.execute(params).subscribe(new ErrorHandlingCallback<SearchCampusResponse>() {
            @Override
            public void onSuccess(SearchCampusResponse response) {
                SearchRegionResponse.Result campuses = new SearchRegionResponse.Result();
                campuses.nearby = new ArrayList<>();
                if (response.result != null && response.result.data != null) {
                    for (SearchCampusResponse.Result.Campus campus : response.result.data) {
                        SearchRegionResponse.Result.Distance item = new SearchRegionResponse.Result.Distance();
                        item.campus_id = campus.id;
                        item.campus_name = campus.name;
                        campuses.nearby.add(item);
                    }
                }
                if (!isViewAttached()) return;
                if ("1".equals(target)) {
                    getView().showRegion(campuses);
                } else {
                    getView().showRegionResult(campuses);
                }
            }
        }));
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
