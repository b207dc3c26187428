/*
 * Shows a focusable popup with two buttons for one course. The caller sets the course with
 * setGoods and the listener with setExtrasActionListener before showing it. Each button dismisses
 * the popup first and then hands that course to the listener, if one is set.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.R;

/**
 * Two actions laid over a course row: book a free trial, or sign up.
 */
public class SearchCourseExtrasPopupWindow extends PopupWindow {
    /**
     * Holds the course most recently passed to setGoods. It stays null until setGoods is called,
     * and a null is passed on to the listener unchanged.
     */
    private GoodsResponse.Result.Goods goods;
    private CourseExtrasListener listener;

    public SearchCourseExtrasPopupWindow(Activity activity, int width, int height) {
        // The final true makes the popup focusable; together with setOutsideTouchable, this lets a
        // tap outside the popup dismiss it.
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_course_extras, null), width, height, true);
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.extrasAudition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.openAudition(goods);
            }
        });
        getContentView().findViewById(R.id.extrasPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onPurchase(goods);
            }
        });
    }

    public void setGoods(GoodsResponse.Result.Goods goods) {
        this.goods = goods;
    }

    public void setExtrasActionListener(CourseExtrasListener listener) {
        this.listener = listener;
    }

    public interface CourseExtrasListener {
        void openAudition(GoodsResponse.Result.Goods goods);

        /**
         * Purchase falls back to openSubOrder, whose default does nothing, so an implementer only
         * has to supply openAudition.
         */
        default void onPurchase(GoodsResponse.Result.Goods goods) {
            openSubOrder(goods);
        }

        default void openSubOrder(GoodsResponse.Result.Goods goods) {
        }
    }
}
