/*
 * Lets the user pick a city within a province passed in the intent, then hands the chosen address
 * to the presenter's updateAddress. initData loads the city list for the province and fills the
 * list. When the presenter calls showReload, the screen returns result code 24 and closes. Callers
 * open it through launch, which uses request code 23.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.api.service.CategoryApi;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.CityAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.ParentAddressPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ReloadView;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;
import com.renteto.parents.x.widget.ToolbarWrapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CitySelectorActivity extends BaseMvpActivity implements ReloadView {

    @Bind(R.id.citiesList)
    ListView citiesList;

    private City province;
    /**
     * cityNames and cityCodes are parallel arrays: a name at index i is looked up with the code at
     * the same index, so both must keep the same length and order.
     */
    final String[] cityNames = new String[]{
            "北京市", "天津市", "上海市", "台湾省", "香港特别行政区", "澳门特别行政区"
    };
    final String[] cityCodes = new String[]{
            "35", "36", "107", "3244", "3238", "3242"
    };

    @Override
    protected MvpPresenter createPresenter() {
        return createCityPresenter();
    }

    protected ParentAddressPresenter createCityPresenter() {
        return new ParentAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selector;
    }

    @Override
    protected void initData() {
        province = getIntent().getParcelableExtra("PROVINCE");
        // Without a province there is nothing to list, so the screen closes at once and skips the
        // rest of setup.
        if (province == null) {
            finish();
            return;
        }
        ((ToolbarWrapper) toolbar).setCenterTitle(province.getName());
        // Holds the province name, not an id; the name is what gets matched against cityNames.
        String prdocinceCode = province.getName();
        addSubscription(Observable.just(prdocinceCode).flatMap(
                new Func1<String, Observable<List<City>>>() {
                    @Override
                    public Observable<List<City>> call(String s) {
                        // Municipalities and special regions list their districts (level 3) directly
                        for (int i = 0; i < cityNames.length; i++) {
                            if (cityNames[i].equals(s)) {
                                return CategoryApi.getCities(cityCodes[i], "3");
                            }
                        }
                        // Any province whose name is not in cityNames is queried by its own id
                        // with "2", instead of a fixed code with "3".
                        return CategoryApi.getCities(province.getId(), "2");
                    }
                }
        ).subscribe(new ObjectObserver<List<City>>() {
            @Override
            public void onNext(List<City> o) {
                // Each delivered list replaces the list view's adapter with a new one.
                citiesList.setAdapter(new CityAdapter(o));
            }
        }));
        citiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = (City) parent.getAdapter().getItem(position);
                // A city with the province's own name is sent as just the province name. Otherwise
                // the address is the province and city joined by a hyphen: province A with city B
                // gives "A-B".
                if (province.getName().equals(city.getName())) {
                    ((ParentAddressPresenter) presenter).updateAddress(province.getName());
                } else {
                    ((ParentAddressPresenter) presenter).updateAddress(province.getName() + "-" + city.getName());
                }
            }
        });
    }

    @Override
    public void showReload() {
        // Result code 24 answers the request code 23 used by launch, so the caller can tell the
        // address update has completed.
        setResult(24);
        finish();
    }

    public static void launch(Activity activity, City province) {
        Intent intent = new Intent(activity, CitySelectorActivity.class);
        intent.putExtra("PROVINCE", province);
        activity.startActivityForResult(intent, 23);
    }

}
