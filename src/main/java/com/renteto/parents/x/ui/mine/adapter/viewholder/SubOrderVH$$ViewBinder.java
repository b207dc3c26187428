/*
 * Fills and clears the view fields of a SubOrderVH through ButterKnife. bind looks up each view by
 * its resource id in the given source and assigns it to the matching package-private field. unbind
 * sets the same fields back to null. SubOrderVH's constructor calls ButterKnife.bind(this, view),
 * which reaches bind here, so the fields are set before any bindData call. The ids and field names
 * here have to match the @Bind annotations in SubOrderVH one for one.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * The binder is generic over T extends SubOrderVH, so it can also fill the same inherited fields
 * on a subclass of the holder.
 */
public class SubOrderVH$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.SubOrderVH>
        implements ButterKnife.ViewBinder<T> {
    /**
     * finder hides how a view is found in source, which is the holder's item view here.
     * findRequiredView throws an IllegalStateException naming the field when the id is absent from
     * the layout. castView throws the same way when the found view is not of the field's type. So
     * a layout change that drops or retypes any of these ids fails at holder construction.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.teacherHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.teacherHead, "field 'teacherHead'"), R.id.teacherHead, "field 'teacherHead'");
        target.goodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"), R.id.goodsName, "field 'goodsName'");
        target.childName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.childName, "field 'childName'"), R.id.childName, "field 'childName'");
        target.courseStartDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.courseStartDate, "field 'courseStartDate'"), R.id.courseStartDate, "field 'courseStartDate'");
        target.campusName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.campusName, "field 'campusName'"), R.id.campusName, "field 'campusName'");
        target.info = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
        target.payCoins = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.payCoins, "field 'payCoins'"), R.id.payCoins, "field 'payCoins'");
        target.teacherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'"), R.id.teacherName, "field 'teacherName'");
        target.tvOrderStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'"), R.id.tvOrderStatus, "field 'tvOrderStatus'");
        target.onLineStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.onLineStatus, "field 'onLineStatus'"), R.id.onLineStatus, "field 'onLineStatus'");
        // lessonLayout and otoLayout are the two alternative row bodies. SubOrderVH switches
        // between them on every bind.
        target.lessonLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.lessonLayout, "field 'lessonLayout'"), R.id.lessonLayout, "field 'lessonLayout'");
        target.otoLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.otoLayout, "field 'otoLayout'"), R.id.otoLayout, "field 'otoLayout'");
        target.otoImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.otoImage, "field 'otoImage'"), R.id.otoImage, "field 'otoImage'");
        target.otoName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otoName, "field 'otoName'"), R.id.otoName, "field 'otoName'");
        target.otoModel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otoModel, "field 'otoModel'"), R.id.otoModel, "field 'otoModel'");
        target.otoHour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otoHour, "field 'otoHour'"), R.id.otoHour, "field 'otoHour'");
        target.otoPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otoPrice, "field 'otoPrice'"), R.id.otoPrice, "field 'otoPrice'");
        target.otoCampus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otoCampus, "field 'otoCampus'"), R.id.otoCampus, "field 'otoCampus'");
        target.otoChild = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otoChild, "field 'otoChild'"), R.id.otoChild, "field 'otoChild'");
    }

    /**
     * Nulls every view reference so the holder stops keeping the view hierarchy reachable.
     * bindData must not run on the target after this, because every field it touches is now null.
     */
    @Override
    public void unbind(T target) {
        target.teacherHead = null;
        target.goodsName = null;
        target.childName = null;
        target.courseStartDate = null;
        target.campusName = null;
        target.info = null;
        target.payCoins = null;
        target.teacherName = null;
        target.tvOrderStatus = null;
        target.onLineStatus = null;
        target.lessonLayout = null;
        target.otoLayout = null;
        target.otoImage = null;
        target.otoName = null;
        target.otoModel = null;
        target.otoHour = null;
        target.otoPrice = null;
        target.otoCampus = null;
        target.otoChild = null;
    }
}
