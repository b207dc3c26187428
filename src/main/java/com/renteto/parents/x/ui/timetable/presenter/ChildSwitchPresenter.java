/*
 * Once the view attaches, listens on the EventBus for DateHolder events and passes each event's
 * date to the view's showSelectedDate.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.event.DateHolder;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.SelectedDateView;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;

public class ChildSwitchPresenter extends BasePresenter<SelectedDateView> {
    @Override
    protected void onViewAttached() {
        // Subscribes in onViewAttached, so nothing is observed before a view exists; the
        // subscription goes to addSubscription.
        addSubscription(EventBus.observe(DateHolder.class)
                .subscribe(new ObjectObserver(){
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on observe(DateHolder.class) emitting only DateHolder
                        // objects.
                        onTimeRecord((DateHolder) o);
                    }

                    public void onTimeRecord(DateHolder timeRecord) {
                        // Events can arrive after the view detaches, so the view is checked first.
                        if(isViewAttached()){
                            getView().showSelectedDate(timeRecord.getDate());
                        }
                    }
                }));
    }
}
