/*
 * Shows a three-column grid of campus cities fetched by a CampusCityPresenter, with the last
 * cached city inserted as the first entry of the list. onViewReady builds the grid, where view
 * type 1 fills a whole row and type 2 fills one cell, then asks the presenter to load, and
 * initData asks again. The presenter answers through showCities, where a null list means failure.
 * A click on a type-2 item saves the city to CacheUtils, sets result code 2, and either opens
 * MainActivity when no city had been cached before or closes this screen.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.app.ui.homepage.adapter.CityAdapter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.jerryschool.ui.homepage.presenter.CampusCityPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.CampusCityView;
import com.renteto.parents.jerryschool.ui.homepage.widget.DividerDecoration;

import java.util.List;

public class ChangeCityActivity extends BaseMvpStatusActivity implements CampusCityView {
    private RecyclerView cityList;
    private CityAdapter adapter;
    /**
     * Recomputed on every type-2 click: true when CacheUtils held no last city before this pick,
     * which sends the user on to MainActivity instead of back to the caller.
     */
    private boolean launchMainOnPick;

    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    protected boolean useButterKnife() {
        return false;
    }

    /**
     * providePresenter delegates here, so a subclass can override this protected method to supply
     * a different CampusCityPresenter.
     */
    protected CampusCityPresenter createPresenter() {
        return new CampusCityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_city;
    }

    @Override
    protected void onViewReady() {
        cityList = (RecyclerView) findViewById(R.id.cities);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter adapter = cityList.getAdapter();
                if (adapter == null) return 0;
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        return layoutManager.getSpanCount();
                    case 2:
                        return 1;
                }
                return 0;
            }
        });
        cityList.addItemDecoration(new DividerDecoration(this, R.drawable.shape_city_divider));
        cityList.setLayoutManager(layoutManager);
        ((CampusCityPresenter) presenter).loadCampusCities();
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.text_title_change_city));
    }

    @Override
    protected void initData() {
        ((CampusCityPresenter) presenter).loadCampusCities();
    }

    @Override
    public void showCities(List<CampusCity> cities) {
        // A null list is the failure signal and shows the error state. An empty list still gets
        // the cached entry added below.
        if (cities == null) {
            statusLayoutManager.showError();
        } else {
            statusLayoutManager.showContent();
            // Prepends an entry built from the cached last city, with the DEFAULT option's value
            // and label as fallbacks when nothing is cached. This changes the caller's list in
            // place, so the list must accept add(0, ...).
            cities.add(0, new CampusCity(CacheUtils.getLastCityId(AppConstants.SelectionOption.DEFAULT.getValue()),
                    CacheUtils.getLastCityName(AppConstants.SelectionOption.DEFAULT.getLabel())));
            adapter = new CityAdapter(cities, new CityAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only type-2 items react to clicks; other view types fall through the switch
                    // and do nothing.
                    switch (adapter.getItemViewType(position)) {
                        case 2:
                            launchMainOnPick = CacheUtils.getLastCity() == null;
                            // Ignores a click on position 1 when no city was cached yet. For
                            // example, with an empty cache, position 1 does nothing and position 3
                            // saves and launches MainActivity. With a city cached, position 1
                            // saves and finishes.
                            if ((position != 1) || (!launchMainOnPick)) {
                                CampusCity pickedCity = adapter.getItem(position);
                                CacheUtils.saveLastCity(pickedCity.getName(), pickedCity.getId());
                                // Result code 2 is set before either launching or finishing, so
                                // the caller sees it in both cases.
                                setResult(2);
                                if (launchMainOnPick) {
                                    ActivityNavigator.ActivityLauncher.launchClass(getActivity(), MainActivity.class);
                                } else {
                                    finish();
                                }
                            }
                            break;
                    }
                }
            });
            cityList.setAdapter(adapter);
        }
    }
}
