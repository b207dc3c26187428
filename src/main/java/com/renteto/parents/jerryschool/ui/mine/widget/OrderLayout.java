/*
 * Shows an order's basic information as text in a LinearLayout. The constructor inflates the
 * layout and binds the views, and onFinishInflate attaches the map link listener. bindOrder copies
 * the order's getter values into the text views, after which bindBookCoins can replace the
 * booksCoins text with a sum of merchant ratings. Taps on addressOnMap reach the AddressListener
 * set through setOrderActionDelegate.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.framework.listener.OnOnceClickListener;
import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.MerchantDetail;
import com.renteto.parents.jerryschool.api.result.OrdersResult;
import com.renteto.parents.jerryschool.utils.NumberFormatter;

import java.util.List;

public class OrderLayout extends LinearLayout {
	@Bind(R.id.lessonAddress)
	TextView lessonAddress;
	@Bind(R.id.addressOnMap)
	TextView addressOnMap;
	@Bind(R.id.lessonName)
	TextView lessonName;
	@Bind(R.id.merchantName)
	TextView merchantName;
	@Bind(R.id.orderNumber)
	TextView orderNumber;
	@Bind(R.id.orderCreated)
	TextView orderCreated;
	@Bind(R.id.orderPayStyle)
	TextView orderPayStyle;
	@Bind(R.id.lessonCoins)
	TextView lessonCoins;
	@Bind(R.id.booksCoins)
	TextView booksCoins;
	@Bind(R.id.discountCoins)
	TextView discountCoins;
	@Bind(R.id.coinsSum)
	TextView coinsSum;
	AddressListener addressListener;

	/**
	 * Only addressOnMap carries this listener, so the switch has a single case. The tap is dropped
	 * when no AddressListener is set.
	 */
	private View.OnClickListener clickListener = new OnOnceClickListener() {
		@Override
		public void onOnceClick(View v) {
			switch (v.getId()) {
				case R.id.addressOnMap:
					if (addressListener != null) {
						addressListener.onAddressOnMapClick();
					}
					break;
			}
		}
	};

	public OrderLayout(Context context) {
		this(context, null);
	}

	public OrderLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.widget_order_base_info, this, true);
		ButterKnife.bind(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The listener is attached here, after the constructor's bind; onFinishInflate runs when
		// this layout itself is inflated from a layout file.
		addressOnMap.setOnClickListener(clickListener);
	}

	/**
	 * Each view takes the getter value shown: lessonAddress takes getCourseName, orderCreated
	 * takes getPhone, and the amount fields take getCreateTime, getStartDate and getEmail with a ￥
	 * prefix. booksCoins takes getEndDate and falls back to ￥0.00 when that value is null or
	 * empty, since TextUtils.isEmpty treats the two alike.
	 */
	public void bindOrder(OrdersResult.Orders.Order order) {
		lessonAddress.setText(order.getCourseName());
		lessonName.setText(order.getTitle());
		merchantName.setText(order.getName());
		orderNumber.setText(order.getRemark());
		orderCreated.setText(order.getPhone());
		lessonCoins.setText("￥" + order.getCreateTime());
		discountCoins.setText("￥" + order.getStartDate());
		coinsSum.setText("￥" + order.getEmail());
		if (TextUtils.isEmpty(order.getEndDate())) {
			booksCoins.setText("￥0.00");
		} else {
			booksCoins.setText("￥" + order.getEndDate());
		}

		// A getPayType of 1 or 5 shows the placeholder "- - -", and every other value, including 2
		// to 4, shows 在线支付.
		if (isPayOffline(order)) {
			orderPayStyle.setText("- - -");
		} else {
			orderPayStyle.setText("在线支付");
		}
	}

	private boolean isPayOffline(OrdersResult.Orders.Order order) {
		int payType = order.getPayType();
		return payType == 1 || payType == 5;
	}

	/**
	 * Overwrites what bindOrder put in booksCoins, so it must be called after bindOrder. The loop
	 * sums the evaluations' ratings; with no evaluations the value stays 0.
	 */
	public void bindBookCoins(MerchantDetail merchantDetail) {
		// For example, ratings of 4.5 and 3.0 give a totalRate of 7.5, which is passed to
		// NumberFormatter.format3 with two_decimal_places and prefixed with ￥.
		float totalRate = 0.00f;
		List<MerchantDetail.Evaluation> evaluations = merchantDetail.getEvaluations();
		// The loop runs only when Predictor.isNotEmpty accepts the list.
		if (Predictor.isNotEmpty(evaluations)) {
			for (MerchantDetail.Evaluation evaluation : evaluations) {
				totalRate += evaluation.getRating();
			}
		}
		booksCoins.setText("￥" + NumberFormatter.format3(totalRate, NumberFormatter.DecimalFormatType.two_decimal_places));
	}

	/**
	 * The listener is read only at tap time, so it may be set before or after bindOrder.
	 */
	public void setOrderActionDelegate(AddressListener addressListener) {
		this.addressListener = addressListener;
	}

	public interface AddressListener {
		void onAddressOnMapClick();
	}
}
