package com.renteto.parents.app.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A row holder whose bound views are looked up when it is made.
 */
public class BaseHomeViewHolder extends RecyclerView.ViewHolder {

    public BaseHomeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
