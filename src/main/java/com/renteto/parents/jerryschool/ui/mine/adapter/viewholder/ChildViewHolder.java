/*
 * Holds the views of one child row for a template-style adapter, where the view is attached after
 * construction. attachView must run first, because it binds the annotated fields and keeps the
 * root view. After that, bindData casts each item to a course list item and fills avatar, name,
 * relation and birthday. Tapping the checker tags both marker views and reports the row position
 * to an optional ChildCheckListener.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.ApiConfig;
import com.renteto.parents.jerryschool.api.result.CourseListResult;
import com.renteto.parents.jerryschool.utils.ImageDisplayerHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildViewHolder implements BaseViewHolder {
    /**
     * Root view handed in through attachView.
     */
    private View itemView;
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.childRelation)
    TextView childRelation;
    @Bind(R.id.childBirthday)
    TextView childBirthday;
    @Bind(R.id.defaultChildTag)
    TextView defaultChildTag;
    @Bind(R.id.defaultChildTagChecker)
    CheckBox defaultChildTagChecker;

    /**
     * Callback that receives the adapter position of the row whose checker was tapped.
     */
    public interface ChildCheckListener {
        void onChildChecked(int position);
    }

    /**
     * May stay null, in which case taps on the checker are not reported and no tags are set.
     */
    private ChildCheckListener listener;

    public void setListener(ChildCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object item, int position) {
        // The item must be a CourseListItem; any other type throws ClassCastException here.
        bindItem((CourseListResult.CourseListPage.CourseListItem) item, position);
    }

    @Override
    public void attachView(View rootView) {
        ButterKnife.bind(this, rootView);
        itemView = rootView;
    }

    public void bindItem(final CourseListResult.CourseListPage.CourseListItem item, final int position) {
        // The avatar path from the item is appended to ApiConfig.fileUrl to form the full image
        // URL.
        ImageDisplayerHolder.getDisplayer().display(ApiConfig.fileUrl + item.getInfo().getAvatar(), childHead);
        childName.setText(item.getInfo().getName());
        childRelation.setText(item.getExtra().getRelation());
        childBirthday.setText(item.getInfo().getBirthday());

        //设置默认标记
        defaultChildTag.setVisibility(View.INVISIBLE);
        // Each bind resets the marker to INVISIBLE, which keeps its layout space, and unchecks the
        // box. Without this, a recycled row would show the state of the child it held before.
        defaultChildTagChecker.setChecked(false);
        //选择默认小孩
        defaultChildTagChecker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tags are written before the listener runs, so code handling onChildChecked
                // can already read them from the two views. The position passed on is the one
                // captured when this row was last bound.
                if (listener != null) {
                    defaultChildTag.setTag("checked-tag");
                    defaultChildTagChecker.setTag("checked-checker");
                    listener.onChildChecked(position);
                }
            }
        });
    }
}
