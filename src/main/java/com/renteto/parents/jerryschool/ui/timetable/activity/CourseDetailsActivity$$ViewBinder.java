/*
 * Connects each view field of CourseDetailsActivity to the view with the matching layout id, and
 * routes clicks on twelve of those views to the activity's single onViewClick handler. bind runs
 * the same two-step pattern for every field: find the view in source, then cast it to the field's
 * declared type and store it on target. For clickable views, a debouncing listener is attached to
 * that same view before the local variable moves on. unbind nulls the same fields that bind set,
 * in the same order. The activity's field names and types must stay in step with the ids used
 * here, or binding fails when the activity starts.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.widget.ExpandableTextView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.jerryschool.widget.WrapContentHeightViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets this binder fill a CourseDetailsActivity or any subclass of it. The
 * fields it assigns have no access modifier, so direct assignment works only because this class
 * sits in the activity's package.
 */
public class CourseDetailsActivity$$ViewBinder<T extends CourseDetailsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * finder decides how source is searched for ids. The steps run top to bottom, and the first
   * missing or mistyped view throws. When that happens, fields bound earlier in the method are
   * already set and the later ones are still null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A single local is reused for every lookup. Each listener below must be attached before the
    // next findRequiredView call overwrites it.
    View view;
    // findRequiredView throws when the id is absent from source, and the description string is
    // quoted in that error. It never returns null, so none of the fields below need a null check
    // after a successful bind.
    view = finder.findRequiredView(source, R.id.siv_course_details, "field 'siv_course_details'");
    // castView infers the target type from the field being assigned. A layout view of another
    // class makes it throw, again quoting the field description.
    target.siv_course_details = finder.castView(view, R.id.siv_course_details, "field 'siv_course_details'");
    view = finder.findRequiredView(source, R.id.vp_coursePager, "field 'vp_coursePager'");
    target.vp_coursePager = finder.castView(view, R.id.vp_coursePager, "field 'vp_coursePager'");
    // The description names both the field and onViewClick because this view also gets a click
    // listener. The cast that follows uses the field-only text.
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClick'");
    target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    // The listener goes on the view just found for iv_menu. Reordering the following
    // findRequiredView above this call would attach it to sv_course_detail instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every listener in bind forwards to the same onViewClick, which switches on v.getId(). A
        // newly bound clickable id needs its own case there, or the click is silently ignored.
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_course_detail, "field 'sv_course_detail'");
    target.sv_course_detail = finder.castView(view, R.id.sv_course_detail, "field 'sv_course_detail'");
    view = finder.findRequiredView(source, R.id.iv_scroll_top, "field 'iv_scroll_top' and method 'onViewClick'");
    target.iv_scroll_top = finder.castView(view, R.id.iv_scroll_top, "field 'iv_scroll_top'");
    // iv_scroll_top clicks make onViewClick scroll sv_course_detail back to the origin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // iv_head_img is later resized in initViews to span the screen width, so its layout size here
    // is only a starting value.
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'");
    target.iv_head_img = finder.castView(view, R.id.iv_head_img, "field 'iv_head_img'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tv_course_name'");
    target.tv_course_name = finder.castView(view, R.id.tv_course_name, "field 'tv_course_name'");
    view = finder.findRequiredView(source, R.id.tv_course_price, "field 'tv_course_price'");
    target.tv_course_price = finder.castView(view, R.id.tv_course_price, "field 'tv_course_price'");
    view = finder.findRequiredView(source, R.id.tv_course_school_price, "field 'tv_course_school_price'");
    target.tv_course_school_price = finder.castView(view, R.id.tv_course_school_price, "field 'tv_course_school_price'");
    // These three layouts are shown or hidden from the retreat_rule, is_transfer and is_audition
    // flags of each detail result.
    view = finder.findRequiredView(source, R.id.ll_moment_quit, "field 'll_moment_quit'");
    target.ll_moment_quit = finder.castView(view, R.id.ll_moment_quit, "field 'll_moment_quit'");
    view = finder.findRequiredView(source, R.id.ll_moment_join, "field 'll_moment_join'");
    target.ll_moment_join = finder.castView(view, R.id.ll_moment_join, "field 'll_moment_join'");
    view = finder.findRequiredView(source, R.id.ll_free_listen, "field 'll_free_listen'");
    target.ll_free_listen = finder.castView(view, R.id.ll_free_listen, "field 'll_free_listen'");
    view = finder.findRequiredView(source, R.id.tv_signup_count, "field 'tv_signup_count'");
    target.tv_signup_count = finder.castView(view, R.id.tv_signup_count, "field 'tv_signup_count'");
    view = finder.findRequiredView(source, R.id.tv_browse_count, "field 'tv_browse_count'");
    target.tv_browse_count = finder.castView(view, R.id.tv_browse_count, "field 'tv_browse_count'");
    view = finder.findRequiredView(source, R.id.tv_campus_name, "field 'tv_campus_name'");
    target.tv_campus_name = finder.castView(view, R.id.tv_campus_name, "field 'tv_campus_name'");
    view = finder.findRequiredView(source, R.id.ll_adaptive_population, "field 'll_adaptive_population'");
    target.ll_adaptive_population = finder.castView(view, R.id.ll_adaptive_population, "field 'll_adaptive_population'");
    view = finder.findRequiredView(source, R.id.tv_adaptive_population, "field 'tv_adaptive_population'");
    target.tv_adaptive_population = finder.castView(view, R.id.tv_adaptive_population, "field 'tv_adaptive_population'");
    view = finder.findRequiredView(source, R.id.ll_teaching_target, "field 'll_teaching_target'");
    target.ll_teaching_target = finder.castView(view, R.id.ll_teaching_target, "field 'll_teaching_target'");
    view = finder.findRequiredView(source, R.id.tv_teaching_target, "field 'tv_teaching_target'");
    target.tv_teaching_target = finder.castView(view, R.id.tv_teaching_target, "field 'tv_teaching_target'");
    view = finder.findRequiredView(source, R.id.ll_course_highlight, "field 'll_course_highlight'");
    target.ll_course_highlight = finder.castView(view, R.id.ll_course_highlight, "field 'll_course_highlight'");
    view = finder.findRequiredView(source, R.id.tv_course_highlight, "field 'tv_course_highlight'");
    target.tv_course_highlight = finder.castView(view, R.id.tv_course_highlight, "field 'tv_course_highlight'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tv_teacher_name' and method 'onViewClick'");
    target.tv_teacher_name = finder.castView(view, R.id.tv_teacher_name, "field 'tv_teacher_name'");
    // A tv_teacher_name click opens the teacher page only when the stored teacher name is
    // non-empty; otherwise the case does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_address_detail, "field 'tv_course_address_detail' and method 'onViewClick'");
    target.tv_course_address_detail = finder.castView(view, R.id.tv_course_address_detail, "field 'tv_course_address_detail'");
    // The address click needs a non-empty campus id, address, longitude and latitude together
    // before it opens the location page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_order_detail, "field 'tv_course_order_detail'");
    target.tv_course_order_detail = finder.castView(view, R.id.tv_course_order_detail, "field 'tv_course_order_detail'");
    view = finder.findRequiredView(source, R.id.rl_teaching_program, "field 'rl_teaching_program'");
    target.rl_teaching_program = finder.castView(view, R.id.rl_teaching_program, "field 'rl_teaching_program'");
    view = finder.findRequiredView(source, R.id.tv_teaching_program_detail, "field 'tv_teaching_program_detail' and method 'onViewClick'");
    target.tv_teaching_program_detail = finder.castView(view, R.id.tv_teaching_program_detail, "field 'tv_teaching_program_detail'");
    // The program and recruitment detail clicks open web pages from the URLs copied out of the
    // last detail result. Their enclosing rows are hidden when those URLs are empty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recruitment_program, "field 'rl_recruitment_program'");
    target.rl_recruitment_program = finder.castView(view, R.id.rl_recruitment_program, "field 'rl_recruitment_program'");
    view = finder.findRequiredView(source, R.id.tv_recruitment_detail, "field 'tv_recruitment_detail' and method 'onViewClick'");
    target.tv_recruitment_detail = finder.castView(view, R.id.tv_recruitment_detail, "field 'tv_recruitment_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plan_detail, "field 'tv_plan_detail' and method 'onViewClick'");
    target.tv_plan_detail = finder.castView(view, R.id.tv_plan_detail, "field 'tv_plan_detail'");
    // The plan click shows a popup of the stored lesson list, and does nothing until a detail
    // result has supplied that list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // iv_shopping_car is bound without a listener here, because the activity subscribes to its
    // clicks separately in bindClickListeners.
    view = finder.findRequiredView(source, R.id.iv_shopping_car, "field 'iv_shopping_car'");
    target.iv_shopping_car = finder.castView(view, R.id.iv_shopping_car, "field 'iv_shopping_car'");
    // rl_head_menu's background alpha is driven by the scroll offset in onScrollChanged.
    view = finder.findRequiredView(source, R.id.rl_head_menu, "field 'rl_head_menu'");
    target.rl_head_menu = finder.castView(view, R.id.rl_head_menu, "field 'rl_head_menu'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count'");
    target.tv_comment_count = finder.castView(view, R.id.tv_comment_count, "field 'tv_comment_count'");
    // rl_comment1 and rl_comment2 are the two comment rows that showGoodsComments shows or hides
    // by list size.
    view = finder.findRequiredView(source, R.id.rl_comment2, "field 'rl_comment2'");
    target.rl_comment2 = finder.castView(view, R.id.rl_comment2, "field 'rl_comment2'");
    view = finder.findRequiredView(source, R.id.rl_comment1, "field 'rl_comment1'");
    target.rl_comment1 = finder.castView(view, R.id.rl_comment1, "field 'rl_comment1'");
    view = finder.findRequiredView(source, R.id.tv_watch_comment, "field 'tv_watch_comment' and method 'onViewClick'");
    target.tv_watch_comment = finder.castView(view, R.id.tv_watch_comment, "field 'tv_watch_comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The back arrow's click calls finish on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_course_action, "field 'll_course_action'");
    target.ll_course_action = finder.castView(view, R.id.ll_course_action, "field 'll_course_action'");
    view = finder.findRequiredView(source, R.id.rl_subscribe, "field 'rl_subscribe' and method 'onViewClick'");
    target.rl_subscribe = finder.castView(view, R.id.rl_subscribe, "field 'rl_subscribe'");
    // The subscribe click opens the audition page with the stored goods id and name, whatever the
    // login state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // rl_add_shoppingcar also has no listener here. Its click is subscribed in bindClickListeners,
    // which checks login before adding to the cart.
    view = finder.findRequiredView(source, R.id.rl_add_shoppingcar, "field 'rl_add_shoppingcar'");
    target.rl_add_shoppingcar = finder.castView(view, R.id.rl_add_shoppingcar, "field 'rl_add_shoppingcar'");
    view = finder.findRequiredView(source, R.id.rl_sign_up, "field 'rl_sign_up' and method 'onViewClick'");
    target.rl_sign_up = finder.castView(view, R.id.rl_sign_up, "field 'rl_sign_up'");
    // The sign-up click checks login first and opens the login page when the user is not signed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // iv_course_state receives its image from updateCourseState, one image per course-state
    // branch.
    view = finder.findRequiredView(source, R.id.iv_course_state, "field 'iv_course_state'");
    target.iv_course_state = finder.castView(view, R.id.iv_course_state, "field 'iv_course_state'");
    view = finder.findRequiredView(source, R.id.rl_watch_comment, "field 'rl_watch_comment'");
    target.rl_watch_comment = finder.castView(view, R.id.rl_watch_comment, "field 'rl_watch_comment'");
    view = finder.findRequiredView(source, R.id.rl_belone_campus, "field 'rl_belone_campus' and method 'onViewClick'");
    target.rl_belone_campus = finder.castView(view, R.id.rl_belone_campus, "field 'rl_belone_campus'");
    // The campus row click opens the campus detail for the stored campus id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_shopcar, "field 'tv_add_shopcar'");
    target.tv_add_shopcar = finder.castView(view, R.id.tv_add_shopcar, "field 'tv_add_shopcar'");
    // The reviewer fields come in two sets, unsuffixed and suffixed with 2. showGoodsComments
    // fills them from the first and second list entries respectively.
    view = finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'");
    target.reviewerHead = finder.castView(view, R.id.reviewerHead, "field 'reviewerHead'");
    view = finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'");
    target.reviewerName = finder.castView(view, R.id.reviewerName, "field 'reviewerName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    // The star bars are set from each comment's comment_score, which is parsed as a double.
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.commentContent, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up'");
    target.tv_sign_up = finder.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'");
    view = finder.findRequiredView(source, R.id.reviewerHead2, "field 'reviewerHead2'");
    target.reviewerHead2 = finder.castView(view, R.id.reviewerHead2, "field 'reviewerHead2'");
    view = finder.findRequiredView(source, R.id.reviewerName2, "field 'reviewerName2'");
    target.reviewerName2 = finder.castView(view, R.id.reviewerName2, "field 'reviewerName2'");
    view = finder.findRequiredView(source, R.id.commentDate2, "field 'commentDate2'");
    target.commentDate2 = finder.castView(view, R.id.commentDate2, "field 'commentDate2'");
    view = finder.findRequiredView(source, R.id.starLevelBar2, "field 'starLevelBar2'");
    target.starLevelBar2 = finder.castView(view, R.id.starLevelBar2, "field 'starLevelBar2'");
    view = finder.findRequiredView(source, R.id.commentContent2, "field 'commentContent2'");
    target.commentContent2 = finder.castView(view, R.id.commentContent2, "field 'commentContent2'");
    // tv_course_title is hidden on every resume and shown only once scrolling passes the
    // activity's threshold.
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'");
    target.tv_course_title = finder.castView(view, R.id.tv_course_title, "field 'tv_course_title'");
  }

  /**
   * Setting each field to null drops the activity's references to its views. Any use of these
   * fields after unbind would hit null.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order bind assigned them, which keeps the two lists easy
    // to compare when a field is added or removed.
    target.siv_course_details = null;
    target.vp_coursePager = null;
    target.iv_menu = null;
    target.sv_course_detail = null;
    target.iv_scroll_top = null;
    target.iv_head_img = null;
    target.tv_course_name = null;
    target.tv_course_price = null;
    target.tv_course_school_price = null;
    target.ll_moment_quit = null;
    target.ll_moment_join = null;
    target.ll_free_listen = null;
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
    target.ll_course_action = null;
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
  }
}
