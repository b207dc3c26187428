/*
 * Builds and submits a course order for one child. On creation it reads the lesson id from the
 * launching Intent and starts loadParentStudent and loadClassDetail on the OrderPresenter. The
 * ResultView callbacks (showDetail, showCommentResult, showScore, showItems, showEmpty) then fill
 * the screen. The lesson price, book price, coupon discount and payable amount are held in fields,
 * and each change to them ends in refreshPrices, which rewrites the price labels. Coupon and child
 * choices come from separate screens launched with request codes 130 and 128, and onActivityResult
 * reads them back.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.Data;
import cn.aft.tools.LauncherManager;
import cn.aft.tools.Predictor;
import cn.aft.widget.dialog.SimpleTipDialog;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.ApiConfig;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.api.result.CourseListResult;
import com.renteto.parents.jerryschool.api.result.MerchantDetail;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.app.business.students.ui.MyChildrenActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.UnUsedCouponsActivity;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationHelper;
import com.renteto.parents.jerryschool.ui.timetable.view.ResultView;
import com.renteto.parents.jerryschool.ui.timetable.payment.OrderPresenter;
import com.renteto.parents.jerryschool.utils.ImageDisplayOptions;
import com.renteto.parents.jerryschool.utils.ImageDisplayerHolder;
import com.renteto.parents.jerryschool.utils.NumberFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 填写订单
 * 1.选择孩子
 * 2.提示是否有重复订单
 */
