/*
 * OrderRefundRecordPresenter loads the records and reports back through the OrderRefundRecordView
 * methods here. Those methods pick the empty, error or content state of the status layout and fill
 * the RecordActionCallbacks adapter. The same presenter handles withdrawal: the adapter's cancel
 * callback calls cancelRefund with the record's service number.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.mine.adapter.RecordActionCallbacks;
import com.renteto.parents.x.ui.mine.presenter.OrderRefundRecordPresenter;
import com.renteto.parents.x.ui.mine.view.OrderRefundRecordView;

import java.util.List;

/**
 * 退班记录: the parent's quit-class applications with their state; one still under review can be
 * withdrawn, and each opens its progress in ApplyRefundDetailActivity.
 */
public class QuitApplyRecordActivity extends BaseMvpStatusActivity implements OrderRefundRecordView {

    private RecyclerView recordList;
    private RecordActionCallbacks adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QuitApplyRecordActivity.class));
    }

    /**
     * The casts in onResume and onCancelClick assume this presenter type, so changing it means
     * changing both.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new OrderRefundRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quit_record;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("退班记录");
    }

    @Override
    protected void onViewReady() {
        recordList = (RecyclerView) findViewById(R.id.recordList);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        // Rows report only a service number. Cancel goes to the presenter on this screen, and
        // details open ApplyRefundDetailActivity for that number.
        adapter = new RecordActionCallbacks(new RecordActionCallbacks.RecordActionListener() {
            @Override
            public void onCancelClick(String serviceNumber) {
                ((OrderRefundRecordPresenter) presenter).cancelRefund(serviceNumber);
            }

            @Override
            public void onDetailsClick(String serviceNumber) {
                ApplyRefundDetailActivity.start(getActivity(), serviceNumber);
            }
        });
        recordList.setAdapter(adapter);
    }

    /**
     * Loaded on every resume, so a change made on the detail screen shows here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((OrderRefundRecordPresenter) presenter).loadRecords(false);
    }

    @Override
    public void showEmptyPage() {
        statusLayoutManager.showEmpty();
    }

    @Override
    public void showErrorPage() {
        statusLayoutManager.showError();
    }

    /**
     * This screen shows no refresh indicator or end-of-list state, so stopRefreshing and
     * showNoMore do nothing.
     */
    @Override
    public void stopRefreshing() {
    }

    @Override
    public void showNoMore() {
    }

    /**
     * Unlike showEmptyPage, the text comes from the presenter and is shown through the base
     * class's showEmptyText.
     */
    @Override
    public void showEmptyTips(String emptyTips) {
        showEmptyText(emptyTips);
    }

    /**
     * Switches to content before setData and passes isLoadMore through unchanged; adapter is
     * non-null only once onViewReady has run.
     */
    @Override
    public void showRefundRecords(List<OrderRefundRecordListResponse.ResultBean.DataBean> data, boolean isLoadMore) {
        statusLayoutManager.showContent();
        adapter.setData(data, isLoadMore);
    }
}
