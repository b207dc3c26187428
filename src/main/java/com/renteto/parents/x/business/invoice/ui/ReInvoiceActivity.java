/*
 * Lets the user change the email address and resend an electronic invoice. start passes the whole
 * detail as a Parcelable extra, and initView reads it back, binds the views and fills them.
 * Submitting validates the email, asks for confirmation, then asks the presenter to resend with
 * the invoice id and the entered address. On success the presenter calls onResendSuccess, which
 * shows a dialog leading to the invoice home screen.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceDetailResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.TipDialog;
import com.renteto.parents.x.widget.XEditText;

public class ReInvoiceActivity extends BaseMvpActivity implements InvoiceEmailView {
    private XEditText emailInput;
    private TextView phoneView;

    private InvoiceDetailResponse.Result invoiceDetail;
    private TextView childNameView;
    private TextView invoiceHeaderView;
    private TextView coursesNameView;
    private TextView totalCoinsView;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity, String invoiceId, InvoiceDetailResponse.Result invoiceDetail) {
        Intent intent = new Intent(activity, ReInvoiceActivity.class);
        intent.putExtra("INVOICE_DETAIL", invoiceDetail);
        intent.putExtra("INVOICE_ID", invoiceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resend_invoice;
    }

    protected InvoiceEmailPresenter newPresenter() {
        return new InvoiceEmailPresenter();
    }

    @Override
    protected void initView() {
        // Null if the extra is absent. fillInvoiceFields then leaves every field with its layout
        // text.
        invoiceDetail = getIntent().getParcelableExtra("INVOICE_DETAIL");
        emailInput = (XEditText) findViewById(R.id.email);
        phoneView = (TextView) findViewById(R.id.invoicePhone);
        childNameView = (TextView) findViewById(R.id.childName);
        invoiceHeaderView = (TextView) findViewById(R.id.invoiceHeader);
        coursesNameView = (TextView) findViewById(R.id.coursesName);
        totalCoinsView = (TextView) findViewById(R.id.totalCoins);
        findViewById(R.id.reInvoiceOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });
        fillInvoiceFields();
    }

    private void fillInvoiceFields() {
        if (invoiceDetail != null) {
            emailInput.setText(invoiceDetail.email);
            phoneView.setText(invoiceDetail.phone);
            childNameView.setText(invoiceDetail.student_name);
            invoiceHeaderView.setText(invoiceDetail.invoice_title);
            coursesNameView.setText(invoiceDetail.invoice_goods);

            // With no goods orders the method returns here, and the total label keeps its layout
            // text.
            if (invoiceDetail.goods_order == null || invoiceDetail.goods_order.size() == 0) return;
            // Sums each course amount as a float via NumberFormatter.parse. For example, "10.5"
            // and "20" sum to 30.5; String.valueOf gives "30.5", which goes to
            // NumberFormatter.format with BIT_2.
            float totalCoins = 0;
            for (InvoiceCoursesResponse.Result.InvoiceCourse course : invoiceDetail.goods_order) {
                totalCoins = totalCoins + NumberFormatter.parse(course.amount);
            }
            totalCoinsView.setText(getString(R.string.text_invoice_coins, NumberFormatter.format(String.valueOf(totalCoins), NumberFormatter.BitType.BIT_2)));
        }
    }

    private void validateAndSubmit() {
        // Checks the separator-free text twice: first for empty, with its own toast, then with
        // InvoiceHelper.isValidEmail. Only input that passes both reaches the confirmation dialog.
        if (TextUtils.isEmpty(emailInput.getNonSeparatorText())) {
            showToast(R.string.toast_empty_invoice_email);
        } else if (!InvoiceHelper.isValidEmail(emailInput.getNonSeparatorText())) {
            showToast(R.string.toast_error_format_email);
        } else {
            showConfirmDialog();
        }
    }

    private void showConfirmDialog() {
        // Handles only the positive click. It dismisses, then sends the id from invoiceDetail and
        // the email read again from the input at click time. The confirmation message shows the
        // address as it was when the dialog opened.
        InvoiceHelper.showConfirmDialog(getActivity(), new TipDialog.AbstractAutoDismissListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                ((InvoiceEmailPresenter) presenter).resendInvoice(invoiceDetail.invoice_id, emailInput.getNonSeparatorText());
            }
        }, getString(R.string.dialog_content_msg_confirm_email, emailInput.getNonSeparatorText()));

    }

    @Override
    public void onResendSuccess() {
        showResendSuccessDialog();
    }

    public void showResendSuccessDialog() {
        // Single-button dialog that an outside touch cannot close; only its positive action does
        // anything.
        new TipDialog.Builder()
                .setContext(getActivity())
                .setMessage(getString(R.string.invoice_resend_success))
                .setTitle("提示")
                .setRightButtonText("我知道了")
                .setSingleButton(true)
                .setCanceledOnTouchOutside(false)
                .setListener(new TipDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(final DialogInterface dialog) {

                    }

                    @Override
                    public void onPositiveClick(final DialogInterface dialog) {
                        dialog.dismiss();
                        // Opens the invoice home screen with a fixed service number. This screen
                        // itself is not finished.
                        MyInvoicesActivity.start(getActivity(),"400-000-0000");
                    }

                    @Override
                    public void onDismiss(final DialogInterface dialog) {

                    }
                })
                .build()
                .show();
    }
}
