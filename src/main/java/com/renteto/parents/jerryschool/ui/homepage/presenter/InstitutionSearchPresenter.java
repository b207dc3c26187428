/*
 * Pages through institution search results using criteria stored by setSearchCriteria, which
 * restarts at page 1 and loads it. loadPage builds the merchant parameters and wraps them for the
 * SearchInstitution getShopInstitution call of the hpsCenter service. It then shows a progress
 * dialog and sends the request with the view's page token. The response arrives later as an Otto
 * DescriptorOutcome event. The handler ignores events when the view is detached or the payload is
 * not this view's token; otherwise it shows the result or the event's message. totalPages from the
 * last result bounds loadNextPage, and loadPreviousPage stops at page 1.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.params.MerchantSearchParams;
import com.renteto.parents.jerryschool.api.result.MerchantListData;
import com.renteto.parents.jerryschool.api.result.SearchListMerchantResult;
import com.renteto.parents.jerryschool.event.DescriptorOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.homepage.view.PagedListView;
import com.renteto.parents.jerryschool.utils.ToastUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class InstitutionSearchPresenter extends BasePresenter2<PagedListView> {
    // 分页数据加载
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Parsed from the last result's totalPage string. It is 0 until a result arrives, so a
     * loadNextPage call before any result falls into the reset branch and loads page 1.
     */
    private int totalPages;

    // 筛选条件
    private String cityId;
    private String districtId;
    private String campusName;
    private String category;
    private String sortOrder;
    private String nearbyRange;
    private double longitude;
    private double latitude;
    private boolean includeSubsidiary;

    /**
     * Each call replaces every criterion at once and restarts paging from page 1.
     */
    public void setSearchCriteria(String cityId, String campusName, String category, String sortOrder, String districtId, String nearbyRange, double longitude, double latitude, boolean includeSubsidiary) {
        this.cityId = cityId;
        this.campusName = campusName;
        this.category = category;
        this.sortOrder = sortOrder;
        this.districtId = districtId;
        this.nearbyRange = nearbyRange;
        this.longitude = longitude;
        this.latitude = latitude;
        this.includeSubsidiary = includeSubsidiary;

        // 新的查询条件时清除掉分页数据加载索引
        pageIndex = 1;
        loadPage(pageIndex);
    }

    public void loadPage(int pageIndex) {
        // The pageIndex parameter shadows the field, but showResult numbers rows from the field.
        // Callers therefore keep the field equal to the page requested, as setSearchCriteria,
        // loadNextPage and loadPreviousPage do.
        LinkedHashMap<Object, Object> params = MerchantSearchParams.buildMerchantParams(cityId, campusName, category, sortOrder, districtId, nearbyRange, longitude, latitude, pageIndex, pageSize, includeSubsidiary);
        LinkedHashMap bottomParams = RequestBuilder.buildParams(ServiceNames.hpsCenter, "SearchInstitution", "getShopInstitution", params);
        getView().showProgressingDialog("加载中...");
        ParentApiRequests.loadShopInstitution(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "SearchInstitution"), bottomParams, getView().getPageToken());
    }

    @Subscribe
    public void handleMerchantSearchListResultEvent(DescriptorOutcome event) {
        // The presenter returns before touching the view when it is detached. The token check
        // drops responses whose payload belongs to another view sharing the event bus.
        if (!isViewAttached()) return;
        if (!getView().getPageToken().equals(event.getPayload())) return;
        getView().dismissProgressDialog();
        if (event.getUsefulness() == Usefulness.UseFul) {
            showResult(event.getDescriptor());
        } else {
            getView().showToastMsg(event.getMessage());
        }
    }

    public void showResult(SearchListMerchantResult.MerchantList merchantList) {
        ArrayList<MerchantListData> dataList = merchantList.getData();
        // parseInt throws NumberFormatException if totalPage is null or not numeric.
        totalPages = Integer.parseInt(merchantList.getTotalPage());
        if (totalPages > 0) {
            // The range is given as 1-based positions: page 3 with 7 items covers 21 to 27. When
            // totalPages is positive but the data list is empty or null, nothing is shown.
            if (dataList != null && dataList.size() > 0) {
                (getView()).showPage(merchantList.getData(), (pageIndex - 1) * pageSize + 1, (pageIndex - 1) * pageSize + merchantList.getData().size());
            }
        } else {
            ToastUtils.showToast(ParentApplication.getContext(), "当前没有搜索到任何机构");
            // With no pages, a toast is shown and the view gets the data with the range 0 to 0.
            getView().showPage(merchantList.getData(), 0, 0);
        }
    }

    public void loadNextPage() {
        pageIndex++;
        // For example, with totalPages 3 and pageIndex 3, the index becomes 4, which is above 3.
        // It is reset to 3, page 3 reloads and a toast is shown. With totalPages 0, the index
        // becomes 1.
        if (totalPages >= pageIndex) {
            loadPage(pageIndex);
        } else {
            pageIndex = Math.max(totalPages, 1);
            loadPage(pageIndex);
            ToastUtils.showToast(ParentApplication.getContext(), "当前没有更多机构");
        }

    }

    public void loadPreviousPage() {
        // Already on the first page: page 1 is reloaded after the toast rather than going below 1.
        if (pageIndex <= 1) {
            ToastUtils.showToast(ParentApplication.getContext(), "当前没有上一页数据");
            loadPage(1);
        } else {
            --pageIndex;
            loadPage(pageIndex);
        }

    }
}
