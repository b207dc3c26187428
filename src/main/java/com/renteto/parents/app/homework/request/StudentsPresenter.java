/*
 * Loads the current parent's students and shows them on a StudentsView, and while attached listens
 * on the event bus for HomeworkRefreshEvent. Both the bus subscription and the network request are
 * registered through addSubscription.
 */
package com.renteto.parents.app.homework.request;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.homework.event.HomeworkRefreshEvent;
import com.renteto.parents.x.homework.view.StudentsView;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;

public class StudentsPresenter extends BasePresenter<StudentsView> {

    @Override
    protected void onViewAttached() {
        // The subscription is made in onViewAttached, so each call adds a new bus subscription.
        // The isAttached check inside guards against events delivered after the view detaches.
        addSubscription(EventBus.observe(HomeworkRefreshEvent.class)
                .subscribe(new ObjectObserver() {
                    @Override
                    public void onNext(Object o) {
                        onEvent((HomeworkRefreshEvent) o);
                    }

                    public void onEvent(HomeworkRefreshEvent event) {
                        if (isAttached()) {
                        }
                    }
                }));
    }

    public void loadStudents() {
        addSubscription(ParentApi2
                .queryStudents(new StudentsParams.Builder()
                        .parentId(UserSession.getParentId())
                        .build())
                .subscribe(new ErrorHandlingCallback<StudentsResponse>() {
                    // The error and finish callbacks only defer to ErrorHandlingCallback's
                    // defaults.
                    @Override
                    public void onNetworkError(String msg) {
                        super.onNetworkError(msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        super.onFailure(msg, code);
                    }

                    @Override
                    public void onSuccess(StudentsResponse result) {
                        // A null or empty list leaves the view untouched, so the screen keeps
                        // whatever it showed before.
                        if (result.result != null && result.result.size() != 0) {
                            getView().showStudents(result.result);
                        }
                    }
                }));
    }
}
