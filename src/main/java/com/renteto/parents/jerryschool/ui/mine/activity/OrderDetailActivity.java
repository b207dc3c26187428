/*
 * Shows one order passed in the intent under "order" and runs the actions on it. onViewCreated
 * binds the order into the header and detail views. It then inflates lesson-plan and retreat
 * panels by pay type and asks OrderPresenter for attendance and lesson detail. The presenter calls
 * back showLessonPlans, which counts the lessons and turns on evaluation, and showPayRecord, which
 * keeps the lesson statistics that the join-class message uses. Cancel and delete go through
 * confirm popups that show a progress dialog and post an event on the app EventBus. Each popup or
 * dialog is built on first use and reused afterwards.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.MerchantDetail;
import com.renteto.parents.jerryschool.api.result.OrdersResult;
import com.renteto.parents.jerryschool.api.result.PageResult;
import com.renteto.parents.jerryschool.api.result.ProductDetail;
import com.renteto.parents.jerryschool.event.OrderSlot;
import com.renteto.parents.jerryschool.event.OrderSnapshot;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.OrderPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.OrdersView;
import com.renteto.parents.jerryschool.ui.mine.widget.LessonPlansLayout;
import com.renteto.parents.jerryschool.ui.mine.widget.OrderActionBar;
import com.renteto.parents.jerryschool.ui.mine.widget.OrderHeaderLayout;
import com.renteto.parents.jerryschool.ui.mine.widget.OrderLayout;
import com.renteto.parents.jerryschool.ui.mine.widget.RetreatLessonLayout;
import com.renteto.parents.jerryschool.ui.mine.widget.RetreatLessonTipDialog;
import com.renteto.parents.jerryschool.ui.mine.widget.SurePopupWindow;
import com.renteto.parents.jerryschool.ui.timetable.PayOrderExtras;
import com.renteto.parents.jerryschool.ui.timetable.activity.CommitOrderActivity;
import com.renteto.parents.jerryschool.ui.timetable.activity.PayOrderActivity;
import com.renteto.parents.jerryschool.utils.CalendarUtils;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.renteto.parents.x.widget.FixedScrollView;

import java.util.Calendar;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements OrdersView {
    @Bind(R.id.orderHeader)
    OrderHeaderLayout orderHeader;
    @Bind(R.id.orderDetail)
    OrderLayout orderDetail;
    @Bind(R.id.retreatLessonDetailStub)
    ViewStub retreatLessonDetailStub;
    @Bind(R.id.lessonPlanDetail)
    ViewStub lessonPlanDetail;
    @Bind(R.id.orderActionBar)
    OrderActionBar orderActionBar;
    @Bind(R.id.scroller)
    FixedScrollView scroller;
    private RetreatLessonLayout retreatLessonLayout;
    private LessonPlansLayout lessonPlansLayout;
    private RetreatLessonTipDialog retreatTipDialog;
    private OrdersResult.Orders.Order order;
    /**
     * When true, the next lesson-plan result goes to refreshLessons and opens the retreat tip
     * instead of the normal header and action-bar update.
     */
    private boolean waitingForLessons = false;
    private SurePopupWindow joinClassPopup;
    private PageResult.Page lessonPlansResult;
    /**
     * calculateLessonStats overwrites these three counters on every run, so they always describe
     * the most recent lesson-plan result.
     */
    int normalLessonCount = 0;
    float totalLessonHours = 0f;
    int retreatCount = 0;
    private MerchantDetail lessonStatistics;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // With no "order" extra nothing is bound and no loads start. The screen then stays in its
        // layout defaults.
        order = getIntent().getParcelableExtra("order");
        if (order != null)
            initOrderViews();
    }

    private void initOrderViews() {
        orderDetail.bindOrder(order);
        orderHeader.bindOrder(order);
        // Pay type 2 inflates only the lesson-plan stub. Types 3 and 4 also inflate the retreat
        // stub. Any other type inflates nothing and loads no attendance, so lessonPlansLayout
        // stays null. The inflated panels are then found by their own ids, lessonPlansDetail and
        // retreatLessonDetail, because inflating replaces each stub.
        switch (order.getPayType()) {
            case 2:
                lessonPlanDetail.inflate();
                lessonPlansLayout = (LessonPlansLayout) findViewById(R.id.lessonPlansDetail);
                ((OrderPresenter) _presenter).loadAttendance(order);
                break;
            case 3:
            case 4:
                lessonPlanDetail.inflate();
                retreatLessonDetailStub.inflate();
                lessonPlansLayout = (LessonPlansLayout) findViewById(R.id.lessonPlansDetail);
                retreatLessonLayout = (RetreatLessonLayout) findViewById(R.id.retreatLessonDetail);
                ((OrderPresenter) _presenter).loadAttendance(order);
                break;
        }
        // The bar starts from the intent's order. It shows buttons for that pay type, with
        // evaluation on only when isEvaluationEnabled agrees.
        orderActionBar.setStatus(order.getPayType(), isEvaluationEnabled(order))
                .setActionListener(new OrderActionBar.OrderActionListener() {
                    @Override
                    public void onCancelOrder() {
                        showCancelOrderDialog();
                    }

                    @Override
                    public void onPay() {
                        PayOrderExtras payOrderExtras = new PayOrderExtras(order.getTitle(), order);
                        LauncherManager.getLauncher().launch(getActivity(), PayOrderActivity.class, "payOrderExtras", payOrderExtras);
                    }

                    @Override
                    public void onQuit() {
                        showQuitDialog();
                    }

                    @Override
                    public void onEvaluate() {
                        //评论
                        LauncherManager.getLauncher().launchForResult(getActivity(),
                                CommentOnLessonsActivity.class, "order", order, 0);
                    }

                    @Override
                    public void onDeleteOrder() {
                        showDeleteOrderDialog();
                    }

                    @Override
                    public void onReorder() {
                        // A pay status of 0 goes straight to ordering the lesson again. Any other
                        // value first asks, through the join-class popup, whether to join the
                        // class.
                        if (order.getPayStatus() == 0) {
                            LauncherManager.getLauncher().launchForResult(getActivity(), CommitOrderActivity.class, "lessonId", order.getTeacher(), 0);
                        } else {
                            showJoinClassDialog();
                        }
                    }
                });//根据状态显示按钮
        orderHeader.setOrderHeaderActionDelegate(new OrderHeaderLayout.OrderHeaderActionDelegate() {
            @Override
            public void onStepIntoBalance() {
                LauncherManager.getLauncher().launch(getActivity(), MyWalletActivity.class);
            }
        });
        // Guards the pay types that never inflated the lesson-plan panel.
        if (lessonPlansLayout != null)
            lessonPlansLayout.setConfirmLessonDelegate(new LessonPlansLayout.ConfirmLessonDelegate() {

            });
        orderDetail.setOrderActionDelegate(new OrderLayout.AddressListener() {
            @Override
            public void onAddressOnMapClick() {
                ((OrderPresenter) _presenter).showCampusLocation();
            }
        });

        ((OrderPresenter) _presenter).loadLessonDetail(order.getTeacher());
    }

    /**
     * 插班
     */
    private void showJoinClassDialog() {
        // The message is fixed when the popup is first built. Without statistics it quotes the
        // order's pay status as lessons already held. With statistics it quotes count minus pay
        // status as lessons left. For example, 20 and 5 give 15.
        if (joinClassPopup == null)
            joinClassPopup = new SurePopupWindow(getActivity(), "提示",
                    lessonStatistics == null ? "该课程已开课" + order.getPayStatus() + "课时,是否插班"
                            : "该课程已开课,剩余" + (lessonStatistics.getCount() - order.getPayStatus()) + "课时,是否插班",
                    "插班", "取消", new SurePopupWindow.OnOkListener() {
                @Override
                public void onOk() {
                    joinClassPopup.dismiss();
                    LauncherManager.getLauncher().launchForResult(getActivity(), CommitOrderActivity.class,
                            "lessonId", order.getTeacher(), 0);
                }
            });
        joinClassPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showLessonPlans(PageResult.Page lessonPlans) {
        this.lessonPlansResult = lessonPlans;
        // The result is stored first, so refreshLessons and buildNextLessonText both read the new
        // plans.
        if (waitingForLessons) {
            refreshLessons();
        } else {
            switch (order.getPayType()) {
                case 2:
                    calculateLessonStats();
                    boolean isEvaluable = false;
                    // Evaluation turns on only when the retreat count is greater than the order
                    // quantity. For example, 3 retreats on a quantity of 2 enables it, and 2
                    // retreats does not.
                    isEvaluable = retreatCount > order.getQuantity();
                    orderHeader.setNextLessonDate(buildNextLessonText());
                    orderHeader.showEvaluating(isEvaluable);
                    orderActionBar.setEvaluationEnable(isEvaluable);
                    break;
                case 3:
                case 4:
                    calculateLessonStats();
                    isEvaluable = false;
                    isEvaluable = retreatCount > order.getQuantity();
                    orderActionBar.setEvaluationEnable(isEvaluable);
                    break;
            }
        }
    }

    private String buildNextLessonText() {
        StringBuilder text = new StringBuilder();
        if (lessonPlansResult != null) {
            List<ProductDetail> items = lessonPlansResult.getItems();
            if (items != null) {
                int lessonAmount = lessonPlansResult.getCount();
                int finishedLesson = order.getPayStatus();
                System.out.println("finishedLesson:" + finishedLesson + " lessonAmount:" + lessonAmount);
                // The order's pay status serves as the finished-lesson count, and the entry at
                // index finished+1 is shown. With 10 lessons, finished 3 and 10 items, 3 <= 8 and
                // 4 < 10, so item 4 is used. The size check keeps the index inside the list. When
                // either test fails, an empty string goes to the header.
                if (finishedLesson <= lessonAmount - 2 && finishedLesson + 1 < items.size()) {
                    ProductDetail nextLesson = items.get(finishedLesson + 1);
                    Calendar nextDay = Calendar.getInstance();
                    // The date in getExtra is read as yyyy-MM-dd so that CalendarUtils can format
                    // it as a calendar day.
                    nextDay.setTime(DateUtils.parseDate(nextLesson.getExtra(), DateUtils.DateFormatType.yyyy_MM_dd));
                    text.append("下节:")
                            .append(" ")
                            .append(nextLesson.getExtra())
                            .append(" ")
                            .append(CalendarUtils.format(nextDay))
                            .append(" ")
                            .append(nextLesson.getUrl());
                }
            }
        }
        return text.toString();
    }

    /**
     * With no plans yet, this marks the screen as waiting and asks for attendance again, and
     * showLessonPlans comes back here. Once plans exist, the retreat tip opens with the
     * normal-lesson count and total hours.
     */
    private void refreshLessons() {
        if (lessonPlansResult == null) {
            waitingForLessons = true;
            ((OrderPresenter) _presenter).loadAttendance(order);
        } else {
            calculateLessonStats();
            showRetreatTip(normalLessonCount, totalLessonHours);
        }
    }


    /**
     * Needs lessonPlansResult set. Items whose sales value is 2 count as retreats, and every other
     * item adds one normal lesson and its rating to the total hours. For example, sales 1, 2, 1
     * with ratings 1.5, 2 and 2 give 2 normal lessons, 3.5 hours and 1 retreat.
     */
    private void calculateLessonStats() {
        List<ProductDetail> lessonPlans = lessonPlansResult.getItems();

        normalLessonCount = 0;
        totalLessonHours = 0f;
        retreatCount = 0;
        for (ProductDetail lesson : lessonPlans) {
            if (lesson.getSales() != 2) {
                totalLessonHours += lesson.getRating();
                normalLessonCount++;
            } else {
                retreatCount++;
            }
        }
    }

    /**
     * 显示退课提示框
     *
     * @param count  退课数
     * @param amount 退课金额
     */
    public void showRetreatTip(int count, final float amount) {
        // The dialog, its count and the amount its confirm button refunds are all set on the first
        // call. Later calls only show that same dialog again.
        if (retreatTipDialog == null) {
            retreatTipDialog = new RetreatLessonTipDialog(getActivity());
            retreatTipDialog.setCourseName(order.getCourseId())
                    .setRefundAmount(amount + "")
                    .setCount(count)
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //申请退款
                            ((OrderPresenter) _presenter).refundOrder(order, amount);
                        }
                    });
        }
        retreatTipDialog.show();
    }

    @Override
    public void showPayRecord(MerchantDetail statistics) {
        this.lessonStatistics = statistics;
        orderDetail.bindBookCoins(statistics);
    }

    @Override
    public void showOrder(OrdersResult.Orders.Order order) {
        // Only the detail view and the action bar are refreshed. The header keeps what it showed
        // before.
        orderDetail.bindOrder(order);
        orderActionBar.setStatus(order.getPayType(), isEvaluationEnabled(order));
    }

    private boolean isEvaluationEnabled(OrdersResult.Orders.Order order) {
        // Both count and status must equal 1.
        return order.getCount() == 1 && order.getStatus() == 1;
    }

    SurePopupWindow cancelOrderPopup;
    SurePopupWindow deleteOrderPopup;
    SurePopupWindow quitPopup;

    public void showCancelOrderDialog() {
        // Confirming closes the popup and shows progress, then posts an OrderSlot for this order
        // with 0 and false. Whatever subscribes to that event does the cancelling.
        if (cancelOrderPopup == null)
            cancelOrderPopup = new SurePopupWindow(getActivity(), "取消订单", "取消订单后不能恢复,您确定取消此订单吗?", "取消订单", "放弃", new SurePopupWindow.OnOkListener() {
                @Override
                public void onOk() {
                    cancelOrderPopup.dismiss();
                    showProgressingDialog("取消订单中...");
                    EventBus.getInstance().post(new OrderSlot(order, 0, false));
                }
            });
        cancelOrderPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }


    public void showDeleteOrderDialog() {
        // Deleting posts an OrderSnapshot of the order after the progress dialog appears.
        if (deleteOrderPopup == null)
            deleteOrderPopup = new SurePopupWindow(getActivity(), "删除订单", "是否要删除订单", "删除", "取消", new SurePopupWindow.OnOkListener() {
                @Override
                public void onOk() {
                    deleteOrderPopup.dismiss();
                    showProgressingDialog("删除中...");
                    EventBus.getInstance().post(new OrderSnapshot(order));
                }
            });
        deleteOrderPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public void showQuitDialog() {
        // The quit popup has only an OK choice, and it just closes the popup.
        if (quitPopup == null)
            quitPopup = new SurePopupWindow(getActivity(), "退班提示", "App暂不支持退款，请到官网www.parents-school.example操作退款", "确定", new SurePopupWindow.OnOkListener() {
                @Override
                public void onOk() {
                    quitPopup.dismiss();
                }
            }, false);
        quitPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
}
