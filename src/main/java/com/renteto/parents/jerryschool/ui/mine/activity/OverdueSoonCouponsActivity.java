/*
 * Shows the soon-to-expire coupons list that the caller passes in. onViewCreated reads the list
 * from the intent extra "outOfDate" and copies it into a Bundle under "couponsList". It then adds
 * a new CouponsFragment with that bundle into the outOfDateFrame container. The fragment does the
 * drawing, and the activity only hands the data over.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.fragment.CouponsFragment;
import com.renteto.parents.jerryschool.ui.mine.presenter.MinePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.CommentEmptyView;

import java.util.ArrayList;

/**
 * 即将过期
 */
public class OverdueSoonCouponsActivity extends BaseActivity implements CommentEmptyView {

    @Bind(R.id.outOfDateFrame)
    FrameLayout outOfDateFrame;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outofdate_soon;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The raw list goes across unchanged. If the extra is absent, the fragment's "couponsList"
        // argument is null.
        ArrayList arrayList = (ArrayList) getIntent().getSerializableExtra("outOfDate");
        CouponsFragment couponsFragment = new CouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponsList", arrayList);
        couponsFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.outOfDateFrame, couponsFragment).commit();
    }

}
