/*
 * Feeds a list view with lesson rows: setLessons replaces the adapter's own copy of the lessons
 * and asks the list to redraw, and getView fills one row layout per lesson with its name and date
 * texts, reusing any row view the list hands back.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lessons of an order that can be commented on, one row each with its name and date.
 */
public class CommentCourseSelectAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * The adapter's own list, so later changes to the list given to setLessons do not reach it. It
     * starts empty, so the list shows no rows until setLessons runs.
     */
    private final List<CommentGoodsDetailResponse.Result.LessonsBean> lessons = new ArrayList<>();

    public CommentCourseSelectAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setLessons(List<CommentGoodsDetailResponse.Result.LessonsBean> data) {
        lessons.clear();
        // A null list leaves the adapter empty instead of failing.
        if (data != null) {
            lessons.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public CommentGoodsDetailResponse.Result.LessonsBean getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id does not stay with a lesson when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated. A recycled row keeps its layout and only gets new texts, and
        // its two text views are looked up again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.widget_comment_lesson, parent, false);
        }
        CommentGoodsDetailResponse.Result.LessonsBean lesson = getItem(position);
        ((TextView) convertView.findViewById(R.id.commentLessonName)).setText(lesson.lesson_name);
        ((TextView) convertView.findViewById(R.id.commentLessonDate)).setText(lesson.lesson_date);
        return convertView;
    }
}
