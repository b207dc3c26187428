/*
 * Shows one sub-order, opened through start with its id. initData reads SUB_ORDER_ID and asks
 * OrderDetailsPresenter for that sub-order's details for the current parent. The presenter then
 * calls showOrderDetails, which fills the fixed texts through string resources and rebuilds one
 * row per lesson. hideLoading is left empty here.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.timetable.payment.OrderDetailsPresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.OrderDetailsView;
import com.renteto.parents.jerryschool.utils.WeekdayUtils;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

/**
 * One course of an order: the course, its campus and teacher, the amounts and the lessons.
 */
public class OrderDetailsActivity extends BaseMvpActivity implements OrderDetailsView {
    @Bind(R.id.orderGoodsName)
    TextView orderGoodsName;
    @Bind(R.id.orderTradeNo)
    TextView orderTradeNo;
    @Bind(R.id.orderCampus)
    TextView orderCampus;
    @Bind(R.id.orderTeacher)
    TextView orderTeacher;
    @Bind(R.id.orderPeriod)
    TextView orderPeriod;
    @Bind(R.id.orderAddress)
    TextView orderAddress;
    @Bind(R.id.orderTotalAmount)
    TextView orderTotalAmount;
    @Bind(R.id.orderDiscountAmount)
    TextView orderDiscountAmount;
    @Bind(R.id.orderRealAmount)
    TextView orderRealAmount;
    @Bind(R.id.orderLessons)
    LinearLayout orderLessons;

    private String subOrderId;

    /**
     * The id goes under SUB_ORDER_ID, the key initData reads back.
     */
    public static void start(Activity activity, String subOrderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("SUB_ORDER_ID", subOrderId);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        // Null when the activity was started without the extra; it is passed on to the presenter
        // as is.
        subOrderId = getIntent().getStringExtra("SUB_ORDER_ID");
        ((OrderDetailsPresenter) presenter).loadOrderDetails(subOrderId, UserSession.getParentId());
    }

    @Override
    public void showOrderDetails(MyOrderDetailsResponse response) {
        MyOrderDetailsResponse.ResultBean order = response.result;
        // A response with no result leaves the screen as it was.
        if (order == null) {
            return;
        }
        orderGoodsName.setText(order.goods_name);
        orderTradeNo.setText(getString(R.string.order_details_trade_no, order.trade_no));
        orderCampus.setText(order.campus_name);
        orderTeacher.setText(order.teacher_name);
        orderPeriod.setText(getString(R.string.order_details_period, order.start_date, order.end_date));
        orderAddress.setText(order.address);
        // The total and the real amount share mall_cost, while the discount uses reduce_cost.
        orderTotalAmount.setText(getString(R.string.mall_cost, order.total_amount));
        orderDiscountAmount.setText(getString(R.string.reduce_cost, order.discount_amount));
        orderRealAmount.setText(getString(R.string.mall_cost, order.real_amount));
        // Old rows are removed first, so a repeated call does not double the lesson list.
        orderLessons.removeAllViews();
        List<MyOrderDetailsResponse.ResultBean.LessonBean> lessons = order.lesson;
        if (lessons != null) {
            for (MyOrderDetailsResponse.ResultBean.LessonBean lesson : lessons) {
                // Inflated with no parent, so the root of item_order_details_lesson must itself be
                // a TextView for this cast to hold.
                TextView row = (TextView) View.inflate(this, R.layout.item_order_details_lesson, null);
                // Each row gets the open date, the weekday name that WeekdayUtils derives from
                // lesson.week, and the class time.
                row.setText(getString(R.string.order_details_lesson, lesson.open_date,
                        WeekdayUtils.parseWeekdayName(lesson.week), lesson.class_time));
                orderLessons.addView(row);
            }
        }
    }

    @Override
    public void hideLoading() {
    }
}
