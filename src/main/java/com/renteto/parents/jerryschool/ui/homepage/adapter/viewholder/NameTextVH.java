/*
 * Wraps a row holding one name text view. setName only sets the text, while bindNameWithMargins
 * also replaces the item's layout params with full width, content height and 15-pixel side
 * margins.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;

public class NameTextVH extends RecyclerView.ViewHolder {
    private TextView nameView;

    public NameTextVH(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.name);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void bindNameWithMargins(String name) {
        RecyclerView.LayoutParams lp = new RecyclerView
                .LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 15;
        lp.rightMargin = 15;
        // Replacing the params drops any size or margin set earlier, and a later setName does not
        // restore them.
        itemView.setLayoutParams(lp);
        nameView.setText(name);
    }
}
