/*
 * Lists the user's invoice records with pull-to-refresh and load-more, and opens the detail screen
 * for a tapped row. onViewReady binds the list and swipe layout, wires refresh to silentRefresh
 * and load-more to loadNextPage, then asks the presenter to refresh. initData separately asks the
 * presenter to retry. The presenter answers through the view callbacks: showRecords builds or
 * updates the adapter, and the others stop the spinners, show the empty or error state, or report
 * that no more records exist.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.common.widget.adapter.RecyclerItemListeners;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceRecordsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

public class InvoiceRecordsActivity extends BaseMvpStatusActivity implements InvoiceRecordsView {
    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    /**
     * Created on the first showRecords call and null before it.
     */
    private InvoiceRecordAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InvoiceRecordsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_records;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.title_invoice_records));
    }

    @Override
    protected void initData() {
        ((InvoiceRecordsPresenter) presenter).retry();
    }

    /**
     * Stops both the refresh and the load-more indicators. It reads swipeLayout, so it must not
     * run before onViewReady has bound it.
     */
    @Override
    public void hideUpdateDialog() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    /**
     * Switches the status layout to its empty state with the no-records text.
     */
    @Override
    public void showUpdateDialog() {
        statusLayoutManager.showEmpty();
        showEmptyText(getString(R.string.text_empty_invoice_records));
    }

    /**
     * Switches the status layout to its error state.
     */
    @Override
    public void showDownloadProgress() {
        statusLayoutManager.showError();
    }

    /**
     * Short snackbar, anchored on the swipe layout, saying there are no more records.
     */
    @Override
    public void installPackage() {
        Snackbar.make(swipeLayout, R.string.toast_no_more_invoice_records, Snackbar.LENGTH_SHORT).show();
    }

    protected InvoiceRecordsPresenter newPresenter() {
        return new InvoiceRecordsPresenter();
    }

    @Override
    protected void onViewReady() {
        // Sets up the status layout with the empty-list image before the list views are bound.
        showStatusLayout(R.mipmap.ic_empty_invoice_course);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoader);
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((InvoiceRecordsPresenter) presenter).loadNextPage();
            }
        });

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((InvoiceRecordsPresenter) presenter).silentRefresh();
            }
        });
        // Vertical and not reversed, so the newest data order from the server is kept top to
        // bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((InvoiceRecordsPresenter) presenter).refresh();
    }


    @Override
    public void showRecords(List<InvoiceRecordsResponse.Result.InvoiceRecord> data, boolean isSilentRefresh) {
        // The first call builds the adapter and ignores isSilentRefresh. Later calls replace the
        // rows on a silent refresh and append them otherwise. For example, page one creates the
        // adapter, a pull-to-refresh (true) replaces it, and a load-more (false) adds to the end.
        statusLayoutManager.showContent();
        if (adapter == null) {
            adapter = new InvoiceRecordAdapter(data);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecyclerItemListeners.ItemClickListener<InvoiceRecordsResponse.Result.InvoiceRecord>() {
                @Override
                public void onItemClick(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord, int position) {
                    // Passes only the record's invoice_id; the detail screen closes itself if that
                    // id is empty.
                    InvoiceDetailActivity.start(getActivity(), invoiceRecord.invoice_id);
                }
            });

        } else {
            if (isSilentRefresh) {
                adapter.replaceRecords(data);
            } else {
                adapter.appendRecords(data);
            }
        }
    }
}
