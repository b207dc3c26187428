/*
 * Pages a child's homework list from ParentApi2 for the view's child and work type, ten rows per
 * request. The last page reached and the page count are kept in currPage and totalPage, which only
 * a successful response updates. On attach it listens on the event bus: a student change passes
 * the new id to the view, while a submitted answer or a refresh event reloads page one. loadWorks
 * and refresh start over at page one; loadMore asks for the next page until the count is reached.
 */
package com.renteto.parents.x.homework.ui.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.ChildWorkParams;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.homework.event.HomeworkRefreshEvent;
import com.renteto.parents.x.homework.event.StudentChangedEvent;
import com.renteto.parents.x.homework.event.WorkSubmittedEvent;
import com.renteto.parents.x.homework.ui.view.HomeWorkView;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

/**
 * Loads one tab of a child's homework page by page; a child change reloads it, a submitted answer
 * refreshes it.
 */
public class ChildWorkPresenter extends BasePresenter<HomeWorkView> {
    private static final int PAGE_SIZE = 10;
    /**
     * Starts at 1 and totalPage at 0, so a loadMore before any successful response takes the stop
     * branch.
     */
    private int currPage = 1;
    private int totalPage;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        addSubscription(EventBus.observe(StudentChangedEvent.class)
                .subscribe(new Action1<StudentChangedEvent>() {
                    @Override
                    public void call(StudentChangedEvent event) {
                        // Only updates the view's child id; no request is made here.
                        if (isAttached()) getView().setChildId(event.studentId);
                    }
                }));
        addSubscription(EventBus.observe(WorkSubmittedEvent.class)
                .subscribe(new Action1<WorkSubmittedEvent>() {
                    @Override
                    public void call(WorkSubmittedEvent event) {
                        if (isAttached()) refresh();
                    }
                }));
        addSubscription(EventBus.observe(HomeworkRefreshEvent.class)
                .subscribe(new Action1<HomeworkRefreshEvent>() {
                    @Override
                    public void call(HomeworkRefreshEvent event) {
                        if (isAttached()) refresh();
                    }
                }));
    }

    public void loadWorks() {
        load(1);
    }

    public void refresh() {
        load(1);
    }

    /**
     * When the last known page has been reached, e.g. currPage 3 of totalPage 3, it calls
     * hideUpdateDialog and installPackage instead of requesting; with currPage 2 it requests page
     * 3.
     */
    public void loadMore() {
        if (currPage >= totalPage) {
            getView().hideUpdateDialog();
            getView().installPackage();
            return;
        }
        load(currPage + 1);
    }

    /**
     * Reads the child id and work type from the view while the request is built, so the view must
     * be attached when this is called.
     */
    private void load(final int page) {
        addSubscription(ParentApi2
                .queryChildWorks(new ChildWorkParams.Builder()
                        .parentId(UserSession.getParentId())
                        .studentId(getView().getChildId())
                        .type(getView().getWorkType())
                        .currPage(page)
                        .pageSize(PAGE_SIZE)
                        .build())
                .subscribe(new ErrorHandlingCallback<ChildWorkResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttached()) getView().hideUpdateDialog();
                    }

                    @Override
                    public void onNetworkError(String msg) {
                        super.onNetworkError(msg);
                        // Failures call showDownloadProgress only for the first page; a failed
                        // later page leaves currPage as it was, so the next loadMore asks for the
                        // same page again.
                        if (isAttached() && page == 1) getView().showDownloadProgress();
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        super.onFailure(msg, code);
                        if (isAttached() && page == 1) getView().showDownloadProgress();
                    }

                    @Override
                    public void onSuccess(ChildWorkResponse response) {
                        if (!isAttached()) return;
                        // currPage takes the requested page even when that page came back empty; a
                        // missing result sets totalPage to 0.
                        currPage = page;
                        totalPage = response.result == null ? 0 : response.result.total_page;
                        if (response.result == null || response.result.data == null || response.result.data.isEmpty()) {
                            if (page == 1) getView().showUpdateDialog();
                            else getView().installPackage();
                        } else {
                            // The second argument is true for every page after the first.
                            getView().showWorks(response.result.data, page > 1);
                        }
                    }
                }));
    }
}
