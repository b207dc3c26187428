/*
 * Lists a parent's orders in a pull-to-refresh list with four status tabs, a filter popup for
 * student and status, and actions on each order. setupViews wires the tabs, the filter button,
 * pull-down, pull-up, retry and the list's scroll trigger to ParentOrdersPresenter. Each of these
 * passes the order type held in the static PageState.pageNumber and the selectedStudent field.
 * Results come back through the RetractOrdersView methods, which switch between the empty or
 * loading page and the list. Delete and cancel go through reusable dialogs that park the order id
 * in a field until showReload or hideReload acts on it. OrderVH.ElapsedTimer runs from setup until
 * onDestroy.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.OrderAdapter;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.OrderVH;
import com.renteto.parents.jerryschool.ui.mine.presenter.ParentOrdersPresenter;
import com.renteto.parents.jerryschool.ui.mine.source.PageState;
import com.renteto.parents.jerryschool.ui.mine.view.RetractOrdersView;
import com.renteto.parents.jerryschool.ui.mine.widget.CoursePopupWindow;
import com.renteto.parents.jerryschool.ui.mine.widget.OrderStatusFilterPopupWindow;
import com.renteto.parents.jerryschool.ui.timetable.activity.OrderDetailsActivity;
import com.renteto.parents.jerryschool.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.jerryschool.widget.SimpleTipDialog2;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.jerryschool.widget.pulltorefresh.LoadMoreListeners;

import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyOrdersActivity extends BaseMvpActivity implements RetractOrdersView {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.tabIndicator)
    TabLayout tabIndicator;

    /**
     * Starts as null and is passed as is to the first selectStudent call. Only the filter popup's
     * selection changes it, and every later refresh and load-more reuses it.
     */
    private StudentsResponse.Student selectedStudent;
    private OrderStatusFilterPopupWindow filterPopup;
    private CoursePopupWindow subOrderPopup;
    private OrderAdapter adapter;

    private SimpleTipDialog2 deleteDialog;
    /**
     * The id of the order the delete dialog was last opened for. The dialog's confirm callback and
     * showReload both read this field, so it is set before the dialog is shown.
     */
    private String pendingDeleteOrderId;
    private SimpleTipDialog2 cancelDialog;
    /**
     * The id of the order the cancel dialog was last opened for. The cancel confirm callback and
     * hideReload both read it.
     */
    private String pendingCancelOrderId;
    private SimpleTipDialog2 noAuditionDialog;
    private SimpleTipDialog2 noRetractDialog;
    private SimpleTipDialog2 retractDialog;
    /**
     * Becomes true only when showStudents receives a non-null list. While it is false, the filter
     * button requests students instead of opening the popup. When it is true, filterPopup is known
     * to exist, because showStudents creates the popup in the same call.
     */
    boolean hasStudents = false;

    @Override
    protected BasePresenter2 createPresenterInstance() {
        return newPresenter();
    }

    /**
     * Packs the arguments into OrderArguments, whose constructor takes the filter type first. When
     * a user is logged in, it opens this screen with them under the PARCELABLE_ARGUMENTS key.
     * Otherwise it hands the same arguments and this class to LoginActivity as a Target. Example:
     * start(ctx, 2, 6) highlights the third tab and loads order type 6.
     */
    public static void start(Activity context, int tabIndex, int filterType) {
        OrderArguments arguments = new OrderArguments(filterType, tabIndex);
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(context, MyOrdersActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", arguments);
            context.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target<>();
            target.extra = arguments;
            target.activityClass = MyOrdersActivity.class;
            LoginActivity.start(context, target);
        }
    }

    protected ParentOrdersPresenter newPresenter() {
        return new ParentOrdersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    private void setupViews() {
        // Read with getSerializableExtra because OrderArguments is Serializable. A launch without
        // the extra falls back to tab 0 and order type 0.
        OrderArguments args = (OrderArguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (args == null) {
            args = new OrderArguments(0, 0);
        }

        // Every listener below reads PageState.pageNumber, so it is seeded with the requested type
        // before any of them can fire.
        PageState.pageNumber = args.filterType;

        // Tabs go in at fixed positions 0 to 3, and only the one equal to args.tabIndex is passed
        // as selected. A tabIndex outside 0 to 3 selects none of them here.
        TabLayout.Tab tab;
        tab = tabIndicator.newTab();
        tab.setText("全部");
        tabIndicator.addTab(tab, 0, args.tabIndex == 0);
        tab = tabIndicator.newTab();
        tab.setText("待付款");
        tabIndicator.addTab(tab, 1, args.tabIndex == 1);
        tab = tabIndicator.newTab();
        tab.setText("待评价");
        tabIndicator.addTab(tab, 2, args.tabIndex == 2);
        tab = tabIndicator.newTab();
        tab.setText("已取消");
        tabIndicator.addTab(tab, 3, args.tabIndex == 3);

        // The listener is registered after the four addTab calls, so the initial selection does
        // not run it. The first load instead comes from the selectStudent call at the end of this
        // method, which uses args.filterType.
        tabIndicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map to order types 0, 1, 6 and 5. Any other position keeps the
                // current type. Example: tapping the third tab (position 2) stores 6 and requests
                // type 6 for the current student.
                int orderType = PageState.pageNumber;
                switch (tab.getPosition()) {
                    case 0:
                        orderType = 0;
                        break;
                    case 1:
                        orderType = 1;
                        break;
                    case 2:
                        orderType = 6;
                        break;
                    case 3:
                        orderType = 5;
                        break;
                }
                PageState.pageNumber = orderType;
                ((ParentOrdersPresenter) presenter).selectStudent(orderType, selectedStudent);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 过滤
        addSubscription(RxView.clicks(((ToolbarWrapper) toolbar).getRightTextButton())
                .compose(RxHelper.<Void>transformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Each click on the toolbar's right text button arrives here, after
                        // passing through RxHelper's transformer.
                        onFilterClick(aVoid);
                    }

                    // The first click only asks the presenter for the student list. The popup then
                    // opens from showStudents. Once students are known, later clicks open the
                    // existing popup directly.
                    public void onFilterClick(Void none) {
                        if (!hasStudents) {
                            ((ParentOrdersPresenter) presenter).loadStudents();
                        } else {
                            showFilterPopup();
                        }
                    }
                }));

        // 下拉
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts the elapsed timer on every pull-down, before the current type and
                // student are refreshed.
                OrderVH.ElapsedTimer.restart();
                ((ParentOrdersPresenter) presenter).refreshOrders(PageState.pageNumber, selectedStudent);
            }
        });

        // 上拉
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((ParentOrdersPresenter) presenter).loadMoreOrders(PageState.pageNumber, selectedStudent);
            }
        });

        // A retry from the empty page shows the loading indicator and refreshes the same type and
        // student as a pull-down would.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoadingIndicator();
                ((ParentOrdersPresenter) presenter).refreshOrders(PageState.pageNumber, selectedStudent);
            }
        });

        // 列表追加加载更多监听
        swipeTarget.setOnScrollListener(new LoadMoreListeners.AbsListLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When this scroll listener reports onLoadMore, the layout is put into its
                // loading-more state, the same state a pull-up gesture uses.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        ((ParentOrdersPresenter) presenter).selectStudent(args.filterType, null);
        // Started once the initial load has been requested. onDestroy stops it.
        OrderVH.ElapsedTimer.start();
    }

    @Override
    public void showStudents(List<StudentsResponse.Student> students) {
        // A null list still creates and shows the popup, but it leaves hasStudents false, so the
        // next filter click asks for students again.
        if (students == null) {
            hasStudents = false;
        } else {
            hasStudents = true;
        }
        // The popup and its listener are built once. Later student lists only replace its
        // contents.
        if (filterPopup == null) {
            filterPopup = new OrderStatusFilterPopupWindow(this, students, new OrderStatusFilterPopupWindow.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(StudentsResponse.Student student, int orderType) {
                    // The new type and student are stored first, so later pull-down, load-more and
                    // retry calls use the filter chosen here.
                    PageState.pageNumber = orderType;
                    selectedStudent = student;
                    // Types 2, 3 and 4 have no tab of their own and are shown under the first tab.
                    // Types 5 and 6 map to tabs 3 and 2. setScrollPosition only moves the
                    // indicator, so the reload below is requested explicitly.
                    switch (orderType) {
                        case 0:
                        case 2:
                        case 3:
                        case 4:
                            tabIndicator.setScrollPosition(0, 0, true);
                            break;
                        case 1:
                            tabIndicator.setScrollPosition(1, 0, true);
                            break;
                        case 5:
                            tabIndicator.setScrollPosition(3, 0, true);
                            break;
                        case 6:
                            tabIndicator.setScrollPosition(2, 0, true);
                            break;
                    }
                    showLoadingIndicator();
                    ((ParentOrdersPresenter) presenter).refreshOrders(orderType, student);
                }
            });
        } else {
            filterPopup.setStudents(students);
        }

        // Shown after every student list that arrives, including one that just updated an existing
        // popup.
        showFilterPopup();
    }

    /**
     * Callers must make sure filterPopup exists. The guard in onFilterClick and the code in
     * showStudents ensure this.
     */
    private void showFilterPopup() {
        filterPopup.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Any delivered page hides the empty page and shows the list. The first call builds the
     * adapter from the orders whatever clearFirst is. Later calls reset or append.
     */
    @Override
    public void showParentOrders(List<ParentOrdersResponse.Result.ParentOrder> orders, boolean clearFirst) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new OrderAdapter(orders, new OrderAdapter.OrderActionListener() {
                @Override
                public void onOrderAction(ParentOrdersResponse.Result.ParentOrder order) { // 评价
                    // An order with no sub-goods has nothing to comment on and gets the
                    // no-audition dialog.
                    if (order.sub_goods == null || order.sub_goods.size() == 0) {
                        showNoAuditionDialog();
                    } else {
                        List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> subOrders = new ArrayList<>();
                        for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder sub_good : order.sub_goods) {
                            if ("1".equals(sub_good.is_finished)) {
                                subOrders.add(sub_good);
                            }
                        }

                        // Only sub-orders whose is_finished is "1" count. Example: three
                        // sub-orders with one finished open the comment screen for that one
                        // directly; with two finished, the picker opens; with none, the dialog
                        // appears.
                        if (subOrders.size() == 0) {
                            showNoAuditionDialog();
                        } else if (subOrders.size() == 1) {
                            CommentOnLessonsActivity.start(MyOrdersActivity.this, subOrders.get(0).sub_order_id);
                        } else {
                            showSubOrderPicker(subOrders);
                        }
                    }
                }

                // This action opens the order's details screen. The cancel confirmation is reached
                // through onOrderComment below.
                @Override
                public void onOrderCancel(String orderId) {
                    OrderDetailsActivity.start(getActivityContext(), orderId);
                }

                @Override
                public void onOrderPay(String orderId) {
                    PayOrderConfirmActivity.start(getActivityContext(), orderId, false);
                }

                @Override
                public void onOrderDelete(String orderId) {
                    showDeleteDialog(orderId);
                }

                // This callback opens the cancel dialog for the order.
                @Override
                public void onOrderComment(String orderId) {// 取消(待付款)
                    showCancelDialog(orderId);
                }

                @Override
                public void onOrdersChanged() {
                    // Answers with the fixed no-retract message dialog.
                    showNoRetractDialog();
                }

                // A tap on a row passes the order's id and its student id to the presenter.
                @Override
                public void onOrderClick(ParentOrdersResponse.Result.ParentOrder order) {
                    ((ParentOrdersPresenter) presenter).resetView(order.order_id,order.student_id);
                }
            });
            swipeTarget.setAdapter(adapter);
        } else {
            if (clearFirst) {
                adapter.resetOrders(orders);
            } else {
                adapter.appendOrders(orders);
            }
        }
    }

    /**
     * The popup is created once. The list is set again on every call, so it always shows the
     * sub-orders of the order tapped last.
     */
    private void showSubOrderPicker(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> subOrders) {
        if (subOrderPopup == null) {
            subOrderPopup = new CoursePopupWindow(this, new CoursePopupWindow.OnCourseSelectedListener() {
                @Override
                public void onCourseSelected(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder data) {
                    // The popup is dismissed before the comment screen starts for the chosen
                    // sub-order.
                    subOrderPopup.dismiss();
                    CommentOnLessonsActivity.start(MyOrdersActivity.this, data.sub_order_id);
                }
            });
        }
        subOrderPopup.setCourses(subOrders);
        subOrderPopup.showAtLocation(toolbar, Gravity.CENTER, 0, 0);
    }

    /**
     * Both states are cleared, so one call ends a pull-down, a pull-up or a load-more started from
     * scrolling.
     */
    @Override
    public void stopRefreshing() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.showEmpty();
        // default sits before case 0, so any type other than 1, 5 and 6 shows the "all orders"
        // message. Types 2, 3 and 4 from the filter popup are examples.
        switch (PageState.pageNumber) {
            default:
            case 0:
                emptyPage.setEmptyMessage(R.string.text_empty_order_all);
                break;
            case 1:
                emptyPage.setEmptyMessage(R.string.text_empty_order_paying);
                break;
            case 5:
                emptyPage.setEmptyMessage(R.string.text_empty_order_canceled);
                break;
            case 6:
                emptyPage.setEmptyMessage(R.string.text_empty_order_evaluating);
                break;
        }
    }

    /**
     * Loading is shown inside the empty page, which replaces the list until showParentOrders or
     * showEmptyPage runs.
     */
    @Override
    public void showLoading() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.showLoading();
    }

    @Override
    public void showNoMoreOrders() {
        // Anchored to the swipe layout so the message appears over the list.
        Snackbar.make(swipeToLoadLayout, "没有更多订单", Snackbar.LENGTH_SHORT)
                .show();
    }

    private void showDeleteDialog(final String orderId) {
        // The dialog is built only once, and its callback reads pendingDeleteOrderId when
        // confirmed. Capturing orderId instead would keep deleting the first order this dialog was
        // ever built for.
        pendingDeleteOrderId = orderId;
        if (deleteDialog == null) {
            deleteDialog = new SimpleTipDialog2.Builder()
                    .setContext(getActivityContext())
                    .setMessage(getString(R.string.tip_delete_order))
                    .setCancelText(getString(R.string.text_button_cancel))
                    .setConfirmText(getString(R.string.text_button_delete))
                    .setCallback(new SimpleTipDialog2.DismissOnlyCallback() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            dialog.dismiss();
                            ((ParentOrdersPresenter) presenter).deleteOrder(pendingDeleteOrderId);
                        }
                    })
                    .create();
        }
        deleteDialog.show();
    }

    private void showCancelDialog(final String orderId) {
        // Same reuse pattern as the delete dialog. The confirm callback reads
        // pendingCancelOrderId, so a later order's cancel targets the right id.
        pendingCancelOrderId = orderId;
        if (cancelDialog == null) {
            cancelDialog = new SimpleTipDialog2.Builder()
                    .setContext(getActivityContext())
                    .setMessage(getString(R.string.tip_cancel_order))
                    .setCancelText(getString(R.string.text_button_cancel))
                    .setConfirmText(getString(R.string.text_button_sure))
                    .setCallback(new SimpleTipDialog2.DismissOnlyCallback() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            dialog.dismiss();
                            ((ParentOrdersPresenter) presenter).cancelOrder(pendingCancelOrderId);
                        }
                    })
                    .create();
        }
        cancelDialog.show();
    }

    private void showNoAuditionDialog() {
        // A single-button dialog with a dismiss-only callback, built on first use and reused
        // afterwards.
        if (noAuditionDialog == null) {
            noAuditionDialog = new SimpleTipDialog2.Builder()
                    .setContext(getActivityContext())
                    .setMessage(getString(R.string.tip_no_audition_course))
                    .setSingleButton(true)
                    .setConfirmText(getString(R.string.text_button_sure))
                    .setCallback(new SimpleTipDialog2.DismissCallback())
                    .create();
        }
        noAuditionDialog.show();
    }

    private void showNoRetractDialog() {
        // Built once like the no-audition dialog. It only shows a message and has no action.
        if (noRetractDialog == null) {
            noRetractDialog = new SimpleTipDialog2.Builder()
                    .setContext(getActivityContext())
                    .setMessage(getString(R.string.tip_no_retract_course_detail_information))
                    .setSingleButton(true)
                    .setConfirmText(getString(R.string.text_button_sure))
                    .setCallback(new SimpleTipDialog2.DismissCallback())
                    .create();
        }
        noRetractDialog.show();
    }

    @Override
    public void showReload() {
        // Removes the order recorded by the last delete dialog. When that leaves the adapter with
        // no rows, the empty message for the current type is shown.
        adapter.removeOrder(pendingDeleteOrderId);
        if (adapter.getCount() == 0) {
            showEmptyPage();
        }
    }

    @Override
    public void hideReload() {
        // Marks the order recorded by the last cancel dialog as completed in the adapter.
        adapter.markOrderCompleted(pendingCancelOrderId);
    }

    @Override
    public void showRetractDetails(List<QueryRetractCourseDetailResponse.Result.RetractDetail> details, String seat_no) {
        // Builds one fixed-message dialog on first use, with this activity as context, and shows
        // it on every call.
        if (retractDialog == null) {
            retractDialog = new SimpleTipDialog2.Builder()
                    .setContext(this)
                    .setMessage(getString(R.string.tip_retract_course_message))
                    .setSingleButton(true)
                    .setConfirmText(getString(R.string.text_button_sure))
                    .setCallback(new SimpleTipDialog2.DismissCallback())
                    .create();
        }
        retractDialog.show();
    }

    @Override
    public void showRetractError(String orderId, int status) {
        // The adapter may not exist yet, because it is created by the first showParentOrders, so
        // the update is skipped until then.
        if (adapter != null) {
            adapter.updateOrderStatus(orderId, status);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 36 for request code 35 puts the layout back into its refreshing
        // state. The base class handles every result first.
        if (requestCode == 35 && resultCode == 36) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the base class tears the activity down.
        OrderVH.ElapsedTimer.stop();
        super.onDestroy();
    }

    /**
     * Serializable so that it can travel as an Intent extra and as LoginActivity.Target's extra.
     * filterType is the initial order type, and tabIndex is the tab to highlight.
     */
    public static class OrderArguments implements Serializable {
        public int filterType;
        public int tabIndex;

        public OrderArguments(int orderType, int tabIndex) {
            this.filterType = orderType;
            this.tabIndex = tabIndex;
        }
    }
}
