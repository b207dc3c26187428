/*
 * Passes dates posted on the EventBus as DateHolder events to a DateSelectView. The
 * subscribeSelection override registers an observer and hands its subscription to addSubscription.
 * Each object received is cast to DateHolder.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.event.DateHolder;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.DateSelectView;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;

public class TimetableEventPresenter extends UpgradePresenter<DateSelectView>{
    @Override
    protected void subscribeSelection() {
        addSubscription(EventBus.observe(DateHolder.class).
                subscribe(new ObjectObserver() {
                    @Override
                    public void onNext(Object object) {
                        onDateSelected((DateHolder) object);
                    }

                    public void onDateSelected(DateHolder event) {
                        // A date that arrives while no view is attached is dropped, not queued.
                        if ((isViewAttached()))
                            getView().showSelectedDate(event.getDate());
                    }
                }));
    }
}
