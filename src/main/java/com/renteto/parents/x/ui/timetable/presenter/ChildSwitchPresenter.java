package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.x.b.a.TimeRecord;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view2.SelectedDateView;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;

/**
 * Relays each TimeRecord posted on EventBus to the view as the selected date.
 */
public class ChildSwitchPresenter extends BasePresenter<SelectedDateView> {
    @Override
    protected void onViewAttached() {
        addSubscription(EventBus.observe(TimeRecord.class)
                .subscribe(new ObjectObserver(){
                    @Override
                    public void onNext(Object o) {
                        onTimeRecord((TimeRecord) o);
                    }

                    public void onTimeRecord(TimeRecord timeRecord) {
                        // Events that arrive after the view has detached are dropped.
                        if(isViewAttached()){
                            getView().showSelectedDate(timeRecord.getDate());
                        }
                    }
                }));
    }
}
