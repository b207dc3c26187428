/*
 * Shows a list of provinces and opens the city selector for the one the user taps. The list comes
 * from LocalDataRepository.queryCities("0", "1") and is shown through a CityListAdapter. When the
 * city screen returns result code 24, this screen closes too, so both leave together.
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
import com.renteto.parents.x.ui.base.upgrade.BaseMvpPresenter;
import com.renteto.parents.x.ui.base.upgrade.BaseView;
import com.renteto.parents.x.ui.mine.adapter.CityListAdapter;
import com.renteto.parents.utils.LocalDataRepository;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;

import java.util.List;

public class ProvinceSelectorActivity extends BaseMvpActivity implements BaseView {
    @Bind(R.id.provincesList)
    ListView provincesList;

    private CityListAdapter cityAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * An empty anonymous presenter subclass, used only because the base activity needs a
     * presenter.
     */
    protected BaseMvpPresenter<BaseView> newPresenter() {
        return new BaseMvpPresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_province_selector;
    }

    @Override
    protected void initView() {
        provincesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter items are City objects, so the tapped item is cast and passed to the
                // city selector.
                City city = (City) parent.getAdapter().getItem(position);
                CitySelectorActivity.start(ProvinceSelectorActivity.this, city);
            }
        });
        // Each list received from the query replaces the current adapter.
        LocalDataRepository.queryCities("0", "1")
                .subscribe(new ObjectObserver() {
                    @Override
                    public void onNext(Object o) {
                        showCities((List) o);
                    }

                    public void showCities(List<City> cities) {
                        cityAdapter = new CityListAdapter(cities);
                        provincesList.setAdapter(cityAdapter);
                    }
                });
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ProvinceSelectorActivity.class));
    }

    /**
     * A result code of 24 from a launched screen also closes this one. Other results leave it
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 24) {
            finish();
        }
    }
}
