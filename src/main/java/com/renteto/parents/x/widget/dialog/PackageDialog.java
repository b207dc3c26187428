/*
 * Builds the whole dialog in the constructor: one TextView line per offer in the offers container,
 * a tap handler on showPackages, and a full-width window at the bottom of the screen. show and
 * dismiss forward to the wrapped Dialog.
 */
package com.renteto.parents.x.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;

import java.util.List;

/**
 * The offers of a course, listed at the bottom of its page, with a link to its packages.
 */
public class PackageDialog {
    private final Dialog dialog;
    private OnPackageClickListener listener;

    public PackageDialog(Context context, View parent, List<GoodsDetailResponse.Result.DiscountActive> offers) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout's root params are applied only through
        // setContentView.
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_package, null);
        LinearLayout list = (LinearLayout) content.findViewById(R.id.offers);
        // A null offer list leaves the container empty.
        if (offers != null) {
            for (GoodsDetailResponse.Result.DiscountActive offer : offers) {
                TextView line = new TextView(context);
                // The tag goes in 【】 before the message, and a null part becomes empty: tag "new"
                // with msg "20 off" gives "【new】20 off".
                line.setText((offer.tag == null ? "" : "【" + offer.tag + "】") + (offer.msg == null ? "" : offer.msg));
                list.addView(line);
            }
        }
        content.findViewById(R.id.showPackages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after construction.
                if (listener != null) listener.onPackageClick();
            }
        });
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Applied after setContentView: full screen width, and the height of the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnPackageClickListener(OnPackageClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnPackageClickListener {
        void onPackageClick();
    }
}
