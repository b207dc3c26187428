/*
 * Pages through a parent's balance records of one request type, ten per page. refresh and loadMore
 * both go through loadPage, which posts the request tagged with the view's presenter token. The
 * reply comes back as an Otto RecordsOutcome event to the subscribed handler, which passes the
 * records to the view and then moves the page counter through updatePage. page and refreshing are
 * shared by the request side and the reply side, so a reply is read against whichever of refresh
 * or loadMore ran last.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.event.RecordsOutcome;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.source.BalanceRecordRequestType;
import com.renteto.parents.jerryschool.ui.mine.view.BalanceRecordsView;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;

public class BalanceRecordPresenter extends BasePresenter2<BalanceRecordsView> {

    /**
     * Supplies the type code put into every request's conditions; only the constructor sets it.
     */
    private BalanceRecordRequestType requestType;

    public BalanceRecordPresenter(BalanceRecordRequestType type) {
        this.requestType = type;
    }

    /**
     * Next page that loadMore will request; starts at 1 and only updatePage moves it.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Set by refresh and cleared by loadMore or by updatePage; the handler passes it to
     * showBalanceRecords, and updatePage reads it to choose between resetting and advancing the
     * counter.
     */
    private boolean refreshing = false;

    private void loadPage(int page) {
        LinkedHashMap<String, Object> conditions = new LinkedHashMap<>();
        conditions.put("parent_id", UserSession.getParentId());
        conditions.put("type", requestType.getCode());
        LinkedHashMap<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("page_size", pageSize);
        pageInfo.put("curr_page", page);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page_infos", pageInfo);
        params.put("conditions", conditions);
        // The presenter token travels as the request's extra, so the handler can match the reply
        // to this view.
        ParentApiRequests.loadBalancesDetail(
                ApiUrlBuilder.buildUrl(ServiceNames.fincialCenter, "BalancesDetail"),
                RequestBuilder.buildParams(ServiceNames.fincialCenter, "BalancesDetail", "getBalancesDetail", params),
                getView().getPresenterToken());
    }

    /**
     * Otto can deliver after the view is detached, or a reply meant for another records screen;
     * either is dropped before any view call.
     */
    @Subscribe
    public void handleBalanceRecordsLoadedResponseEvent(RecordsOutcome event) {
        if (!isViewAttached() || !getView().getPresenterToken().equals(event.getExtra())) {
            return;
        }
        getView().showLoadingMore();
        getView().hideLoadingMore();

        switch (event.getUsefulness()) {
            case UseFul:
                if (event.getResult().getData() != null) {
                    getView().showBalanceRecords(event.getResult().getData().getRecords(), refreshing);
                    int loadedCount = event.getResult().getData().getCount();
                    updatePage(loadedCount);
                } else {
                    updatePage(0);
                }
                break;
            default:
                getView().showToastMsg(event.getMessage());
                updatePage(0);
                break;
        }

    }

    /**
     * Example: loadMore asked for page 3 and got 10 records, so page becomes 4; a refresh that
     * returns 5 records sets page to 2, because page 1 was just loaded; a count of 0, which is
     * also what a failure or missing data passes, leaves page unchanged, so the same page is
     * requested again next time.
     */
    private void updatePage(int loadedCount) {
        if (refreshing) {
            if (loadedCount != 0) {
                page = 2;
            }
        } else if (loadedCount != 0) {
            page += 1;
        }
        refreshing = false;
    }

    public void refresh() {
        refreshing = true;
        loadPage(1);
    }

    public void loadMore() {
        refreshing = false;
        loadPage(page);
    }
}
