/*
 * Shows a tabbed pager of a parent's children, with one page of courses per child. start opens the
 * screen directly for a logged-in user; otherwise it goes through LoginActivity with a target
 * naming this class and the same Arguments, so the optional student id survives the login.
 * initView wires the scroll indicator to the ViewPager, reads the student id and asks
 * StudentsPresenter for the children. The presenter answers through showChildren, showEmptyView or
 * showErrorView, which swap between the pager and the EmptyPageLayout.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.ChildCoursesPagerAdapter;
import com.renteto.parents.x.ui.mine.presenter.StudentsPresenter;
import com.renteto.parents.x.ui.mine.view.ChildrenCoursesView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.io.Serializable;
import java.util.List;

public class ChildrenCoursesActivity extends BaseMvpActivity implements ChildrenCoursesView {

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.childrenCourses)
    ViewPager childrenCourses;
    @Bind(R.id.childrenPager)
    LinearLayout childrenPager;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private String studentId;
    private IndicatorViewPager pagerIndicator;
    private ChildCoursesPagerAdapter pagerAdapter;


    /**
     * studentId may be null; it is wrapped in Arguments either way.
     */
    public static void start(Fragment fragment, @Nullable String studentId) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(fragment.getActivity(), ChildrenCoursesActivity.class);
            // Despite the key's name, the value is a Serializable Arguments, read back with
            // getSerializableExtra in initView.
            intent.putExtra("PARCELABLE_ARGUMENTS", new Arguments(studentId));
            fragment.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.extra = new Arguments(studentId);
            target.activityClass = ChildrenCoursesActivity.class;
            LoginActivity.start(fragment, target);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected StudentsPresenter newPresenter() {
        return new StudentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_children_courses;
    }


    @Override
    protected void initView() {
        // Keeps one page on each side of the current one alive.
        childrenCourses.setOffscreenPageLimit(1);
        // The selected tab is underlined by a ColorBar in #ca2729 with a thickness of 5.
        indicator.setScrollBar(new ColorBar(getActivity(), Color.parseColor("#ca2729"), 5));
        pagerIndicator = new IndicatorViewPager(indicator, childrenCourses);
        // Tab text colors blend between themeColor for the selected tab and color333333 for the
        // others; the onTransition override only calls super.
        pagerIndicator.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int position, float offset) {
                super.onTransition(view, position, offset);
            }
        }.setColorId(getActivity(), R.color.themeColor, R.color.color333333));
        // Null when the Intent carries no arguments, which leaves studentId null.
        final Arguments arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (arguments != null) {
            studentId = arguments.studentId;
        }
        // Refreshing from the empty or error page reloads the children list.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                ((StudentsPresenter) presenter).loadStudents();
            }
        });
        ((StudentsPresenter) presenter).loadStudents();
    }

    @Override
    public void showChildren(List<StudentsResponse.Student> students) {
        emptyPage.setVisibility(View.GONE);
        childrenPager.setVisibility(View.VISIBLE);
        // The adapter is built only on the first successful load. Later calls, such as after a
        // refresh, just show the pager again and keep the first student list.
        if (pagerAdapter == null) {
            pagerAdapter = new ChildCoursesPagerAdapter(getSupportFragmentManager(), students, studentId);
            pagerIndicator.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void showEmptyView() {
        emptyPage.showEmpty();
        emptyPage.setVisibility(View.VISIBLE);
        childrenPager.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        emptyPage.showError();
        emptyPage.setVisibility(View.VISIBLE);
        childrenPager.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Serializable so it can travel both as an Intent extra and in LoginActivity.Target.extra.
     */
    public static class Arguments implements Serializable {
        public String studentId;

        public Arguments(String studentId) {
            this.studentId = studentId;
        }
    }
}
