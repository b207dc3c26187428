/*
 * Shows a dropdown list of sort rules and reports the picked rule's id and name to the host
 * activity. An integer type taken from the fragment arguments chooses which rules are listed. The
 * host is captured in onAttach, the list is filled once the view exists, and showCount lets
 * callers switch the type later and refill the list.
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
import com.renteto.parents.jerryschool.ui.base.BaseMvpFragment;
import com.renteto.parents.jerryschool.ui.homepage.adapter.SortRuleAdapter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.SortListPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.CountView;
import com.renteto.parents.jerryschool.ui.homepage.view.PairActionView;
import com.renteto.parents.jerryschool.utils.FilterOptions;
import com.renteto.parents.jerryschool.utils.AppConstants;

/**
 * 描述: 下拉列表选择Frament <br>
 */
public class OrderChooseFragment extends BaseMvpFragment implements CountView {
    /**
     * 0 selects the general sort options and 1 the sign-up sort options. Bundle.getInt yields 0
     * when the key is absent.
     */
    private int chooseType;
    //下拉框适配器
    private SortRuleAdapter adapter;

    private PairActionView listener;
    @Bind(R.id.listview)
    ListView listview;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    protected SortListPresenter createPresenter() {
        return new SortListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_choose;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement PairActionView or this cast throws ClassCastException.
        // getArguments() must also be non-null here.
        listener = (PairActionView) activity;
        chooseType = getArguments().getInt(AppConstants.typeKey);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshList();
    }

    /**
     * For types 0 and 1 a new adapter and a new click listener are installed on every call, so a
     * second call fully replaces the list contents.
     */
    public void refreshList() {
        if (chooseType == 0) {
            adapter = new SortRuleAdapter(getActivity(), FilterOptions.getSortOptions());
        } else if (chooseType == 1) {
            adapter = new SortRuleAdapter(getActivity(), FilterOptions.getSignupSortOptions());
        }
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the clicked row's map and forwards its "id" and "sortName" entries, cast
                // to String, to the host.
                listener.onThirdAction((String) adapter.getSortRule(position).get("id"), (String) adapter.getSortRule(position).get("sortName"));
            }
        });
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showCount(int item) {
        // The received number is used directly as the list type, so showCount(1) switches the list
        // to the sign-up sort options.
        this.chooseType = item;
        refreshList();
    }
}
