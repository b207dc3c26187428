/*
 * Binds the profile screen's eight display views, then attaches one debounced listener to each of
 * seven row containers, all forwarding to the activity's onClick. Display fields and clickable
 * containers are separate views. mobilePhone gets a field but no container listener in this
 * binder. unbind clears only the eight fields; the containers never had fields and keep their
 * listeners.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;
import com.renteto.parents.x.R;

/**
 * Binds 8 fields, and routes clicks from 7 views to onClick. Every id is looked up as required, so
 * each must exist in the layout.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fields come first and listeners second. A missing id anywhere throws and stops binding at
     * that point, so fields before it are set and those after it are not.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.personHead, "field 'personHead'");
        target.personHead = finder.castView(view, R.id.personHead, "field 'personHead'");
        view = finder.findRequiredView(source, R.id.personName, "field 'personName'");
        target.personName = finder.castView(view, R.id.personName, "field 'personName'");
        view = finder.findRequiredView(source, R.id.personRealName, "field 'personRealName'");
        target.personRealName = finder.castView(view, R.id.personRealName, "field 'personRealName'");
        view = finder.findRequiredView(source, R.id.personSex, "field 'personSex'");
        target.personSex = finder.castView(view, R.id.personSex, "field 'personSex'");
        view = finder.findRequiredView(source, R.id.personBirthday, "field 'personBirthday'");
        target.personBirthday = finder.castView(view, R.id.personBirthday, "field 'personBirthday'");
        view = finder.findRequiredView(source, R.id.personAddress, "field 'personAddress'");
        target.personAddress = finder.castView(view, R.id.personAddress, "field 'personAddress'");
        view = finder.findRequiredView(source, R.id.mobilePhone, "field 'mobilePhone'");
        target.mobilePhone = finder.castView(view, R.id.mobilePhone, "field 'mobilePhone'");
        view = finder.findRequiredView(source, R.id.personTrade, "field 'personTrade'");
        target.personTrade = finder.castView(view, R.id.personTrade, "field 'personTrade'");
        // Container lookups only attach a listener: the view is neither cast nor stored, and the
        // text names only the method, so a missing container is reported against onClick.
        view = finder.findRequiredView(source, R.id.personHeadContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // Every container passes itself as clicked, and that view is the only thing
                // onClick has to tell the seven rows apart.
                target.onClick(clicked);
            }
        });
        // Each block reassigns view and then attaches the listener at once; swapping the two steps
        // would hang each listener on the wrong container.
        view = finder.findRequiredView(source, R.id.personNameContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.personRealNameContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.personSexContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.personBirthdayContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.personAddressContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.personTradeContainer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * The eight bound fields are nulled. The seven container listeners are not removed and still
     * hold target, so a click after unbind still reaches its onClick.
     */
    public void unbind(T target) {
        target.personHead = null;
        target.personName = null;
        target.personRealName = null;
        target.personSex = null;
        target.personBirthday = null;
        target.personAddress = null;
        target.mobilePhone = null;
        target.personTrade = null;
    }
}
