/*
 * Helpers for views: measuring the full height of a list or grid from its adapter, toggling
 * enabled state with alpha or colour, sizing and showing views, styling tag labels and tab strips,
 * and finding mipmap ids by name. Each helper acts on the given view right away and keeps no
 * state.
 */
package com.renteto.parents.jerryschool.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewUtils {
    /**
     * Items are measured with UNSPECIFIED specs, so each reports its natural size, and text that
     * would wrap at the real width is measured on one line.
     */
    public static int calculateListHeight(AbsListView listView, int numColumns, int verticalSpace) {
        int adapterTotalHeight = 0;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        listView.measure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            if (listView instanceof ListView) {
                for (int i = 0; i < count; i++) {
                    // Each position inflates a new item view with no recycling, so the cost grows
                    // with the count.
                    View view = adapter.getView(i, null, listView);
                    view.measure(widthMeasureSpec, heightMeasureSpec);
                    adapterTotalHeight += view.getMeasuredHeight();
                }
                // Dividers sit only between items: three items of 50 px with a 2 px divider give
                // 150 + 4 = 154.
                if (count != 0)
                    adapterTotalHeight += ((ListView) listView).getDividerHeight() * (count - 1);
            } else if (listView instanceof GridView) {
                // A partial last row counts as one more row: 7 items in 3 columns give 7 / 3 = 2,
                // plus 1, so 3 rows.
                int rowCount = count % numColumns > 0 ? 1 : 0;
                if (adapter.getCount() != 0) {
                    // Only the first item is measured, and every row is taken as that tall: 3 rows
                    // of 40 px with 8 px spacing give 120 + 16 = 136.
                    View listItem = adapter.getView(0, null, listView);
                    listItem.measure(widthMeasureSpec, heightMeasureSpec);
                    rowCount = count / numColumns + rowCount;
                    adapterTotalHeight = listItem.getMeasuredHeight() * rowCount +
                            (rowCount - 1) * verticalSpace;
                }
            }

        }
        return adapterTotalHeight;
    }

    public static void setViewEnabledWithAlpha(View view, boolean isEnable) {
        view.setEnabled(isEnable);
        if (isEnable) {
            view.setAlpha(1);
        } else {
            // A disabled view is drawn at half opacity.
            view.setAlpha(0.5f);
        }
    }

    public static void setViewEnabledWithColor(View view, boolean isEnable, String enableColor,
                                               String disableColor) {
        view.setEnabled(isEnable);
        if (isEnable) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such
            // as a colour without its leading '#'.
            view.setBackgroundColor(Color.parseColor(enableColor));
        } else {
            view.setBackgroundColor(Color.parseColor(disableColor));
        }
    }

    public static void setEnabledWithAlpha(View view, boolean isEnable) {
        setViewEnabledWithAlpha(view, isEnable);
    }

    public static void setButtonEnabled(View view, boolean isEnable, String enableColor, String disableColor) {
        setViewEnabledWithColor(view, isEnable, enableColor, disableColor);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // getLayoutParams returns null for a view that has no params yet, and this line then
        // throws.
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Shows a tag: its text in its colour, framed in that colour with corners of the given
     * radius in dp.
     */
    public static void setTagStyle(TextView view, String tag, String colour, int radiusDp) {
        int color = Color.parseColor(colour);
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        // The radius in dp is scaled by density: 4 dp at density 3 gives 12 px.
        frame.setCornerRadius(radiusDp * density);
        // The stroke is at least 1 px, and the density is truncated, so 1.5 gives 1 px and 3 gives
        // 3 px.
        frame.setStroke(Math.max(1, (int) density), color);
        view.setText(tag);
        view.setTextColor(color);
        view.setBackground(frame);
    }

    /**
     * Gives each tab of the strip a 10dp margin on both sides, so the indicator under a tab is
     * as wide as its title.
     */
    public static void adjustTabMargins(TabLayout tabLayout) {
        // Child 0 of the TabLayout is taken as the strip that holds the tabs. Each tab needs
        // LinearLayout params, or the cast below throws.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        int margin = (int) (10 * tabLayout.getResources().getDisplayMetrics().density);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Clearing the side padding leaves the tab's width to the weight and the margins
            // alone.
            tab.setPadding(0, tab.getPaddingTop(), 0, tab.getPaddingBottom());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // A width of 0 with weight 1 splits the strip evenly among the tabs, after the
            // margins.
            params.width = 0;
            params.weight = 1;
            params.leftMargin = margin;
            params.rightMargin = margin;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    public static int getMipmapResId(Context context, String name) {
        // Returns 0 when no mipmap has that name, with no fallback, unlike
        // ResourceUtils.getStringResId.
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
