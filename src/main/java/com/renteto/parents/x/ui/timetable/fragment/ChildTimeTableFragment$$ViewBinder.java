/*
 * Binds two required views of ChildTimeTableFragment: the RecyclerView swipe_target into
 * swipeTarget and the TextView noTimeTableTip. bind throws if the layout lacks either id, and
 * unbind nulls both fields so the fragment drops its view references.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ChildTimeTableFragment$$ViewBinder<T extends ChildTimeTableFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.<RecyclerView>castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.noTimeTableTip, "field 'noTimeTableTip'");
        target.noTimeTableTip = finder.<TextView>castView(view, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    }

    @Override
    public void unbind(T target) {
        target.swipeTarget = null;
        target.noTimeTableTip = null;
    }
}
