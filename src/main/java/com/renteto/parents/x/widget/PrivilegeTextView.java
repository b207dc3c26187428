/*
 * Shows one offer of a course as short coloured text. The shared Factory creates each label with a
 * 10 sp size and a 4 dp right margin, then fills it with setPrivilege. setPrivilege takes the text
 * from the offer's name and the colour from its colour string, falling back to a fixed red.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsResponse;

/**
 * A small coloured label naming an offer a course takes part in.
 */
public class PrivilegeTextView extends TextView {
    /**
     * A single Factory serves every caller. It holds no state, so sharing it needs no
     * coordination.
     */
    private static final Factory FACTORY = new Factory();

    public PrivilegeTextView(Context context) {
        super(context);
    }

    public PrivilegeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Factory getFactory() {
        return FACTORY;
    }

    /**
     * Dereferences privilege directly, so a null privilege throws NullPointerException.
     */
    public void setPrivilege(GoodsResponse.Result.Goods.Privilege privilege) {
        setText(privilege.name);
        // This red stays in place when privilege.colour is null or empty, or when it cannot be
        // parsed.
        int colour = Color.parseColor("#ff514c");
        if (!TextUtils.isEmpty(privilege.colour)) {
            try {
                // Color.parseColor throws IllegalArgumentException for a string it does not
                // recognise. That exception is caught, so a bad colour leaves the red default
                // rather than failing.
                colour = Color.parseColor(privilege.colour);
            } catch (IllegalArgumentException ignored) {
            }
        }
        setTextColor(colour);
    }

    /**
     * Makes the labels of a course row.
     */
    public static class Factory {

        public PrivilegeTextView create(Context context, GoodsResponse.Result.Goods.Privilege privilege) {
            PrivilegeTextView view = new PrivilegeTextView(context);
            // SP units make the label follow the user's font scale.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // The params are LinearLayout ones, so the right margin applies when the label is
            // placed in a LinearLayout row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Four dp, truncated to pixels. At density 3.0 that is 12 px.
            params.rightMargin = (int) (4 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(params);
            view.setPrivilege(privilege);
            return view;
        }
    }
}
