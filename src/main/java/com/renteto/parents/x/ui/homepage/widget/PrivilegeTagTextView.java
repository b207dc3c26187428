package com.renteto.parents.x.ui.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsResponse;

/**
 * The discount tag of a course row: shown with the tag's name while the tag is in force, hidden
 * otherwise.
 */
public class PrivilegeTagTextView extends TextView {
    public PrivilegeTagTextView(Context context) {
        super(context);
    }

    public PrivilegeTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrivilegeTag(GoodsResponse.Result.Goods.PrivilegeTag tag) {
        if (tag != null && tag.isUseful()) {
            setVisibility(View.VISIBLE);
            setText(tag.name);
        } else {
            setVisibility(View.GONE);
        }
    }
}
