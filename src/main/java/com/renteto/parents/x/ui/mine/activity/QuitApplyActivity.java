/*
 * OrderRefundListPresenter fetches the orders and answers through the OrderRefundListView methods
 * here, which switch the status layout between empty, error and content. onViewReady builds the
 * list and its QuitActionCallbacks adapter, and onResume asks for a fresh load each time.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.mine.adapter.QuitActionCallbacks;
import com.renteto.parents.x.ui.mine.presenter.OrderRefundListPresenter;
import com.renteto.parents.x.ui.mine.view.OrderRefundListView;

import java.util.List;

/**
 * 申请退班: the parent's orders, each with its lessons; an order that may be quit leads to
 * ApplyRefundActivity, the others show why not.
 */
public class QuitApplyActivity extends BaseMvpStatusActivity implements OrderRefundListView {

    private RecyclerView quitList;
    private QuitActionCallbacks adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QuitApplyActivity.class));
    }

    /**
     * The presenter field is typed BasePresenter, and the cast in onResume relies on this method
     * returning an OrderRefundListPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new OrderRefundListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quit_apply;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("申请退班");
    }

    @Override
    protected void onViewReady() {
        quitList = (RecyclerView) findViewById(R.id.quitList);
        quitList.setLayoutManager(new LinearLayoutManager(this));
        // Adapter rows call back here. A quit request forwards the order id, the sub-order ids and
        // the order type to ApplyRefundActivity, while a tap on the note only shows a toast.
        adapter = new QuitActionCallbacks(new QuitActionCallbacks.QuitActionListener() {
            @Override
            public void onQuitApply(String orderId, List<String> subOrderIds, String orderType) {
                ApplyRefundActivity.start(getActivity(), orderId, subOrderIds, orderType);
            }

            @Override
            public void onNoteClick() {
                showToast(R.string.tip_retract_course_message);
            }
        });
        quitList.setAdapter(adapter);
    }

    /**
     * Loaded on every resume, so an order just applied for shows its new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((OrderRefundListPresenter) presenter).loadRefunds(false);
    }

    @Override
    public void showEmptyPage() {
        statusLayoutManager.showEmpty();
    }

    @Override
    public void showErrorPage() {
        statusLayoutManager.showError();
    }

    @Override
    public void showNoMore() {
    }

    @Override
    public void stopRefreshing() {
    }

    /**
     * Shows the content state before filling the adapter, and passes isLoadMore on unchanged to
     * setData. adapter exists only after onViewReady, so results must not arrive before it has
     * run.
     */
    @Override
    public void showRefunds(List<OrderRefundListResponse.ResultBean.DataBean> data, boolean isLoadMore) {
        statusLayoutManager.showContent();
        adapter.setData(data, isLoadMore);
    }
}
