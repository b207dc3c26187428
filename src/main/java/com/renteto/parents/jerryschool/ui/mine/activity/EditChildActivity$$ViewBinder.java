/*
 * Connects EditChildActivity to its layout. bind looks up five display views by id and stores them
 * in the activity's fields. It then attaches a click listener to each of six tappable views, and
 * every listener forwards to the activity's single onClick(View), which tells them apart by view
 * id. unbind clears only the five view fields.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditChildActivity$$ViewBinder<T extends EditChildActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // and castView converts the view to the field's type. A layout missing one of these ids
        // therefore fails here at bind time instead of leaving a null field.
        target.childHead = finder.castView((View) finder.findRequiredView(source, R.id.childHead, "field 'childHead'"), R.id.childHead, "field 'childHead'");
        target.childName = finder.castView((View) finder.findRequiredView(source, R.id.childName, "field 'childName'"), R.id.childName, "field 'childName'");
        target.childSex = finder.castView((View) finder.findRequiredView(source, R.id.childSex, "field 'childSex'"), R.id.childSex, "field 'childSex'");
        target.personBirthday = finder.castView((View) finder.findRequiredView(source, R.id.personBirthday, "field 'personBirthday'"), R.id.personBirthday, "field 'personBirthday'");
        target.childRelation = finder.castView((View) finder.findRequiredView(source, R.id.childRelation, "field 'childRelation'"), R.id.childRelation, "field 'childRelation'");
        // The view variable is reused for each clickable row. Only its listener is attached, and
        // nothing about it is stored on the target.
        view = (View) finder.findRequiredView(source, R.id.childHeadContainer, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive before the current one has been
        // handled, so a fast double tap does not open a popup or send an update twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.childNameContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.childSexContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.childBirthdayContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.childRelationContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.addDefaultChild, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners set in bind still capture the target, because only the fields are reset
        // here.
        target.childHead = null;
        target.childName = null;
        target.childSex = null;
        target.personBirthday = null;
        target.childRelation = null;
    }
}
