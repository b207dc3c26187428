/*
 * Shows one coupon as a selectable row. The constructor inflates widget_coupon_selector into the
 * view itself and injects its children. setCoupon styles the row by coupon type, sets the
 * selection icon, the validity range, the amount and the minimum spend, and tags the view with the
 * order number. The merchant name comes from the coupon or, if absent, from an RPC lookup whose
 * answer is applied only while the tag still matches.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.ResultCallback;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.RpcClient;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.result.SearchListMerchantResult;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.api.result.MerchantListData;

import java.util.LinkedHashMap;

public class UnUsedCouponLayout extends LinearLayout {
    @Bind(R.id.selector)
    ImageView selector;
    @Bind(R.id.couponValue)
    TextView couponValue;
    @Bind(R.id.couponType)
    TextView couponType;
    @Bind(R.id.couponValidityDate)
    TextView couponValidityDate;
    @Bind(R.id.couponHeader)
    LinearLayout couponHeader;
    @Bind(R.id.couponMerchantName)
    TextView couponMerchantName;
    @Bind(R.id.tuitionUseTo)
    TextView tuitionUseTo;
    @Bind(R.id.couponInfo)
    RelativeLayout couponInfo;
    @Bind(R.id.couponDetailTag)
    TextView couponDetailTag;
    @Bind(R.id.couponDetailSwitch)
    ImageView couponDetailSwitch;
    @Bind(R.id.couponDetailContent)
    TextView couponDetailContent;
    @Bind(R.id.couponDetailHandler)
    RelativeLayout couponDetailHandler;
    @Bind(R.id.tuitionBkg)
    LinearLayout tuitionBkg;
    /**
     * Holds the coupon last passed to setCoupon; getCouponValidityDate reads it, so setCoupon must
     * assign it first.
     */
    private CouponResult.CouponData.Coupon coupon;

    public UnUsedCouponLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public UnUsedCouponLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnUsedCouponLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the inflated children become this view's own children, which is
        // where ButterKnife.bind(this) then finds them.
        LayoutInflater.from(context).inflate(R.layout.widget_coupon_selector, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Each style method sets the type label, the header image and the background together, so a
     * reused row never mixes two types.
     */
    private void showTuitionStyle() {
        couponType.setText("学费券");
        couponHeader.setBackgroundResource(R.mipmap.ic_coupon_tuition_header);
        tuitionBkg.setBackgroundResource(R.drawable.coupon_tuition_bkg);
    }

    private void showDiscountStyle() {
        couponType.setText("打折券");
        couponHeader.setBackgroundResource(R.mipmap.ic_coupon_discount_header);
        tuitionBkg.setBackgroundResource(R.drawable.coupon_discount_bkg);
    }

    private void showEqualStyle() {
        couponType.setText("抵用券");
        couponHeader.setBackgroundResource(R.mipmap.ic_coupon_equal_header);
        tuitionBkg.setBackgroundResource(R.drawable.coupon_equal_bkg);
    }

    public void setCoupon(final CouponResult.CouponData.Coupon coupon, boolean isSelected, int position) {
        this.coupon = coupon;

        // A type other than 1, 2 or 3 matches no case and keeps whatever style the view had
        // before.
        switch (coupon.getType()) {
            case 1:
                showTuitionStyle();
                break;
            case 2:
                showDiscountStyle();
                break;
            case 3:
                showEqualStyle();
                break;
        }

        if (isSelected) {
            selector.setImageResource(R.mipmap.ic_selected);
        } else {
            selector.setImageResource(R.mipmap.ic_unselected);
        }

        // The date range must be built after this.coupon is assigned above.
        couponValidityDate.setText(getCouponValidityDate());
        couponValue.setText("￥" + coupon.getMoney());
        tuitionUseTo.setText("单次最低消费" + coupon.getCondition() + "元");
        // The order number in the tag is what the asynchronous merchant lookup checks against
        // before touching the row.
        setTag(coupon.getOrderNum());

        // With no merchant name, the name is fetched by merchant id, stored on the coupon and shown
        // in couponMerchantName, which keeps its previous text until the answer arrives.
        if (Predictor.isEmpty(coupon.getMerchantName())) {
            // The maps nest as params → conditions → merchant → id, with the merchant id stored
            // under key 0 of the innermost map.
            LinkedHashMap params = new LinkedHashMap();
            LinkedHashMap conditions = new LinkedHashMap();
            LinkedHashMap id = new LinkedHashMap();
            LinkedHashMap merchant = new LinkedHashMap();
            id.put(0, coupon.getMerchantId());
            merchant.put("id", id);
            conditions.put("merchant", merchant);
            params.put("conditions", conditions);
            // Wraps the condition maps with the service name, the SearchInstitution target and the
            // getShopInstitution method to form the request body.
            LinkedHashMap requestParams = RequestBuilder.buildParams(ServiceNames.hpsCenter, "SearchInstitution", "getShopInstitution", params);
            RpcClient.invokeWithStatus("getShopInstitution", ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "SearchInstitution"), requestParams, SearchListMerchantResult.class, new ResultCallback<SearchListMerchantResult>() {
                @Override
                public void onSuccess(final SearchListMerchantResult result) {
                    // The answer comes on a network thread; the row is updated on the main thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Ignore the answer if this view has been reused for another coupon
                            if (coupon.getOrderNum().equals(UnUsedCouponLayout.this.getTag())) {
                                // Only the first merchant in the result list is used. Saving the
                                // name on the coupon means a later setCoupon with the same object
                                // shows it directly without another request.
                                coupon.setMerchantName(((MerchantListData) result.getResult().getList().get(0)).getMerchantName());
                                couponMerchantName.setText(coupon.getMerchantName());
                            }
                        }
                    });
                }

                @Override
                public void onError(String error) {
                }
            });
        } else {
            // A known name is shown at once and no request is made.
            couponMerchantName.setText(coupon.getMerchantName());
        }

    }

    /**
     * Keeps the date part before the first space of each bound and swaps its dashes for dots, so
     * "YYYY-MM-DD hh:mm:ss" becomes "YYYY.MM.DD". The two results are then joined with a dash.
     */
    private String getCouponValidityDate() {
        return this.coupon.getStartDate().split(" ")[0].replace("-", ".") + "-" + this.coupon.getEndDate().split(" ")[0].replace("-", ".");
    }
}
