/*
 * Pages through a student's courses of one status, ten at a time, and relays bus messages to the
 * view. refresh asks for page 1 and loadMore for the stored page; both go through requestCourses,
 * whose callback records how many items came back and, on completion, lets updatePage move the
 * page counter. loadMore refuses to send a request when the last reply held fewer than ten items.
 * page, refreshing and loadedCount are shared by these calls and the callback, so they reflect the
 * most recent request.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.StudentCourseParams;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.event.MessageEvent;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.StudentCourseView;

import rx.functions.Action1;

public class StudentCoursePresenter extends UpgradePresenter<StudentCourseView> {

    @Override
    protected void onAttached() {
        super.onAttached();
        addSubscription(EventBus.toObservable(MessageEvent.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleStudentEvent((MessageEvent) o);
                    }

                    public void handleStudentEvent(MessageEvent messageEvent) {
                        if (!isViewAttached()) return;
                        getView().handleMessage(messageEvent.message);
                    }

                }));
    }

    private int page = 1;
    private final int pageSize = 10;
    private boolean refreshing = false;
    /**
     * Starts at 0, so a loadMore before any successful load shows no more data instead of sending
     * a request.
     */
    private int loadedCount = 0;

    public void refresh(String studentId, String type) {
        refreshing = true;
        requestCourses(studentId, type, 1);
    }

    public void loadMore(String studentId, String type) {
        // Example: a reply of 10 items allows the next loadMore, while a reply of 4 items was
        // short, so this stops the spinner and shows no more data without a request.
        if (loadedCount < pageSize) {
            getView().stopRefreshing();
            getView().showNoMoreData();
            return;
        }
        requestCourses(studentId, type, page);
    }

    private void requestCourses(String studentId, String type, int page) {
        StudentCourseParams params = new StudentCourseParams.Builder()
                .parentId(UserSession.getParentId()).studentId(studentId).courseStatus(type).pageInfo(page, pageSize)
                .builderWithDefaultMerchantId();
        // Cleared before each request, so a request that never reaches onResponse leaves it at 0,
        // and the next loadMore ends at no more data until a refresh succeeds.
        loadedCount = 0 ;
        addSubscription(ApiClient2.getStudentCourses(params).subscribe(new ErrorCallback<StudentCourseResponse>() {
            @Override
            public void onNoNetwork() {
                getView().dismissLoading();
                getView().stopRefreshing();
            }

            @Override
            public void onFail(String errorMsg) {
                if (refreshing) {
                    getView().showLoadFailed();
                }
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onResponse(StudentCourseResponse response) {
                // total arrives as a string and is compared with "0"; the item count kept below
                // comes from data.size().
                if ("0".equals(response.result.total)) {
                    getView().showEmpty();
                } else {
                    getView().showCourses(response.result.data, refreshing);
                }
                loadedCount = response.result.data.size();
            }

            @Override
            public void onResponseFail(String code, String errorMsg) {
                super.onResponseFail(code, errorMsg);
                if (refreshing) {
                    getView().showEmpty();
                }
            }

            @Override
            public void onTerminate() {
                getView().stopRefreshing();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                updatePage(loadedCount);
            }
        }));
    }

    /**
     * Example: a refresh with 10 items sets page to 2; a following loadMore with 10 items makes it
     * 3; a count of 0 leaves page unchanged. refreshing is cleared in every case.
     */
    private void updatePage(int loadedCount) {
        if (loadedCount != 0) {
            if (refreshing) {
                page = 2;
            } else {
                page += 1;
            }
        }
        refreshing = false;
    }
}
