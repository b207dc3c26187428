/*
 * Binds and releases ChildCourseVH's view fields by resource id. bind looks up each of the
 * fourteen ids in the source view, requires every one to be present, and casts it into the
 * matching field of the target holder. unbind sets the same fourteen fields back to null so the
 * holder no longer refers to the old views. The text passed with each lookup names the field and
 * is used in the error message when a view is missing or has the wrong type.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound T extends ChildCourseVH lets this class assign the holder's package-private fields
 * directly, since both classes share a package.
 */
public class ChildCourseVH$$ViewBinder<T extends ChildCourseVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup before each cast.
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so a layout lacking any of these ids makes binding fail instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
        // castView narrows the found view to the field's declared type, which here is
        // CircleImageView; a view of another type fails with the same description.
        target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
        view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
        target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
        view = finder.findRequiredView(source, R.id.lessonAddress, "field 'lessonAddress'");
        target.lessonAddress = finder.castView(view, R.id.lessonAddress, "field 'lessonAddress'");
        view = finder.findRequiredView(source, R.id.lessonStatus, "field 'lessonStatus'");
        target.lessonStatus = finder.castView(view, R.id.lessonStatus, "field 'lessonStatus'");
        view = finder.findRequiredView(source, R.id.nextLesson, "field 'nextLesson'");
        target.nextLesson = finder.castView(view, R.id.nextLesson, "field 'nextLesson'");
        view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.attendanceInfo, "field 'attendanceInfo'");
        target.attendanceInfo = finder.castView(view, R.id.attendanceInfo, "field 'attendanceInfo'");
        view = finder.findRequiredView(source, R.id.tvStudentName, "field 'tvStudentName'");
        target.tvStudentName = finder.castView(view, R.id.tvStudentName, "field 'tvStudentName'");
        view = finder.findRequiredView(source, R.id.classRoom, "field 'classRoom'");
        target.classRoom = finder.castView(view, R.id.classRoom, "field 'classRoom'");
        // otoLessonLayout is the only LinearLayout among these fields; the others are TextViews or
        // the circular image.
        view = finder.findRequiredView(source, R.id.otoLessonLayout, "field 'otoLessonLayout'");
        target.otoLessonLayout = finder.castView(view, R.id.otoLessonLayout, "field 'otoLessonLayout'");
        view = finder.findRequiredView(source, R.id.buyClassHour, "field 'buyClassHour'");
        target.buyClassHour = finder.castView(view, R.id.buyClassHour, "field 'buyClassHour'");
        view = finder.findRequiredView(source, R.id.useClassHour, "field 'useClassHour'");
        target.useClassHour = finder.castView(view, R.id.useClassHour, "field 'useClassHour'");
        view = finder.findRequiredView(source, R.id.surplusClassHour, "field 'surplusClassHour'");
        target.surplusClassHour = finder.castView(view, R.id.surplusClassHour, "field 'surplusClassHour'");
        view = finder.findRequiredView(source, R.id.tvOtoTip, "field 'tvOtoTip'");
        target.tvOtoTip = finder.castView(view, R.id.tvOtoTip, "field 'tvOtoTip'");
    }

    @Override
    public void unbind(T target) {
        // This list must mirror the fields assigned in bind; a field bound there but not cleared
        // here keeps a reference to the old view after unbinding.
        target.childHead = null;
        target.lessonName = null;
        target.lessonAddress = null;
        target.lessonStatus = null;
        target.nextLesson = null;
        target.comment = null;
        target.attendanceInfo = null;
        target.tvStudentName = null;
        target.classRoom = null;
        target.otoLessonLayout = null;
        target.buyClassHour = null;
        target.useClassHour = null;
        target.surplusClassHour = null;
        target.tvOtoTip = null;
    }
}
