package com.renteto.parents.x.widget.selectdialog;

import android.view.View;

import com.renteto.parents.x.widget.selectdialog.bean.SelectDialogItem;

public final class SelectDialogCallbacks {

    /**
     * onItemSelected and onPositionSelected hear a chosen item, onViewClicked the cancel button.
     */
    public interface OnItemClickListener {
        void onViewClicked(View view);

        void onItemSelected(View view, SelectDialogItem item);

        void onPositionSelected(View view, int position);
    }

    private SelectDialogCallbacks() {
    }
}
