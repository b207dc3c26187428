/*
 * Serves a banner view with two separate jobs. loadSearchCondition sends a search-condition
 * request for the stored search city. handleLocationResultEvent, an Otto subscriber, receives
 * location results and shows them as banners. Useful results go through prependNearbyItem, which
 * may put a "附近" distance entry at the front; other results show their message as a toast.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.params.KeywordParams;
import com.renteto.parents.jerryschool.api.result.OrgLocationData;
import com.renteto.parents.jerryschool.event.SubjectOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.homepage.view.BannerView;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.FilterOptions;
import com.renteto.parents.jerryschool.utils.PreferenceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class NearbyLocationPresenter extends BasePresenter2<BannerView> {

    /**
     * 筛选品目
     */
    public void loadSearchCondition() {
        // The city id is read from preferences under currentSearchCityIdKey, with "35" used when
        // none is stored; "2" is the first argument to buildKeywordParams.
        LinkedHashMap<Object, Object> params = KeywordParams.buildKeywordParams("2", PreferenceUtils.getPreferenceString(ParentApplication.getContext(), AppConstants.currentSearchCityIdKey, "35"));
        LinkedHashMap<Object, Object> request = RequestBuilder.buildParams(ServiceNames.hpsCenter, "SearchGoodsClassOtm", "getSearchCondition", params);
        // Nothing is returned, and the outcome of this call is not handled inside this method.
        ParentApiRequests.loadSearchCondition(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "SearchGoodsClassOtm"), request);
    }

    /**
     * The event is ignored when no view is attached.
     */
    @Subscribe public void handleLocationResultEvent(SubjectOutcome outcome) {
        if (isViewAttached()) {
            if (outcome.getUsefulness() == Usefulness.UseFul) {
                getView().showBanners(prependNearbyItem(outcome.getSubject().getDataList()));
            } else {
                getView().showToastMsg(outcome.getMessage());
            }
        }
    }

    /**
     * Inserts a "附近" entry carrying the distance options at index 0, unless the first item already
     * has that name or has an empty id. The list must be non-null; an empty list gets the entry.
     * The same list is changed in place and returned.
     */
    public ArrayList<OrgLocationData> prependNearbyItem(ArrayList<OrgLocationData> dataList) {
        // A list starting with an item with id "5" named "朝阳" gets the entry. A list whose first
        // item is already "附近", or has an empty id, is left alone, so calling again on the same
        // list adds no second entry.
        if (dataList.isEmpty() || (!TextUtils.isEmpty(dataList.get(0).getId()) && !"附近".equals(dataList.get(0).getName()))) {
            OrgLocationData nearby = new OrgLocationData();
            nearby.setName("附近");
            nearby.setChildren(FilterOptions.getDistanceOptions());
            dataList.add(0, nearby);
        }
        return dataList;
    }
}
