/*
 * Shows one course, identified by the "goodsID" intent extra, and lets the user book an audition,
 * sign up or add it to the cart. GoodsDetailPresenter fetches the data and calls back
 * showGoodsDetail, showGoodsComments, showAddCartState or showError. showGoodsDetail copies result
 * values into fields that the click handlers read later, and calls updateCourseState before
 * choosing which bottom buttons to enable. onResume first disables those buttons, so they remain
 * disabled until a detail result arrives. onScrollChanged fades the header from transparent to
 * opaque, using the threshold computed in initViews. cartCount is static and therefore shared by
 * every instance.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.tools.Data;

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.jerryschool.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.jerryschool.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.ShareContent;
import com.renteto.parents.jerryschool.ui.timetable.adapter.BenefitPagerAdapter;
import com.renteto.parents.jerryschool.ui.timetable.view.GoodsDetailView;
import com.renteto.parents.jerryschool.ui.timetable.fragment.CourseBenefitPackageFragment;
import com.renteto.parents.jerryschool.ui.timetable.fragment.SignUpBenefitFragment;
import com.renteto.parents.jerryschool.ui.timetable.payment.GoodsDetailPresenter;
import com.renteto.parents.jerryschool.ui.timetable.widget.LessonPlanPopupWindow;
import com.renteto.parents.jerryschool.utils.AddressUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.widget.BadgeView;
import com.renteto.parents.jerryschool.widget.ExpandableTextView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.jerryschool.widget.MoreMenuPopup;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.jerryschool.widget.WrapContentHeightViewPager;
import com.bumptech.glide.Glide;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Course detail page. Goods detail is loaded on every resume and comments once per course. A CourseState is
 * derived from lesson dates and seat counts, and that state drives the bottom action buttons.
 */
