/*
 * Shows each child's courses as a swipeable pager with a scrolling tab indicator. initData sets up
 * the indicator and pager, reads an optional string argument from the intent, and asks the
 * presenter for the student list. The presenter then calls showStudents, showReload or hideReload,
 * which switch between the pager container and the empty page. The static launch method opens this
 * screen directly for a logged-in user. Otherwise it starts the login screen, passing this class
 * and the same argument wrapper as its target.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.ChildCoursesPagerAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.StudentsPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.StudentsView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.io.Serializable;
import java.util.List;

public class ChildrenCoursesActivity extends BaseMvpActivity implements StudentsView {

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.childrenCourses)
    ViewPager childrenCourses;
    private IndicatorViewPager indicatorPager;
    private ChildCoursesPagerAdapter pagerAdapter;
    @Bind(R.id.childrenPager)
    LinearLayout childrenPager;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private String argument;


    @Override
    protected MvpPresenter createPresenter() {
        return createChildrenPresenter();
    }

    protected StudentsPresenter createChildrenPresenter() {
        return new StudentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_children_courses;
    }

    @Override
    protected void initData() {
        // Keeps one page on each side of the current page alive.
        childrenCourses.setOffscreenPageLimit(1);
        // Draws a fixed-color bar with a size of 5 under the selected tab.
        indicator.setScrollBar(new ColorBar(getContext(), Color.parseColor("#ca2729"), 5));
        indicatorPager = new IndicatorViewPager(indicator,
                childrenCourses);
        // Tab text changes between the themeColor and color333333 resources as the pager scrolls.
        // The override only calls super, so it adds nothing to the default transition.
        indicatorPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int position, float positionOffset) {
                super.onTransition(view, position, positionOffset);
            }
        }.setColorId(getContext(), R.color.themeColor,
                R.color.color333333));
        // The extra is optional: without it, argument stays null and is passed as null to the
        // pager adapter.
        Arguments arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (arguments != null) {
            argument = arguments.value;
        }

        // Retry on the empty page repeats the same load as the initial call below.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                ((StudentsPresenter) presenter).loadStudents();
            }
        });
        ((StudentsPresenter) presenter).loadStudents();
    }

    @Override
    public void showStudents(List<StudentsResponse.Student> students) {
        emptyPage.setVisibility(View.GONE);
        childrenPager.setVisibility(View.VISIBLE);
        // The adapter is built only on the first successful load. A later showStudents call, for
        // example after a retry, leaves the existing pages as they are even if the list differs.
        if (pagerAdapter == null) {
            pagerAdapter = new ChildCoursesPagerAdapter(getSupportFragmentManager(), students, argument);
            indicatorPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void showReload() {
        // A failed load shows the error variant of the empty page and hides the pager.
        emptyPage.showErrorPage();
        emptyPage.setVisibility(View.VISIBLE);
        childrenPager.setVisibility(View.GONE);
    }

    @Override
    public void hideReload() {
        // Shows the empty variant of the same page and likewise hides the pager.
        emptyPage.showEmptyPage();
        emptyPage.setVisibility(View.VISIBLE);
        childrenPager.setVisibility(View.GONE);
    }

    /**
     * Both branches wrap argument in Arguments. The logged-in branch puts it in the intent under
     * PARCELABLE_ARGUMENTS, where initData reads it. The other branch hands it to LoginActivity as
     * the target's extra.
     */
    public static void launch(Fragment from, @Nullable String argument) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(from.getActivity(), ChildrenCoursesActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", new Arguments(argument));
            from.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.extra = new Arguments(argument);
            target.activityClass = ChildrenCoursesActivity.class;
            LoginActivity.start(from, target);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Serializable wrapper, so a possibly null string can travel as an intent extra and as a login
     * target extra.
     */
    public static class Arguments implements Serializable {
        public String value;

        public Arguments(String value) {
            this.value = value;
        }
    }

}
