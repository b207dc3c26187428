/*
 * Connects OtoSubOrderActivity's view fields to the views of its inflated layout, and later
 * disconnects them. bind looks up each id in source through the finder, casts the found view to
 * the field's declared type and stores it on target. unbind sets the same twenty fields back to
 * null. Both methods must cover exactly the fields that carry @Bind in the activity, so a field
 * added there needs a matching lookup here and a matching null in unbind.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic on T, so one binder also serves subclasses of the activity. It can assign the target's
 * package-private fields directly only because it sits in the same package.
 */
public class OtoSubOrderActivity$$ViewBinder<T extends OtoSubOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup; between a find and its cast it
        // holds only the view just found.
        View view;
        view = finder.findRequiredView(source, R.id.tvSubOrder, "field 'tvSubOrder'");
        target.tvSubOrder = (TextView) finder.castView(view, R.id.tvSubOrder, "field 'tvSubOrder'");
        view = finder.findRequiredView(source, R.id.realCost, "field 'realCost'");
        target.realCost = (TextView) finder.castView(view, R.id.realCost, "field 'realCost'");
        view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
        target.ll_sub_order_bottom = (RelativeLayout) finder.castView(view, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
        target.tv_nick_name = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
        view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
        target.rl_head = (RelativeLayout) finder.castView(view, R.id.rl_head, "field 'rl_head'");
        view = finder.findRequiredView(source, R.id.iv_default, "field 'iv_default'");
        target.iv_default = (ImageView) finder.castView(view, R.id.iv_default, "field 'iv_default'");
        view = finder.findRequiredView(source, R.id.iv_student_status, "field 'iv_student_status'");
        target.iv_student_status = (ImageView) finder.castView(view, R.id.iv_student_status, "field 'iv_student_status'");
        view = finder.findRequiredView(source, R.id.civ_head, "field 'civ_head'");
        // civ_head is cast to the library CircleImageView, so the layout must declare that class
        // for this id.
        target.civ_head = (CircleImageView) finder.castView(view, R.id.civ_head, "field 'civ_head'");
        view = finder.findRequiredView(source, R.id.tv_relation, "field 'tv_relation'");
        target.tv_relation = (TextView) finder.castView(view, R.id.tv_relation, "field 'tv_relation'");
        view = finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
        target.courseName = (TextView) finder.castView(view, R.id.courseName, "field 'courseName'");
        view = finder.findRequiredView(source, R.id.courseModel, "field 'courseModel'");
        target.courseModel = (TextView) finder.castView(view, R.id.courseModel, "field 'courseModel'");
        view = finder.findRequiredView(source, R.id.courseHour, "field 'courseHour'");
        target.courseHour = (TextView) finder.castView(view, R.id.courseHour, "field 'courseHour'");
        view = finder.findRequiredView(source, R.id.coursePrice, "field 'coursePrice'");
        target.coursePrice = (TextView) finder.castView(view, R.id.coursePrice, "field 'coursePrice'");
        view = finder.findRequiredView(source, R.id.courseOtoImg, "field 'courseOtoImg'");
        target.courseOtoImg = (ImageView) finder.castView(view, R.id.courseOtoImg, "field 'courseOtoImg'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        // This is the agreement tick box that the activity reads before it lets an order be
        // submitted.
        target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.chooseCampus, "field 'chooseCampus'");
        target.chooseCampus = (RelativeLayout) finder.castView(view, R.id.chooseCampus, "field 'chooseCampus'");
        view = finder.findRequiredView(source, R.id.textCampus, "field 'textCampus'");
        target.textCampus = (TextView) finder.castView(view, R.id.textCampus, "field 'textCampus'");
        view = finder.findRequiredView(source, R.id.textCampusDetails, "field 'textCampusDetails'");
        target.textCampusDetails = (TextView) finder.castView(view, R.id.textCampusDetails, "field 'textCampusDetails'");
        view = finder.findRequiredView(source, R.id.checkboxLayout, "field 'checkboxLayout'");
        target.checkboxLayout = (LinearLayout) finder.castView(view, R.id.checkboxLayout, "field 'checkboxLayout'");
        view = finder.findRequiredView(source, R.id.agreement, "field 'agreement'");
        target.agreement = (TextView) finder.castView(view, R.id.agreement, "field 'agreement'");
    }

    @Override
    public void unbind(T target) {
        target.tvSubOrder = null;
        target.realCost = null;
        target.ll_sub_order_bottom = null;
        target.tv_nick_name = null;
        target.rl_head = null;
        target.iv_default = null;
        target.iv_student_status = null;
        target.civ_head = null;
        target.tv_relation = null;
        target.courseName = null;
        target.courseModel = null;
        target.courseHour = null;
        target.coursePrice = null;
        target.courseOtoImg = null;
        target.checkbox = null;
        target.chooseCampus = null;
        target.textCampus = null;
        target.textCampusDetails = null;
        target.checkboxLayout = null;
        target.agreement = null;
    }
}
