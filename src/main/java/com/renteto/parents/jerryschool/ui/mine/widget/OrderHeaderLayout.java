/*
 * Shows the header of an order detail screen by choosing one of five ViewStub layouts according to
 * the order status and then filling it in. bindOrder stores the order and passes its getPayType
 * value to setOrderStatus, which inflates the matching stub and looks up that layout's views.
 * showCanceled and showEvaluating switch the header later. setNextLessonDate writes into a view
 * looked up only for status 2, and setRefundCoins into one looked up only for statuses 3 or 4, so
 * each must follow bindOrder with those statuses.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.OrdersResult;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.widget.CountDownTimerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 待付款中的
 * id="@+id/orderCountDownTimer"
 * 已支付的
 * id="@+id/nextLessonDate"
 * 已取消的
 * id="@+id/orderCanceledDate"
 */
public class OrderHeaderLayout extends FrameLayout {

	/**
	 * Receives onCanceled when the payment countdown finishes or is cancelled.
	 */
	public void setOnCancleListener(CancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	@Bind(R.id.paying)
	ViewStub paying;
	@Bind(R.id.paied)
	ViewStub paid;
	@Bind(R.id.evaluating)
	ViewStub evaluating;
	@Bind(R.id.canceled)
	ViewStub canceled;
	@Bind(R.id.exitLesson)
	ViewStub exitLesson;

	private Context context;
	private CountDownTimerView countDownTimer;
	private TextView orderCanceledDate;
	private OrdersResult.Orders.Order order;
	private CancelListener cancelListener;
	private TextView refundCoins;
	private TextView nextLessonDate;
	private TextView stepIntoBalance;
	private TextView exitStatus;
	private OrderHeaderActionDelegate actionDelegate;

	public interface CancelListener {
		void onCanceled();
	}

	public interface OrderHeaderActionDelegate {
		void onStepIntoBalance();
	}

	public OrderHeaderLayout(Context context) {
		this(context, null);
	}

	public OrderHeaderLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.widget_order_header, this, true);
		ButterKnife.bind(this);
	}

	/**
	 * Call this at most once per view for statuses 1 to 4. An inflated ViewStub has left its
	 * parent, and inflating it again throws IllegalStateException.
	 */
	public void bindOrder(OrdersResult.Orders.Order order) {
		this.order = order;
		setOrderStatus(order.getPayType());
	}

	/**
	 * Both showCanceled and status 5 in setOrderStatus set this flag. Whichever runs first
	 * inflates the canceled layout, and the other skips the inflation.
	 */
	private boolean canceledShown = false;

	/**
	 * Hiding the paying stub also hides the countdown layout it inflated, if any. The canceled
	 * layout and its time are then added unless they are already shown.
	 */
	public void showCanceled() {
		paying.setVisibility(GONE);
		if (!canceledShown) {
			canceled.inflate();
			showCanceledDate();
			canceledShown = true;
		}
	}

	@SuppressWarnings("ConstantConditions")
	private void setOrderStatus(int status) {
		switch (status) {
			case 1:
				paying.inflate();
				showPayingCountdown();
				break;
			case 2:
				paid.inflate();
				showPaidInfo();
				break;
			case 3:
			case 4:
				exitLesson.inflate();
				showExitInfo(status);
				break;
			case 5:
				if (!canceledShown) {
					canceled.inflate();
					showCanceledDate();
					canceledShown = true;
				}
				break;
		}
	}

	/**
	 * Does nothing when isEvaluated is false. evaluating is inflated without a guard, so this can
	 * run with true only once.
	 */
	public void showEvaluating(boolean isEvaluated) {
		if (isEvaluated) {
			if(paid!=null){
				paid.setVisibility(GONE);
			}
			evaluating.inflate();
			showEvaluatingDetail();
		}
	}

	private void showPayingCountdown() {
		countDownTimer = (CountDownTimerView) findViewById(R.id.orderCountDownTimer);
		// The deadline is the getPhone() value of the order, parsed with the
		// yyyy_MM_dd__HH___mm___ss format, plus 45 minutes. A parsed 10:00:00 gives 10:45:00.
		Date date = DateUtils.parseDate(order.getPhone(), DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MINUTE, 45);

		// onFinish and onCancel both report the order as cancelled through cancelListener, while
		// onStart and onTick do nothing.
		countDownTimer.setCountDownDelegate(new CountDownTimerView.CountDownListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {
				if (cancelListener != null) {
					cancelListener.onCanceled();
				}
			}

			@Override
			public void onTick(int millisUntilFinished) {

			}

			@Override
			public void onCancel() {
				if (cancelListener != null) {
					cancelListener.onCanceled();
				}
			}
		});
		// The duration is the deadline minus the current time. If the deadline is 10:45:00 and
		// it is now 10:10:00, the timer starts at 35 minutes.
		countDownTimer.start(calendar.getTimeInMillis() - System.currentTimeMillis());
	}

	private void showPaidInfo() {
		// Only stores the view; setNextLessonDate fills it later. If setNextLessonDate is called
		// before a status-2 bindOrder, it finds nextLessonDate null.
		nextLessonDate = (TextView) findViewById(R.id.nextLessonDate);
	}

	public void setNextLessonDate(String lessonDate) {
		nextLessonDate.setText(lessonDate);
	}

	/**
	 * These three views exist only after exitLesson has been inflated, which setOrderStatus does
	 * just before this call.
	 */
	private void showExitInfo(int status) {
		refundCoins = (TextView) findViewById(R.id.orderRetreatCoins);
		exitStatus = (TextView) findViewById(R.id.exitStatus);
		stepIntoBalance = (TextView) findViewById(R.id.stepIntoBalance);

		// Status 3 keeps stepIntoBalance visible and forwards its taps to actionDelegate, if one
		// is set at tap time. Status 4 hides stepIntoBalance, so no delegate call can come from
		// it.
		switch (status) {
			case 3:
				exitStatus.setText("已退班");
				stepIntoBalance.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (actionDelegate != null) {
							actionDelegate.onStepIntoBalance();
						}
					}
				});
				break;
			case 4:
				exitStatus.setText("已转班");
				stepIntoBalance.setVisibility(GONE);
		}
	}

	public void setRefundCoins(String fee) {
		// Valid only after bindOrder with status 3 or 4, because showExitInfo is what looks up
		// refundCoins. The fee string is shown after a yuan sign, so "12.50" appears as ￥12.50.
		refundCoins.setText("￥" + fee);
	}

	/**
	 * Shows the same 45-minute deadline that showPayingCountdown counts down to, formatted back
	 * with the same pattern after the 取消时间 label.
	 */
	private void showCanceledDate() {
		orderCanceledDate = (TextView) findViewById(R.id.orderCanceledDate);
		Date date = DateUtils.parseDate(order.getPhone(), DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MINUTE, 45);
		orderCanceledDate.setText("取消时间" + DateUtils.format2(calendar.getTime(), DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss));
	}

	private void showEvaluatingDetail() {

	}

	/**
	 * The delegate is read only when stepIntoBalance is tapped, so it can be set before or after
	 * bindOrder.
	 */
	public void setOrderHeaderActionDelegate(OrderHeaderActionDelegate actionDelegate) {
		this.actionDelegate = actionDelegate;
	}
}
