/*
 * Lets a logged-in user pick one lesson plan of a goods item and request an audition for it. The
 * static launchers pack the goods id, lesson name and result flag into an Arguments object, and go
 * through the login screen when there is no session. initView reads the arguments back, wires
 * throttled taps and asks the presenter to load the goods detail. showLessonPlans stores the plans
 * and builds the date and time popups, whose listeners update selectedPlan and the labels. The
 * audition button sends selectedPlan to the presenter, and showError opens a dialog that either
 * returns a result or opens the audition list before finishing.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsActivity;
import com.renteto.parents.x.ui.timetable.presenter.AuditionPresenter;
import com.renteto.parents.x.ui.timetable.view.LessonPlanView;
import com.renteto.parents.x.ui.timetable.widget.AppointLessonTimeSelectorPopupWindow;
import com.renteto.parents.jerryschool.ui.timetable.widget.adapter.LessonTimeSelectorViewHolder.SelectorMode;
import com.renteto.parents.x.widget.TipDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 添加试听
 */
public class AddAuditionActivity extends BaseMvpActivity implements LessonPlanView {
    @Bind(R.id.auditionDate)
    TextView auditionDate;
    @Bind(R.id.auditionClockTime)
    TextView auditionClockTime;
    @Bind(R.id.auditionWeekDate)
    TextView auditionWeekDate;
    @Bind(R.id.auditionLessonName)
    TextView auditionLessonName;
    @Bind(R.id.auditionLessonNameIndicator)
    LinearLayout auditionLessonNameIndicator;
    @Bind(R.id.auditionDateArea)
    LinearLayout auditionDateArea;
    @Bind(R.id.auditionClockTimeArea)
    LinearLayout auditionClockTimeArea;
    @Bind(R.id.audition)
    Button audition;
    @Bind(R.id.auditionDateIndicator)
    LinearLayout auditionDateIndicator;
    @Bind(R.id.divider)
    View divider;

    private String goodsId;
    private String lessonName;
    /**
     * True only when started through launchForResult. It decides whether the dialog's positive
     * action sets a result or opens MyAuditionsActivity.
     */
    private boolean returnResult;

    /**
     * Both popups stay null until showLessonPlans runs, so taps on the date or time area before
     * then do nothing.
     */
    private AppointLessonTimeSelectorPopupWindow datePopup;
    private AppointLessonTimeSelectorPopupWindow timePopup;
    private List<GoodsDetailResponse.Result.LessonPlan> lessonPlans;
    /**
     * Plans grouped by their open_date string. The time popup is filled from the entry for the
     * selected plan's date.
     */
    private Map<String, List<GoodsDetailResponse.Result.LessonPlan>> lessonPlansByDate;
    /**
     * The plan the button submits. It starts as the first loaded plan and is replaced by each date
     * or time pick.
     */
    private GoodsDetailResponse.Result.LessonPlan selectedPlan;
    private TipDialog successDialog;

