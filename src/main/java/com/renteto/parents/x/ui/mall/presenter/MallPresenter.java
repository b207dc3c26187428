/*
 * Reloads the mall page whenever a MallEvent arrives on the event bus, subscribing when the view
 * attaches and skipping events that come while no view is attached.
 */
package com.renteto.parents.x.ui.mall.presenter;

import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mall.event.MallEvent;
import com.renteto.parents.x.ui.mall.view.MallView;

import rx.functions.Action1;

public class MallPresenter extends BasePresenter<MallView> {


    @Override
    protected void onViewAttached() {
        addSubscription(EventBus.toObservable(MallEvent.class).subscribe(new Action1<MallEvent>() {
            @Override
            public void call(MallEvent mallEvent) {
                if (isViewAttached()) {
                    getView().loadHomeUrl();
                }
            }
        }));
    }
}
