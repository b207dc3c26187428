/*
 * Entry screen for invoices, with one link to issue an invoice, one to the records list, and a
 * service phone line. The phone number arrives as a string extra from start and is formatted into
 * a resource string.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.utils.ResourceUtils;

public class MyInvoicesActivity extends BaseMvpActivity implements InvoiceHomeView {

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    public static void start(Activity activity, @NonNull String serviceTel) {
        Intent intent = new Intent(activity, MyInvoicesActivity.class);
        // A plain String stored under "PARCELABLE_ARGUMENTS"; initView reads the same key with
        // getStringExtra.
        intent.putExtra("PARCELABLE_ARGUMENTS", serviceTel);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invoices;
    }

    protected InvoiceHomePresenter newPresenter() {
        return new InvoiceHomePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void initView() {
        findViewById(R.id.invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceActivity.start(getActivity());
            }
        });
        findViewById(R.id.invoiceRecords).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceRecordsActivity.start(getActivity());
            }
        });
        TextView serviceTelView = (TextView) findViewById(R.id.serviceTel);
        String serviceTel = getIntent().getStringExtra("PARCELABLE_ARGUMENTS");
        // @NonNull is not enforced, so null and "" both reach this check. INVISIBLE hides the row
        // but keeps its space in the layout.
        if (TextUtils.isEmpty(serviceTel)) {
            serviceTelView.setVisibility(View.INVISIBLE);
        } else {
            serviceTelView.setText(ResourceUtils.getString(getActivity(), R.string.text_service_tel, serviceTel));
        }
    }

}
