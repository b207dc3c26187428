/*
 * Menu screen with two rows: one opens the quit-class application form and the other the list of
 * past applications. It uses StubPresenter and has no data, so onViewReady and initData are empty
 * and initViews only sets the title.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.mine.presenter.StubPresenter;

/*
 *我的页面退班申请记录和申请退班
 */
public class CustomerServiceActivity extends BaseMvpStatusActivity {
    @Bind(R.id.quitRecord)
    RelativeLayout quitRecord;
    @Bind(R.id.quitApply)
    RelativeLayout quitApply;



    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected StubPresenter newPresenter() {
        return new StubPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected void initViews() {
        setToolbarTitle("退班");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.quitApply, R.id.quitRecord})
    public void onViewClick(View view) {
        // Dispatches on the clicked row's id, and each target screen is started from this
        // activity.
        switch (view.getId()) {
            case R.id.quitApply://申请退班
                QuitApplyActivity.start(getActivity());
                break;
            case R.id.quitRecord://退班记录
                QuitApplyRecordActivity.start(getActivity());
                break;
        }
    }
}
