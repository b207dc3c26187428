/*
 * A DialogFragment that inflates dialog_discount_plan. Tapping showDiscountCourses reads the
 * "DISCOUNTID" string from the fragment arguments at tap time and passes it, or null when there
 * are no arguments, to the listener if one is set.
 */
package com.renteto.parents.x.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.x.R;

/**
 * A sign-up discount plan of a course (argument "DISCOUNTID"), with a link to the courses the plan
 * applies to.
 */
public class DiscountPlanDialog extends DialogFragment {
    private OnDiscountSelectedListener listener;

    public void setOnDiscountSelectedListener(OnDiscountSelectedListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        // A fixed tag is used for the fragment transaction.
        show(manager, "DiscountPlanDialog");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dialog_discount_plan, container, false);
        content.findViewById(R.id.showDiscountCourses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so arguments set before show are seen; missing arguments or a
                // missing key give null.
                String discountId = getArguments() == null ? null : getArguments().getString("DISCOUNTID");
                if (listener != null) listener.onDiscountSelected(discountId);
            }
        });
        return content;
    }

    public interface OnDiscountSelectedListener {
        void onDiscountSelected(String discountId);
    }
}
