/*
 * Pages through one student's courses, filtered by course status, for StudentCourseView. refresh
 * asks for page 1, and loadMore asks for the stored page only when the last response held a full
 * page of 10. Each request resets lastPageCount, onSuccess sets it, and onFinally hands it to
 * updatePageIndex, which moves the page forward and clears refreshing. While the view is attached,
 * any StringValue posted on the event bus is passed to it as a new student id.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.StudentCourseParams;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.bus.event.StringValue;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.StudentCourseView;

import rx.functions.Action1;

public class StudentCoursePresenter extends BasePresenter<StudentCourseView> {

    /**
     * Next page for loadMore: 1 at first, 2 after a non-empty refresh, then one higher after each
     * non-empty load-more.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    /**
     * True from refresh until that request's onFinally; failures then also show the load-error
     * page, and showCourses receives true.
     */
    private boolean refreshing = false;
    /**
     * Size of the last page received, reset to 0 before each request, so after a request with no
     * successful page the next loadMore reports no more data.
     */
    private int lastPageCount = 0;

    public void refresh(String courseStudentId, String courseStatus) {
        refreshing = true;
        requestCourses(courseStudentId, courseStatus, 1);
    }

    public void loadMore(String courseStudentId, String courseStatus) {
        // Example: a last page of 4 courses ends paging here; a page of 10 requests the stored
        // pageNo.
        if (lastPageCount < 10) {
            getView().hideRefreshing();
            getView().showNoMoreData();
        } else {
            requestCourses(courseStudentId, courseStatus, pageNo);
        }
    }

    /**
     * The pageNo parameter hides the field of the same name; inside this method it is the
     * requested page, while updatePageIndex changes the field.
     */
    private void requestCourses(String studentId, String courseStatus, int pageNo) {
        lastPageCount = 0;
        addSubscription(ParentApi2.queryStudentCourse(
                new StudentCourseParams.Builder()
                        .parentId(UserSession.getParentId())
                        .studentId(studentId)
                        .courseStatus(courseStatus)
                        .pageInfo(pageNo, pageSize)
                        .builderWithDefaultMerchantId()
        )
                .subscribe(new ErrorHandlingCallback<StudentCourseResponse>() {
                    @Override
                    public void onStart() {
                        getView().hideLoading();
                        getView().hideRefreshing();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (refreshing) {
                            getView().showLoadError();
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(StudentCourseResponse courseNumResponse) {
                        // total is compared as the string "0"; any other value hands the page to
                        // the view.
                        if ("0".equals(courseNumResponse.result.total)) {
                            getView().showEmpty();
                        } else {
                            getView().showCourses(courseNumResponse.result.data, refreshing);
                        }
                        lastPageCount = courseNumResponse.result.data.size();
                    }

                    @Override
                    public void onErrorMessage(String errorCode, String errorMsg) {
                        super.onErrorMessage(errorCode, errorMsg);
                        if (refreshing) {
                            getView().showLoadError();
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Uses the size set by onSuccess, which is still 0 if onSuccess did not
                        // run.
                        updatePageIndex(lastPageCount);
                    }

                    @Override
                    public void onLogout() {
                        getView().hideRefreshing();
                    }
                })
        );
    }

    /**
     * Example: a refresh with 10 courses sets pageNo to 2, the next full load-more makes it 3, and
     * an empty page leaves it unchanged; refreshing is cleared in every case.
     */
    private void updatePageIndex(int responseSize) {
        if (responseSize != 0) {
            if (refreshing) {
                pageNo = 2;
            } else {
                pageNo++;
            }
        }
        refreshing = false;
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Every StringValue posted on the bus reaches the view as a student id while it is
        // attached.
        addSubscription(EventBus.toObservable(StringValue.class).subscribe(new Action1<StringValue>() {
            @Override
            public void call(StringValue stringValue) {
                if (isViewAttached()) {
                    getView().updateStudentId(stringValue.value);
                }
            }
        }));
    }
}
