/*
 * A coupon card that renders one coupon model. bindCoupon stores the coupon, picks a colour style
 * from its type, and fills in the date range, value and minimum-spend text. It also tags the view
 * with the coupon id. When the coupon has no merchant name, an RPC fetches it. The reply is
 * applied on the main thread only if the tag still holds the same id, so a view reused for another
 * coupon keeps its own text.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ResultCallback;
import com.renteto.parents.jerryschool.api.RpcClient;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.api.result.MerchantListData;
import com.renteto.parents.jerryschool.api.result.SearchListMerchantResult;
import com.renteto.parents.jerryschool.utils.NumberFormatter;

import java.util.LinkedHashMap;

public class CouponLayout extends FrameLayout {

    public CouponLayout(Context context) {
        this(context, null);
    }

    public CouponLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors end here. The layout is inflated into this frame before
     * ButterKnife.bind, so the bound fields exist when the constructor returns.
     */
    public CouponLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_coupon_double, this, true);
        ButterKnife.bind(this);
    }

    @Bind(R.id.couponSignet)
    ImageView couponSignet;
    @Bind(R.id.couponType)
    TextView couponType;
    @Bind(R.id.couponValidityDate)
    TextView couponValidityDate;

    @Bind(R.id.couponHeader)
    LinearLayout couponHeader;
    @Bind(R.id.couponValue)
    TextView couponValue;
    @Bind(R.id.couponMerchantName)
    TextView couponMerchantName;
    @Bind(R.id.couponMerchantDivider)
    View couponMerchantDivider;
    @Bind(R.id.tuitionUseTo)
    TextView tuitionUseTo;

    @Bind(R.id.couponDetailDivider)
    View couponDetailDivider;
    @Bind(R.id.couponDetailTag)
    TextView couponDetailTag;
    @Bind(R.id.couponDetailContent)
    TextView couponDetailContent;


    @Bind(R.id.tuitionBkg)
    FrameLayout tuitionBkg;
    @Bind(R.id.couponUsedTag)
    ImageView couponUsedTag;
    @Bind(R.id.couponDetailSwitch)
    ImageView couponDetailSwitch;

    @Bind(R.id.couponDetailHandler)
    RelativeLayout couponDetailHandler;
    @Bind(R.id.couponInfo)
        RelativeLayout couponInfo;


    /**
     * bindCoupon sets this before any styling runs. isUsed, isExpired and getCouponValidityDate
     * all read it, so they depend on bindCoupon having been called first.
     */
    private CouponResult.CouponData.Coupon coupon;

    /**
     * Status 1 is checked before status 3. Status 1 gets the stamped used look, status 3 gets the
     * grey look without the stamp, and any other status gets the tuition header and background.
     * The discount and equal styles follow the same order with their own icon, label and colours.
     */
    private void setTuitionStyle() {
        couponSignet.setImageResource(R.mipmap.ic_coupon_tuition);
        couponType.setText("学费券");
        if (isUsed()) {
            setUsedStyle();
        } else {
            if (isExpired()){
                setUsedStyleWithoutTag();
            } else {
                hideUsedTag();
                couponHeader.setBackgroundResource(R.mipmap.ic_coupon_tuition_header);
                tuitionBkg.setBackgroundResource(R.drawable.coupon_tuition_bkg);
            }
        }
    }

    private void setDiscountStyle() {
        couponSignet.setImageResource(R.mipmap.ic_coupon_discount);
        couponType.setText("打折券");
        if (isUsed()) {
            setUsedStyle();
        } else {
            if (isExpired()){
                setUsedStyleWithoutTag();
            } else {
                hideUsedTag();
                couponHeader.setBackgroundResource(R.mipmap.ic_coupon_discount_header);
                tuitionBkg.setBackgroundResource(R.drawable.coupon_discount_bkg);
            }
        }
    }

    private void setEqualStyle() {
        couponSignet.setImageResource(R.mipmap.ic_coupon_equal);
        couponType.setText("抵用券");
        if (isUsed()) {
            setUsedStyle();
        } else {
            if (isExpired()){
                setUsedStyleWithoutTag();
            } else {
                hideUsedTag();
                couponHeader.setBackgroundResource(R.mipmap.ic_coupon_equal_header);
                tuitionBkg.setBackgroundResource(R.drawable.coupon_equal_bkg);
            }
        }
    }

    private void setUsedStyle() {
        couponUsedTag.setVisibility(VISIBLE);
        couponHeader.setBackgroundResource(R.mipmap.ic_coupon_used_header);
        tuitionBkg.setBackgroundResource(R.drawable.coupon_used_bkg);
    }

    private void hideUsedTag() {
        couponUsedTag.setVisibility(GONE);
    }

    /**
     * Uses the same grey header and background as setUsedStyle but hides the stamp. This also
     * clears a stamp left by an earlier bind of a reused view.
     */
    private void setUsedStyleWithoutTag() {
        couponUsedTag.setVisibility(GONE);
        couponHeader.setBackgroundResource(R.mipmap.ic_coupon_used_header);
        tuitionBkg.setBackgroundResource(R.drawable.coupon_used_bkg);
    }

    private boolean isUsed() {
        return coupon.getStatus() == 1;
    }

    private boolean isExpired() {
        return coupon.getStatus() == 3;
    }


    /**
     * Types other than 1, 2 and 3 fall through the switch without styling. The icon, label, header
     * and stamp then keep whatever an earlier bind set.
     */
    public void bindCoupon(final CouponResult.CouponData.Coupon coupon) {
        this.coupon = coupon;
        switch (coupon.getType()) {
            case 1:
                setTuitionStyle();//学费券
                break;
            case 2:
                setDiscountStyle();//打折券
                break;
            case 3:
                setEqualStyle();//抵用券
                break;
        }
        couponValidityDate.setText(getCouponValidityDate());
        couponValue.setText("￥" + NumberFormatter.format3(coupon.getMoney(), NumberFormatter.DecimalFormatType.two_decimal_places));
        tuitionUseTo.setText("单次最低消费" + coupon.getCondition() + "元");
        // The coupon id is stored as the view tag. When the reply arrives, the merchant lookup
        // uses it to tell whether this view still shows the same coupon.
        setTag(coupon.getId());
        if (Predictor.isEmpty(coupon.getMerchantName())){
            // The name is cleared first, so a reused view does not show the previous coupon's
            // merchant while the request is pending.
            couponMerchantName.setText("");
            LinkedHashMap<Object, Object> param = new LinkedHashMap<>();
            final LinkedHashMap<Object, Object> conditions = new LinkedHashMap<>();
            final LinkedHashMap<Object, Object> merchant = new LinkedHashMap<>();
            final LinkedHashMap<Object, Object> id = new LinkedHashMap<>();
            // The request nests as conditions to merchant to id to {0: merchantId}. buildParams
            // then wraps it with the service name, the interface name and the action.
            id.put(0,coupon.getMerchantId());
            merchant.put("id", id);
            conditions.put("merchant", merchant);
            param.put("conditions", conditions);
            String action = "getShopInstitution";
            param = RequestBuilder.buildParams(ServiceNames.hpsCenter, "SearchInstitution", action, param);
            RpcClient.invokeWithStatus(action, ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "SearchInstitution"), param, SearchListMerchantResult.class, new ResultCallback<SearchListMerchantResult>() {
                @Override
                public void onSuccess(final SearchListMerchantResult result) {
                    // The answer comes on a network thread; the view is updated on the main thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The coupon model and couponMerchantName are updated only while the tag
                            // still matches.
                            if (coupon.getId().equals(getTag())){
                                // The first merchant in the result list supplies the name. The
                                // name is also stored on the coupon, so a later bindCoupon with
                                // the same object takes the else branch and skips the request.
                                coupon.setMerchantName(((MerchantListData) result.getResult().getMerchantList().get(0)).getMerchantName());
                                couponMerchantName.setText(coupon.getMerchantName());
                            }
                        }
                    });
                }

                @Override
                public void onError(String error) {

                }
            });
        }else {
            couponMerchantName.setText(coupon.getMerchantName());
        }


    }

    /**
     * Keeps only the part before the first space of each date, swaps its hyphens for dots, and
     * joins the two parts with a hyphen. For example, a start of "YYYY-MM-DD hh:mm:ss" becomes
     * "YYYY.MM.DD".
     */
    private String getCouponValidityDate() {
        String startDate = coupon.getStartDate().split(" ")[0].replace("-", ".");
        String endDate = coupon.getEndDate().split(" ")[0].replace("-", ".");
        return startDate + "-" + endDate;
    }
}
