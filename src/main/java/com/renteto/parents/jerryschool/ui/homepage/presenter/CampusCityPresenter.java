/*
 * Fetches the campus city list through RxHelper and shows a progress toast first. On success it
 * writes the cities to the local database through the campus city DAO and records the cache time,
 * then hands the list to the view. The subscription is registered with addSubscription, so its
 * lifetime is managed by the UpgradePresenter base class.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.CampusCityView;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;

public class CampusCityPresenter extends UpgradePresenter<CampusCityView> {

    public void loadCampusCities() {
        getView().showToast(R.string.toast_getting);
        addSubscription(
                RxHelper.getCampusCities()
                        .subscribe(new ErrorCallback<CampusCityResponse>() {
                            @Override
                            public void onSuccess(CampusCityResponse response) {
                                // The cache time and the database rows are written only when the
                                // response has a non-null code. insertOrReplaceInTx replaces rows
                                // whose keys already exist, all in one transaction, so repeated
                                // loads do not duplicate cities.
                                if (response.code != null) {
                                    CacheUtils.saveCitiesCacheTime();
                                    DaoSessionHelper.getDaoSession().getCampusCityDao().insertOrReplaceInTx(response.result.data);
                                }
                                // The view gets result.data whether or not the data was cached
                                // above.
                                getView().showCities(response.result.data);
                            }
                        })
        );
    }
}
