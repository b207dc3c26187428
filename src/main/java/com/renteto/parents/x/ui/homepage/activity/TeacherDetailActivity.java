/*
 * Shows one teacher's profile in a collapsing header above tabbed pages, for the teacher and
 * campus ids passed in the launch intent. initView builds the pager from those ids, wires the
 * back, menu and report-explain clicks, and swaps the header icons as the app bar expands or
 * collapses. The presenter fills the header through showTeacher, and the menu opens a popup
 * anchored under the app bar.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.action.ReportExplainAction;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.homepage.adapter.TeacherPagerAdapter;
import com.renteto.parents.x.ui.homepage.entity.ShareContent;
import com.renteto.parents.jerryschool.ui.homepage.fragment.TeacherIntroduceFragment;
import com.renteto.parents.x.ui.homepage.presenter.TeacherViewPresenter;
import com.renteto.parents.x.ui.homepage.view.BaseMarkerViewV;
import com.renteto.parents.x.ui.homepage.widget.FastEntryPopupWindow;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.jerryschool.widget.appbar.AppBarStateListener;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

public class TeacherDetailActivity extends BaseMvpActivity implements TeacherIntroduceFragment.OnIntroduceListener, BaseMarkerViewV {

    private String teacherId;
    private String campusId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Both starters pass the ids as plain extras; either may be null, and initView passes them to
     * the pager adapter unchecked.
     */
    public static void start(Activity activity, String teacherId, String campusId) {
        Intent intent = new Intent(activity, TeacherDetailActivity.class);
        intent.putExtra("TEACHER_ID", teacherId);
        intent.putExtra("CAMPUS_ID", campusId);
        activity.startActivity(intent);
    }

    public static void startFromFragment(Fragment fragment, String teacherId, String campusId) {
        Intent intent = new Intent(fragment.getActivity(), TeacherDetailActivity.class);
        intent.putExtra("TEACHER_ID", teacherId);
        intent.putExtra("CAMPUS_ID", campusId);
        fragment.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    protected TeacherViewPresenter newPresenter() {
        return new TeacherViewPresenter();
    }

    @Override
    protected void initView() {

        // The sex icon stays hidden until showTeacher gets a recognised value.
        sex.setVisibility(View.GONE);
        teacherId = getIntent().getStringExtra("TEACHER_ID");
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        // With a page limit of 3, up to three pages on each side of the current one are kept
        // alive, so switching tabs does not rebuild them.
        contents.setOffscreenPageLimit(3);
        pagerAdapter = new TeacherPagerAdapter(getSupportFragmentManager(), getResources(), teacherId, campusId);
        contents.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(contents);
        addSubscription(RxView.clicks(findViewById(R.id.navigation))
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        navigateBack();
                    }
                }));
        addSubscription(RxView.clicks(menuArea)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showMenu();
                    }
                }));
        addSubscription(RxView.clicks(toApplyIntroduce).subscribe(new ReportExplainAction(this)));

        // When collapsed, the title shows the teacher's name and the icons switch to the versions
        // drawn for the collapsed bar; when expanded, the title is hidden because the name is
        // already shown in the header.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onExpanded(AppBarLayout appBarLayout, int verticalOffset) {
                title.setVisibility(View.GONE);
                navigationIcon.setImageResource(R.mipmap.org_back);
                menu.setImageResource(R.mipmap.menu);
            }

            @Override
            public void onCollapsed(AppBarLayout appBarLayout, int verticalOffset) {
                title.setVisibility(View.VISIBLE);
                navigationIcon.setImageResource(R.mipmap.back);
                menu.setImageResource(R.mipmap.ic_menu_red);
            }
        });
        initTabs();
    }

    private void initTabs() {
        // Posted so the margins are adjusted after the TabLayout has been laid out and its tab
        // views exist.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.adjustTabMargins(tabs);
            }
        });
    }


    private TeacherPagerAdapter pagerAdapter;

    @Override
    public void showTeacher(TeacherDetailResponse.Result teacher) {
        if (teacher != null) {
            Glide.with(ParentApplication.getInstance())
                    .load(teacher.photo)
                    .error(R.mipmap.ic_default_teacher)
                    .into(head);
            name.setText(teacher.realname);
            teachYear.setText(getString(R.string.text_teacher_detail_teaching_years, teacher.seniority));
            courseCounter.setText(getString(R.string.text_teacher_detail_course_counter, teacher.goods_total));
            studentCounter.setText(getString(R.string.text_teacher_detail_teacher_counter, teacher.student_total));
            kindEvaluationCounter.setText(getString(R.string.text_teacher_detail_good_comment_rate_counter, teacher.good_comment_rate));
            title.setText(teacher.realname);
            // Sex code "1" shows the male icon and "2" the female icon with the view selected; any
            // other value, including null, hides the icon.
            if("1".equals(teacher.sex)){
                sex.setVisibility(View.VISIBLE);
                sex.setSelected(false);
                sex.setImageResource(R.mipmap.ic_sex_male);
            }else if("2".equals(teacher.sex)){
                sex.setVisibility(View.VISIBLE);
                sex.setSelected(true);
                sex.setImageResource(R.mipmap.ic_sex_female);
            }else{
                sex.setVisibility(View.GONE);
            }
        }
    }

    @Bind(R.id.navigationIcon)
    ImageView navigationIcon;
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.toApplyIntroduce)
    View toApplyIntroduce;
    @Bind(R.id.teachYear)
    TextView teachYear;
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.studentCounter)
    TextView studentCounter;
    @Bind(R.id.kindEvaluationCounter)
    TextView kindEvaluationCounter;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.contents)
    ViewPager contents;
    @Bind(R.id.menu)
    ImageView menu;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @Bind(R.id.menuArea)
    View menuArea;


    private FastEntryPopupWindow menuPopup;


    /**
     * The popup is built on the first tap and then reused, so it keeps the ShareContent it was
     * first built with; later ShareContent objects are created but not passed to it.
     */
    private void showMenu() {
        ShareContent c = new ShareContent();

        if (menuPopup == null) {
            menuPopup = new FastEntryPopupWindow(this, menu, c);
        }
        // It is placed at the right edge, 16 pixels in, and shifted up by the app bar's current
        // height.
        menuPopup.showAtLocation
                (menu, Gravity.RIGHT,
                        16,
                        -appbarLayout.getHeight());
    }

    @Bind(R.id.sex)
    ImageView sex;
}
