/*
 * Otto subscriber that forwards the count carried by each CountHolder event to the attached view
 * and ignores events while no view is attached.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.jerryschool.event.CountHolder;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.homepage.view.CountView;
import com.squareup.otto.Subscribe;

public class SortListPresenter extends BasePresenter2<CountView> {

    @Subscribe public void handleNotifySortListDataResultEvent(CountHolder holder) {
        if (isViewAttached()) {
            getView().showCount(holder.getCount());
        }
    }
}
