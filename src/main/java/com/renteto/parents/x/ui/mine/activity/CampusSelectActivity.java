/*
 * Lets the user pick one campus from a list supplied by the caller. start sends the list as a
 * Serializable extra and opens the screen for a result with request code 36. onViewReady reads the
 * list back and shows it in a RecyclerView. Picking a campus returns it under "CAMPUS_ADDRESS"
 * with result code 37 and closes the screen, so callers must check both codes.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseView;
import com.renteto.parents.x.ui.base.upgrade.MvpPresenter;
import com.renteto.parents.x.ui.mine.adapter.CampusSelectAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 校区选择
 */

public class CampusSelectActivity extends BaseMvpStatusActivity implements BaseView{
    @Bind(R.id.campusRecyclerView)
    RecyclerView campusRecyclerView;

    private CampusSelectAdapter adapter;

    private List<OtoCampusResponse.ResultBean.Campus> campuses;

    public static void start(Activity activity,@Nullable List<OtoCampusResponse.ResultBean.Campus> campuses){
        Intent intent=new Intent(activity,CampusSelectActivity.class);
        // Because of the cast, the list's runtime class must itself be Serializable, such as
        // ArrayList; a null list passes through as a null extra.
        intent.putExtra("CAMPUS",(Serializable)campuses);
        activity.startActivityForResult(intent,36);
    }

    @Override
    protected void onViewReady() {
        campuses= (List<OtoCampusResponse.ResultBean.Campus>) getIntent().getSerializableExtra("CAMPUS");
        campusRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new CampusSelectAdapter(this,campuses,new CampusSelectAdapter.OnCampusSelectedListener() {
            @Override
            public void onCampusSelected(OtoCampusResponse.ResultBean.Campus campus) {
                Intent intent=new Intent();
                intent.putExtra("CAMPUS_ADDRESS",campus);
                // 37 is a custom result code, not RESULT_OK, so the caller has to compare against
                // 37.
                setResult(37,intent);
                finish();
            }
        });
        campusRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_select;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("选择校区");
    }

    /**
     * Empty because all data arrives through the Intent.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected MvpPresenter<BaseView> newPresenter() {
        // The attachView override only delegates to the base class.
        return new MvpPresenter<BaseView>() {
            @Override
            public void attachView(BaseView baseView) {
                super.attachView(baseView);
            }
        };
    }
}