    public static void launch(Activity sender, String goodsId, String lessonName) {
        Arguments arguments = new Arguments();
        arguments.goodsId = goodsId;
        arguments.lessonName = lessonName;
        // Without a session, the login screen is started with a Target that names this activity
        // and carries the same arguments, instead of this screen opening directly.
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(sender, AddAuditionActivity.class);
            // Arguments is Serializable, so it is stored as a serializable extra and read back
            // with getSerializableExtra under the same key in initView.
            intent.putExtra("PARCELABLE_ARGUMENTS", arguments);
            sender.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.activityClass = AddAuditionActivity.class;
            target.extra = arguments;
            LoginActivity.start(sender, target);
        }
    }

    public static void launchFromFragment(Fragment sender, String goodsId, String lessonName) {
        Arguments arguments = new Arguments();
        arguments.goodsId = goodsId;
        arguments.lessonName = lessonName;
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(sender.getActivity(), AddAuditionActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", arguments);
            sender.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.activityClass = AddAuditionActivity.class;
            target.extra = arguments;
            LoginActivity.start(sender, target);
        }
    }

    /**
     * Unlike the other launchers, this one skips the login check, sets returnResult and uses
     * request code 25, so the caller can receive result code 32 set in showError's dialog.
     */
    public static void launchForResult(Fragment sender, String goodsId, String lessonName) {
        Arguments arguments = new Arguments();
        arguments.goodsId = goodsId;
        arguments.lessonName = lessonName;
        arguments.returnResult = true;
        Intent intent = new Intent(sender.getActivity(), AddAuditionActivity.class);
        intent.putExtra("PARCELABLE_ARGUMENTS", arguments);
        sender.startActivityForResult(intent, 25);
    }

    /**
     * The start overloads only delegate to the matching launch method.
     */
    public static void start(Activity sender, String goodsId, String lessonName) {
        launch(sender, goodsId, lessonName);
    }

    public static void start(Fragment sender, String goodsId, String lessonName) {
        launchFromFragment(sender, goodsId, lessonName);
    }

    public static void startForResult(Fragment sender, String goodsId, String lessonName) {
        launchForResult(sender, goodsId, lessonName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_audition;
    }

    @Override
    protected AuditionPresenter createPresenter() {
        return new AuditionPresenter();
    }

    @Override
    protected void initView() {
        Arguments arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        // Without arguments there is no goods id to load, so the screen shows a failure toast and
        // closes.
        if (arguments == null) {
            toast(R.string.toast_load_goods_detail_fail);
            finish();
        } else {
            goodsId = arguments.goodsId;
            lessonName = arguments.lessonName;
            returnResult = arguments.returnResult;
            // Each click stream passes through RxHelper.throttle before reaching its action, and
            // the resulting subscription is handed to addSubscription.
            addSubscription(RxView.clicks(auditionDateArea)
                    .compose(RxHelper.<Void>throttle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void click) {
                            showDatePopup(auditionDateArea);
                        }
                    }));
            addSubscription(RxView.clicks(auditionClockTimeArea)
                    .compose(RxHelper.<Void>throttle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void click) {
                            showTimePopup(auditionDateArea);
                        }
                    }));
            addSubscription(RxView.clicks(audition)
                    .compose(RxHelper.<Void>throttle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void click) {
                            // selectedPlan stays null until a non-empty plan list has arrived, so
                            // the button toasts instead of submitting.
                            if (selectedPlan == null) {
                                toast(R.string.toast_no_audition_course);
                            } else {
                                ((AuditionPresenter) presenter).addAudition(goodsId, selectedPlan);
                            }
                        }
                    }));
            // The name is shown from the launch arguments at once, before any goods detail is
            // loaded.
            auditionLessonName.setText(lessonName);
            ((AuditionPresenter) presenter).loadGoodsDetail(goodsId);
        }
    }

    private void showDatePopup(View view) {
        if (datePopup != null) {
            datePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void showTimePopup(View view) {
        if (timePopup != null) {
            timePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void showLessonPlans(List<GoodsDetailResponse.Result.LessonPlan> lessonPlans,
                                Map<String, List<GoodsDetailResponse.Result.LessonPlan>> lessonPlansByDate) {
        this.lessonPlans = lessonPlans;
        this.lessonPlansByDate = lessonPlansByDate;
        // Defaults the selection to the first plan so that the labels and the time popup start
        // from it.
        if (lessonPlans.size() != 0) {
            selectedPlan = this.lessonPlans.get(0);
        }
        setupPopups();
    }

    private void setupPopups() {
        // The date popup lists every plan. Picking one makes it the selection, refills the time
        // popup with that date's plans from lessonPlansByDate and refreshes all labels.
        datePopup = new AppointLessonTimeSelectorPopupWindow(getContext(), SelectorMode.Date);
        datePopup.showLessonPlans(lessonPlans);
        datePopup.setDateSelectedListener(new AppointLessonTimeSelectorPopupWindow.DateSelectedListener() {
            @Override
            public void onDateSelected(GoodsDetailResponse.Result.LessonPlan lessonPlan) {
                selectedPlan = lessonPlan;
                timePopup.showLessonPlans(lessonPlansByDate.get(lessonPlan.open_date));
                showSelectedPlan();
            }
        });
        timePopup = new AppointLessonTimeSelectorPopupWindow(getContext(), SelectorMode.Time);
        // Picking a time only replaces selectedPlan and the clock label, leaving the date and
        // weekday labels as the date pick set them.
        timePopup.setTimeSelectedListener(new AppointLessonTimeSelectorPopupWindow.TimeSelectedListener() {
            @Override
            public void onTimeSelected(GoodsDetailResponse.Result.LessonPlan lessonPlan) {
                selectedPlan = lessonPlan;
                showClockTime();
            }
        });
        // The initial time choices are the plans that share the selected plan's open_date.
        timePopup.showLessonPlans(lessonPlansByDate.get(this.selectedPlan.open_date));
        showSelectedPlan();
    }

    @Override
    public void showEmpty() {
        // Both labels get the same placeholder text when there is nothing to show.
        auditionDate.setText("无内容");
        auditionClockTime.setText("无内容");
    }

    private void showSelectedPlan() {
        auditionDate.setText(selectedPlan.open_date);
        int weekOfInt;
        try {
            // week is parsed as a number; a non-numeric value becomes 0, which falls into the
            // Sunday branch below.
            weekOfInt = Integer.valueOf(selectedPlan.week);
        } catch (NumberFormatException exception) {
            weekOfInt = 0;
        }
        String weekOfString;
        switch (weekOfInt) {
            case 1:
                weekOfString = "周一";
                break;
            case 2:
                weekOfString = "周二";
                break;
            case 3:
                weekOfString = "周三";
                break;
            case 4:
                weekOfString = "周四";
                break;
            case 5:
                weekOfString = "周五";
                break;
            case 6:
                weekOfString = "周六";
                break;
            // 0 and any value outside 1 to 6 map to 周日. For example, "3" gives 周三, while "7" or
            // "x" give 周日.
            case 0:
            default:
                weekOfString = "周日";
        }
        auditionWeekDate.setText(weekOfString);
        showClockTime();
    }

    private void showClockTime() {
        auditionClockTime.setText(selectedPlan.class_time);
    }

    @Override
    public void showError() {
        // The dialog is built once on the first call and reused on later calls.
        if (successDialog == null) {
            successDialog = new TipDialog.Builder()
                    .setContext(this)
                    .setTitle(getString(R.string.text_title_add_audition_success))
                    .setMessage(getString(R.string.content_add_audition_success))
                    .setLeftButtonText(getString(R.string.text_button_sure))
                    .setRightButtonText(getString(R.string.text_button_retrieve))
                    .setListener(new TipDialog.AbstractAutoDismissListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            // For a screen launched for a result, result code 32 is set for the
                            // caller; otherwise the user is sent to MyAuditionsActivity. Either
                            // way this screen closes.
                            if (returnResult) {
                                setResult(32);
                            } else {
                                MyAuditionsActivity.start(AddAuditionActivity.this);
                            }
                            finish();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            // The negative action runs the base listener's handling and then
                            // closes this screen as well.
                            super.onNegativeClick(dialog);
                            finish();
                        }
                    })
                    .build();
        }
        successDialog.show();
    }

    /**
     * Launch payload stored under the PARCELABLE_ARGUMENTS key. returnResult defaults to false and
     * is set only by launchForResult.
     */
    public static class Arguments implements Serializable {
        public String goodsId;
        public String lessonName;
        public boolean returnResult = false;
    }
}
