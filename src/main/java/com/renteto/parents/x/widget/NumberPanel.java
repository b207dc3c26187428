/*
 * Numeric keypad that gathers up to six digit strings from its buttons, mirrors them into an
 * attached SixPasswordPanel and reports the joined digits to a listener once six are held. onClick
 * is the single input path: it edits the digits list, refreshes the panel, then checks for
 * completion. clearPassword empties the list from outside. The panel and the listener are both
 * optional and are set after construction.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.widget.SixPasswordPanel;

import java.util.ArrayList;
import java.util.List;

public class NumberPanel extends LinearLayout {
    /**
     * Entered digits in order, one string per key; appendDigit keeps the size between 0 and 6,
     * which isFull and isEmpty rely on.
     */
    private List<String> digits = new ArrayList<>();
    private SixPasswordPanel passwordPanel;
    private PasswordOkListener passwordListener;

    public NumberPanel(Context context) {
        this(context, null);
    }

    public NumberPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true puts the keypad layout inside this LinearLayout, and bind
     * must come after it so the OnClick handler can find the keys by id.
     */
    public NumberPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_number_panel, this, true);
        ButterKnife.bind(this);
    }


    /**
     * numberBlank matches no case, so it changes nothing but still reaches the refresh and the
     * completion check below.
     */
    @OnClick({R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6,
            R.id.number7, R.id.number8, R.id.number9, R.id.numberBlank, R.id.number0, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.number1:
                appendDigit("1");
                break;
            case R.id.number2:
                appendDigit("2");
                break;
            case R.id.number3:
                appendDigit("3");
                break;
            case R.id.number4:
                appendDigit("4");
                break;
            case R.id.number5:
                appendDigit("5");
                break;
            case R.id.number6:
                appendDigit("6");
                break;
            case R.id.number7:
                appendDigit("7");
                break;
            case R.id.number8:
                appendDigit("8");
                break;
            case R.id.number9:
                appendDigit("9");
                break;
            case R.id.number0:
                appendDigit("0");
                break;
            // Back on an empty list returns early, skipping both the refresh and the listener.
            case R.id.back:
                if (!isEmpty()) {
                    deleteLastDigit();
                } else {
                    return;
                }
                break;
        }
        refreshPasswordPanel();
        // This check runs after every key that is not an early return, so with six digits held, a
        // further digit or blank key leaves the list unchanged and reports the same password
        // again. Example: keys 1 to 6 call the listener with "123456"; a following 7 calls it
        // again with "123456".
        if (isFull() && passwordListener != null) {
            passwordListener.onPasswordComplete(getPassword());
        }
    }

    private void refreshPasswordPanel() {
        if (passwordPanel != null) {
            passwordPanel.setBits(digits);
        }
    }

    /**
     * Input beyond six digits is silently dropped, which keeps the exact equality test in isFull
     * valid.
     */
    private void appendDigit(String digit) {
        if (isFull()) {
            return;
        } else {
            digits.add(digit);
        }
    }

    private boolean isFull() {
        return digits.size() == 6;
    }

    /**
     * Joins the digits in entry order, so ["0","4","2"] gives "042" and leading zeros are kept.
     */
    private String getPassword() {
        StringBuilder builder = new StringBuilder();
        for (String digit : digits) {
            builder.append(digit);
        }
        return builder.toString();
    }

    /**
     * Callers must check isEmpty first; on an empty list the index is -1 and remove throws
     * IndexOutOfBoundsException.
     */
    private void deleteLastDigit() {
        digits.remove(digits.size() - 1);
    }

    private boolean isEmpty() {
        return digits.size() == 0;
    }


    public void setPasswordPanel(SixPasswordPanel passwordPanel) {
        this.passwordPanel = passwordPanel;
    }

    public void setPasswordOkDelegate(PasswordOkListener delegate) {
        System.out.println("lalsls");
        passwordListener = delegate;
    }

    /**
     * Resets the list and redraws the panel without calling the listener.
     */
    public void clearPassword() {
        digits.clear();
        refreshPasswordPanel();
    }

    public interface PasswordOkListener {
        void onPasswordComplete(String pwd);
    }

    /**
     * Lets a caller implement only onNumberInput; the default method forwards the completed
     * six-digit string to it.
     */
    public interface NumberInputListener extends PasswordOkListener {
        void onNumberInput(String number);

        @Override
        default void onPasswordComplete(String pwd) {
            onNumberInput(pwd);
        }
    }

}
