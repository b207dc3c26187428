/*
 * Shows the parent's audition bookings as a paged list, optionally limited to a status string
 * taken from the arguments, and lets the user cancel or rebook an entry. initViews routes
 * pull-to-refresh, load-more and the empty page's retry to AuditionPresenter with that status,
 * then starts the first refresh itself. The presenter answers through the ParentAuditionsView
 * callbacks, which fill or replace the adapter, switch between the list, empty and error pages,
 * and stop the spinners. Cancelling first passes the two-hour check in getCancelHint, then goes
 * through a reused confirm dialog.
 */
package com.renteto.parents.jerryschool.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.jerryschool.ui.mine.adapter.AuditionAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.AuditionPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ParentAuditionsView;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.jerryschool.widget.SimpleTipDialog2;
import com.renteto.parents.jerryschool.widget.pulltorefresh.LoadMoreListeners;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AuditionsFragment extends BaseFragment implements ParentAuditionsView {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private String auditionsStatus;
    private AuditionAdapter adapter;
    private SimpleTipDialog2 dialog;
    private ParentAuditionsResponse.Result.Audition selectedAudition;

    @Override
    protected BasePresenter2 createPresenter() {
        return newAuditionsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auditions;
    }

    /**
     * Protected, so a subclass can return its own AuditionPresenter, since createPresenter goes
     * through this method.
     */
    protected AuditionPresenter newAuditionsPresenter() {
        return new AuditionPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A null status, from missing arguments or a missing key, is passed to the presenter
            // unchanged. It also makes showAuditionDetail update rows in place instead of removing
            // them.
            auditionsStatus = getArguments().getString("AUDITIONS_STATUS", null);
        }

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((AuditionPresenter) presenter).refresh(auditionsStatus);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((AuditionPresenter) presenter).loadMore(auditionsStatus);
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                ((AuditionPresenter) presenter).refresh(auditionsStatus);
            }
        });

        //实现加载更多
        LoadMoreListeners.AbsListLoadMoreListener loadMoreListener = new LoadMoreListeners.AbsListLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list only switches the layout into its loading-more
                // state, and the OnLoadMoreListener registered above then asks the presenter for
                // the next page.
                swipeToLoadLayout.setLoadingMore(true);
            }
        };
        swipeTarget.setOnScrollListener(loadMoreListener);
        // Posted so the first refresh starts after the layout is attached. Setting the refreshing
        // state fires the OnRefreshListener, which loads the first page.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshing() {
        // Both states are cleared because this one callback ends either a refresh or a load-more.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }


    @Override
    public void showEmptyView() {
        // Old rows are dropped, and unlike showError the swipe layout stays visible.
        if (adapter != null) adapter.clear();
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmptyPage();
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showErrorPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoMoreData() {
        Snackbar.make(swipeToLoadLayout, "没有更多试听", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAuditions(List<ParentAuditionsResponse.Result.Audition> list, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first batch creates the adapter and ignores isRefresh. Later batches replace the
        // rows on refresh or append them on load-more: 10 rows plus a second page of 10 gives 20,
        // and a pull resets the list to the new first page.
        if (adapter == null) {
            adapter = new AuditionAdapter(list, new AuditionAdapter.AuditionActionListener() {

                @Override
                public void onAuditionCancel(ParentAuditionsResponse.Result.Audition audition) {
                    String hint = getCancelHint(audition);
                    // A non-null hint means cancelling is not allowed, so the reason is shown
                    // instead of the confirm dialog.
                    if (hint != null) {
                        showToast(hint);
                    } else {
                        showCancelDialog(audition);
                    }
                }

                @Override
                public void onAuditionRedo(ParentAuditionsResponse.Result.Audition audition) {
                    AddAuditionActivity.startForResult(AuditionsFragment.this, audition.goods_id, audition.goods_name);
                }
            });
            swipeTarget.setAdapter(adapter);
        } else {
            if (isRefresh) {
                adapter.replaceAll(list);
            } else {
                adapter.addAll(list);
            }
        }

    }

    private String getCancelHint(ParentAuditionsResponse.Result.Audition audition) {
        // Trace for a lesson at 15:00. Before 13:00 the hint is null and cancelling goes on. From
        // 13:00 up to and including 15:00 the too-soon message is returned, and after 15:00 the
        // expired message.
        Date date = DateUtils.parseDate(audition.audition_date + " " + audition.audition_time, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, -2);
        String hint;
        Date now = new Date();
        if (now.getTime() < calendar.getTime().getTime()) {//未到开课前2小时
            hint = null;
        } else {//已到开课前2小时
            // Undoes the two-hour shift so the comparison is made against the start time itself.
            calendar.add(Calendar.HOUR_OF_DAY, 2);
            if (calendar.getTime().getTime() < now.getTime()) {//已开课
                hint = "预约已过期";
            } else {
                hint = "马上就要开课啦，无法取消";
            }
        }
        return hint;
    }

    public void showCancelDialog(ParentAuditionsResponse.Result.Audition audition) {
        // Kept in a field because the dialog and its callback are built only once. The callback
        // reads this field, so it acts on the latest audition tapped rather than the first.
        selectedAudition = audition;
        if (dialog == null) {
            dialog = new SimpleTipDialog2.Builder()
                    .setContext(getHostActivity())
                    .setMessage(getString(R.string.tip_cancel_audition))
                    .setCancelText(getString(R.string.text_button_cancel))
                    .setConfirmText(getString(R.string.text_button_sure))
                    .setCallback(new SimpleTipDialog2.DismissOnlyCallback() {
                        @Override
                        public void onConfirm(DialogInterface di) {
                            di.dismiss();
                            ((AuditionPresenter) presenter).cancelAudition(selectedAudition);
                        }
                    })
                    .create();
        }
        dialog.show();
    }

    @Override
    public void showAuditionDetail(ParentAuditionsResponse.Result.Audition audition) {
        if (adapter != null) {
            // Without a status filter the changed row is updated in place. With a filter the row
            // is removed, and the empty view appears once the last row is gone.
            if (auditionsStatus == null) {
                adapter.updateAuditionStatus(audition);
            } else {
                adapter.removeAudition(audition);
                if (adapter.getCount() == 0) showEmptyView();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 25 with result 32 reloads, by switching the layout to refreshing, which
        // fires onRefresh.
        if (requestCode == 25 && resultCode == 32) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }
}
