/*
 * Shows the status of one refund request, identified by a service number passed in the launching
 * Intent. When the view is ready, and again in initData, the presenter loads the details and calls
 * back showRefundDetails. That method fills the summary fields and walks the refund_process list
 * to draw up to three timeline steps and choose which bottom buttons show. It also saves the order
 * id, sub-order ids and refund type, which the re-submit button later hands to
 * ApplyRefundActivity. Cancelling goes through a confirmation dialog to the presenter, and calling
 * service first checks the phone permission where the platform needs it.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.bus.event.RefundEvent;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.mine.presenter.RefundDetailPresenter;
import com.renteto.parents.x.ui.mine.view.RefundDetailsView;
import com.renteto.parents.x.widget.TipDialog;

import java.util.List;

public class ApplyRefundDetailActivity extends BaseMvpStatusActivity implements RefundDetailsView {
    @Bind(R.id.cancelApply)
    TextView cancelApply;
    @Bind(R.id.specify)
    TextView specify;
    @Bind(R.id.refundMethod)
    TextView refundMethod;
    @Bind(R.id.orderNumber)
    TextView orderNumber;
    @Bind(R.id.refundMoney)
    TextView refundMoney;
    @Bind(R.id.courseNameLayout)
    LinearLayout courseNameLayout;
    @Bind(R.id.refundReasonLayout)
    TextView refundReasonLayout;
    @Bind(R.id.ivApplyLine)
    ImageView ivApplyLine;
    @Bind(R.id.tvApplyInstruction)
    TextView tvApplyInstruction;
    @Bind(R.id.tvApplyDate)
    TextView tvApplyDate;
    @Bind(R.id.ivVerifyLine)
    ImageView ivVerifyLine;
    @Bind(R.id.tvVerifyInstruction)
    TextView tvVerifyInstruction;
    @Bind(R.id.tvVerifyDate)
    TextView tvVerifyDate;
    @Bind(R.id.ivVerifyDate)
    ImageView ivVerifyDate;
    @Bind(R.id.tvArriveInstruction)
    TextView tvArriveInstruction;
    @Bind(R.id.tvArriveDate)
    TextView tvArriveDate;
    @Bind(R.id.ivArriveDate)
    ImageView ivArriveDate;
    @Bind(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @Bind(R.id.callService)
    TextView callService;
    @Bind(R.id.bottomLinearLayout)
    LinearLayout bottomLinearLayout;
    @Bind(R.id.lastLayout)
    LinearLayout lastLayout;
    @Bind(R.id.reSubmit)
    TextView reSubmit;
    /**
     * Service number the dialog's confirm button cancels; it is refreshed on every
     * showCancelDialog call because the dialog and its listener are built only once.
     */
    private String pendingServiceNumber;
    private TipDialog cancelDialog;
    private String serviceNumber;
    /**
     * Set by showRefundDetails from the loaded bean and passed to ApplyRefundActivity on
     * re-submit, together with orderId and subOrderIds; all three are null until details have
     * arrived.
     */
    private String refundType;
    private String orderId;
    private List<String> subOrderIds;

    public static void start(Activity activity, String serviceNumber) {
        Intent intent = new Intent(activity, ApplyRefundDetailActivity.class);
        // The "service_number" key must match the one onViewReady reads back.
        intent.putExtra("service_number", serviceNumber);
        ActivityNavigator.ActivityLauncher.start(activity, intent);
    }

    @Override
    protected void onViewReady() {
        // Kept in a field because initData and the cancel button also need it.
        serviceNumber = getIntent().getStringExtra("service_number");
        ((RefundDetailPresenter) presenter).loadDetails(serviceNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund_detail;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("退班详情");
    }

    @OnClick({R.id.cancelApply, R.id.callService, R.id.reSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancelApply:
                showCancelDialog(serviceNumber);
                break;
            case R.id.callService:
                callService();
                break;
            case R.id.reSubmit:
                // Uses the order id, sub-order ids and refund type saved by the most recent
                // showRefundDetails call.
                ApplyRefundActivity.start(getActivity(), orderId, subOrderIds,refundType);
                break;
        }
    }

    @Override
    protected void initData() {
        ((RefundDetailPresenter) presenter).loadDetails(serviceNumber);
    }

    private void showCancelDialog(String serviceNumber) {
        this.pendingServiceNumber = serviceNumber;
        // The dialog is built lazily on first use and then reused, so its listener reads
        // pendingServiceNumber instead of capturing this method's parameter.
        if (cancelDialog == null) {
            cancelDialog = new TipDialog.Builder()
                    .setContext(getActivity())
                    .setMessage(getString(R.string.tip_cancel_apply_refund))
                    .setLeftButtonText(getString(R.string.text_button_cancel))
                    .setRightButtonText(getString(R.string.text_button_sure))
                    .setListener(new TipDialog.AbstractAutoDismissListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            dialog.dismiss();
                            ((RefundDetailPresenter) presenter).cancelRefund(pendingServiceNumber);
                        }
                    })
                    .build();
        }
        cancelDialog.show();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showRefundDetails(RefundDetailsResponse.ResultBean bean) {
        // Switches the status layout to its content view before the fields are filled.
        statusLayoutManager.showContent();
        // mall_cost is a format string whose placeholder takes real_amount.
        refundMoney.setText(getString(R.string.mall_cost, bean.real_amount));
        orderNumber.setText(bean.service_number);
        refundMethod.setText(bean.refund_method);
        specify.setText(bean.specify);
        List<String> goods_names = bean.goods_name;
        List<String> quit_reason = bean.quit_reason;
        refundType = bean.type;
        orderId = bean.order_id;
        subOrderIds = bean.sub_order_id;
        // The details load twice on opening (onViewReady and initData); the names are listed once.
        courseNameLayout.removeAllViews();
        // Adds one 13sp, #333333 TextView per course name; the first gets no top margin and each
        // later one gets 20 raw pixels, so the names stack with a gap between them.
        for (int i = 0; i < goods_names.size(); i++) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setTextColor(Color.parseColor("#333333"));
            if (i != 0) {
                lp.topMargin = 20;
            }
            textView.setLayoutParams(lp);
            textView.setText(goods_names.get(i));
            courseNameLayout.addView(textView);
        }
        StringBuffer quit_reasonbuffer = new StringBuffer();
        // Each reason is followed by "; ", so ["A", "B"] becomes "A; B; ", and an empty list
        // leaves the field blank.
        for (int i = 0; i < quit_reason.size(); i++) {
            quit_reasonbuffer.append(quit_reason.get(i) + "; ");
        }
        refundReasonLayout.setText(quit_reasonbuffer.toString());

        List<RefundDetailsResponse.ResultBean.RefundProcessBean> refund_process = bean.refund_process;
        // Index 0 is the application step, 1 the review step and 2 the arrival step, and entries
        // past index 2 are ignored. Steps run in order, so a later step's visibility settings
        // override an earlier one's. For example, with two steps where the second has type "8",
        // step 0 shows the bottom bar with the cancel button and step 1 then hides the whole bar.
        for (int i = 0; i < refund_process.size(); i++) {
            RefundDetailsResponse.ResultBean.RefundProcessBean refundProcessBean = refund_process.get(i);
            if (i == 0) {//申请退班
                tvApplyInstruction.setText(refundProcessBean.type_name);
                tvApplyDate.setText(refundProcessBean.created);
                ivApplyLine.setImageResource(R.mipmap.withdraw_half_icon);
                bottomLayout.setVisibility(View.VISIBLE);
                // With only the application step present, the cancel button is the one action
                // offered.
                cancelApply.setVisibility(View.VISIBLE);
                bottomLinearLayout.setVisibility(View.GONE);
            } else if (i == 1) {//是否同意它退班
                tvVerifyInstruction.setText(refundProcessBean.type_name);
                tvVerifyDate.setText(refundProcessBean.created);
                ivApplyLine.setImageResource(R.mipmap.withdraw_all_icon);
                // Type codes other than "7", "8" and "11" leave the bottom bar as step 0 set it.
                switch (refundProcessBean.type) {
                    //7:审核未通过，10：拒绝退款，11：已取消
                    case "7":
                        // A failed review marks the verify step with the error icon, grays the
                        // line toward the last step, and replaces the cancel button with
                        // bottomLinearLayout.
                        ivVerifyDate.setImageResource(R.mipmap.with_draw_err);
                        ivVerifyLine.setImageResource(R.mipmap.withdraw_all_gray_icon);
                        bottomLayout.setVisibility(View.VISIBLE);
                        cancelApply.setVisibility(View.GONE);
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    // An approved review leaves the line half-drawn toward the arrival step and
                    // hides the bottom bar.
                    case "8":
                        ivVerifyDate.setImageResource(R.mipmap.draw_with_success);
                        ivVerifyLine.setImageResource(R.mipmap.withdraw_half_icon);
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    // A cancelled request ends the timeline here: the line to the last step and
                    // the last step itself are hidden, and bottomLinearLayout replaces the cancel
                    // button.
                    case "11":
                        ivVerifyDate.setImageResource(R.mipmap.draw_with_success);
                        ivVerifyLine.setVisibility(View.GONE);
                        lastLayout.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        cancelApply.setVisibility(View.GONE);
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        break;
                }
            } else if (i == 2) {//退款成功（到账日期）
                // Shows the line and the last step again, since case "11" of the previous step may
                // have hidden them.
                ivVerifyLine.setVisibility(View.VISIBLE);
                lastLayout.setVisibility(View.VISIBLE);
                tvArriveInstruction.setText(refundProcessBean.type_name);
                tvArriveDate.setText(refundProcessBean.created);
                ivVerifyLine.setImageResource(R.mipmap.withdraw_all_icon);
                switch (refundProcessBean.type) {
                    // Refund completed: success icon and no bottom actions.
                    case "9"://退款完成，同意退班
                        ivArriveDate.setImageResource(R.mipmap.draw_with_success);
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    // Refused: error icon, and bottomLinearLayout replaces the cancel button.
                    case "10"://拒绝退班
                        ivArriveDate.setImageResource(R.mipmap.with_draw_err);
                        bottomLayout.setVisibility(View.VISIBLE);
                        cancelApply.setVisibility(View.GONE);
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

    }

    @Override
    public void onCancelSuccess() {
        // Posts RefundEvent(1) on the app's EventBus before finishing, so subscribers elsewhere
        // are told of the cancellation.
        EventBus.post(new RefundEvent(1));
        finish();
    }

    @Override
    public void hideLoading() {
        statusLayoutManager.showError();
    }

    protected RefundDetailPresenter newPresenter() {
        return new RefundDetailPresenter();
    }

    /**
     * Below Android 6.0 (API 23), CALL_PHONE is granted at install time, so the call goes straight
     * through. From 6.0 on, a missing grant triggers a runtime request with code 100, and the call
     * is placed only in onRequestPermissionsResult once the grant arrives.
     */
    private void callService() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                dialPhone();
            }
        } else {
            dialPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty result array means the request was interrupted; that case and a denial
                // both end without a call.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialPhone();
                }
                break;
            // Any other request code belongs to the base class, so it is passed on.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * ACTION_CALL places the call directly to AppConfig's service number instead of opening the
     * dialer, which is why CALL_PHONE is checked first.
     */
    private void dialPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + AppConfig.getServicePhone());
        intent.setData(data);
        startActivity(intent);
    }

}
