/*
 * Asks for the course detail of one balance record and shows it. The request is an IndexedBody
 * posted on the event bus, carrying the view's presenter token and the record's id and type. The
 * reply comes back as an ExtraOutcome and is shown only if its token matches this view's token.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.api.params.request.IndexedBody;
import com.renteto.parents.jerryschool.event.ExtraOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.CourseDetailView;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.squareup.otto.Subscribe;

public class BalanceRecordDetailPresenter extends BasePresenter2<CourseDetailView> {
    /**
     * Fixed at construction; every request reads its id and type from it.
     */
    BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord record;

    public BalanceRecordDetailPresenter(BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord record) {
        this.record = record;
    }

    //////////////////////////////////////////  额外信息
    public void requestDetail() {
        EventBus.getInstance().post(new IndexedBody(getView().getPresenterToken(),
                record.getRecordId(), record.getRecordType()));
    }

    @Subscribe
    public void handleBalanceRecordDetailLoadedResponseEvent(ExtraOutcome event) {
        // Replies for another token, replies after detach and failed replies are all ignored
        // without any message to the user.
        if (isViewAttached() && getView().getPresenterToken().equals(event.getToken()) && event.getStatus() == Usefulness.UseFul) {
            getView().showCourseDetail(event.getDetail().getResult().getCourseDetail());
        }
    }
    
}
