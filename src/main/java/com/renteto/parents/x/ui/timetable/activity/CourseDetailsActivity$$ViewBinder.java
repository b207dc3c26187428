/*
 * Connects each view field of CourseDetailsActivity to the widget with the same id in the layout,
 * and wires fourteen of those widgets to the activity's single click handler. bind looks up every
 * id through the ButterKnife finder, casts the widget to the field's declared type and stores it
 * on the target. For clickable ids it also attaches a debouncing listener that forwards to
 * onViewClick. unbind sets every bound field back to null. bind has to run before the activity
 * touches any of these fields, because they stay null until then.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.widget.ExpandableTextView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.StarLevelBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by CourseDetailsActivity, so a subclass of the activity binds through this same
 * class. bind writes straight into the target's fields, so those fields must stay non-private for
 * this code to compile.
 */
public class CourseDetailsActivity$$ViewBinder<T extends CourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the finder searches (the activity or a view). Every lookup uses
     * findRequiredView, so no binding here is optional: a missing id stops bind with an exception
     * carrying the description string, and the fields after that point stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the found widget only for ids that need both a field and a listener. The lookup
        // then happens once, and the listener goes on the same instance that was stored in the
        // field.
        View view;
        // The description names both the field and the method because a missing iv_menu would
        // break both, and the exception message repeats this text.
        view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClick'");
        // The generic return type of castView is inferred from the field's declared type. If the
        // layout has a different widget class under this id, the cast fails here with "field
        // 'iv_menu'" in the message rather than later in the activity.
        target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
        // ButterKnife's DebouncingOnClickListener keeps one static enabled flag across all its
        // instances. After one click is dispatched, clicks on any other debounced view here are
        // dropped until the flag is reset by a task posted to the main thread, so two buttons
        // can't fire in the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            // Every listener in this method forwards to the one onViewClick, which switches on
            // v.getId(). Adding a clickable id here only has an effect if that switch also gets a
            // matching case.
            target.onViewClick(v);
          }
        });
        // The scroll view is bound without a listener here; the activity registers itself as its
        // scroll listener in initListeners, which only works once this field is set.
        target.sv_course_detail = finder.castView(finder.findRequiredView(source, R.id.sv_course_detail, "field 'sv_course_detail'"), R.id.sv_course_detail, "field 'sv_course_detail'");
        // iv_scroll_top's click reaches the iv_scroll_top case of onViewClick, which scrolls
        // sv_course_detail back to 0,0.
        view = finder.findRequiredView(source, R.id.iv_scroll_top, "field 'iv_scroll_top' and method 'onViewClick'");
        target.iv_scroll_top = finder.castView(view, R.id.iv_scroll_top, "field 'iv_scroll_top'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        // initViews reads this field's layout params to size the header image, so this bind must
        // already have run when initViews is called.
        target.iv_head_img = finder.castView(finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'"), R.id.iv_head_img, "field 'iv_head_img'");
        target.tv_course_name = finder.castView(finder.findRequiredView(source, R.id.tv_course_name, "field 'tv_course_name'"), R.id.tv_course_name, "field 'tv_course_name'");
        target.tv_course_price = finder.castView(finder.findRequiredView(source, R.id.tv_course_price, "field 'tv_course_price'"), R.id.tv_course_price, "field 'tv_course_price'");
        target.tv_course_school_price = finder.castView(finder.findRequiredView(source, R.id.tv_course_school_price, "field 'tv_course_school_price'"), R.id.tv_course_school_price, "field 'tv_course_school_price'");
        // rlDisCountPlan is declared as a LinearLayout in the activity, so the cast expects a
        // LinearLayout despite the "rl" prefix; the same holds for rlPackage further down.
        view = finder.findRequiredView(source, R.id.rlDisCountPlan, "field 'rlDisCountPlan' and method 'onViewClick'");
        target.rlDisCountPlan = finder.castView(view, R.id.rlDisCountPlan, "field 'rlDisCountPlan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        // The three tags tv_moment_quit, tv_moment_join and tv_free_listen are only toggled
        // visible or gone by showGoodsDetail. They carry no listener.
        target.tv_moment_quit = finder.castView(finder.findRequiredView(source, R.id.tv_moment_quit, "field 'tv_moment_quit'"), R.id.tv_moment_quit, "field 'tv_moment_quit'");
        target.tv_moment_join = finder.castView(finder.findRequiredView(source, R.id.tv_moment_join, "field 'tv_moment_join'"), R.id.tv_moment_join, "field 'tv_moment_join'");
        target.tv_free_listen = finder.castView(finder.findRequiredView(source, R.id.tv_free_listen, "field 'tv_free_listen'"), R.id.tv_free_listen, "field 'tv_free_listen'");
        target.tv_signup_count = finder.castView(finder.findRequiredView(source, R.id.tv_signup_count, "field 'tv_signup_count'"), R.id.tv_signup_count, "field 'tv_signup_count'");
        target.tv_browse_count = finder.castView(finder.findRequiredView(source, R.id.tv_browse_count, "field 'tv_browse_count'"), R.id.tv_browse_count, "field 'tv_browse_count'");
        target.tv_campus_name = finder.castView(finder.findRequiredView(source, R.id.tv_campus_name, "field 'tv_campus_name'"), R.id.tv_campus_name, "field 'tv_campus_name'");
        // Each ll_/tv_ pair here is bound separately. showGoodsDetail only writes text into the
        // tv_ views, with a placeholder when the value is empty.
        target.ll_adaptive_population = finder.castView(finder.findRequiredView(source, R.id.ll_adaptive_population, "field 'll_adaptive_population'"), R.id.ll_adaptive_population, "field 'll_adaptive_population'");
        target.tv_adaptive_population = finder.castView(finder.findRequiredView(source, R.id.tv_adaptive_population, "field 'tv_adaptive_population'"), R.id.tv_adaptive_population, "field 'tv_adaptive_population'");
        target.ll_teaching_target = finder.castView(finder.findRequiredView(source, R.id.ll_teaching_target, "field 'll_teaching_target'"), R.id.ll_teaching_target, "field 'll_teaching_target'");
        target.tv_teaching_target = finder.castView(finder.findRequiredView(source, R.id.tv_teaching_target, "field 'tv_teaching_target'"), R.id.tv_teaching_target, "field 'tv_teaching_target'");
        target.ll_course_highlight = finder.castView(finder.findRequiredView(source, R.id.ll_course_highlight, "field 'll_course_highlight'"), R.id.ll_course_highlight, "field 'll_course_highlight'");
        target.tv_course_highlight = finder.castView(finder.findRequiredView(source, R.id.tv_course_highlight, "field 'tv_course_highlight'"), R.id.tv_course_highlight, "field 'tv_course_highlight'");
        // A TextView serves as a click target here; the activity only opens the teacher page when
        // it holds a non-empty teacherId.
        view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tv_teacher_name' and method 'onViewClick'");
        target.tv_teacher_name = finder.castView(view, R.id.tv_teacher_name, "field 'tv_teacher_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_course_address_detail, "field 'tv_course_address_detail' and method 'onViewClick'");
        target.tv_course_address_detail = finder.castView(view, R.id.tv_course_address_detail, "field 'tv_course_address_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        // tv_course_order_detail receives the multi-line lesson range and weekly arrangement text
        // built in showGoodsDetail.
        target.tv_course_order_detail = finder.castView(finder.findRequiredView(source, R.id.tv_course_order_detail, "field 'tv_course_order_detail'"), R.id.tv_course_order_detail, "field 'tv_course_order_detail'");
        target.rl_teaching_program = finder.castView(finder.findRequiredView(source, R.id.rl_teaching_program, "field 'rl_teaching_program'"), R.id.rl_teaching_program, "field 'rl_teaching_program'");
        view = finder.findRequiredView(source, R.id.tv_teaching_program_detail, "field 'tv_teaching_program_detail' and method 'onViewClick'");
        target.tv_teaching_program_detail = finder.castView(view, R.id.tv_teaching_program_detail, "field 'tv_teaching_program_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        target.rl_recruitment_program = finder.castView(finder.findRequiredView(source, R.id.rl_recruitment_program, "field 'rl_recruitment_program'"), R.id.rl_recruitment_program, "field 'rl_recruitment_program'");
        view = finder.findRequiredView(source, R.id.tv_recruitment_detail, "field 'tv_recruitment_detail' and method 'onViewClick'");
        target.tv_recruitment_detail = finder.castView(view, R.id.tv_recruitment_detail, "field 'tv_recruitment_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_plan_detail, "field 'tv_plan_detail' and method 'onViewClick'");
        target.tv_plan_detail = finder.castView(view, R.id.tv_plan_detail, "field 'tv_plan_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        // iv_shopping_car gets no listener from this binder. Its clicks come through an RxView
        // throttle set up in initListeners, so it is also missing from onViewClick.
        target.iv_shopping_car = finder.castView(finder.findRequiredView(source, R.id.iv_shopping_car, "field 'iv_shopping_car'"), R.id.iv_shopping_car, "field 'iv_shopping_car'");
        // rl_head_menu's background is made transparent in initViews and recoloured on every
        // scroll event, so its drawable must exist in the layout.
        target.rl_head_menu = finder.castView(finder.findRequiredView(source, R.id.rl_head_menu, "field 'rl_head_menu'"), R.id.rl_head_menu, "field 'rl_head_menu'");
        target.tv_comment_count = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count'"), R.id.tv_comment_count, "field 'tv_comment_count'");
        // The two fixed comment rows are bound in any order. showGoodsComments decides their
        // visibility from how many comments arrived.
        target.rl_comment2 = finder.castView(finder.findRequiredView(source, R.id.rl_comment2, "field 'rl_comment2'"), R.id.rl_comment2, "field 'rl_comment2'");
        target.rl_comment1 = finder.castView(finder.findRequiredView(source, R.id.rl_comment1, "field 'rl_comment1'"), R.id.rl_comment1, "field 'rl_comment1'");
        view = finder.findRequiredView(source, R.id.tv_watch_comment, "field 'tv_watch_comment' and method 'onViewClick'");
        target.tv_watch_comment = finder.castView(view, R.id.tv_watch_comment, "field 'tv_watch_comment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.rl_subscribe, "field 'rl_subscribe' and method 'onViewClick'");
        target.rl_subscribe = finder.castView(view, R.id.rl_subscribe, "field 'rl_subscribe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        // Like the cart icon, rl_add_shoppingcar is bound without a listener. initListeners
        // attaches a throttled RxView subscription that checks login before adding to the cart.
        target.rl_add_shoppingcar = finder.castView(finder.findRequiredView(source, R.id.rl_add_shoppingcar, "field 'rl_add_shoppingcar'"), R.id.rl_add_shoppingcar, "field 'rl_add_shoppingcar'");
        view = finder.findRequiredView(source, R.id.rl_sign_up, "field 'rl_sign_up' and method 'onViewClick'");
        target.rl_sign_up = finder.castView(view, R.id.rl_sign_up, "field 'rl_sign_up'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        // iv_course_state's image is replaced by showCourseState for status codes 1, 2, 3, 4, 5
        // and 7.
        target.iv_course_state = finder.castView(finder.findRequiredView(source, R.id.iv_course_state, "field 'iv_course_state'"), R.id.iv_course_state, "field 'iv_course_state'");
        target.rl_watch_comment = finder.castView(finder.findRequiredView(source, R.id.rl_watch_comment, "field 'rl_watch_comment'"), R.id.rl_watch_comment, "field 'rl_watch_comment'");
        view = finder.findRequiredView(source, R.id.rl_belone_campus, "field 'rl_belone_campus' and method 'onViewClick'");
        target.rl_belone_campus = finder.castView(view, R.id.rl_belone_campus, "field 'rl_belone_campus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        target.tv_add_shopcar = finder.castView(finder.findRequiredView(source, R.id.tv_add_shopcar, "field 'tv_add_shopcar'"), R.id.tv_add_shopcar, "field 'tv_add_shopcar'");
        // reviewerHead through commentContent form the first comment slot, and the fields ending
        // in 2 form the second. Each is bound even when the comment count leaves its row hidden.
        target.reviewerHead = finder.castView(finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'"), R.id.reviewerHead, "field 'reviewerHead'");
        target.reviewerName = finder.castView(finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'"), R.id.reviewerName, "field 'reviewerName'");
        target.commentDate = finder.castView(finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'"), R.id.commentDate, "field 'commentDate'");
        // starLevelBar is the app's own StarLevelBar. The activity feeds it a score parsed from
        // the comment's comment_score string.
        target.starLevelBar = finder.castView(finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'"), R.id.starLevelBar, "field 'starLevelBar'");
        target.commentContent = finder.castView(finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'"), R.id.commentContent, "field 'commentContent'");
        target.tv_sign_up = finder.castView(finder.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up'"), R.id.tv_sign_up, "field 'tv_sign_up'");
        target.reviewerHead2 = finder.castView(finder.findRequiredView(source, R.id.reviewerHead2, "field 'reviewerHead2'"), R.id.reviewerHead2, "field 'reviewerHead2'");
        target.reviewerName2 = finder.castView(finder.findRequiredView(source, R.id.reviewerName2, "field 'reviewerName2'"), R.id.reviewerName2, "field 'reviewerName2'");
        target.commentDate2 = finder.castView(finder.findRequiredView(source, R.id.commentDate2, "field 'commentDate2'"), R.id.commentDate2, "field 'commentDate2'");
        target.starLevelBar2 = finder.castView(finder.findRequiredView(source, R.id.starLevelBar2, "field 'starLevelBar2'"), R.id.starLevelBar2, "field 'starLevelBar2'");
        target.commentContent2 = finder.castView(finder.findRequiredView(source, R.id.commentContent2, "field 'commentContent2'"), R.id.commentContent2, "field 'commentContent2'");
        target.tv_course_title = finder.castView(finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'"), R.id.tv_course_title, "field 'tv_course_title'");
        // rlPackage's click opens a PackageDialog built from the discount_info list of the last
        // loaded detail.
        view = finder.findRequiredView(source, R.id.rlPackage, "field 'rlPackage' and method 'onViewClick'");
        target.rlPackage = finder.castView(view, R.id.rlPackage, "field 'rlPackage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClick(v);
          }
        });
        target.tvActiveTime = finder.castView(finder.findRequiredView(source, R.id.tvActiveTime, "field 'tvActiveTime'"), R.id.tvActiveTime, "field 'tvActiveTime'");
        target.tvDisCountIcon = finder.castView(finder.findRequiredView(source, R.id.tvDisCountIcon, "field 'tvDisCountIcon'"), R.id.tvDisCountIcon, "field 'tvDisCountIcon'");
        target.ivDiscountTip = finder.castView(finder.findRequiredView(source, R.id.ivDiscountTip, "field 'ivDiscountTip'"), R.id.ivDiscountTip, "field 'ivDiscountTip'");
        target.tvDiscountMsg = finder.castView(finder.findRequiredView(source, R.id.tvDiscountMsg, "field 'tvDiscountMsg'"), R.id.tvDiscountMsg, "field 'tvDiscountMsg'");
        // rlRootLayout is not shown or hidden directly; its parent view is passed to PackageDialog
        // when the dialog is first created.
        target.rlRootLayout = finder.castView(finder.findRequiredView(source, R.id.rlRootLayout, "field 'rlRootLayout'"), R.id.rlRootLayout, "field 'rlRootLayout'");
        // llActivies wraps the three tags bound above. showGoodsDetail hides it entirely when none
        // of the three flags is "1".
        target.llActivies = finder.castView(finder.findRequiredView(source, R.id.llActivies, "field 'llActivies'"), R.id.llActivies, "field 'llActivies'");
        target.llActiveTime = finder.castView(finder.findRequiredView(source, R.id.llActiveTime, "field 'llActiveTime'"), R.id.llActiveTime, "field 'llActiveTime'");
      }

      /**
       * Clears each field that bind assigned, so the activity stops holding references to the
       * views. The click listeners attached in bind are not removed here and remain on the views
       * themselves.
       */
      @Override public void unbind(T target) {
        // After unbind, any code in the activity that still reads these fields, for example a
        // presenter callback arriving late, sees null.
        target.iv_menu = null;
        target.sv_course_detail = null;
        target.iv_scroll_top = null;
        target.iv_head_img = null;
        target.tv_course_name = null;
        target.tv_course_price = null;
        target.tv_course_school_price = null;
        target.rlDisCountPlan = null;
        target.tv_moment_quit = null;
        target.tv_moment_join = null;
        target.tv_free_listen = null;
        target.tv_signup_count = null;
        target.tv_browse_count = null;
        target.tv_campus_name = null;
        target.ll_adaptive_population = null;
        target.tv_adaptive_population = null;
        target.ll_teaching_target = null;
        target.tv_teaching_target = null;
        target.ll_course_highlight = null;
        target.tv_course_highlight = null;
        target.tv_teacher_name = null;
        target.tv_course_address_detail = null;
        target.tv_course_order_detail = null;
        target.rl_teaching_program = null;
        target.tv_teaching_program_detail = null;
        target.rl_recruitment_program = null;
        target.tv_recruitment_detail = null;
        target.tv_plan_detail = null;
        target.iv_shopping_car = null;
        target.rl_head_menu = null;
        target.tv_comment_count = null;
        target.rl_comment2 = null;
        target.rl_comment1 = null;
        target.tv_watch_comment = null;
        target.iv_back = null;
        target.rl_subscribe = null;
        target.rl_add_shoppingcar = null;
        target.rl_sign_up = null;
        target.iv_course_state = null;
        target.rl_watch_comment = null;
        target.rl_belone_campus = null;
        target.tv_add_shopcar = null;
        target.reviewerHead = null;
        target.reviewerName = null;
        target.commentDate = null;
        target.starLevelBar = null;
        target.commentContent = null;
        target.tv_sign_up = null;
        target.reviewerHead2 = null;
        target.reviewerName2 = null;
        target.commentDate2 = null;
        target.starLevelBar2 = null;
        target.commentContent2 = null;
        target.tv_course_title = null;
        target.rlPackage = null;
        target.tvActiveTime = null;
        target.tvDisCountIcon = null;
        target.ivDiscountTip = null;
        target.tvDiscountMsg = null;
        target.rlRootLayout = null;
        target.llActivies = null;
        // llActiveTime is cleared last, matching its place as the final binding in bind.
        target.llActiveTime = null;
      }
    }
