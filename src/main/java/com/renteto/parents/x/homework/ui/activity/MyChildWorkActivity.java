/*
 * Hosts the paged homework lists for a parent's children and lets the parent choose which child
 * they show. Launching goes through start, which sends logged-out users to login first. On create,
 * the pager and tab indicator are wired up, the start page is taken from the intent, and
 * StudentsPresenter is asked for the students, who arrive through showStudents. A toolbar button
 * opens a popup over that list, and picking a different child posts a StudentChangedEvent.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.homework.event.StudentChangedEvent;
import com.renteto.parents.app.homework.request.StudentsPresenter;
import com.renteto.parents.x.homework.view.ChildWorkView;
import com.renteto.parents.x.homework.widget.StudentPopup;
import com.renteto.parents.x.homework.ui.adapter.ChildWorkPagerAdapter;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class MyChildWorkActivity extends BaseMvpActivity implements ChildWorkView {

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myChildWorkPager)
    ViewPager myChildWorkPager;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    private IndicatorViewPager indicatorViewPager;
    private ChildWorkPagerAdapter pagerAdapter;
    /**
     * Tab index from the CURRENTPAGE extra, 0 if it is absent.
     */
    private int currentPage;
    /**
     * Id of the child last picked in the popup, null until the first pick, so the first pick of a
     * child with a non-null id posts an event.
     */
    private String selectedStudentId;
    private StudentPopup studentPopup;
    private List<StudentsResponse.Student> students = new ArrayList<>();

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected StudentsPresenter createPresenter() {
        return new StudentsPresenter();
    }

    /**
     * When no session exists, a login target naming this class is passed to LoginActivity, and
     * position is not carried along with it.
     */
    public static void start(Activity activity, int position) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, MyChildWorkActivity.class);
            intent.putExtra("CURRENTPAGE", position);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target<String> target = new LoginActivity.Target();
            target.extra = "MyChildWorkActivity";
            target.activityClass = MyChildWorkActivity.class;
            LoginActivity.start(activity, target);
        }
    }

    @Override
    protected void initView() {
        initViews();
        ((StudentsPresenter) presenter).loadStudents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_childwork;
    }

    protected void initViews() {
        currentPage = getIntent().getIntExtra("CURRENTPAGE", 0);
        indicator.setScrollBar(new ColorBar(getContext(), Color.parseColor("#ca2729"), 5));
        // Keeps up to four pages on each side of the current page alive.
        myChildWorkPager.setOffscreenPageLimit(4);
        indicatorViewPager = new IndicatorViewPager(indicator, myChildWorkPager);
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {}.setColorId(getContext(), R.color.themeColor, R.color.color333333));
        pagerAdapter = new ChildWorkPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(pagerAdapter);
        // The start page is applied only after the adapter is set, since the pager has no pages
        // before that.
        myChildWorkPager.setCurrentItem(currentPage);
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStudentPopup();
            }
        });
    }

    @Override
    public void showStudents(List<StudentsResponse.Student> students) {
        // Replaces the list as a whole. Until it arrives the list is empty, and the popup button
        // does nothing.
        this.students = students;
    }

    private void showStudentPopup() {
        if (studentPopup == null) {
            studentPopup = new StudentPopup(this, toolbar.getRightTextButton(), new StudentPopup.OnStudentSelectListener() {
                @Override
                public void onStudentSelected(StudentsResponse.Student student) {
                    // An event is posted only when the id changes. With "7" selected, picking "7"
                    // again posts nothing, while picking "9" posts an event for "9".
                    if (!TextUtils.equals(student.id, selectedStudentId)) {
                        EventBus.post(new StudentChangedEvent(student.id));
                    }
                    selectedStudentId = student.id;
                }
            });
        }
        // The popup is built once and reused; each time it opens it is refreshed with the current
        // list and selection.
        if (!students.isEmpty()) {
            studentPopup.updateData(students, selectedStudentId);
            studentPopup.showAsDropDown(toolbar.getRightTextButton(), 0, 0);
        }
    }

}
