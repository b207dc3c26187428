/*
 * Fills a ViewPager with lesson cards. Each page inflates item_home_lesson and shows the goods
 * name, student name and lesson time of one StudentLessonResponse.ResultBean. The cards have no
 * click handling. Each card view is returned as its own page key and is removed again in
 * destroyItem.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The children's coming lessons on the home page, one card a page.
 */
public class GrabDiscountPagerAdapter extends PagerAdapter {
    private final List<StudentLessonResponse.ResultBean> lessons;
    private final Activity activity;

    public GrabDiscountPagerAdapter(List<StudentLessonResponse.ResultBean> lessons, Activity activity) {
        // A null list is replaced with an empty one, so the pager shows no pages instead of
        // failing. A given list is kept as passed.
        this.lessons = lessons == null ? new ArrayList<StudentLessonResponse.ResultBean>() : lessons;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        StudentLessonResponse.ResultBean lesson = lessons.get(position);
        // The card is inflated without attaching it, using the container only for layout
        // parameters.
        View card = LayoutInflater.from(activity).inflate(R.layout.item_home_lesson, container, false);
        ((TextView) card.findViewById(R.id.name)).setText(lesson.goods_name);
        ((TextView) card.findViewById(R.id.studentName)).setText(lesson.student_name);
        ((TextView) card.findViewById(R.id.lessonTime)).setText(lesson.lesson_time);
        // This call attaches the card, and the same view is returned so that isViewFromObject can
        // match it by identity.
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
