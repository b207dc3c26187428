/*
 * Binds EditChildNameActivity's name input to its field and forwards debounced taps on the save
 * button to its no-argument onClick. unbind clears the field.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class EditChildNameActivity$$ViewBinder<T extends EditChildNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.childName = finder.castView((View) finder.findRequiredView(source, R.id.childName, "field 'childName'"), R.id.childName, "field 'childName'");
        view = (View) finder.findRequiredView(source, R.id.save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only one button is wired, so the handler needs no view argument to tell sources
                // apart.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.childName = null;
    }
}
