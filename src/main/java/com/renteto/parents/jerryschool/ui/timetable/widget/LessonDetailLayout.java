/*
 * Finds the views of a lesson detail screen after its XML children are inflated and routes clicks
 * on three containers and the lesson plan detail view to a LessonDetailActionListener.
 * onFinishInflate looks up every view by id and registers this layout as the single click
 * listener. onClick then tells the sources apart by view id, and the container callbacks take
 * phone, description, score and lng from the held MerchantDetail. The file also declares the
 * SignUpState enum that LessonDetailNavBar switches on to label and handle its sign-up button.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.MerchantDetail;
import com.renteto.parents.jerryschool.widget.ExpandableTextView;

public class LessonDetailLayout extends LinearLayout implements View.OnClickListener {
    /**
     * These package-private view fields are filled in onFinishInflate and stay null until
     * inflation finishes.
     */
    TextView lessonNameView;
    TextView lessonPriceView;
    TextView lessonOldPriceView;
    ImageView lessonStatusView;
    TextView joinAnyTimeView;
    TextView infixAnyTimeView;
    TextView listenFreelyView;
    TextView ownMerchantView;
    TextView audienceView;
    ExpandableTextView teachingGoalView;
    ExpandableTextView lessonSuperiorityView;
    TextView lessonTeacherView;
    TextView lessonPlanView;
    TextView lessonPlanDetailView;
    TextView teachAddressView;
    /**
     * The clickable rows each get this layout as their OnClickListener.
     */
    private View ownMerchantContainer;
    private View lessonTeacherContainer;
    private View teachAddressContainer;
    private SignUpStatusDelegate signUpStatusDelegate;
    private LessonDetailActionListener actionListener;
    /**
     * Supplies the phone, description, score and lng values passed to the container callbacks.
     */
    private MerchantDetail lessonInfo;

    public LessonDetailLayout(Context context) {
        super(context);
    }

    public LessonDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LessonDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after the XML children exist, so findViewById can see them. Only the three containers
     * and lessonPlanDetailView are dereferenced here, so those four ids must be present. The other
     * views may be missing without failing at this point.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        lessonNameView = (TextView) findViewById(R.id.lessonName);
        lessonPriceView = (TextView) findViewById(R.id.lessonPrice);
        lessonOldPriceView = (TextView) findViewById(R.id.lessonOldPrice);
        lessonStatusView = (ImageView) findViewById(R.id.lessonStatus);
        joinAnyTimeView = (TextView) findViewById(R.id.joinAnyTime);
        infixAnyTimeView = (TextView) findViewById(R.id.infixAnyTime);
        listenFreelyView = (TextView) findViewById(R.id.listenFreely);
        ownMerchantView = (TextView) findViewById(R.id.ownMerchant);
        audienceView = (TextView) findViewById(R.id.audience);
        teachingGoalView = (ExpandableTextView) findViewById(R.id.teachingGoal);
        lessonSuperiorityView = (ExpandableTextView) findViewById(R.id.lessonSuperiority);
        lessonTeacherView = (TextView) findViewById(R.id.lessonTeacher);
        lessonPlanView = (TextView) findViewById(R.id.lessonPlan);
        lessonPlanDetailView = (TextView) findViewById(R.id.lessonPlanDetail);
        teachAddressView = (TextView) findViewById(R.id.teachAddress);

        ownMerchantContainer = findViewById(R.id.ownMerchantContainer);
        lessonTeacherContainer = findViewById(R.id.lessonTeacherContainer);
        teachAddressContainer = findViewById(R.id.teachAddressContainer);

        // All four registrations point at this layout, so onClick must branch on the view id to
        // know the source.
        ownMerchantContainer.setOnClickListener(this);
        lessonTeacherContainer.setOnClickListener(this);
        teachAddressContainer.setOnClickListener(this);

        lessonPlanDetailView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Clicks are dropped while actionListener is null; callbacks that read lessonInfo are
        // also dropped while lessonInfo is null.
        if (null != actionListener) {
            // Any id not listed here, such as a view this layout never registered, falls through
            // with no callback.
            switch (v.getId()) {
                // Plan detail and back take no lesson data, so they fire without checking
                // lessonInfo.
                case R.id.lessonPlanDetail:
                    actionListener.onLessonPlanDetailClick();
                    break;
                case R.id.back:
                    actionListener.onBackClick();
                    break;
                case R.id.lessonTeacherContainer:
                    if (null != lessonInfo)
                        actionListener.onLessonTeacherClick(lessonInfo.getPhone(), lessonInfo.getDescription());
                    break;
                case R.id.teachAddressContainer:
                    if (null != lessonInfo)
                        actionListener.onTeachAddressClick(lessonInfo.getPhone(), lessonInfo.getScore(), lessonInfo.getLng());
                    break;
                case R.id.ownMerchantContainer:
                    if (null != lessonInfo)
                        actionListener.onOwnMerchantClick(lessonInfo.getPhone());
                    break;
            }
        }
    }


    public void setSignUpStatusChangedDelegate(SignUpStatusDelegate delegate) {
        this.signUpStatusDelegate = delegate;
    }

    /**
     * The listener is read only at click time, so replacing it affects the next click.
     */
    public void setLessonDetailLayoutActionListener(LessonDetailActionListener listener) {
        this.actionListener = listener;
    }

    public interface SignUpStatusDelegate {

    }

    ;


    /**
     * Each callback is invoked from onClick on the thread that delivers view clicks, which is the
     * UI thread.
     */
    public interface LessonDetailActionListener {
        void onBackClick();

        void onLessonTeacherClick(String mobile, String lessonTeacherName);

        void onTeachAddressClick(String address, double lat, double lng);

        void onOwnMerchantClick(String phone);

        void onLessonPlanDetailClick();
    }

    /**
     * States of the sign-up button. LessonDetailNavBar.setApplyToSignInStatus maps each state to a
     * label and a selected flag, and its onClick fires a callback only for SignIn, JoinForce and
     * Join.
     */
    public enum SignUpState {
        SignIn, SignInDisable, JoinForce, Join, Ful
    }
}
