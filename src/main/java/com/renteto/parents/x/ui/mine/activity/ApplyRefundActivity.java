/*
 * Refund (class withdrawal) application screen. It loads the refund details for an order and its
 * chosen sub-orders, lets the parent pick reasons from a popup and add a comment, and submits the
 * request. start packs the order id, sub-order ids and order type into the intent. initViews2
 * reads them back and asks RefundPresenter for the details, which come back through
 * showRefundDetails and enable submitting with the refund amount. onRefundSubmitted then either
 * posts a RefundEvent and opens the success screen, or shows a dialog offering a call to customer
 * service behind a runtime phone permission check.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.bus.event.RefundEvent;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.mine.adapter.ApplyRefundAdapter;
import com.renteto.parents.x.ui.mine.presenter.RefundPresenter;
import com.renteto.parents.x.ui.mine.view.OrderRefundView;
import com.renteto.parents.x.ui.mine.widget.ApplyRefundReasonWindow;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.x.widget.TipDialog;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 * 点击退款原因，弹出popupWindow，退款原因列表
 */
public class ApplyRefundActivity extends BaseMvpStatusActivity implements OrderRefundView {


    @Bind(R.id.rlChooseReason)
    RelativeLayout rlChooseReason;
    @Bind(R.id.reasonFlowLayout)
    FlowLayout reasonFlowLayout;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    @Bind(R.id.tvRefundAmount)
    TextView tvRefundAmount;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.refundLesson)
    RecyclerView refundLesson;

    /**
     * Filled from the intent extras in initViews2 and passed unchanged to the presenter calls.
     */
    public String orderId;
    public List<String> refundSubOrderIds;
    public String orderType;
    /**
     * Set from the details response and sent back on submit; the submit button stays disabled
     * until showRefundDetails has set it.
     */
    private String refundAmount;
    private ApplyRefundReasonWindow reasonWindow;
    private TipDialog dialog;
    ApplyRefundAdapter adapter;
    /**
     * Replaced as a whole each time the reason window reports a selection; submitting is refused
     * while it is empty.
     */
    private List<String> selectedReasons = new ArrayList<>();

    @Override
    protected MvpPresenter createPresenter() {
        return createApplyRefundPresenter();
    }


    /**
     * The sub-order list is cast to Serializable for putExtra, so the caller must pass a
     * serializable List such as ArrayList. These extra keys must match the ones read in
     * initViews2.
     */
    public static void start(Activity context, String orderID, List<String> subOrderIds, String orderType) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("orderID", orderID);
        intent.putExtra("SUBORDERIDS", (Serializable) subOrderIds);
        intent.putExtra("ORDERTYPE", orderType);
        ActivityNavigator.launcher.start(context, intent);
    }

    @Override
    protected void onViewReady() {
        initViews2();
    }

    private void initViews2() {
        // Disabled until showRefundDetails supplies the refund amount.
        ViewUtils.setEnabledWithAlpha(tvSubmit, false);
        orderType = getIntent().getStringExtra("ORDERTYPE");
        orderId = getIntent().getStringExtra("orderID");
        // Unchecked cast back to the list stored by start; it is null if the extra is absent.
        refundSubOrderIds = (List<String>) getIntent().getSerializableExtra("SUBORDERIDS");
        refundLesson.setLayoutManager(new LinearLayoutManager(ApplyRefundActivity.this));
        // The list does not take part in nested scrolling with its parent.
        refundLesson.setNestedScrollingEnabled(false);
        //下单查询
        ((RefundPresenter) presenter).loadRefundDetails(UserSession.getParentId(), orderId, orderType,refundSubOrderIds);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initToolbar() {
        setToolbarTitle("申请退班");

    }

    @Override
    protected void initView() {
        ((RefundPresenter) presenter).loadRefundDetails(UserSession.getParentId(), orderId, orderType,refundSubOrderIds);
    }


    @Override
    public void hideLoading() {
        statusLayoutManager.showError();
    }

    protected RefundPresenter createApplyRefundPresenter() {
        return new RefundPresenter();
    }

    @OnClick({R.id.tvSubmit, R.id.rlChooseReason})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Reasons are required. The comment may be empty, since it is only trimmed and
                // sent as is.
                if (selectedReasons.isEmpty()) {
                    showMessage("请选择退班原因");
                    return;
                }
                String refundComment = commentContentBox.getText().toString().trim();
                ((RefundPresenter) presenter).submitRefund(orderId, orderType, refundComment, refundAmount, selectedReasons, refundSubOrderIds);
                break;

            case R.id.rlChooseReason:
                // Created once. Its listener keeps updating the same selectedReasons list and flow
                // layout on every later opening.
                if (reasonWindow == null) {
                    reasonWindow = new ApplyRefundReasonWindow(this, new ApplyRefundReasonWindow.OnReasonsSelectedListener() {
                        @Override
                        public void onReasonsSelected(List<String> reasons) {
                            // Clearing both first makes each pick replace the previous one instead
                            // of adding to it. An empty pick leaves no reasons, so submit shows
                            // the prompt again.
                            selectedReasons.clear();
                            reasonFlowLayout.removeAllViews();
                            for (String reason : reasons) {
                                TextView textView = (TextView) View.inflate(getActivityContext(), R.layout.refund_reason_text, null);
                                textView.setText(reason);
                                LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // These margins are raw pixels, not dp.
                                Params.leftMargin = 10;
                                Params.bottomMargin = 5;
                                textView.setLayoutParams(Params);
                                reasonFlowLayout.addView(textView);
                                selectedReasons.add(reason);
                            }
                        }
                    });
                }
                // Shown at the bottom of the window; the toolbar only supplies the window token.
                reasonWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void showRefundDetails(OrderRefundDetailsResponse.ResultBean data) {
        // Switches the status layout to content and allows submitting now that refundAmount is
        // known.
        statusLayoutManager.showContent();
        ViewUtils.setEnabledWithAlpha(tvSubmit, true);
        refundAmount = data.data.quit_amount;
        tvRefundAmount.setText(getString(R.string.mall_cost, data.data.quit_amount));
        // The adapter is created on the first response and given new data on any later one, so
        // repeated loads reuse it.
        if (adapter == null) {
            adapter = new ApplyRefundAdapter(getActivityContext(), data.data.sub_order);
            refundLesson.setAdapter(adapter);
        } else {
            adapter.setData(data.data.sub_order);
        }
    }

    @Override
    public void onRefundSubmitted(AddOrderRefundResponse.ResultBean data) {
        // Status is compared as the string "1"; any other value, including null, is treated as a
        // refusal.
        if ("1".equals(data.status)) {
            // Posts RefundEvent with code 2 to bus subscribers before opening the success screen
            // with the returned service number.
            EventBus.post(new RefundEvent(2));
            ApplyRefundSuccessActivity.start(getActivityContext(), data.service_number);
        } else {
            showRefundDeniedDialog();
        }
    }

    public void showRefundDeniedDialog() {
        // Built once and reused; an outside touch does not cancel it, so the user answers with one
        // of the two buttons.
        if (dialog == null) {
            dialog = new TipDialog.Builder()
                    .setContext(getActivityContext())
                    .setMessage("抱歉，该课程无法退班，如有疑问可联系校方客服人员。")
                    .setTitle("提示")
                    .setLeftButtonText("确定")
                    .setRightButtonText("联系客服")
                    .setCanceledOnTouchOutside(false)
                    .setListener(new TipDialog.DialogActionListener() {
                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            // The right button asks for the phone permission if needed and then
                            // calls customer service.
                            checkCallPermission();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .build();
        }
        dialog.show();
    }

    private void checkCallPermission() {
        // Below Android M, permissions are granted at install time, so the call goes straight
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivityContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 must match the case in onRequestPermissionsResult, which places
                // the call only once the permission is granted.
                ActivityCompat.requestPermissions(getActivityContext(), new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                callService();
            }
        } else {
            callService();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // an interrupted permission request delivers no results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callService();
                }
                break;
            default:
                // Any other request code goes to the superclass unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void callService() {
        Intent intent = new Intent();
        // ACTION_CALL dials at once without the dialer's confirm step, which is why CALL_PHONE is
        // checked first.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + AppConfig.getServicePhone()));
        startActivity(intent);
    }

}
