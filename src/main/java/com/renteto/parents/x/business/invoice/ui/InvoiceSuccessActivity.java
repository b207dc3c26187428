/*
 * Confirmation screen shown after an invoice is issued. It displays the total passed to start and
 * offers a link to the invoice detail and a button back to the main screen. It loads nothing
 * itself, so its presenter is an empty anonymous BaseMvpPresenter.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpPresenter;
import com.renteto.parents.x.ui.base.upgrade.BaseView;
import com.renteto.parents.jerryschool.utils.ResourceUtils;

public class InvoiceSuccessActivity extends BaseMvpActivity implements BaseView {
    private TextView totalCoinsView;
    private View detailView;
    private String invoiceId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity, String totalCoins, String invoiceId) {
        Intent intent = new Intent(activity, InvoiceSuccessActivity.class);
        intent.putExtra("INVOICE_TOTAL_COINS", totalCoins);
        intent.putExtra("INVOICE_ID", invoiceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_success;
    }

    /**
     * Anonymous subclass with no overrides, returned through createPresenter.
     */
    protected BaseMvpPresenter<BaseView> newPresenter() {
        return new BaseMvpPresenter<BaseView>() {

        };
    }

    @Override
    protected void initView() {
        invoiceId = getIntent().getStringExtra("INVOICE_ID");
        totalCoinsView = (TextView) findViewById(R.id.totalInvoiceCoins);
        String totalCoins = getIntent().getStringExtra("INVOICE_TOTAL_COINS");

        // The total is put into the resource string exactly as received, with no parsing.
        totalCoinsView.setText(ResourceUtils.getString(getActivity(), R.string.text_total_invoice_coins, totalCoins));

        findViewById(R.id.goHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

        detailView = findViewById(R.id.detail);
        // Without an id the detail link is hidden, though its listener below is still attached.
        if (TextUtils.isEmpty(invoiceId))
            detailView.setVisibility(View.GONE);
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing afterwards means Back from the detail does not return here.
                InvoiceDetailActivity.start(getActivity(), invoiceId);
                finish();
            }
        });
    }

    private void goHome() {
        String pkgName = getPackageName();
        // Points to the main screen by its fully qualified class name in this app's package, so
        // this module has no compile-time reference to it. Renaming that class would break this
        // only at run time.
        ComponentName componentName = new ComponentName(pkgName, "com.renteto.parents.jerryschool.ui.MainActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        startActivity(intent);
        // Finishes so this screen is not left on the back stack.
        finish();
    }
}
