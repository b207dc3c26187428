/*
 * Shows a two-level picker: the first list holds the location data the presenter loads, and the
 * second holds the children of the selected first-level item. onViewCreated asks
 * NearbyLocationPresenter for the data, which comes back through showBanners; that call fills both
 * lists and installs the click listeners. A choice goes to the host activity through
 * PairActionView.onFirstAction, either from a second-level row or from a first-level row that has
 * no children.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.ChildData;
import com.renteto.parents.jerryschool.api.result.OrgLocationData;
import com.renteto.parents.jerryschool.ui.base.BaseMvpFragment;
import com.renteto.parents.jerryschool.ui.homepage.adapter.FirstCategoryAdapter;
import com.renteto.parents.jerryschool.ui.homepage.adapter.SecondCategoryAdapter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.NearbyLocationPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.BannerView;
import com.renteto.parents.jerryschool.ui.homepage.view.PairActionView;

import java.util.ArrayList;

/**
 *  城市选择
 */
public class LocationChooseFragment extends BaseMvpFragment implements BannerView {


    @Bind(R.id.class_one_listview) ListView classOneListview;
    @Bind(R.id.class_two_listview) ListView classTwoListview;


    private FirstCategoryAdapter provinceAdapter;
    private SecondCategoryAdapter cityAdapter;
    /**
     * The host activity, cast in onAttach; a host that does not implement PairActionView fails
     * there with ClassCastException.
     */
    private PairActionView selectListener;

    @Override protected BasePresenter createPresenterInstance() {
        return newPresenter();
    }

    /**
     * createPresenterInstance returns this, and onViewCreated casts _presenter to
     * NearbyLocationPresenter, so an override must keep that type.
     */
    protected NearbyLocationPresenter newPresenter() {
        return new NearbyLocationPresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_location_choose;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((NearbyLocationPresenter) _presenter).loadSearchCondition();
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        selectListener = (PairActionView) activity;
    }

    @Override
    public void showBanners(final ArrayList<OrgLocationData> locations) {
        // The first-level adapter is built once, from the first list passed. The selection is then
        // reset to row 0 and that row's children fill the second list, so the picker opens on the
        // first item.
        if (provinceAdapter == null) {
            provinceAdapter = new FirstCategoryAdapter(getActivity(), locations);
        }
        provinceAdapter.setSelectedPosition(0);
        classOneListview.setAdapter(provinceAdapter);
        ArrayList<ChildData> list = locations.get(0).getChildren();

        cityAdapter = new SecondCategoryAdapter(getActivity(), list);
        classTwoListview.setAdapter(cityAdapter);

        classOneListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            ArrayList<ChildData> children;
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceAdapter.setSelectedPosition(position);
                provinceAdapter.notifyDataSetInvalidated();
                // Each first-level tap highlights the row and rebuilds the second list from that
                // item's children. A null or empty child list leaves nothing below to choose, so
                // the first-level item's id and name are reported at once.
                children = locations.get(position).getChildren();
                cityAdapter = new SecondCategoryAdapter(getActivity(), children);
                if (children == null || children.size() == 0) {
                    selectListener.onFirstAction(provinceAdapter.getCategory(position).getId(), provinceAdapter.getCategory(position).getName());
                }
                classTwoListview.setAdapter(cityAdapter);
            }
        });

        classTwoListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cityAdapter is the adapter installed by the last first-level tap (or by
                // showBanners), so the position indexes the current item's children.
                selectListener.onFirstAction(cityAdapter.getCategory(position).getId(), cityAdapter.getCategory(position).getName());
            }
        });

    }
}
