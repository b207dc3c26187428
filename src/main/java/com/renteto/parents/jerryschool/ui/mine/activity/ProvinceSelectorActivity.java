/*
 * Lists provinces and hands the chosen one to a city picker. initViews loads the area list and
 * places it in a CityAdapter2. A tap reads the City at that position and launches
 * CitySelectorActivity with it, and a result code of 24 coming back closes this screen as well.
 * The presenter is an anonymous UpgradePresenter that adds nothing, so the data request goes
 * straight to CategoryApi.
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
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.adapter.CityAdapter2;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;

import java.util.List;

/**
 * 省份列表
 */
public class ProvinceSelectorActivity extends BaseMvpActivity implements CommentSuccessView {
    @Bind(R.id.provincesList)
    ListView provincesList;
    private CityAdapter2 provinceAdapter;

    @Override
    protected BasePresenter2 createPresenter() {
        return createProvincePresenter();
    }

    /**
     * 启动
     */
    public static void launch(Activity context) {
        context.startActivity(new Intent(context, ProvinceSelectorActivity.class));
    }


    protected UpgradePresenter<CommentSuccessView> createProvincePresenter() {
        return new UpgradePresenter<CommentSuccessView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_province_selector;
    }

    @Override
    protected void initViews() {
        provincesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter the list holds, so this cast relies on that
                // adapter returning City objects.
                City city = (City) parent.getAdapter().getItem(position);
                CitySelectorActivity.launch(ProvinceSelectorActivity.this, city);
            }
        });
        // Until onNext delivers, the list has no adapter and there is nothing to tap. The payload
        // is cast unchecked to a list of City.
        CategoryApi.loadAreas("0", "1").subscribe(new ObjectObserver() {
            @Override
            public void onNext(Object o) {
                showProvinces((List<City>) o);
            }

            public void showProvinces(List<City> list) {
                provinceAdapter = new CityAdapter2(list);
                provincesList.setAdapter(provinceAdapter);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. requestCode and data are ignored, and any other code
        // leaves this screen open.
        if (resultCode == 24) {
            finish();
        }
    }
}
