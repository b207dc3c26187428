package com.renteto.parents.jerryschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;

/**
 * The choice of payment: Alipay or WeChat (or the balance, once showProgress has shown it), one at
 * a time. A tap on the chosen row clears the choice; the delegate hears every change.
 */
public class PayPanel extends LinearLayout {
    private CheckedTextView aliPay;
    private CheckedTextView weChatPay;
    private CheckedTextView balancePay;
    private TextView balanceTopUp;
    private PayChangeDelegate payChangeDelegate;

    public PayPanel(Context context) {
        this(context, null);
    }

    public PayPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        init();
    }

    public void init() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.widget_pay_panel, this, true);
        aliPay = (CheckedTextView) findViewById(R.id.aliPay);
        weChatPay = (CheckedTextView) findViewById(R.id.weChatPay);
        balancePay = (CheckedTextView) findViewById(R.id.balancePay);
        balanceTopUp = (TextView) findViewById(R.id.balanceTopUp);
        aliPay.setChecked(true);
        aliPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(aliPay, PayType.AliPay);
            }
        });
        weChatPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(weChatPay, PayType.WeChatPay);
            }
        });
        balancePay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(balancePay, PayType.Balance);
            }
        });
        balanceTopUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payChangeDelegate != null) {
                    payChangeDelegate.onTopUp();
                }
            }
        });
    }

    /**
     * Shows the balance row with the balance; it can be chosen only when the balance is enough,
     * otherwise the top-up link shows.
     */
    public void showProgress(float balance, boolean enough) {
        balancePay.setVisibility(VISIBLE);
        balancePay.setText(String.format(java.util.Locale.CHINA, "余额支付(可用余额￥%.2f)", balance));
        balancePay.setEnabled(enough);
        balanceTopUp.setVisibility(enough ? GONE : VISIBLE);
    }

    private void select(CheckedTextView row, PayType payType) {
        for (CheckedTextView other : new CheckedTextView[]{aliPay, weChatPay, balancePay}) {
            if (other != row) {
                other.setChecked(false);
            }
        }
        row.setChecked(!row.isChecked());
        if (payChangeDelegate == null) {
            return;
        }
        if (row.isChecked()) {
            payChangeDelegate.onPayTypeSelected(payType);
        } else {
            payChangeDelegate.onPayTypeCleared();
        }
    }

    public void setPayChangeDelegate(PayChangeDelegate delegate) {
        payChangeDelegate = delegate;
    }

    /**
     * The pay screen hears a choice as onPayTypeChanged, the top-up screen as onPayTypeSelected.
     */
    public interface PayChangeDelegate {
        default void onPayTypeCleared() {
        }

        default void onPayTypeSelected(PayType payType) {
            onPayTypeChanged(payType);
        }

        default void onPayTypeChanged(PayType payType) {
        }

        default void onTopUp() {
        }
    }

    /**
     * The value is the pay type the server records (2 Alipay, 4 WeChat; 1 and 3 are bank and JD;
     * 0 the balance, which goes through no pay service).
     */
    public enum PayType {
        AliPay("2"), Balance("0"), WeChatPay("4");

        private final String value;

        PayType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getCode() {
            return value;
        }
    }
}