public class CourseDetailsActivity extends BaseMvpActivity implements GoodsDetailView, GradationScrollView.OnScrollListener {
    /**
     * The bound view fields are package-visible rather than private so that the binder in this
     * package can assign them directly.
     */
    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    @Bind(R.id.sv_course_detail)
    GradationScrollView sv_course_detail;
    @Bind(R.id.iv_scroll_top)
    ImageView iv_scroll_top;
    /**
     * Resized in initViews to the full screen width, with a height in fixed proportion to it.
     */
    @Bind(R.id.iv_head_img)
    ImageView iv_head_img;
    @Bind(R.id.tv_course_name)
    TextView tv_course_name;    //套课名称
    @Bind(R.id.tv_course_price)
    TextView tv_course_price;
    @Bind(R.id.tv_course_school_price)
    TextView tv_course_school_price;    //机构定价
    @Bind(R.id.ll_moment_quit)
    LinearLayout ll_moment_quit;    //随时退
    @Bind(R.id.ll_moment_join)
    LinearLayout ll_moment_join;            //随时进
    @Bind(R.id.ll_free_listen)
    LinearLayout ll_free_listen;    //免费试听
    @Bind(R.id.tv_signup_count)
    TextView tv_signup_count;
    @Bind(R.id.tv_browse_count)
    TextView tv_browse_count;
    @Bind(R.id.tv_campus_name)
    TextView tv_campus_name;
    @Bind(R.id.ll_adaptive_population)
    LinearLayout ll_adaptive_population;
    @Bind(R.id.tv_adaptive_population)
    TextView tv_adaptive_population;
    @Bind(R.id.ll_teaching_target)
    LinearLayout ll_teaching_target;
    @Bind(R.id.tv_teaching_target)
    TextView tv_teaching_target;
    @Bind(R.id.ll_course_highlight)
    LinearLayout ll_course_highlight;
    @Bind(R.id.tv_course_highlight)
    TextView tv_course_highlight;
    @Bind(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @Bind(R.id.tv_course_address_detail)
    TextView tv_course_address_detail;
    @Bind(R.id.tv_course_order_detail)
    TextView tv_course_order_detail;
    @Bind(R.id.rl_teaching_program)
    RelativeLayout rl_teaching_program;
    @Bind(R.id.tv_teaching_program_detail)
    TextView tv_teaching_program_detail;
    @Bind(R.id.rl_recruitment_program)
    RelativeLayout rl_recruitment_program;
    @Bind(R.id.tv_recruitment_detail)
    TextView tv_recruitment_detail;
    @Bind(R.id.tv_plan_detail)
    TextView tv_plan_detail;
    @Bind(R.id.iv_shopping_car)
    ImageView iv_shopping_car;
    @Bind(R.id.rl_head_menu)
    RelativeLayout rl_head_menu;
    @Bind(R.id.tv_comment_count)
    TextView tv_comment_count;
    @Bind(R.id.rl_comment2)
    RelativeLayout rl_comment2;
    @Bind(R.id.rl_comment1)
    RelativeLayout rl_comment1;
    @Bind(R.id.tv_watch_comment)
    TextView tv_watch_comment;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.ll_course_action)
    LinearLayout ll_course_action;
    @Bind(R.id.rl_subscribe)
    RelativeLayout rl_subscribe;
    @Bind(R.id.rl_add_shoppingcar)
    RelativeLayout rl_add_shoppingcar;
    @Bind(R.id.rl_sign_up)
    RelativeLayout rl_sign_up;
    @Bind(R.id.iv_course_state)
    ImageView iv_course_state;
    @Bind(R.id.rl_watch_comment)
    RelativeLayout rl_watch_comment;
    @Bind(R.id.rl_belone_campus)
    RelativeLayout rl_belone_campus;
    @Bind(R.id.tv_add_shopcar)
    TextView tv_add_shopcar;
    @Bind(R.id.reviewerHead)
    CircleImageView reviewerHead;
    @Bind(R.id.reviewerName)
    TextView reviewerName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.commentContent)
    ExpandableTextView commentContent;
    @Bind(R.id.tv_sign_up)
    TextView tv_sign_up;
    @Bind(R.id.reviewerHead2)
    CircleImageView reviewerHead2;
    @Bind(R.id.reviewerName2)
    TextView reviewerName2;
    @Bind(R.id.commentDate2)
    TextView commentDate2;
    @Bind(R.id.starLevelBar2)
    StarLevelBar starLevelBar2;
    @Bind(R.id.commentContent2)
    ExpandableTextView commentContent2;
    @Bind(R.id.tv_course_title)
    TextView tv_course_title;
    /**
     * Null until the first detail result arrives. The plan-detail click checks it and ignores the
     * tap until then.
     */
    private List<GoodsDetailResponse.Result.LessonPlan> lessonPlans;

    /**
     * Both popups are created on first use and then reused for the life of the activity.
     */
    private LessonPlanPopupWindow lessonPlanPopup;
    private MoreMenuPopup moreMenuPopup;

    private BenefitPagerAdapter pagerAdapter;
    private String goodsId;
    /**
     * Refreshed from UserSession right before each request, so a login completed on another screen
     * is seen on the next resume or click.
     */
    private String userId;
    private View footView;
    private ImageView footDownIcon;
    /**
     * Static, so every instance shares one count and other classes can read it. Each detail load
     * resets it from the server value, and each successful add increments it locally.
     */
    public static int cartCount;
    private BadgeView cartBadge;
    /**
     * Scroll offset in pixels at which the header becomes fully opaque and the title appears. It
     * is set in initViews from the screen width.
     */
    private int scrollThreshold;
    private TranslateAnimation cartAnimation;
    @Bind(R.id.siv_course_details)
    ScrollIndicatorView siv_course_details;
    @Bind(R.id.vp_coursePager)
    WrapContentHeightViewPager vp_coursePager;
    /**
     * Ties the tab strip siv_course_details to the pager vp_coursePager; a new adapter is set on
     * it after each detail load.
     */
    private IndicatorViewPager indicatorPager;
    /**
     * Rebuilt from scratch on every detail result and holds at most two fragments: a discount page
     * and a package page.
     */
    private List<Fragment> benefitFragments;

    /**
     * The fields below are copied from the latest detail result and read by the click handlers.
     * They are null before the first result, which is why several handlers test them for emptiness
     * first.
     */
    private String teacherId;
    private String campusId;
    private String campusAddress;
    private String admissions;
    private String teacherName;
    private String goodsName;
    private String teachingProgram;
    private String campusLng;
    private String campusLat;
    private String isAudition;
    private String isShoppingCart;

    /**
     * Delegates to newPresenter, so overriding that method changes the presenter. The casts
     * elsewhere in this class require the result to be a GoodsDetailPresenter.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * The extra key "goodsID" must match the key read in initViews and onNewIntent, or the
     * activity loads with a null id.
     */
    public static void start(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, CourseDetailsActivity.class);
        intent.putExtra("goodsID", goodsId);
        ActivityNavigator.IntentLauncher.start(activity, intent);
    }

    /**
     * Launches through the fragment's host activity, so the fragment must be attached when this is
     * called, since getActivity returns null otherwise.
     */
    public static void start(Fragment instance, String goodsId) {
        Intent intent = new Intent(instance.getActivity(), CourseDetailsActivity.class);
        intent.putExtra("goodsID", goodsId);
        ActivityNavigator.IntentLauncher.start(instance.getActivity(), intent);
    }

    protected GoodsDetailPresenter newPresenter() {
        return new GoodsDetailPresenter();
    }

    /**
     * initViews must run first because it reads goodsId from the intent. Comments are loaded
     * here and in onNewIntent, while the detail is reloaded in onResume.
     */
    @Override
    protected void initData() {
        initViews();
        // Registers the scroll listener and the two Rx click streams for the cart icon and the
        // add-to-cart row, which the @OnClick handler does not cover.
        bindClickListeners();
        ((GoodsDetailPresenter) presenter).loadGoodsComments(goodsId);
    }

    public void initViews() {
        ViewGroup.LayoutParams lp = iv_head_img.getLayoutParams();
        lp.width = DisplayUtils.getScreenWidth((Context) getViewContext());
        // Example with a 1080-pixel-wide screen: the height becomes 1080 * 450 / 751 = 647 after
        // integer division.
        lp.height = (lp.width * 450) / 751;
        iv_head_img.setLayoutParams(lp);
        // With the same 1080-pixel width: 1080 * 280 / 750 = 403, so the header is fully opaque
        // from 403 pixels of scroll onward.
        scrollThreshold = (lp.width * 280) / 750;

        // goodsId is read only here and in onNewIntent; initData and onResume both depend on this
        // line having run.
        goodsId = getIntent().getStringExtra("goodsID");
        footView = getLayoutInflater().inflate(R.layout.parent_score_foot, null);
        footDownIcon = (ImageView) footView.findViewById(R.id.iv_down);
        // The badge is attached to the cart icon and stays hidden until a positive cart count or a
        // successful add shows it.
        cartBadge = new BadgeView(this, iv_shopping_car);
        cartBadge.setBadgePosition(5);
        cartBadge.setBadgeBackgroundColor(Color.parseColor("#ff514c"));
        cartBadge.setTextSize(8);
        userId = UserSession.getParentId();
        // mutate gives this background its own drawable state, so setting alpha 0 does not change
        // other views that use the same resource. onScrollChanged later replaces the background
        // with a plain color.
        Drawable drawable = rl_head_menu.getBackground().mutate();
        drawable.setAlpha(0);
        siv_course_details.setScrollBar(new ColorBar(this, Color.parseColor("#ca2729"), 5));
        // With at most two benefit pages, a limit of 2 keeps both fragments alive while the user
        // swipes between them.
        vp_coursePager.setOffscreenPageLimit(2);
        indicatorPager = new IndicatorViewPager(siv_course_details, vp_coursePager);
        // Tab text color moves between the two color resources while swiping.
        indicatorPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
        }.setColorId(this, R.color.themeColor, R.color.color333333));
    }

    /**
     * Only SignIn, Join and SignInDisable are assigned in updateCourseState, and showGoodsDetail's
     * switch configures the buttons for those three.
     */
    public enum CourseState {
        SignIn,         //报名
        SignInDisable,  //报名不可点击状态
        JoinForce,          //插班
        Join,           //插班
        Ful             //满员
    }

    /**
     * Null until the first updateCourseState call. showGoodsDetail calls that method before
     * switching on this value.
     */
    private CourseState courseState;

    @OnClick({R.id.rl_subscribe, R.id.rl_sign_up, R.id.tv_plan_detail, R.id.rl_belone_campus,
            R.id.tv_recruitment_detail, R.id.tv_teaching_program_detail,
            R.id.tv_course_address_detail, R.id.tv_teacher_name, R.id.tv_watch_comment,
            R.id.iv_scroll_top, R.id.iv_back, R.id.iv_menu})
    public void onViewClick(View v) {
        // Ids not matched by any case fall through and do nothing.
        switch (v.getId()) {
            case R.id.rl_subscribe:
                AddAuditionActivity.start(this, goodsId, goodsName);
                break;
            case R.id.rl_sign_up:
                // When not logged in, the login screen opens. Returning from it triggers onResume,
                // which reloads the detail with the new user id.
                if (UserSession.isLoggedIn()) {
                    userId = UserSession.getParentId();
                    List<String> defaultGoodsIds = new ArrayList<>();
                    defaultGoodsIds.add(goodsId);
                    // The order page receives a one-element list holding only this course's id.
                    SubOrderActivity.start(this, userId, defaultGoodsIds, "2");
                } else {
                    LoginActivity.start(this, null);
                }
                break;
            case R.id.rl_belone_campus:
                // campusId is null if the detail has not loaded yet; it is passed on without a
                // check.
                CampusDetailActivity.start(getActivity(), campusId);
                break;
            case R.id.tv_recruitment_detail:
                // The row holding this link is hidden when admissions is empty, so the click is
                // only reachable once a URL is set.
                WebClientActivity.startWithH5Flag(getActivity(), "招生简章", admissions, false, false);
                break;
            case R.id.tv_teaching_program_detail:
                WebClientActivity.startWithH5Flag(getActivity(), "课程大纲", teachingProgram, false, false);
                break;
            case R.id.tv_teacher_name:
                // The guard checks the stored teacher name, not teacherId; the name is what
                // tv_teacher_name displays, and it falls back to a placeholder when the name is
                // empty.
                if (!TextUtils.isEmpty(teacherName)) {
                    TeacherDetailActivity.start(getActivity(), teacherId, campusId);
                }
                break;
            case R.id.tv_plan_detail:
                if (lessonPlanPopup == null) {
                    lessonPlanPopup = new LessonPlanPopupWindow(this);
                }
                // The popup is built even before lessons are loaded, but is shown only once
                // lessonPlans is set. Each show pushes the latest list into it.
                if (lessonPlans != null) {
                    lessonPlanPopup.updateLessonPlans(lessonPlans);
                    lessonPlanPopup.showAtLocation(tv_plan_detail, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_course_address_detail:
                // All four values come from the last detail result and must be non-empty; a
                // missing coordinate silently disables the map page.
                if (!TextUtils.isEmpty(campusId) && !TextUtils.isEmpty(campusAddress) && !TextUtils.isEmpty(campusLng) && !TextUtils.isEmpty(campusLat)) {
                    CampusLocationActivity.start(getActivity(), campusId, campusAddress, campusLng, campusLat);
                }
                break;
            case R.id.tv_watch_comment:
                CommentsActivity.start(this, "评论", campusId, goodsId);
                break;
            case R.id.iv_scroll_top:
                sv_course_detail.scrollTo(0, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showMoreMenu();
                break;
        }

    }

    public void bindClickListeners() {
        sv_course_detail.setScrollViewListener(this);
        // The cart icon always opens the cart page, with no login check.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(iv_shopping_car).compose(RxHelper.transformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ShopCarActivity.start(CourseDetailsActivity.this, null);
            }
        }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(rl_add_shoppingcar).compose(RxHelper.transformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same login gate as the sign-up click; the add request needs the parent id.
                if (UserSession.isLoggedIn()) {
                    addToCart();
                } else {
                    LoginActivity.start(CourseDetailsActivity.this, null);
                }
            }
        }));
    }

    /**
     * The outcome comes back asynchronously through showAddCartState or showError.
     */
    public void addToCart() {
        userId = UserSession.getParentId();
        ((GoodsDetailPresenter) presenter).addToCart(userId, goodsId, "1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    public void showGoodsDetail(GoodsDetailResponse.Result result) {
        // goods_imgs must be non-null; only its first image is shown, and an empty list loads the
        // default picture instead.
        if (!result.goods_imgs.isEmpty()) {
            Glide.with(ParentApplication.getContext()).load(result.goods_imgs.get(0).url).centerCrop().placeholder(R.mipmap.ic_default_lesson_detail).error(R.mipmap.ic_default_lesson_detail).into(iv_head_img);
        } else {
            Glide.with(ParentApplication.getContext()).load(R.mipmap.ic_default_lesson_detail).into(iv_head_img);
        }
        // Must run before the switch below, which dereferences courseState and would throw while
        // it is still null.
        updateCourseState(result);
        tv_course_title.setText(result.name);
        isAudition = result.is_audition;
        isShoppingCart = result.is_shiopping_cart;
        // onResume left all three buttons disabled, so each case only turns on what that state
        // allows. SignIn and Join differ only in the sign-up label.
        switch (courseState) {
            case SignIn:
                tv_sign_up.setText("立即报名");
                // Booking an audition stays possible only when is_audition is "1".
                if ("1".equals(isAudition)) {
                    ViewUtils.setViewEnabledWithColor(rl_subscribe, true, "#ffffff", "#c1c1c1");
                } else {
                    ViewUtils.setViewEnabledWithColor(rl_subscribe, false, "#ffffff", "#c1c1c1");
                }
                // When the course is already in the cart, adding is disabled and its label
                // changes, but signing up stays enabled.
                if ("1".equals(isShoppingCart)) {
                    ViewUtils.setViewEnabledWithColor(rl_add_shoppingcar, false, "#f99630", "#c1c1c1");
                    ViewUtils.setViewEnabledWithColor(rl_sign_up, true, "#ff514c", "#c1c1c1");
                    tv_add_shopcar.setText("已加入购物车");
                } else {
                    ViewUtils.setViewEnabledWithColor(rl_add_shoppingcar, true, "#f99630", "#c1c1c1");
                    ViewUtils.setViewEnabledWithColor(rl_sign_up, true, "#ff514c", "#c1c1c1");
                    tv_add_shopcar.setText("加入购物车");
                }
                break;
            case Join:
                tv_sign_up.setText("插班");
                if ("1".equals(isAudition)) {
                    ViewUtils.setViewEnabledWithColor(rl_subscribe, true, "#ffffff", "#c1c1c1");
                } else {
                    ViewUtils.setViewEnabledWithColor(rl_subscribe, false, "#ffffff", "#c1c1c1");
                }
                if ("1".equals(isShoppingCart)) {
                    ViewUtils.setViewEnabledWithColor(rl_add_shoppingcar, false, "#f99630", "#c1c1c1");
                    ViewUtils.setViewEnabledWithColor(rl_sign_up, true, "#ff514c", "#c1c1c1");
                    tv_add_shopcar.setText("已加入购物车");
                } else {
                    ViewUtils.setViewEnabledWithColor(rl_add_shoppingcar, true, "#f99630", "#c1c1c1");
                    ViewUtils.setViewEnabledWithColor(rl_sign_up, true, "#ff514c", "#c1c1c1");
                    tv_add_shopcar.setText("加入购物车");
                }
                break;
            // This case leaves tv_sign_up's text unchanged, whatever label the previous load set.
            case SignInDisable:
                ViewUtils.setViewEnabledWithColor(rl_add_shoppingcar, false, "#f99630", "#c1c1c1");
                ViewUtils.setViewEnabledWithColor(rl_sign_up, false, "#ff514c", "#c1c1c1");
                ViewUtils.setViewEnabledWithColor(rl_subscribe, false, "#ffffff", "#c1c1c1");
                break;
        }
        // The benefit pager appears when there is a discount plan or the packages flag is "1".
        // With both present it has two pages, and the discount page is at index 0.
        if (!result.discount_plans.isEmpty() || ("1".equals(result.packages))) {
            ll_course_action.setVisibility(View.VISIBLE);
            benefitFragments = new ArrayList<>();
            if (!result.discount_plans.isEmpty()) {
                // Only the first discount plan is shown, even when the list holds more.
                GoodsDetailResponse.Result.DiscountPlan discountPlan = result.discount_plans.get(0);
                SignUpBenefitFragment fragment = new SignUpBenefitFragment();
                Bundle bundle = new Bundle();
                bundle.putString("DISPLANID", discountPlan.id);
                // The start and end dates are joined with "至" into a single string argument for
                // the fragment.
                bundle.putString("SIGNDATE", discountPlan.start_date + "至" + discountPlan.end_date);
                bundle.putString("TITLE", discountPlan.name);
                // The plan id is stored under two keys, DISPLANID and DISCOUNTID, with the same
                // value.
                bundle.putString("DISCOUNTID", discountPlan.id);
                fragment.setArguments(bundle);
                benefitFragments.add(fragment);
            }
            if ("1".equals(result.packages)) {
                CourseBenefitPackageFragment fragment = new CourseBenefitPackageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("GOODSID", goodsId);
                fragment.setArguments(bundle);
                benefitFragments.add(fragment);
            }
            // A new adapter replaces the old one on every detail load, and the pager is then reset
            // to the first page.
            pagerAdapter = new BenefitPagerAdapter(getSupportFragmentManager(), benefitFragments);
            indicatorPager.setAdapter(pagerAdapter);
            indicatorPager.setCurrentItem(0, true);

        } else {
            ll_course_action.setVisibility(View.GONE);
        }
        // An empty count leaves cartCount and the badge as they were. A non-numeric value makes
        // Integer.parseInt throw.
        if (!TextUtils.isEmpty(result.shiopping_cart_num)) {
            cartCount = Integer.parseInt(result.shiopping_cart_num);
            if (cartCount > 0) {
                cartBadge.setText(result.shiopping_cart_num);
                cartBadge.show();
            } else {
                cartBadge.setText("0");
                cartBadge.hide(true);
            }
        }

        // These copies feed the click handlers and the visibility checks below, and are
        // overwritten by each new result.
        teacherId = result.teacher_id;
        campusId = result.campus_id;
        goodsName = result.name;
        campusAddress = result.address;
        admissions = result.admissions;
        teacherName = result.teacher_name;
        teachingProgram = result.teaching_program;
        campusLng = result.lng;
        campusLat = result.lat;


        tv_course_name.setText(result.name);
        tv_course_price.setText(String.format(getString(R.string.mall_cost), result.mall_cost));
        tv_course_school_price.setText(String.format(getString(R.string.cost), result.cost));
        tv_course_school_price.getPaint().setFlags(16); //Paint.STRIKE_THRU_TEXT_FLAG，设置中划线
        // Example: saled "12" and total "20" give the text "已报12/20".
        tv_signup_count.setText("已报" + result.saled + "/" + result.total);
        tv_browse_count.setText("浏览量" + result.browse_number);
        // The test is on the teacherName field set just above, so it matches result.teacher_name.
        if (TextUtils.isEmpty(teacherName)) {
            tv_teacher_name.setText("待定");
        } else {
            tv_teacher_name.setText(result.teacher_name);
        }
        tv_course_address_detail.setText(AddressUtils.format(result.address));
        lessonPlans = result.lessons;
        // The range runs from the first lesson's open_date to the last one's. With a single lesson
        // both ends are the same date, and with no lessons the previous text remains.
        if (Data.getSize(result.lessons) > 0) {
            tv_course_order_detail.setText(result.lessons.get(0).open_date + "至" + result.lessons.get(result.lessons.size() - 1).open_date);
        }
        if (TextUtils.isEmpty(result.campus_name)) {
            tv_campus_name.setText("");
        } else {
            tv_campus_name.setText(result.campus_name);
        }

        // Each of the three description fields falls back to the same placeholder sentence when it
        // is empty.
        if (TextUtils.isEmpty(result.adaptive_population)) {
            tv_adaptive_population.setText("太忙了，还没来得及录入~");
        } else {
            tv_adaptive_population.setText(result.adaptive_population);
        }
        if (TextUtils.isEmpty(result.teaching_target)) {
            tv_teaching_target.setText("太忙了，还没来得及录入~");
        } else {
            tv_teaching_target.setText(result.teaching_target);
        }
        if (TextUtils.isEmpty(result.course_highlight)) {
            tv_course_highlight.setText("太忙了，还没来得及录入~");
        } else {
            tv_course_highlight.setText(result.course_highlight);
        }
        // Hiding these rows when their URL is empty keeps the program and recruitment clicks from
        // opening a blank web page.
        if (TextUtils.isEmpty(teachingProgram)) {
            rl_teaching_program.setVisibility(View.GONE);
        } else {
            rl_teaching_program.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(admissions)) {
            rl_recruitment_program.setVisibility(View.GONE);
        } else {
            rl_recruitment_program.setVisibility(View.VISIBLE);
        }
        // Each flag shows its badge only for the exact string "1"; any other value, including
        // null, hides it.
        if ("1".equals(result.retreat_rule)) {
            ll_moment_quit.setVisibility(View.VISIBLE);
        } else {
            ll_moment_quit.setVisibility(View.GONE);
        }
        if ("1".equals(result.is_transfer)) {
            ll_moment_join.setVisibility(View.VISIBLE);
        } else {
            ll_moment_join.setVisibility(View.GONE);
        }
        if ("1".equals(result.is_audition)) {
            ll_free_listen.setVisibility(View.VISIBLE);
        } else {
            ll_free_listen.setVisibility(View.GONE);
        }

    }

    /**
     * 判断课程的状态
     */

    public void updateCourseState(GoodsDetailResponse.Result result) {
        // Sets both the state icon and courseState. With no lessons, the icon is left untouched
        // and the state stays at the default set below.
        List<GoodsDetailResponse.Result.LessonPlan> lessons = result.lessons;
        // Default for every path that matches no branch, such as a mid-course is_transfer that is
        // neither "1" nor "2".
        courseState = CourseState.SignInDisable;
        if (Data.getSize(lessons) > 0) {
            GoodsDetailResponse.Result.LessonPlan firstLesson = lessons.get(0);
            // Only the start of class_time is used: "09:00-10:30" splits to "09:00", which is
            // appended to open_date and parsed together with it.
            Date openDate = DateUtils.parseDate(firstLesson.open_date + " " + firstLesson.class_time.split("-")[0], DateUtils.DateFormatType.yyyy_MM_dd__HH___mm);
            GoodsDetailResponse.Result.LessonPlan lastLesson = lessons.get(lessons.size() - 1);
            // The end point is the start time of the last lesson, not its finish, so the course
            // counts as ended once that lesson begins.
            Date endDate = DateUtils.parseDate(lastLesson.open_date + " " + lastLesson.class_time.split("-")[0], DateUtils.DateFormatType.yyyy_MM_dd__HH___mm);
            Date currentDate = new Date();
            // An enforced close (flag 3) or a course past its last lesson is finished, whatever
            // the seat count. Before the first lesson the course is open for sign-up, whatever the
            // seat count.
            if ("3".equals(result.is_enforce) || currentDate.getTime() > endDate.getTime()) {
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_finished);
                courseState = CourseState.SignInDisable;
            } else if (currentDate.getTime() < openDate.getTime()) {
                iv_course_state.setImageResource(R.mipmap.ic_lesson_recruiting);
                courseState = CourseState.SignIn;
            } else if (currentDate.getTime() > openDate.getTime() && currentDate.getTime() < endDate.getTime() && result.is_transfer.equals("1") && Integer.parseInt(result.saled) < Integer.parseInt(result.total)) {
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_ing);
                courseState = CourseState.Join;
            } else if (currentDate.getTime() > openDate.getTime() && currentDate.getTime() < endDate.getTime() && result.is_transfer.equals("2") && Integer.parseInt(result.saled) < Integer.parseInt(result.total)) {
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_ing);
                courseState = CourseState.SignInDisable;
            } else if (Integer.parseInt(result.saled) >= Integer.parseInt(result.total) && result.is_transfer.equals("1")) {
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_full_enable);
                courseState = CourseState.Join;
            } else if (Integer.parseInt(result.saled) >= Integer.parseInt(result.total) && result.is_transfer.equals("2")) {
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_full_disable);
                courseState = CourseState.SignInDisable;
            }

        }
    }

    @Override
    public void showError(String errMsg) {
        // Errors from every presenter request end up here as a toast; the page state is not
        // changed.
        showToast(errMsg);
    }

    @Override
    public void showAddCartState(AddShopCarStateResponse addShopCarStateResponse) {
        // A false status changes nothing on screen.
        if (addShopCarStateResponse.status) {
            showToast("添加成功");
            ViewUtils.setViewEnabledWithColor(rl_add_shoppingcar, false, "#f99630", "#c1c1c1");
            ViewUtils.setViewEnabledWithColor(rl_sign_up, true, "#ff514c", "#c1c1c1");
            tv_add_shopcar.setText("已加入购物车");
            // The badge count rises locally instead of being reloaded; the next detail load
            // overwrites it with the server value.
            cartCount = cartCount + 1;
            cartBadge.setText(String.valueOf(cartCount));
            cartBadge.show(getCartAnimation(), null);
            cartBadge.show();
        }
    }

    /**
     * Created once and reused. It slides the badge from 40 pixels to the left back into place over
     * 1000 ms, with a bouncing ease.
     */
    public TranslateAnimation getCartAnimation() {
        if (cartAnimation == null) {
            cartAnimation = new TranslateAnimation(-40, 0, 0, 0);
            cartAnimation.setInterpolator(new BounceInterpolator());
            cartAnimation.setDuration(1000);
        }
        return cartAnimation;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the detail request, so the buttons stay disabled and the title stays hidden
        // until showGoodsDetail sets them from the fresh result.
        tv_course_title.setVisibility(View.GONE);
        ViewUtils.setViewEnabledWithColor(rl_add_shoppingcar, false, "#f99630", "#c1c1c1");
        ViewUtils.setViewEnabledWithColor(rl_sign_up, false, "#ff514c", "#c1c1c1");
        ViewUtils.setViewEnabledWithColor(rl_subscribe, false, "#ffffff", "#c1c1c1");
        // Returning from login, the order page or the cart lands here, so the reload reflects new
        // login and cart state.
        userId = UserSession.getParentId();
        ((GoodsDetailPresenter) presenter).loadGoodsDetail(goodsId, userId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent still returns the first intent; only goodsId
        // carries the new id.
        super.onNewIntent(intent);
        // Swaps the id and reloads the comments. The onResume that follows loads the detail for
        // the new id.
        goodsId = intent.getStringExtra("goodsID");
        ((GoodsDetailPresenter) presenter).loadGoodsComments(goodsId);
    }

    @Override
    public void showGoodsComments(String totalNum, List<GoodsCommentsResponse.Result.GoodsComment> list) {
        // An empty totalNum leaves all comment views as they were.
        if (!TextUtils.isEmpty(totalNum)) {
            // The first count is the size of the returned list, while the second uses the server's
            // total. With two entries and totalNum "15", the texts read "共2条评价" and "查看全部15条评论".
            int commentCount = list.size();
            tv_comment_count.setText("共" + commentCount + "条评价");
            tv_watch_comment.setText("查看全部" + totalNum + "条评论");
            // The list size picks how many rows are shown; 0 hides both rows and the view-all
            // link.
            switch (commentCount) {
                case 0:
                    rl_comment2.setVisibility(View.GONE);
                    rl_comment1.setVisibility(View.GONE);
                    rl_watch_comment.setVisibility(View.GONE);
                    break;
                case 1:
                    rl_comment2.setVisibility(View.GONE);
                    rl_comment1.setVisibility(View.VISIBLE);
                    rl_watch_comment.setVisibility(View.VISIBLE);
                    GoodsCommentsResponse.Result.GoodsComment commentBean = list.get(0);
                    Glide.with(ParentApplication.getContext()).load(commentBean.avatar).into(reviewerHead);
                    reviewerName.setText(commentBean.employees_name);
                    commentDate.setText(commentBean.modified);
                    // comment_score must be a numeric string, or Double.parseDouble throws.
                    starLevelBar.setScore(Double.parseDouble(commentBean.comment_score));
                    commentContent.setText(commentBean.curriculum_evaluation);
                    break;
                case 2:
                    rl_comment2.setVisibility(View.VISIBLE);
                    rl_comment1.setVisibility(View.VISIBLE);
                    rl_watch_comment.setVisibility(View.VISIBLE);
                    GoodsCommentsResponse.Result.GoodsComment commentBean1 = list.get(0);
                    Glide.with(ParentApplication.getContext()).load(commentBean1.avatar).into(reviewerHead);
                    reviewerName.setText(commentBean1.employees_name);
                    commentDate.setText(commentBean1.modified);
                    starLevelBar.setScore(Double.parseDouble(commentBean1.comment_score));
                    commentContent.setText(commentBean1.curriculum_evaluation);

                    // The second row is filled only in this case, from the second list entry.
                    GoodsCommentsResponse.Result.GoodsComment commentBean2 = list.get(1);
                    Glide.with(ParentApplication.getContext()).load(commentBean2.avatar).into(reviewerHead2);
                    reviewerName2.setText(commentBean2.employees_name);
                    commentDate2.setText(commentBean2.modified);
                    starLevelBar2.setScore(Double.parseDouble(commentBean2.comment_score));
                    commentContent2.setText(commentBean2.curriculum_evaluation);
                    break;
            }
        }
    }

    /**
     * The popup is built once with iv_menu as its anchor and then shown again on each tap.
     */
    private void showMoreMenu() {
        ShareContent shareContent = new ShareContent();
        if (moreMenuPopup == null) {
            moreMenuPopup = new MoreMenuPopup(this, iv_menu, shareContent);
        }
        moreMenuPopup.showAsDropDown(iv_menu, 0, 0);
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, the header is fully transparent and uses the non-red icons.
        if (y <= 0) {
            rl_head_menu.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));//top case
            tv_course_title.setVisibility(View.GONE);
            iv_shopping_car.setImageResource(R.mipmap.shoppingcar);
            iv_back.setImageResource(R.mipmap.org_back);
            iv_menu.setImageResource(R.mipmap.menu);
        } else if (y > 0 && y <= scrollThreshold) {    //middle case
            // Example with a threshold of 403: y = 201 gives a scale of about 0.499 and an alpha
            // of about 127.2, which the cast truncates to 127.
            float scale = (float) y / scrollThreshold;
            float alpha = (255 * scale);
            rl_head_menu.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv_course_title.setVisibility(View.GONE);
            iv_shopping_car.setImageResource(R.mipmap.shoppingcar);
            iv_back.setImageResource(R.mipmap.org_back);
            iv_menu.setImageResource(R.mipmap.menu);
        } else {    //end case
            rl_head_menu.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            iv_shopping_car.setImageResource(R.mipmap.shopcar_red_icon);
            iv_menu.setImageResource(R.mipmap.menu_red);
            iv_back.setImageResource(R.mipmap.back_red);
            tv_course_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets the click handlers pass this activity to helpers through a getActivity() call.
     */
    public Activity getActivity() {
        return this;
    }
}
