/*
 * Lists withdrawal records and opens the detail screen when a row is tapped. The list gets its
 * listener and a WithDrawRecordAdapter over ListFactory.createList(20) in onViewCreated. The
 * MinePresenter2 from createRecordsPresenter is created, but nothing in this class calls it.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import cn.aft.framework.listener.OnOnceItemClickListener;
import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.WithDrawRecordAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.MinePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.RecordEmptyView;
import com.renteto.parents.jerryschool.utils.ListFactory;

public class WithDrawRecordsActivity extends BaseActivity implements RecordEmptyView {


    @Bind(R.id.withDrawRecordsList)
    ListView withDrawRecordsList;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createRecordsPresenter();
    }


    protected MinePresenter2 createRecordsPresenter() {
        return new MinePresenter2();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_records;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initList();
    }

    private void initList() {
        // OnOnceItemClickListener routes taps to onOnceItemClick. The launch passes no extras, so
        // the tapped row's position and id go unused.
        withDrawRecordsList.setOnItemClickListener(new OnOnceItemClickListener() {
            @Override
            public void onOnceItemClick(AdapterView<?> parent, View view, int position, long id) {
                LauncherManager.getLauncher().launch(getActivity(), WithDrawDetailActivity.class);
            }
        });

        // Set once when the views are created, and nothing in this class replaces or refreshes it.
        withDrawRecordsList.setAdapter(new WithDrawRecordAdapter(ListFactory.createList(20)));
    }
}
