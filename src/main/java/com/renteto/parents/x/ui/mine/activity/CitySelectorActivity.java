/*
 * Shows the child regions of a province passed in the launching Intent and saves the one the user
 * picks as the parent's address. initView reads the province and looks up its children through
 * LocalDataRepository inside an Rx chain, then fills the list with them. A tap on a row sends a
 * combined name to ParentAddressPresenter. finishWithResult, the StatusView callback, sets result
 * code 24 for the caller that started this screen with request code 23.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.mine.adapter.CityListAdapter;
import com.renteto.parents.x.ui.mine.presenter.ParentAddressPresenter;
import com.renteto.parents.x.ui.mine.view.StatusView;
import com.renteto.parents.utils.LocalDataRepository;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;
import com.renteto.parents.x.widget.ToolbarWrapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 城市选择列表页
 */
public class CitySelectorActivity extends BaseMvpActivity implements StatusView {

    @Bind(R.id.citiesList)
    ListView citiesList;

    private City province;//当前父城市

    /**
     * Parallel arrays matched by index: a province whose name equals cityNames[i] is queried with
     * cityCodes[i] and "3" instead of its own id and "2".
     */
    final String[] cityNames = {"北京市", "天津市", "上海市", "台湾省", "香港特别行政区", "澳门特别行政区"};
    final String[] cityCodes = {"35", "36", "107", "3244", "3238", "3242"};

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity, City city) {
        Intent intent = new Intent(activity, CitySelectorActivity.class);
        intent.putExtra("PROVINCE", city);
        activity.startActivityForResult(intent, 23);
    }

    protected ParentAddressPresenter newPresenter() {
        return new ParentAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selector;
    }

    @Override
    protected void initView() {
        // A missing extra closes the screen at once, so every later use of province can rely on it
        // being non-null.
        province = getIntent().getParcelableExtra("PROVINCE");
        if (province == null) {
            finish();
            return;
        }

        ((ToolbarWrapper) toolbarView).setCenterTitle(province.getName());
        addSubscription(Observable.just(province.getName()).flatMap(new Func1<String, Observable<List<City>>>() {
            @Override
            public Observable<List<City>> call(String cityName) {
                // Linear scan over the six names. For example, a province named 上海市 matches index
                // 2 and is queried with code "107" and "3".
                for (int i = 0; i < cityNames.length; i++) {
                    if (cityNames[i].equals(cityName)) {
                        return LocalDataRepository.queryCities(cityCodes[i], "3");
                    }
                }
                // With no match, the children are looked up by the province's own id with "2".
                return LocalDataRepository.queryCities(province.getId(), "2");
            }
        }).subscribe(new ObjectObserver() {
            @Override
            public void onNext(Object o) {
                // ObjectObserver hands over a plain Object, so it is cast back to the List<City>
                // that queryCities emits.
                showCities((List<City>) o);
            }

            public void showCities(List<City> cityList) {
                citiesList.setAdapter(new CityListAdapter(cityList));
            }
        }));
        citiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final City city = (City) parent.getAdapter().getItem(position);
                // If the tapped row has the province's own name, only that name is saved.
                // Otherwise the address becomes "province-city", so province A with city B gives
                // "A-B".
                if (province.getName().equals(city.getName())) {
                    ((ParentAddressPresenter) presenter).updateAddress(province.getName());
                } else {
                    ((ParentAddressPresenter) presenter).updateAddress(province.getName() + "-" + city.getName());
                }
            }
        });
    }

    @Override
    public void finishWithResult() {
        setResult(24);
        finish();
    }
}
