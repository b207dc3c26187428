/*
 * Shows one course's details, its first two comments and the buttons to audition, sign up or add
 * it to the cart, with all data coming through a CourseDetailPresenter. initView reads the goods
 * id from the "goodsID" extra and requests comments. Every onResume disables the three action
 * buttons and requests the goods detail, and the presenter's callbacks showGoodsDetail,
 * showGoodsComments, showAddToCartResult and showError then fill the screen. showGoodsDetail
 * caches ids, the address, coordinates and texts in fields that onViewClick reads later. Scrolling
 * fades the header bar from transparent to white over a distance derived from the screen width.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareContent;
import com.renteto.parents.x.ui.homepage.widget.FastEntryPopupWindow;
import com.renteto.parents.x.ui.timetable.presenter.CourseDetailPresenter;
import com.renteto.parents.x.ui.timetable.view.GoodsDetailView;
import com.renteto.parents.jerryschool.ui.timetable.widget.LessonPlanPopupWindow;
import com.renteto.parents.jerryschool.utils.AddressUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.jerryschool.widget.BadgeView;
import com.renteto.parents.jerryschool.widget.ExpandableTextView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.widget.dialog.DiscountPlanDialog;
import com.renteto.parents.x.widget.dialog.PackageDialog;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CourseDetailsActivity extends BaseMvpActivity implements GoodsDetailView, GradationScrollView.ScrollViewListener {
    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    @Bind(R.id.sv_course_detail)
    GradationScrollView sv_course_detail;
    @Bind(R.id.iv_scroll_top)
    ImageView iv_scroll_top;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Bind(R.id.iv_head_img)
    ImageView iv_head_img;
    /**
     * The scroll distance over which the header becomes opaque, set in initViews as screenWidth *
     * 280 / 750. For a 1080 px wide screen that is 302400 / 750 = 403 px with integer division.
     */
    private int scrollThreshold;
    @Bind(R.id.tv_course_name)
    TextView tv_course_name;
    @Bind(R.id.tv_course_price)
    TextView tv_course_price;
    @Bind(R.id.tv_course_school_price)
    TextView tv_course_school_price;
    @Bind(R.id.tv_moment_quit)
    TextView tv_moment_quit;
    @Bind(R.id.tv_moment_join)
    TextView tv_moment_join;
    @Bind(R.id.tv_free_listen)
    TextView tv_free_listen;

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
    @Bind(R.id.tv_signup_count)
    TextView tv_signup_count;
    @Bind(R.id.tv_plan_detail)
    TextView tv_plan_detail;
    @Bind(R.id.rl_teaching_program)
    RelativeLayout rl_teaching_program;
    @Bind(R.id.tv_teaching_program_detail)
    TextView tv_teaching_program_detail;
    @Bind(R.id.rl_recruitment_program)
    RelativeLayout rl_recruitment_program;
    @Bind(R.id.tv_recruitment_detail)
    TextView tv_recruitment_detail;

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

    /**
     * Comes from the "goodsID" extra in initViews and is replaced in onNewIntent. Comment loads,
     * detail loads, cart adds and every navigation from this screen use it.
     */
    private String goodsId;
    /**
     * Copied from parent_is_audition in showGoodsDetail just before showCourseState runs, because
     * showCourseState reads this field rather than the response to decide whether the audition
     * button is enabled.
     */
    private String isAudition;
    /**
     * Null until the first detail load. The plan button does nothing but create its popup while
     * this is still null.
     */
    private List<GoodsDetailResponse.Result.LessonPlan> lessonPlans;
    private String address;
    private String longitude;
    private String latitude;
    private String recruitmentInfo;
    private String teacherId;
    private String teacherName;
    private String teachingProgram;
    private String campusId;
    private String goodsName;
    private GoodsDetailResponse.Result.LessonsMinutesBean lessonsMinutes;
    private String userId;
    private BadgeView cartBadge;
    /**
     * Static, so the count is shared by every instance of this activity and survives it. It is
     * overwritten from shiopping_cart_num on each detail load that carries a value, and
     * incremented by one after a successful add.
     */
    public static int cartCount;
    @Bind(R.id.rl_belone_campus)
    RelativeLayout rl_belone_campus;
    @Bind(R.id.tv_add_shopcar)
    TextView tv_add_shopcar;

    /**
     * Built on first use by getBounceAnimation and reused for every later badge bounce.
     */
    private TranslateAnimation bounceAnimation;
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
    @Bind(R.id.rlPackage)
    LinearLayout rlPackage;
    private FastEntryPopupWindow menuPopup;
    @Bind(R.id.tvActiveTime)
    TextView tvActiveTime;
    private View footView;
    private ImageView footDownIcon;
    /**
     * Created on the first plan click and kept. Each later click passes it the current lessonPlans
     * before showing it.
     */
    private LessonPlanPopupWindow planPopup;
    @Bind(R.id.tvDisCountIcon)
    TextView tvDisCountIcon;
    @Bind(R.id.ivDiscountTip)
    ImageView ivDiscountTip;
    @Bind(R.id.tvDiscountMsg)
    TextView tvDiscountMsg;
    /**
     * Created once on the first package click and reused afterwards; it keeps the click listener
     * and the list it was constructed with.
     */
    private PackageDialog packageDialog;
    private DiscountPlanDialog discountDialog;
    /**
     * Holds the id of the first entry in discount_plans from the latest detail load. The discount
     * click does nothing while it is empty or null.
     */
    private String discountId;
    @Bind(R.id.rlDisCountPlan)
    LinearLayout rlDisCountPlan;
    @Bind(R.id.rlRootLayout)
    RelativeLayout rlRootLayout;
    private List<GoodsDetailResponse.Result.DiscountActive> discountInfos;
    @Bind(R.id.llActivies)
    LinearLayout llActivies;
    @Bind(R.id.llActiveTime)
    LinearLayout llActiveTime;

    /**
     * Delegates to newPresenter. The rest of the class casts presenter to CourseDetailPresenter,
     * and newPresenter's declared return type guarantees that cast holds.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The extra key "goodsID" must stay identical to the key read in initViews and onNewIntent, or
     * goodsId arrives as null.
     */
    public static void start(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, CourseDetailsActivity.class);
        intent.putExtra("goodsID", goodsId);
        ActivityNavigator.ActivityLauncher.startActivity(activity, intent);
    }

    /**
     * Uses the fragment's host activity both as the Intent context and as the launcher, so the
     * fragment has to be attached when this is called.
     */
    public static void start(Fragment fragment, String goodsId) {
        Intent intent = new Intent(fragment.getActivity(), CourseDetailsActivity.class);
        intent.putExtra("goodsID", goodsId);
        ActivityNavigator.ActivityLauncher.startActivity(fragment.getActivity(), intent);
    }

    protected CourseDetailPresenter newPresenter() {
        return new CourseDetailPresenter();
    }

    /**
     * initViews must run first because it sets goodsId, which loadComments then uses. The detail
     * itself is loaded in onResume, not here.
     */
    @Override
    protected void initView() {
        initViews();
        initListeners();
        ((CourseDetailPresenter) presenter).loadComments(goodsId);
    }

    /**
     * Sizes the header image from the screen width in a 751:450 ratio. For example, 1080 px wide
     * gives a height of 1080 * 450 / 751 = 647 px. The same width also sets scrollThreshold.
     */
    public void initViews() {
        ViewGroup.LayoutParams params = iv_head_img.getLayoutParams();
        int screenWidth = DisplayUtils.getScreenWidth((Context) getActivityContext());
        params.width = screenWidth;
        params.height = screenWidth * 450 / 751;
        iv_head_img.setLayoutParams(params);
        scrollThreshold = screenWidth * 280 / 750;
        goodsId = getIntent().getStringExtra("goodsID");

        footView = getLayoutInflater().inflate(R.layout.parent_score_foot, null);
        footDownIcon = (ImageView) footView.findViewById(R.id.iv_down);

        // The badge attaches to the cart icon. It has no text until showGoodsDetail sets a count.
        cartBadge = new BadgeView(this, iv_shopping_car);
        cartBadge.setBadgePosition(5);
        cartBadge.setBadgeBackgroundColor(Color.parseColor("#ff514c"));
        cartBadge.setTextSize(8);
        // Captures the id at startup. onResume, the sign-up click and requestAddToCart all re-read
        // it, since the user may log in after this point.
        userId = UserSession.getUserId();
        // mutate gives this view its own copy of the background drawable, so setting alpha 0 here
        // and recolouring it during scrolling don't change other views that share the same
        // drawable resource. Alpha 0 matches the transparent state onScrollChanged uses at y <= 0.
        rl_head_menu.getBackground().mutate().setAlpha(0);
    }

    /**
     * Handles the fourteen ids listed in the annotation. The generated binder forwards each of
     * those clicks here, and the method switches on the view id. Ids with no case, such as the
     * cart views, fall through without any action.
     */
    @OnClick({R.id.rl_subscribe, R.id.rl_belone_campus, R.id.tv_course_address_detail, R.id.rl_sign_up, R.id.iv_back,
            R.id.tv_teaching_program_detail, R.id.iv_menu, R.id.tv_plan_detail, R.id.iv_scroll_top,
            R.id.tv_watch_comment, R.id.tv_teacher_name, R.id.tv_recruitment_detail, R.id.rlPackage, R.id.rlDisCountPlan})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_subscribe://我要试听
                // Launches without checking login, unlike the sign-up case below.
                AddAuditionActivity.launch(this, goodsId, goodsName);
                break;
            case R.id.rl_sign_up:
                // Signing up needs a logged-in user: it sends a one-item goods list for this
                // course to SubOrderActivity. Otherwise LoginActivity opens, and the next onResume
                // reloads the detail for the logged-in user.
                if (UserSession.isLoggedIn()) {
                    userId = UserSession.getUserId();
                    List<String> goodsList = new ArrayList<>();
                    goodsList.add(goodsId);
                    SubOrderActivity.start(this, userId, goodsList, "2");
                } else {
                    LoginActivity.start(this, null);
                }
                break;
            case R.id.rlPackage:
                if (packageDialog == null) {
                    // The dialog is anchored on rlRootLayout's parent and receives discountInfos
                    // as it stands at this first click.
                    packageDialog = new PackageDialog(getActivityContext(), (View) rlRootLayout.getParent(), discountInfos);
                    packageDialog.setOnPackageClickListener(new PackageDialog.OnPackageClickListener() {
                        @Override
                        public void onPackageClick() {
                            // Dismisses the dialog before opening the package screen, so the
                            // dialog is already closed when the user comes back.
                            packageDialog.dismiss();
                            CoursePackageActivity.start(getActivityContext(), goodsId);
                        }
                    });
                }
                packageDialog.show();
                break;
            case R.id.rlDisCountPlan:
                // With no discount plan loaded, the click is ignored; showGoodsDetail also hides
                // this row when discount_plans is empty.
                if (!TextUtils.isEmpty(discountId)) {
                    // Rebuilt when discountId no longer matches the one in its arguments.
                    if (discountDialog == null || !discountId.equals(discountDialog.getArguments().getString("DISCOUNTID"))) {
                        discountDialog = new DiscountPlanDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("DISCOUNTID", discountId);
                        discountDialog.setArguments(bundle);
                        discountDialog.setOnDiscountSelectedListener(new DiscountPlanDialog.OnDiscountSelectedListener() {
                            @Override
                            public void onDiscountSelected(String discountId) {
                                // fromDiscount(true) marks the filter as coming from a discount,
                                // together with the selected discount id, for SearchListActivity.
                                SearchFilter filter = new SearchFilter.SearchFilterBuilder()
                                        .discountId(discountId)
                                        .fromDiscount(true)
                                        .build();
                                SearchListActivity.launch(CourseDetailsActivity.this, filter);
                                discountDialog.dismiss();
                            }
                        });
                    }
                    discountDialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.tv_teacher_name://跳转老师详情
                if (!TextUtils.isEmpty(teacherId)) {
                    // Nothing happens until a detail load has supplied a non-empty teacher_id.
                    // campusId is passed along, and it may still be null at that point.
                    TeacherDetailActivity.start(getActivity(), teacherId, campusId);
                }
                break;
            case R.id.tv_plan_detail://上课计划
                if (planPopup == null) {
                    planPopup = new LessonPlanPopupWindow(this);
                }
                // The popup is always created, but it is only filled and shown once a detail load
                // has set lessonPlans. The lesson minutes from the same load go with the plans.
                if (lessonPlans != null) {
                    planPopup.setLessonPlans(lessonPlans, lessonsMinutes);
                    planPopup.showAtLocation(tv_plan_detail, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_course_address_detail://上课地点
                // The location screen needs all four values; if any of them is empty or null, the
                // click does nothing.
                if (!TextUtils.isEmpty(campusId) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    CampusLocationActivity.start(getActivity(), campusId, address, longitude, latitude);
                }
                break;
            case R.id.tv_recruitment_detail: //招生简章
                // Opens the admissions text from the last detail load in the web screen. The two
                // false flags are passed unchanged to startWithH5Flag.
                WebClientActivity.startWithH5Flag(getActivity(), "招生简章", recruitmentInfo, false, false);
                break;
            case R.id.tv_teaching_program_detail://课程大纲
                WebClientActivity.startWithH5Flag(getActivity(), "课程大纲", teachingProgram, false, false);
                break;
            case R.id.rl_belone_campus://院校详情
                CampusDetailActivity.start(getActivity(), campusId);
                break;
            case R.id.tv_watch_comment://查看所有评论
                // Passes both campusId and goodsId so the comments screen can list every comment,
                // whereas this screen shows at most two.
                CommentsActivity.launch(this, "评论", campusId, goodsId);
                break;
            case R.id.iv_scroll_top://置顶
                sv_course_detail.scrollTo(0, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showMenu();
                break;
        }
    }


    public void initListeners() {
        sv_course_detail.setScrollViewListener(this);

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(iv_shopping_car).compose(RxHelper.throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ShopCarActivity.launch(CourseDetailsActivity.this, null);
                    }
                }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(rl_add_shoppingcar).compose(RxHelper.throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Checks the login state at click time; when logged out it opens
                        // LoginActivity and sends no request.
                        if (UserSession.isLoggedIn()) {
                            requestAddToCart();
                        } else {
                            LoginActivity.start(CourseDetailsActivity.this, null);
                        }
                    }
                }));
    }

    //添加到购物车
    public void requestAddToCart() {
        // Re-reads the user id, because login may have happened since the last read. The result
        // returns through showAddToCartResult.
        userId = UserSession.getUserId();
        ((CourseDetailPresenter) presenter).addToCart(userId, goodsId, "1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_details;
    }

    /**
     * Sets the status icon and enables or disables the three action buttons from info.status.
     * Codes 1, 2 and 7 disable all three. Code 3 disables sign-up and cart, and enables audition
     * only when isAudition is "1". Code 4 enables sign-up (labelled 插班) and the cart only when
     * parent_is_transfer is "1". Code 5 enables sign-up and enables the cart unless the course is
     * already in it. Any other code changes nothing, so the buttons stay as onResume left them,
     * all disabled.
     */
    public void showCourseState(GoodsDetailResponse.Result info) {
        switch (info.status) {
            case 1:
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_lose);
                tv_sign_up.setText("立即报名");
                tv_add_shopcar.setText("加入购物车");
                ViewUtils.setButtonEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                ViewUtils.setButtonEnabled(rl_sign_up, false, "#ff514c", "#c1c1c1");
                ViewUtils.setButtonEnabled(rl_subscribe, false, "#ffffff", "#c1c1c1");
                break;
            case 2:
                //课程完成
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_finished);
                tv_sign_up.setText("立即报名");
                tv_add_shopcar.setText("加入购物车");
                ViewUtils.setButtonEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                ViewUtils.setButtonEnabled(rl_sign_up, false, "#ff514c", "#c1c1c1");
                ViewUtils.setButtonEnabled(rl_subscribe, false, "#ffffff", "#c1c1c1");
                break;
            case 3:
                //课程爆满
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_full_enable);
                tv_sign_up.setText("立即报名");
                tv_add_shopcar.setText("加入购物车");
                ViewUtils.setButtonEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                ViewUtils.setButtonEnabled(rl_sign_up, false, "#ff514c", "#c1c1c1");
                if ("1".equals(isAudition)) {
                    ViewUtils.setButtonEnabled(rl_subscribe, true, "#ffffff", "#c1c1c1");
                } else {
                    ViewUtils.setButtonEnabled(rl_subscribe, false, "#ffffff", "#c1c1c1");
                }
                break;
            case 4:
                //课程正在开课中
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_ing);
                // Example: with status 4, parent_is_transfer "0" and is_shiopping_cart "0",
                // sign-up and add-to-cart both end up disabled, and only the audition button can
                // be enabled.
                if ("1".equals(info.parent_is_transfer)) {
                    tv_sign_up.setText("插班");
                    ViewUtils.setButtonEnabled(rl_sign_up, true, "#ff514c", "#c1c1c1");
                    if ("1".equals(info.is_shiopping_cart)) {
                        tv_add_shopcar.setText("已加入购物车");
                        ViewUtils.setButtonEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                    } else {
                        tv_add_shopcar.setText("加入购物车");//可加入购物车
                        ViewUtils.setButtonEnabled(rl_add_shoppingcar, true, "#f99630", "#cccccf");
                    }
                } else {
                    tv_sign_up.setText("立即报名");
                    ViewUtils.setButtonEnabled(rl_sign_up, false, "#ff514c", "#c1c1c1");
                    if ("1".equals(info.is_shiopping_cart)) {
                        tv_add_shopcar.setText("已加入购物车");
                        ViewUtils.setButtonEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                    } else {
                        tv_add_shopcar.setText("加入购物车");
                        ViewUtils.setButtonEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                    }
                }
                // Audition depends only on isAudition here, whatever the transfer branch decided
                // for the other two buttons.
                if ("1".equals(isAudition)) {//是否可试听
                    ViewUtils.setButtonEnabled(rl_subscribe, true, "#ffffff", "#c1c1c1");
                } else {
                    ViewUtils.setButtonEnabled(rl_subscribe, false, "#ffffff", "#c1c1c1");
                }
                break;
            case 5:
                //课程招生中,可报名
                iv_course_state.setImageResource(R.mipmap.ic_lesson_recruiting);
                //是否可试听
                if ("1".equals(isAudition)) {
                    ViewUtils.setButtonEnabled(rl_subscribe, true, "#ffffff", "#c1c1c1");
                } else {
                    ViewUtils.setButtonEnabled(rl_subscribe, false, "#ffffff", "#c1c1c1");
                }
                //可加入购物车
                if ("1".equals(info.is_shiopping_cart)) {
                    tv_add_shopcar.setText("已加入购物车");
                    ViewUtils.setButtonEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                } else {
                    tv_add_shopcar.setText("加入购物车");
                    ViewUtils.setButtonEnabled(rl_add_shoppingcar, true, "#f99630", "#cccccf");
                }
                //控制底部的立即报名
                tv_sign_up.setText("立即报名");
                ViewUtils.setButtonEnabled(rl_sign_up, true, "#ff514c", "#c1c1c1");
                break;
            case 7:
                iv_course_state.setImageResource(R.mipmap.without_opening);
                tv_sign_up.setText("立即报名");
                tv_add_shopcar.setText("加入购物车");
                ViewUtils.setButtonEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                ViewUtils.setButtonEnabled(rl_sign_up, false, "#ff514c", "#c1c1c1");
                ViewUtils.setButtonEnabled(rl_subscribe, false, "#ffffff", "#c1c1c1");
                break;
            default:
                break;
        }

    }

    /**
     * Called by the presenter after each loadGoodsDetail, so it runs again on every resume. Fields
     * cached here (teacherId, campusId, address, coordinates, texts, lessonPlans) are what the
     * click handlers use afterwards.
     */
    @Override
    public void showGoodsDetail(GoodsDetailResponse.Result info) {

        // Only the first image is shown; it is centre-cropped, with the default picture as both
        // placeholder and error image. An empty list loads the default picture directly.
        if (!info.goods_imgs.isEmpty()) {
            Glide.with(ParentApplication.getInstance()).
                    load(info.goods_imgs.get(0).url).
                    centerCrop().placeholder(R.mipmap.ic_default_lesson_detail).
                    error(R.mipmap.ic_default_lesson_detail).
                    into(iv_head_img);
        } else {
            Glide.with(ParentApplication.getInstance()).
                    load(R.mipmap.ic_default_lesson_detail).
                    into(iv_head_img);
        }
        tv_course_title.setText(info.name);

        // Must be assigned before showCourseState on the next line, which reads isAudition for
        // status codes 3, 4 and 5.
        isAudition = info.parent_is_audition;
        discountInfos = info.discount_info;
        showCourseState(info);//判断是否可点击
        // When is_full_class is not "1", this shows sold over total. For example, saled 12 and
        // total 30 give "已报12/30".
        if ("1".equals(info.is_full_class)) {
            tv_signup_count.setText("暂无可报名额");
        } else {
            tv_signup_count.setText("已报" + info.saled + "/" + info.total);
        }
        // Only the first discount plan's id is kept; the row is visible exactly when the list has
        // at least one plan.
        if (!info.discount_plans.isEmpty()) {
            discountId = info.discount_plans.get(0).id;
            rlDisCountPlan.setVisibility(View.VISIBLE);
        } else {
            rlDisCountPlan.setVisibility(View.GONE);
        }


        //购物车上边的红点数量
        if (!TextUtils.isEmpty(info.shiopping_cart_num)) {
            cartCount = Integer.parseInt(info.shiopping_cart_num);
            if (cartCount > 0) {
                cartBadge.setText(info.shiopping_cart_num);
                cartBadge.show();
            } else {
                cartBadge.setText("0");
                cartBadge.hide(true);
            }
        }

        teacherId = info.teacher_id;
        campusId = info.campus_id;
        goodsName = info.name;
        address = info.address;
        recruitmentInfo = info.admissions;//招生简章
        teacherName = info.teacher_name;
        teachingProgram = info.teaching_program;
        lessonsMinutes = info.lessons_minutes;
        longitude = info.lng;
        latitude = info.lat;

        tv_course_name.setText(info.name);
        // The mall price is formatted through the mall_cost string resource; the school price next
        // to it is shown struck through.
        tv_course_price.setText(String.format(getString(R.string.mall_cost), info.mall_cost));
        tv_course_school_price.setText(info.cost);
        tv_course_school_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_browse_count.setText("浏览量" + info.browse_number);

        // With no panic_buying text, both the time row and the discount tip are hidden; otherwise
        // the text is shown and both become visible.
        if (TextUtils.isEmpty(info.panic_buying)) {
            llActiveTime.setVisibility(View.GONE);
            ivDiscountTip.setVisibility(View.GONE);
        } else {
            tvActiveTime.setText(info.panic_buying);
            ivDiscountTip.setVisibility(View.VISIBLE);
            llActiveTime.setVisibility(View.VISIBLE);
        }
        // The row shows the first entry whenever there is one.
        if (info.discount_info.isEmpty()) {
            rlPackage.setVisibility(View.GONE);
        } else {
            GoodsDetailResponse.Result.DiscountActive discountInfoBean = info.discount_info.get(0);
            ViewUtils.setTagStyle(tvDisCountIcon, discountInfoBean.tag, discountInfoBean.colour, 4);
            tvDiscountMsg.setText(discountInfoBean.msg);
            rlPackage.setVisibility(View.VISIBLE);
        }
        // Tests the teacherName field assigned a few lines above from info.teacher_name. An empty
        // name shows 待定.
        if (TextUtils.isEmpty(teacherName)) {
            tv_teacher_name.setText("待定");
        } else {
            tv_teacher_name.setText(info.teacher_name);
        }
        tv_course_address_detail.setText(AddressUtils.format(info.address));
        //显示上课计划
        lessonPlans = info.lessons;

        // Example: with no lessons and lession_arrange ["X", "Y"], the text is "\nX\nY", starting
        // with a blank line because every arrangement line is prefixed with a newline.
        StringBuffer orderDetail = new StringBuffer();

        // When there are lessons, the first and last lesson dates form the range line "A至B". One
        // line per lession_arrange entry follows it.
        if (!info.lessons.isEmpty()) {
            orderDetail.append(info.lessons.get(0).open_date + "至" + info.lessons.get(info.lessons.size() - 1).open_date);
        }
        for (String week : info.lession_arrange) {
            orderDetail.append("\n" + week);
        }
        tv_course_order_detail.setText(orderDetail.toString());
        //院校名字
        if (TextUtils.isEmpty(info.campus_name)) {
            tv_campus_name.setText("");
        } else {
            tv_campus_name.setText(info.campus_name);
        }

        // Each of the three description fields falls back to the same placeholder sentence when
        // the server sends an empty or null value.
        if (TextUtils.isEmpty(info.adaptive_population)) {
            tv_adaptive_population.setText("太忙了，还没来得及录入~");
        } else {
            tv_adaptive_population.setText(info.adaptive_population);
        }

        if (TextUtils.isEmpty(info.teaching_target)) {
            tv_teaching_target.setText("太忙了，还没来得及录入~");
        } else {
            tv_teaching_target.setText(info.teaching_target);
        }
        if (TextUtils.isEmpty(info.course_highlight)) {
            tv_course_highlight.setText("太忙了，还没来得及录入~");
        } else {
            tv_course_highlight.setText(info.course_highlight);
        }
        //判断是否有课程大纲
        if (TextUtils.isEmpty(teachingProgram)) {
            rl_teaching_program.setVisibility(View.GONE);
        } else {
            rl_teaching_program.setVisibility(View.VISIBLE);
        }
        //判断是否有招生简章
        if (TextUtils.isEmpty(recruitmentInfo)) {
            rl_recruitment_program.setVisibility(View.GONE);
        } else {
            rl_recruitment_program.setVisibility(View.VISIBLE);
        }


        // Each flag is true only for the string "1". When all three are false the whole activity
        // row is hidden, and otherwise each tag is shown or hidden by its own flag.
        boolean isMomentBack = false;
        boolean isMomentJoin = false;
        boolean isFreeAudition = false;

        if ("1".equals(info.retreat_rule)) {
            isMomentBack = true;
        }
        if ("1".equals(info.is_transfer)) {
            isMomentJoin = true;
        }
        if ("1".equals(info.is_audition)) {
            isFreeAudition = true;
        }

        if (!isMomentBack && !isMomentJoin && !isFreeAudition) {
            llActivies.setVisibility(View.GONE);
        } else {
            llActivies.setVisibility(View.VISIBLE);
            if (isMomentBack) {
                tv_moment_quit.setVisibility(View.VISIBLE);
            } else {
                tv_moment_quit.setVisibility(View.GONE);
            }
            if (isMomentJoin) {
                tv_moment_join.setVisibility(View.VISIBLE);
            } else {
                tv_moment_join.setVisibility(View.GONE);
            }
            if (isFreeAudition) {
                tv_free_listen.setVisibility(View.VISIBLE);
            } else {
                tv_free_listen.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showError(String error) {
        showToast(error);
    }


    /**
     * 显示添加到购物车的结果
     */
    @Override
    public void showAddToCartResult(AddShopCarStateResponse response) {
        // A false status changes nothing and shows no message. On success the cart button is
        // disabled with the 已加入购物车 label, matching a later detail load that reports the course as
        // already in the cart.
        if (response.status) {
            showToast("添加成功");
            ViewUtils.setButtonEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
            tv_add_shopcar.setText("已加入购物车");
            // Counts up from the static value set by the last detail load. For example, a server
            // count of 2 becomes 3 on the badge after the add.
            cartCount = cartCount + 1;
            cartBadge.setText(String.valueOf(cartCount));
            // toggle runs the bounce animation on the badge, and show then makes sure it ends up
            // visible whatever toggle left.
            cartBadge.toggle(getBounceAnimation(), null);
            cartBadge.show();
        }
    }

    /**
     * 购物车角标的弹跳动画
     */
    public TranslateAnimation getBounceAnimation() {
        // Slides in from 40 px to the left to its place over 1000 ms, with a BounceInterpolator
        // producing the bounce at the end.
        if (bounceAnimation == null) {
            bounceAnimation = new TranslateAnimation(-40, 0, 0, 0);
            bounceAnimation.setInterpolator(new BounceInterpolator());
            bounceAnimation.setDuration(1000);
        }

        return bounceAnimation;
    }

    /**
     * Runs on first start and on every return to the screen, for example after login, sign-up or
     * the cart screen. It resets the title and disables all three action buttons until the fresh
     * detail arrives, and it re-reads userId so the detail reflects the current login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tv_course_title.setVisibility(View.GONE);
        ViewUtils.setButtonEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
        ViewUtils.setButtonEnabled(rl_sign_up, false, "#ff514c", "#c1c1c1");
        ViewUtils.setButtonEnabled(rl_subscribe, false, "#ffffff", "#c1c1c1");
        userId = UserSession.getUserId();

        ((CourseDetailPresenter) presenter).loadGoodsDetail(goodsId, userId);
    }

    /**
     * The three statements after the existing comment below are its whole effect: loadGoodsDetail
     * for the new id is left to onResume.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The id changes and comments are reloaded here. Android calls onResume after onNewIntent,
        // and onResume reloads the detail for the new id.
        goodsId = intent.getStringExtra("goodsID");
        ((CourseDetailPresenter) presenter).loadComments(goodsId);
    }

    //获取评论数据
    @Override
    public void showGoodsComments(String total, List<GoodsCommentsResponse.Result.GoodsComment> response) {
        if (!TextUtils.isEmpty(total)) {
            final int commentCount = response.size();
            //评论数量
            tv_comment_count.setText("共" + commentCount + "条评价");
            tv_watch_comment.setText("查看全部" + total + "条评论");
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
                    //评论头像
                    GoodsCommentsResponse.Result.GoodsComment goodsComment1 = response.get(0);
                    Glide.with(ParentApplication.getInstance())
                            .load(goodsComment1.avatar)
                            .error(R.mipmap.ic_default_child)
                            .into(reviewerHead);
                    reviewerName.setText(goodsComment1.employees_name);
                    commentDate.setText(goodsComment1.modified);
                    // comment_score is a string; Double.parseDouble throws on null or non-numeric
                    // text. The same applies in the two-comment case.
                    starLevelBar.setScore(Double.parseDouble(goodsComment1.comment_score));
                    commentContent.setText(goodsComment1.curriculum_evaluation);
                    break;
                case 2:
                    rl_comment2.setVisibility(View.VISIBLE);
                    rl_comment1.setVisibility(View.VISIBLE);
                    rl_watch_comment.setVisibility(View.VISIBLE);
                    //第一条评论
                    GoodsCommentsResponse.Result.GoodsComment firstComment = response.get(0);
                    Glide.with(ParentApplication.getInstance())
                            .load(firstComment.avatar)
                            .error(R.mipmap.ic_default_child)
                            .into(reviewerHead);
                    reviewerName.setText(firstComment.employees_name);
                    commentDate.setText(firstComment.modified);
                    starLevelBar.setScore(Double.parseDouble(firstComment.comment_score));
                    commentContent.setText(firstComment.curriculum_evaluation);
                    //第二条评论
                    GoodsCommentsResponse.Result.GoodsComment goodsComment2 = response.get(1);
                    Glide.with(ParentApplication.getInstance())
                            .load(goodsComment2.avatar)
                            .error(R.mipmap.ic_default_child)
                            .into(reviewerHead2);
                    reviewerName2.setText(goodsComment2.employees_name);
                    commentDate2.setText(goodsComment2.modified);
                    starLevelBar2.setScore(Double.parseDouble(goodsComment2.comment_score));
                    commentContent2.setText(goodsComment2.curriculum_evaluation);
                    break;
            }
        }

    }


    /**
     * Returns this activity for the navigation helpers that take an Activity, named to match the
     * fragment-style getActivity() calls in onViewClick.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * A new empty ShareContent is built on every call, but only the first one reaches the popup,
     * which is created once and then reused as a drop-down under the menu icon.
     */
    private void showMenu() {
        ShareContent shareContent = new ShareContent();
        if (menuPopup == null) {
            menuPopup = new FastEntryPopupWindow(this, iv_menu, shareContent);
        }
        menuPopup.showAsDropDown(iv_menu, 0, 0);
    }


    /**
     * Three bands of the vertical offset y. At y <= 0 the header is transparent with white icons;
     * up to scrollThreshold the alpha rises linearly; beyond it the header is opaque white with
     * black icons and the title visible.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {   //设置标题的背景颜色
            rl_head_menu.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            tv_course_title.setVisibility(View.GONE);
            iv_shopping_car.setImageResource(R.mipmap.shoppingcar);
            iv_back.setImageResource(R.mipmap.org_white);
            iv_menu.setImageResource(R.mipmap.menu_white);
        } else if (y > 0 && y <= scrollThreshold) {   //滑动距离小于阈值时，背景透明度渐变
            // Example with scrollThreshold 403: y = 201 gives scale 0.499 and alpha 127.2, which
            // is cast to 127, so the header is about half opaque.
            float scale = (float) y / scrollThreshold;
            float alpha = (255 * scale);
            rl_head_menu.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv_course_title.setVisibility(View.GONE);
            iv_shopping_car.setImageResource(R.mipmap.shoppingcar);
            iv_back.setImageResource(R.mipmap.org_white);
            iv_menu.setImageResource(R.mipmap.menu_white);
        } else {    //超过阈值时设置普通颜色
            rl_head_menu.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            iv_shopping_car.setImageResource(R.mipmap.shopcar_black_icon);
            iv_menu.setImageResource(R.mipmap.menu_black);
            iv_back.setImageResource(R.mipmap.back_black);
            tv_course_title.setVisibility(View.VISIBLE);
        }
    }
}
