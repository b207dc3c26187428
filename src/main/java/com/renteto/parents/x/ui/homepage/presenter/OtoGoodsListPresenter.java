/*
 * Loads one-to-one class results page by page. search stores a copy of the filter and reload asks
 * for page 1. From each answer's rows, PageCallback in the shared paged presenter decides whether
 * another page exists and which page loadMore asks for next. request builds one POST body from a
 * conditions map (the cached city plus the filter's keyword, category, grade and teaching mode)
 * and a page_infos map. Because the filter field is read on every request, a new search also
 * changes what later load-more pages ask for.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.OtoGoodsListView;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One-to-one classes of the search list, ten a page, narrowed by keyword, category, grade and
 * teaching mode.
 */
public class OtoGoodsListPresenter extends PagedSearchPresenter<OtoGoodsListView> {
    /**
     * Starts as the builder's default one-to-one filter, so request has a filter even before
     * search is called.
     */
    private SearchFilter filter = new SearchFilter.Builder().otoFilter();

    /**
     * Retrofit interface for the class list endpoint; the whole params map is sent as the request
     * body.
     */
    interface OtoService {
        @POST("app/hps/Oto/getOtoGoodsList")
        Observable<GetOtoGoodsListResponse> getOtoGoodsList(@Body Map<String, Object> params);
    }

    public void search(SearchFilter filter) {
        // The copy keeps later edits to the caller's object out of the pages loaded afterwards;
        // null falls back to the default filter.
        this.filter = filter == null ? new SearchFilter.Builder().otoFilter() : filter.copy();
        reload();
    }

    /**
     * hasMore and nextPage are reset only when page 1's answer succeeds, so a failed reload leaves
     * load-more on the previous paging.
     */
    public void reload() {
        request(1);
    }

    /**
     * Replaces the shared hideUpdateDialog step with hiding the refresh indicator; both onFinish
     * and loadMore reach this when nothing more is available.
     */
    @Override
    void requestEnded() {
        getView().hideRefresh();
    }

    @Override
    void request(final int page) {
        Map<String, Object> conditions = new HashMap<>();
        conditions.put("city_id", CacheUtils.getCityId());
        conditions.put("oto_name", filter.getKeyword());
        conditions.put("category_id", filter.getCategoryId());
        conditions.put("grade_id", filter.getGradeId());
        conditions.put("teach_mode", filter.getTeachingMode());
        Map<String, Object> pageInfos = new HashMap<>();
        // Page numbers go out as strings: page 3 sends curr_page "3" and page_size "10".
        pageInfos.put("curr_page", String.valueOf(page));
        pageInfos.put("page_size", String.valueOf(PAGE_SIZE));
        Map<String, Object> params = new HashMap<>();
        params.put("conditions", conditions);
        params.put("page_infos", pageInfos);
        // The call runs on an io thread and delivers on the main thread, where the view can be
        // touched.
        addSubscription(ApiClient.createService(OtoService.class).getOtoGoodsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageCallback<GetOtoGoodsListResponse>(page) {
                    @Override
                    List<?> rows(GetOtoGoodsListResponse response) {
                        // A missing result counts as an empty page, which on page 1 shows the
                        // nothing-found state.
                        return response.result == null ? null : response.result.data;
                    }

                    @Override
                    void showPage(GetOtoGoodsListResponse response) {
                        // PageCallback calls this only with non-empty rows, so result and data are
                        // present; the flag is true for page 2 onward.
                        getView().showGoodsList(response.result.data, page > 1);
                    }
                }));
    }
}
