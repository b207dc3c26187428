package com.renteto.parents.jerryschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.renteto.parents.jerryschool.R;

/**
 * The choice of payment: Alipay or WeChat, one at a time. A tap on the chosen row clears the
 * choice; the delegate hears every change.
 */
public class PayPanel extends LinearLayout {
    private CheckedTextView aliPay;
    private CheckedTextView weChatPay;
    private PayChangeDelegate payChangeDelegate;

    public PayPanel(Context context) {
        this(context, null);
    }

    public PayPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.widget_pay_panel, this, true);
        aliPay = (CheckedTextView) findViewById(R.id.aliPay);
        weChatPay = (CheckedTextView) findViewById(R.id.weChatPay);
        aliPay.setChecked(true);
        aliPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(aliPay, weChatPay, PayType.AliPay);
            }
        });
        weChatPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(weChatPay, aliPay, PayType.WeChatPay);
            }
        });
    }

    private void select(CheckedTextView row, CheckedTextView other, PayType payType) {
        other.setChecked(false);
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

    public interface PayChangeDelegate {
        void onPayTypeCleared();

        void onPayTypeSelected(PayType payType);
    }

    /**
     * The value is the pay type the server records (2 Alipay, 4 WeChat; 1 and 3 are bank and JD).
     */
    public enum PayType {
        AliPay("2"), WeChatPay("4");

        private final String value;

        PayType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
