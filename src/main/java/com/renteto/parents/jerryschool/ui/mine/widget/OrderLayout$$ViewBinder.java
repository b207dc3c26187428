/*
 * Connects the eleven TextViews of an OrderLayout to views in its inflated order-info layout, and
 * clears all eleven in unbind. bind runs within ButterKnife.bind(this) in the constructor, before
 * onFinishInflate attaches the map click listener to addressOnMap and before bindOrder fills in
 * any text. Each lookup fails if its id is missing or if the view found is not a TextView. Because
 * the lookups run in field order, a failure leaves the later fields unset.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class OrderLayout$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.widget.OrderLayout> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// lessonAddress and addressOnMap are bound first. Of all the bound views, only
		// addressOnMap gets a click listener in OrderLayout.
		view = finder.findRequiredView(source, R.id.lessonAddress, "field 'lessonAddress'");
		target.lessonAddress = (TextView) finder.castView(view, R.id.lessonAddress, "field 'lessonAddress'");
		view = finder.findRequiredView(source, R.id.addressOnMap, "field 'addressOnMap'");
		target.addressOnMap = (TextView) finder.castView(view, R.id.addressOnMap, "field 'addressOnMap'");
		// In bindOrder, lessonName receives the order's getTitle value and merchantName its
		// getName value.
		view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
		target.lessonName = (TextView) finder.castView(view, R.id.lessonName, "field 'lessonName'");
		view = finder.findRequiredView(source, R.id.merchantName, "field 'merchantName'");
		target.merchantName = (TextView) finder.castView(view, R.id.merchantName, "field 'merchantName'");
		// orderNumber, orderCreated and orderPayStyle take the order's remark, its getPhone value
		// and the payment label.
		view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
		target.orderNumber = (TextView) finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
		view = finder.findRequiredView(source, R.id.orderCreated, "field 'orderCreated'");
		target.orderCreated = (TextView) finder.castView(view, R.id.orderCreated, "field 'orderCreated'");
		view = finder.findRequiredView(source, R.id.orderPayStyle, "field 'orderPayStyle'");
		target.orderPayStyle = (TextView) finder.castView(view, R.id.orderPayStyle, "field 'orderPayStyle'");
		// The four amount fields follow; bindOrder prefixes each of them with ￥, and bindBookCoins
		// can later overwrite booksCoins.
		view = finder.findRequiredView(source, R.id.lessonCoins, "field 'lessonCoins'");
		target.lessonCoins = (TextView) finder.castView(view, R.id.lessonCoins, "field 'lessonCoins'");
		view = finder.findRequiredView(source, R.id.booksCoins, "field 'booksCoins'");
		target.booksCoins = (TextView) finder.castView(view, R.id.booksCoins, "field 'booksCoins'");
		view = finder.findRequiredView(source, R.id.discountCoins, "field 'discountCoins'");
		target.discountCoins = (TextView) finder.castView(view, R.id.discountCoins, "field 'discountCoins'");
		view = finder.findRequiredView(source, R.id.coinsSum, "field 'coinsSum'");
		target.coinsSum = (TextView) finder.castView(view, R.id.coinsSum, "field 'coinsSum'");
	}

	@Override
	public void unbind(T target) {
		// All eleven fields are set back to null, so OrderLayout methods that use them will throw
		// NullPointerException after unbind.
		target.lessonAddress = null;
		target.addressOnMap = null;
		target.lessonName = null;
		target.merchantName = null;
		target.orderNumber = null;
		target.orderCreated = null;
		target.orderPayStyle = null;
		target.lessonCoins = null;
		target.booksCoins = null;
		target.discountCoins = null;
		target.coinsSum = null;
	}
}
