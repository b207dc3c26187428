/*
 * Lists balance transactions in a pull-to-refresh, load-more list. The request type comes from the
 * launching intent and is handed to the presenter on creation. The same type later supplies the
 * screen title, so the presenter must be created before onViewCreated runs. Swipe gestures call
 * the presenter's refresh or loadMore, the presenter answers through showBalanceRecords, and
 * tapping a row opens a detail screen chosen by the record's type.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import cn.aft.framework.listener.OnOnceItemClickListener;
import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.BalanceRecordAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.BalanceRecordPresenter;
import com.renteto.parents.jerryschool.ui.mine.source.BalanceRecordRequestType;
import com.renteto.parents.jerryschool.ui.mine.view.BalanceRecordsView;

import java.util.List;

//交易记录
public class BalanceRecordsActivity extends BaseActivity implements BalanceRecordsView{

    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipToLoadLayout;
    private BalanceRecordAdapter adapter;
    private BalanceRecordRequestType requestType;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createRecordsPresenter();
    }

    @Override
    public Object getPresenterToken() {
        return this.toString();
    }

    protected BalanceRecordPresenter createRecordsPresenter() {
        // The launching intent must carry this extra under recordRequestType, because
        // initListeners reads its name for the title.
        requestType = getIntent().getParcelableExtra("recordRequestType");
        return new BalanceRecordPresenter(requestType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up_records;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initListeners();
        // initListeners runs first, so the refresh listener is already set when this posted
        // setRefreshing(true) starts the first load. Posting defers the call until the layout has
        // been laid out.
        swipToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipToLoadLayout.setRefreshing(true);
            }
        });
    }



    private void initListeners() {
        titleBar.setTitle(requestType.getName());
        swipeTarget.setOnItemClickListener(new OnOnceItemClickListener() {
            @Override
            public void onOnceItemClick(AdapterView<?> parent, View view, int position, long id) {
                BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord record = (BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord) parent.getAdapter().getItem(position);
                // Each known type opens its own detail screen and passes the record under the key
                // "record". A type outside 1 to 4 matches no case, and the tap is ignored.
                switch (record.getType()){
                    case 1://充值
                        LauncherManager.getLauncher().launch(getActivity(), TopUpDetailActivity.class,"record",record);
                        break;
                    case 2://支付
                        LauncherManager.getLauncher().launch(getActivity(),PayDetailActivity.class,"record",record);
                        break;
                    case 3://退款
                        LauncherManager.getLauncher().launch(getActivity(),RefundDetailActivity.class,"record",record);
                        break;
                    case 4://提现
                        LauncherManager.getLauncher().launch(getActivity(),WithDrawDetailActivity.class,"record",record);
                        break;
                }
            }
        });
        // Pull-down calls refresh and pull-up calls loadMore on the presenter; results come back
        // through showBalanceRecords.
        swipToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((BalanceRecordPresenter) _presenter).refresh();
            }
        });
        swipToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((BalanceRecordPresenter) _presenter).loadMore();
            }
        });
    }

    @Override
    public void hideLoadingMore() {
        swipToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showLoadingMore() {
        swipToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showBalanceRecords(List<BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord> records, boolean state) {
        // The first delivery builds the adapter from records whatever state is. Later deliveries
        // replace the list when state is true and append when it is false. For example, a first
        // call with ten items builds the adapter, and a later call with state false and five items
        // appends them for fifteen rows.
        if (adapter==null){
            adapter = new BalanceRecordAdapter(records);
        }else{
            if (state){
                adapter.refresh(records);
            }else{
                adapter.appendRefresh(records);
            }
        }
        // The adapter is attached only once. Later calls change data through the same adapter
        // instead of calling setAdapter again, which would reset the list's scroll position.
        if (swipeTarget.getAdapter()==null){
            swipeTarget.setAdapter(adapter);
        }
    }
}
