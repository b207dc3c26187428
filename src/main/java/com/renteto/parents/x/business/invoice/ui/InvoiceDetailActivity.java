/*
 * Shows one invoice loaded by id, lets the user copy two labels, and offers a resend for
 * electronic invoices. start puts the id in the intent, and initView reads it back. If the id is
 * empty, initView finishes at once. Otherwise it binds the views, wires the clicks and asks the
 * presenter to load the detail. The presenter answers through showDetail, which caches the result
 * in invoiceDetail for the resend button and for showResult. showVerifyResponse and showResult are
 * the other presenter callbacks.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceDetailResponse;
import com.renteto.parents.x.business.invoice.ui.api.VerifyInvoiceValidResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.TipDialog;

public class InvoiceDetailActivity extends BaseMvpActivity implements InvoiceDetailView {
    private TextView fapiaoView;
    private TextView chinataxView;
    private View emailContainer;
    private Button resendButton;
    private TextView invoiceHeaderView;
    private TextView childNameView;
    private TextView phoneView;
    private TextView paperNameView;
    private TextView emailView;
    private TextView courseNameView;
    private TextView totalCoinsView;
    private TextView dateView;
    private ImageView statusStampView;

    /**
     * Read from the "INVOICE_ID" extra, the same key start writes.
     */
    private String invoiceId;
    /**
     * Null until showDetail runs. The resend click checks for null, but showResult reads it
     * directly.
     */
    private InvoiceDetailResponse.Result invoiceDetail;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * @param invoiceId 账单id
     */
    public static void start(Activity activity, String invoiceId) {
        Intent intent = new Intent(activity, InvoiceDetailActivity.class);
        // Must match the key read in initView.
        intent.putExtra("INVOICE_ID", invoiceId);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "InvoiceDetailActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    protected InvoiceDetailPresenter newPresenter() {
        return new InvoiceDetailPresenter();
    }

    @Override
    protected void initView() {
        invoiceId = getIntent().getStringExtra("INVOICE_ID");
        // TextUtils.isEmpty catches both a missing extra (null) and "". Either one ends the screen
        // with a toast before any view is looked up.
        if (TextUtils.isEmpty(invoiceId)) {
            showToast(R.string.toast_error_empty_record_id);
            finish();
        } else {
            fapiaoView = (TextView) findViewById(R.id.tvFapiao);
            chinataxView = (TextView) findViewById(R.id.tvChinatax);
            emailContainer = findViewById(R.id.emailContainer);
            resendButton = (Button) findViewById(R.id.resendInvoice);
            invoiceHeaderView = (TextView) findViewById(R.id.invoiceHeaderContent);
            phoneView = (TextView) findViewById(R.id.invoicePhone);
            paperNameView = (TextView) findViewById(R.id.invoicePageName);
            emailView = (TextView) findViewById(R.id.invoiceEmail);
            childNameView = (TextView) findViewById(R.id.invoiceChildName);
            courseNameView = (TextView) findViewById(R.id.invoiceCourseName);
            totalCoinsView = (TextView) findViewById(R.id.invoiceTotalCoins);
            dateView = (TextView) findViewById(R.id.invoiceDate);
            statusStampView = (ImageView) findViewById(R.id.invoiceDetailStatusStamp);

            // A tap before the detail arrives does nothing, because invoiceDetail is still null.
            // After that it sends the cached id and email for verification.
            resendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (invoiceDetail != null) {
                        ((InvoiceDetailPresenter) presenter).verifyInvoice(invoiceDetail.invoice_id, invoiceDetail.email);
                    }
                }
            });
            // Copies whatever text the label shows at tap time.
            fapiaoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyToClipboard(fapiaoView.getText().toString());
                }
            });
            chinataxView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyToClipboard(chinataxView.getText().toString());
                }
            });
            ((InvoiceDetailPresenter) presenter).loadDetail(invoiceId);
        }
    }

    /**
     * Stores plain text through the clipboard service. The toast appears on every call, even for
     * empty text.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(text);
        showToast("复制成功");
    }

    @Override
    public void showDetail(InvoiceDetailResponse.Result invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
        // Type "2" picks the electronic prefix; any other value, null included, picks the paper
        // prefix. The "2".equals(...) order avoids a NullPointerException on a null type. For
        // example, type "1" gives the paper prefix and hides the email row.
        paperNameView.setText(getString(R.string.text_invoice_paper_name, "2".equals(invoiceDetail.type) ? getString(R.string.text_invoice_type_electronic_prefix) : getString(R.string.text_invoice_type_pager_prefix)));
        if (!"2".equals(invoiceDetail.type)) {
            emailContainer.setVisibility(View.GONE);
        } else {
            emailContainer.setVisibility(View.VISIBLE);
        }

        // Can only switch the button on, never off. If showDetail runs again with a non-resendable
        // detail, a button shown earlier stays visible.
        if (isResendable(invoiceDetail)) {
            resendButton.setVisibility(View.VISIBLE);
        }

        invoiceHeaderView.setText(invoiceDetail.invoice_title);
        phoneView.setText(invoiceDetail.phone);
        emailView.setText(invoiceDetail.email);
        courseNameView.setText(invoiceDetail.invoice_goods);
        totalCoinsView.setText(invoiceDetail.amount);
        dateView.setText(invoiceDetail.invoice_date);
        // Status "1" hides the stamp. For any other status the type picks the image: "1" shows the
        // recycled stamp, "2" the waste stamp, and any other type hides it again. For example,
        // status "0" with type "2" shows the waste stamp.
        if ("1".equals(invoiceDetail.status)) {
            statusStampView.setVisibility(View.GONE);
        } else {
            statusStampView.setVisibility(View.VISIBLE);
            if ("1".equals(invoiceDetail.type)) {
                statusStampView.setImageResource(R.mipmap.ic_invoice_status_recycled);
            }
            else if ("2".equals(invoiceDetail.type)) {
                statusStampView.setImageResource(R.mipmap.ic_invoice_status_waste);
            } else {
                statusStampView.setVisibility(View.GONE);
            }

        }
        childNameView.setText(invoiceDetail.student_name);
    }

    @Override
    public void showVerifyResponse(VerifyInvoiceValidResponse response) {
        // The dialog text is the server's message, taken from response.result.msg.
        showEmailSentDialog(response.result.msg);
    }

    @Override
    public void showResult() {
        // Forwards the cached detail, so showDetail must have run before this.
        ReInvoiceActivity.start(getActivity(), invoiceDetail.invoice_id, invoiceDetail);
    }

    /**
     * 电子邮寄发票结果为已开票需要重发邮件
     */
    private boolean isResendable(InvoiceDetailResponse.Result invoiceDetail) {
        // Null type or status gives false rather than throwing.
        return "2".equals(invoiceDetail.type) && "1".equals(invoiceDetail.status);
    }

    /**
     * Single-button dialog that an outside touch cannot close. Its positive action only dismisses,
     * and the other two callbacks do nothing.
     */
    public void showEmailSentDialog(String message) {
        new TipDialog.Builder()
                .setContext(getActivity())
                .setMessage(message)
                .setTitle("邮件正在发送中")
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
                    }

                    @Override
                    public void onDismiss(final DialogInterface dialog) {

                    }
                })
                .build()
                .show();
    }
}