public class CommitOrderActivity extends BaseActivity implements ResultView {
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.childRelation)
    TextView childRelation;
    @Bind(R.id.childBirthday)
    TextView childBirthday;
    @Bind(R.id.defaultChildTag)
    TextView defaultChildTag;
    @Bind(R.id.teacherHead)
    ImageView teacherHead;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.lessonTotalLessons)
    TextView lessonTotalLessons;
    @Bind(R.id.lessonOpenDate)
    TextView lessonOpenDate;
    @Bind(R.id.lessonAddress)
    TextView lessonAddress;
    @Bind(R.id.couponSelector)
    RelativeLayout couponSelector;
    @Bind(R.id.lessonCoins)
    TextView lessonCoins;
    @Bind(R.id.booksCoins)
    TextView booksCoins;
    @Bind(R.id.discountCoins)
    TextView discountCoins;
    @Bind(R.id.sumCoins)
    TextView sumCoins;
    @Bind(R.id.factTotalCoins)
    TextView factTotalCoins;
    @Bind(R.id.next)
    ImageView next;
    @Bind(R.id.submitOrder)
    TextView submitOrder;
    @Bind(R.id.bnav)
    LinearLayout bnav;
    /**
     * Sum of the book ratings from the class detail, rounded to two places. It starts at 0 and is
     * added to in showCommentResult.
     */
    double booksPrice = 0.0d;
    /**
     * Price of the remaining lessons only, not the whole course. It also serves as the cap for the
     * coupon discount.
     */
    double lessonPrice = 0.0d;
    @Bind(R.id.couponCoins)
    TextView couponCoins;
    @Bind(R.id.childSelector)
    RelativeLayout childSelector;
    /**
     * The list last passed to showItems. It stays null until then, and in that case the coupon
     * screen opens without a list.
     */
    ArrayList<CouponResult.CouponData.Coupon> couponList;
    private CouponResult.CouponData.Coupon selectedCoupon;
    private SimpleTipDialog tipDialog;
    private String lessonId;
    /**
     * Zero when no coupon is chosen. After refreshCoupon it is never above lessonPrice.
     */
    private double discountAmount = 0.0d;
    /**
     * Set only in refreshPrices and sent along with submitOrder.
     */
    private double payAmount = 0.0d;
    /**
     * Set by showDetail or by the child picker's result. showEmpty reads its name, so it must be
     * set before that dialog appears.
     */
    private CourseListResult.CourseListPage.CourseListItem selectedChild;

    @Override
    protected BasePresenter createPresenterInstance() {
        return newPresenter();
    }

    protected OrderPresenter newPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    /**
     * One handler serves all three clickable views and switches on the view id. The request codes
     * used here must match the ones checked in onActivityResult.
     */
    @OnClick({R.id.childSelector, R.id.couponSelector, R.id.submitOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.couponSelector://优惠券选择
                Bundle bundle = new Bundle();
                // Extras are added only when a value is present, so the picker gets no "coupons"
                // or "selectedCoupon" key at all rather than a null.
                if (couponList != null) {
                    bundle.putSerializable("coupons", couponList);
                }
                if (selectedCoupon != null) {//已经选择的优惠券
                    bundle.putSerializable("selectedCoupon", selectedCoupon);
                }
                // costCoins is lesson plus books, e.g. 1000 + 50 = 1050. The discount itself is
                // later capped by the lesson price alone.
                bundle.putDouble("costCoins", booksPrice + lessonPrice);
                LauncherManager.getLauncher().launchForResult(getActivity(), UnUsedCouponsActivity.class, bundle, 130);
                break;
            // Sends the gross amount (lesson + books), the capped discount and the payable amount,
            // together with the chosen child and coupon; either of those two may be null.
            case R.id.submitOrder://提交订单
                ((OrderPresenter) _presenter).submitOrder(lessonPrice + booksPrice, discountAmount, payAmount, selectedChild, selectedCoupon);
                break;
            case R.id.childSelector:
                Bundle b = new Bundle();
                if (selectedChild != null) {
                    b.putSerializable("selectedChild", selectedChild);
                }
                // The children screen is flagged with selectChildOnly, and its result returns
                // under request code 128.
                b.putBoolean("selectChildOnly", true);
                LauncherManager.getLauncher().launchForResult(getActivity(), MyChildrenActivity.class, b, 128);
                break;
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        lessonId = getIntent().getStringExtra("lessonId");
        // A missing or empty lesson id ends the screen: it shows a toast, calls finish(), and
        // returns early so neither load is started.
        if (Predictor.isEmpty(lessonId)) {
            showToastMsg("生成订单失败");
            finish();
            return;
        }
        ((OrderPresenter) _presenter).loadParentStudent();
        ((OrderPresenter) _presenter).loadClassDetail(lessonId);
    }

    /**
     * Nothing is reloaded on resume. The pickers' choices arrive through onActivityResult instead.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void showDetail(CourseListResult.CourseListPage.CourseListItem child) {
        // The child is stored before drawing so that submitOrder and showEmpty use the child on
        // display. The avatar path is appended to ApiConfig.fileUrl.
        selectedChild = child;
        ImageDisplayerHolder.getDisplayer().display(ApiConfig.fileUrl + child.getInfo().getAvatar(), childHead, ImageDisplayOptions.getChildOptions());
        childName.setText(child.getInfo().getName());//名字
        // The relation title depends on both the relation and the child's gender.
        childRelation.setText(RelationHelper.getRelationTitle(child.getExtra().getRelation(), child.getInfo().getGender()));
        childBirthday.setText(child.getInfo().getBirthday());//出生日期
    }

    @Override
    public void showCommentResult(MerchantDetail merchantDetail) {
        ImageDisplayerHolder.getDisplayer().display(ApiConfig.fileUrl + merchantDetail.getCity(), teacherHead, ImageDisplayOptions.getLessonOptions());
        lessonName.setText(merchantDetail.getAddress());
        teacherName.setText("主讲老师: " + merchantDetail.getPrice());
        lessonOpenDate.setText(merchantDetail.getMerchantId() + "至" + merchantDetail.getMerchantName());
        lessonAddress.setText(merchantDetail.getStartTime());
        // Remaining lessons are status minus count, e.g. 12 - 2 = 10, shown as "课时总数: 10课时".
        lessonTotalLessons.setText("课时总数: " + (merchantDetail.getStatus() - merchantDetail.getCount()) + "课时");
        // The per-lesson price is multiplied by the remaining lessons. For example, a score of
        // 1200 over a status of 12 gives 100 per lesson, and 100 times 10 remaining lessons gives
        // 1000.
        lessonPrice = merchantDetail.getScore() / merchantDetail.getStatus() * (merchantDetail.getStatus() - merchantDetail.getCount());
        BigDecimal decimal = new BigDecimal(lessonPrice);
        // Rounds half-up to two places, e.g. 333.3333 becomes 333.33, so the labels and the
        // discount cap use the same value.
        lessonPrice = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        //获得图书费用
        if (Data.getSize(merchantDetail.getEvaluations()) != 0) {
            // Runs only when the evaluations list is non-empty. Each rating is added to
            // booksPrice.
            for (MerchantDetail.Evaluation evaluation : merchantDetail.getEvaluations()) {
                booksPrice += evaluation.getRating();
            }
        }
        // Rounded the same way as lessonPrice. refreshPrices then works out the payable amount
        // using whatever discount is already set.
        booksPrice = new BigDecimal(booksPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        refreshPrices();
    }

    @Override
    public void showScore(float score, int lessonCount) {
        // Replaces the count text set in showCommentResult and adds the per-lesson duration.
        // Whichever of the two runs last is what appears.
        lessonTotalLessons.setText("课时总数: " + lessonCount + "课时(2小时/课时)");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 130 is the coupon picker's code from onClick. Only a non-null data Intent updates the
        // coupon, and the result code is not checked.
        if (requestCode == 130) {
            if (data != null) {
                // A false or absent useCoupon clears the coupon, so the picker can also remove an
                // earlier choice.
                boolean useCoupon = data.getBooleanExtra("useCoupon", false);
                if (useCoupon) {
                    selectedCoupon = (CouponResult.CouponData.Coupon) data.getSerializableExtra("coupon");
                } else {
                    selectedCoupon = null;
                }
                refreshCoupon();
            }
        } else if (requestCode == 128) {
            if (data != null) {
                // The child returned under code 128 replaces the current one and is redrawn
                // through showDetail.
                selectedChild = (CourseListResult.CourseListPage.CourseListItem) data.getSerializableExtra("selectedChild");
                showDetail(selectedChild);
            }
        }
    }

    /**
     * Works out discountAmount from selectedCoupon, then redraws every price.
     */
    private void refreshCoupon() {
        if (selectedCoupon != null) {
            discountAmount = selectedCoupon.getMoney();
            // Caps the discount at the lesson price. For example, a 1200 coupon against a
            // lessonPrice of 1000 gives a discount of 1000; books are never discounted.
            if (discountAmount > lessonPrice) {
                discountAmount = lessonPrice;
            }
            // The label shows the coupon's face value, not the capped discount.
            String moneyText = NumberFormatter.format3(selectedCoupon.getMoney(), NumberFormatter.DecimalFormatType.two_decimal_places);
            couponCoins.setText(moneyText + "元学费");
        } else {
            discountAmount = 0;
            couponCoins.setText("有可选优惠券");
        }
        refreshPrices();
    }

    @Override
    public void showItems(ArrayList<CouponResult.CouponData.Coupon> list, boolean hasUnuseCoupon) {
        couponList = list;
        // With no usable coupon, the selector is made unclickable and its text turns grey.
        if (hasUnuseCoupon) {
            couponCoins.setText("有可选优惠券");
            couponSelector.setClickable(true);
        } else {
            couponSelector.setClickable(false);
            couponCoins.setText("无可选优惠券");
            couponCoins.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * payAmount is lesson + books - discount, unless the discount exceeds the lesson price, in
     * which case only books are paid. For example, 1000 + 50 - 100 = 950. All amount labels are
     * formatted to two decimal places.
     */
    private void refreshPrices() {
        if (discountAmount > lessonPrice) {
            payAmount = booksPrice;
        } else {
            payAmount = lessonPrice + booksPrice - discountAmount;
        }
        lessonCoins.setText("￥" + NumberFormatter.format3(lessonPrice, NumberFormatter.DecimalFormatType.two_decimal_places));
        booksCoins.setText("￥" + NumberFormatter.format3(booksPrice, NumberFormatter.DecimalFormatType.two_decimal_places));
        discountCoins.setText("￥" + NumberFormatter.format3(discountAmount, NumberFormatter.DecimalFormatType.two_decimal_places));
        sumCoins.setText("￥" + NumberFormatter.format3(payAmount, NumberFormatter.DecimalFormatType.two_decimal_places));
        SpannableString ss = new SpannableString("实付金额: " + "￥" + NumberFormatter.format3(payAmount, NumberFormatter.DecimalFormatType.two_decimal_places));
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#ca2729"));
        // "实付金额: " is six characters long, so a span starting at index 6 colours only the currency
        // sign and the amount red.
        ss.setSpan(foregroundSpan, 6, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        factTotalCoins.setText(ss);
    }

    /**
     * Returns only lessonPrice; the book price is not included.
     */
    @Override
    public double getTotal() {
        return lessonPrice;
    }

    @Override
    public void showEmpty() {
        // The dialog is built once and reused. Later calls only show it again with a new message.
        if (tipDialog == null) {
            tipDialog = new SimpleTipDialog.Builder()
                    .title("提示").leftButtonText("再看看").rightButtonText("去支付")
                    .canceledOnTouchOutSide(true)
                    .attach(getActivity())
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // The right button dismisses the dialog and then starts payment
                            // through launchPayment on the presenter.
                            dialog.dismiss();
                            ((OrderPresenter) _presenter).launchPayment();
                        }
                    })
                    .create();
        }
        // selectedChild must be non-null here, because its name fills in the duplicate-order
        // message.
        tipDialog.show(String.format("您已经为\"%s\"下过此课程订单,快去支付吧~", selectedChild.getInfo().getName()));
    }
}
