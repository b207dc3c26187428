/*
 * Shows the two buttons at the bottom of an order detail screen and turns their clicks into order
 * actions. setStatus stores a status and relabels the buttons through updateButtons, and
 * setActionListener registers an OrderActionListener. Each click then reads orderStatus and
 * exitable to choose which listener method to call. Both setters must run before the first click,
 * because the click handler throws while orderStatus is still -1 or the listener is null; statuses
 * other than 1 to 5 make clicks do nothing.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.framework.listener.OnOnceClickListener;

import com.renteto.parents.jerryschool.R;

public class OrderActionBar extends LinearLayout {
	@Bind(R.id.actionLeft)
	TextView actionLeft;
	@Bind(R.id.actionRight)
	TextView actionRight;
	private OrderActionListener actionListener;
	private int orderStatus = -1; //默认值
	/**
	 * Read by both updateButtons and the click handler. setStatus stores it before relabelling, so
	 * the labels and the click behaviour always agree.
	 */
	boolean exitable; //是否可退班
	@SuppressWarnings("ConstantConditions")
	private View.OnClickListener clickListener = new OnOnceClickListener() {
		@Override
		public void onOnceClick(View v) {
			if (orderStatus == -1) {
				throw new IllegalArgumentException("订单状态未获取");
			}
			if (actionListener == null) {
				throw new NullPointerException("订单详情页底部操作栏点击未设定");
			}
			switch (v.getId()) {
				case R.id.actionLeft:
					switch (orderStatus) {
						case 1:
							actionListener.onCancelOrder();
							break;
						case 2:
							//退班
							if (exitable) actionListener.onQuit();
							break;
						case 3:
						case 4:
							//评价
							actionListener.onEvaluate();
							break;
						case 5:
							//删除订单
							actionListener.onDeleteOrder();
							break;
					}
					break;
				case R.id.actionRight:
					switch (orderStatus) {
						case 1:
							actionListener.onPay();
							break;
						case 2:
							//评价
							actionListener.onEvaluate();
							break;
						case 3:
						case 4:
							//评价
							actionListener.onEvaluate();
							break;
						case 5:
							//重新下单
							actionListener.onReorder();
							break;
					}
					break;
			}
		}
	};

	public OrderActionBar(Context context) {
		this(context, null);
	}

	public OrderActionBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.widget_order_action_bar, this, true);
		ButterKnife.bind(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The listeners are attached here, after the constructor has bound the buttons.
		// onFinishInflate runs when the bar itself is inflated from a layout file.
		actionLeft.setOnClickListener(clickListener);
		actionRight.setOnClickListener(clickListener);
	}

	/**
	 * Stores exitable before updateButtons reads it, and returns this so that setActionListener
	 * can be chained.
	 */
	public OrderActionBar setStatus(int orderStatus, boolean exitable) {
		this.exitable = exitable;
		this.orderStatus = orderStatus;
		updateButtons();
		return this;
	}

	/**
	 * Sets only what each status needs; nothing resets visibility, text or background. After
	 * status 3 or 4 hides actionLeft, a later status leaves it hidden, and the grey background set
	 * for a non-exitable status 2 stays.
	 */
	private void updateButtons() {
		switch (orderStatus) {
			case 1:
				actionLeft.setText("取消订单");
				actionRight.setText("立即付款");
				break;
			case 2:
				//退班
				actionLeft.setText("退班");
				if (!exitable) {
					actionLeft.setBackgroundColor(Color.parseColor("#999999"));
				}
				actionRight.setText("评价");
				break;
			case 3:
			case 4:
				actionLeft.setVisibility(GONE);
				actionRight.setText("评价");
				break;
			case 5:
				actionLeft.setText("删除订单");
				actionRight.setText("重新下单");
				break;
		}
	}

	/**
	 * Enabling the button does not restore its background, so once #666666 has been set, that
	 * colour stays after re-enabling.
	 */
	public void setEvaluationEnable(boolean isEnabled) {
		actionRight.setEnabled(isEnabled);
		if (!isEnabled) {
			actionRight.setBackgroundColor(Color.parseColor("#666666"));
		}
	}


	public OrderActionBar setActionListener(OrderActionListener actionListener) {
		this.actionListener = actionListener;
		return this;
	}

	public interface OrderActionListener {
		void onCancelOrder(); //取消订单

		void onPay(); //立即付款

		void onQuit(); //退班

		void onEvaluate(); //评价

		void onDeleteOrder(); //删除订单

		void onReorder(); //重新下单
	}
}
