/*
 * Lets the user pick one unused coupon, or none, and returns the choice to the caller. Coupons
 * come from the "coupons" extra or, when that is absent, from CouponPresenter, and both paths end
 * in showStudentSummaries. A "costCoins" extra limits the list to coupons whose condition the
 * order amount meets. The list clicks, the disable toggle and onRightTextClick all share
 * selectedCoupon, and onRightTextClick puts it in the result.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.Data;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.UnUsedCouponAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.CouponPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.StudentSummaryView;

import java.util.ArrayList;
import java.util.List;

public class UnUsedCouponsActivity extends BaseActivity implements StudentSummaryView {
    @Bind(R.id.disableCouponChecker)
    ImageView disableCouponChecker;
    @Bind(R.id.unUsedCouponsAmount)
    TextView unUsedCouponsAmount;
    @Bind(R.id.unUsedCouponsList)
    ListView unUsedCouponsList;
    private ArrayList<CouponResult.CouponData.Coupon> coupons;
    /**
     * Null means no coupon is used. It starts from the "selectedCoupon" extra, so an earlier
     * choice stays marked.
     */
    private CouponResult.CouponData.Coupon selectedCoupon;


    private UnUsedCouponAdapter couponAdapter;


    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unused_coupons;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        coupons = (ArrayList<CouponResult.CouponData.Coupon>) getIntent().getSerializableExtra("coupons");
        selectedCoupon = (CouponResult.CouponData.Coupon) getIntent().getSerializableExtra("selectedCoupon");
        // getSerializableExtra returns null when an extra is absent, and a null coupon list makes
        // the presenter load the coupons instead.
        if (coupons != null) {
            showStudentSummaries(coupons);
        } else {
            ((CouponPresenter) _presenter).loadUnusedCoupons();
        }

        unUsedCouponsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCoupon = couponAdapter.getCoupon(position);
                couponAdapter.setSelected(selectedCoupon);
                // An enabled checker means coupons are allowed. Picking a coupon while the checker
                // is disabled switches it back to enabled with the unselected icon.
                if (!disableCouponChecker.isEnabled()) {
                    disableCouponChecker.setImageResource(R.mipmap.ic_unselected);
                    disableCouponChecker.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void showStudentSummaries(List<CouponResult.CouponData.Coupon> coupons) {
        // When no "costCoins" extra is present, the value is the default -100 and the cast to int
        // matches it exactly. In that case every coupon is listed unfiltered.
        float orderAmount = (float) getIntent().getDoubleExtra("costCoins", -100);
        if ((int) orderAmount == -100) {
            unUsedCouponsAmount.setText(buildAmountText("您有" + Data.getSize(coupons) + "张优惠券可用", Data.getSize(coupons)));
            couponAdapter = new UnUsedCouponAdapter(coupons, selectedCoupon);
            unUsedCouponsList.setAdapter(couponAdapter);
        } else {
            List<CouponResult.CouponData.Coupon> availableCoupons = new ArrayList<>();
            for (CouponResult.CouponData.Coupon coupon : coupons) {
                int amount = 0;
                try {
                    amount = Integer.valueOf(coupon.getCondition());
                } catch (NumberFormatException ignored) {
                    // an unparsable condition counts as zero
                }
                // With costCoins 50, coupons with conditions "30" and "50" are kept and one with
                // "80" is dropped.
                if (amount <= orderAmount) {
                    availableCoupons.add(coupon);
                }
            }
            unUsedCouponsAmount.setText(buildAmountText("您有" + Data.getSize(availableCoupons) + "张优惠券可用", Data.getSize(availableCoupons)));
            // The passed selection stays marked here as well.
            couponAdapter = new UnUsedCouponAdapter(availableCoupons, selectedCoupon);
            unUsedCouponsList.setAdapter(couponAdapter);
        }
    }

    private SpannableString buildAmountText(String amountText, int couponAmount) {
        SpannableString spannable = new SpannableString(amountText);
        // highlight the count that follows the two leading characters
        int end = 3;
        // The count starts at index 2, so end 3 covers one digit and end 4 covers two; for 12
        // coupons the span covers characters 2 and 3.
        if (couponAmount >= 10) {
            end = 4;
        }
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#d90202")), 2, end, 18);
        return spannable;
    }

    @OnClick(R.id.disableCoupon)
    public void onClick(View view) {
        toggleDisableCoupon();
    }

    private void toggleDisableCoupon() {
        // Turns coupons off: the checker shows the selected icon and is disabled, and
        // selectedCoupon and the adapter's mark are cleared. The adapter is null until
        // showStudentSummaries has run.
        if (disableCouponChecker.isEnabled()) {
            disableCouponChecker.setImageResource(R.mipmap.ic_selected);
            disableCouponChecker.setEnabled(false);
            selectedCoupon = null;
            if (couponAdapter != null) {
                couponAdapter.setSelected(null);
            }
        } else {
            disableCouponChecker.setEnabled(true);
            disableCouponChecker.setImageResource(R.mipmap.ic_unselected);
        }
    }

    @Override
    public void onRightTextClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // "useCoupon" is true only when a coupon is also put in the bundle, so the flag can be
        // checked before "coupon" is read. The result code is 0 in both cases.
        if (selectedCoupon != null) {
            bundle.putBoolean("useCoupon", true);
            bundle.putSerializable("coupon", selectedCoupon);
        } else {
            bundle.putBoolean("useCoupon", false);
        }
        intent.putExtras(bundle);
        setResult(0, intent);finish();
    }
}
