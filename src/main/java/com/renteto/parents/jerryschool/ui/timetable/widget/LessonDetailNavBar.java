/*
 * Bottom bar of the lesson detail screen with the appointToListen and applyToSignIn buttons. The
 * inflating constructor adds its layout to itself and lets Butter Knife bind both TextViews and
 * their clicks. Callers push state in before clicks matter. setApplyToSignInStatus sets the
 * sign-up label, the selected flag and the state checked on click. The appointable flag is
 * narrowed by setCanAppointed, setTimeOut and setOpen2Appointed, or overwritten by
 * setAppointToListenStatus. onClick then forwards to NavBarActionListener according to that state.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.jerryschool.R;

public class LessonDetailNavBar extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.appointToListen)
    TextView appointToListen;
    @Bind(R.id.applyToSignIn)
    TextView applyToSignIn;

    private NavBarActionListener actionListener;
    private LessonDetailLayout.SignUpState signUpState;
    /**
     * Starts true. The three narrowing setters AND into it, so once it is false it stays false
     * until setAppointToListenStatus(true) is called.
     */
    private boolean appointable = true;

    /**
     * This constructor neither inflates nor binds, so both button fields stay null when the view
     * is built with it.
     */
    public LessonDetailNavBar(Context context) {
        super(context);
    }

    public LessonDetailNavBar(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0 so that XML inflation also goes through the inflating
        // constructor.
        this(context, attrs, 0);
    }

    public LessonDetailNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true puts the layout's children directly under this LinearLayout. bind has
        // to come after inflation so the ids can be found.
        LayoutInflater.from(context).inflate(R.layout.widget_lesson_detail_navbar, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setLessonDetailNavBarActionListener(NavBarActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setApplyToSignInStatus(LessonDetailLayout.SignUpState status) {
        this.signUpState = status;
        // A null status throws NullPointerException here. SignIn, JoinForce and Join mark the
        // button selected, while SignInDisable and Ful clear that flag.
        switch (status) {
            case SignIn:
                applyToSignIn.setText("立即报名");
                applyToSignIn.setSelected(true);
                break;
            case SignInDisable:
                applyToSignIn.setText("立即报名");
                applyToSignIn.setSelected(false);
                break;
            case Ful:
                applyToSignIn.setText("已满班");
                applyToSignIn.setSelected(false);
                break;
            case JoinForce:
                applyToSignIn.setText("强制插班");
                applyToSignIn.setSelected(true);
                break;
            case Join:
                applyToSignIn.setText("插班");
                applyToSignIn.setSelected(true);
                break;
        }
    }

    //只要有一星课不能预约，就不能预约了
    public void setCanAppointed(boolean canAppointed) {
        // The non-short-circuit & acts as a logical AND on booleans. For example, appointable true
        // with canAppointed false gives false, and later calls with true cannot raise it again.
        appointable = canAppointed & appointable;
        setAppointToListenStatus(appointable);
    }

    //时间到了不能预约了,状态是并联关系
    public void setTimeOut(boolean lateOrder) {
        // A lateOrder of true forces the flag to false, while false leaves the current value
        // unchanged.
        appointable = !lateOrder & appointable;
        setAppointToListenStatus(appointable);
    }

    public void setOpen2Appointed(boolean canAppointed) {
        appointable = canAppointed & appointable;
        setAppointToListenStatus(appointable);
    }

    /**
     * Sets appointable directly and mirrors it into the button's selected state. The narrowing
     * setters end here, passing their already combined value.
     */
    public void setAppointToListenStatus(boolean appoint) {
        System.out.println("设置了可预约状态" + appoint);
        appointable = appoint;
        if (appoint) {
            appointToListen.setSelected(true);
        } else {
            appointToListen.setSelected(false);
        }
    }

    @OnClick({R.id.appointToListen, R.id.applyToSignIn})
    @Override
    public void onClick(View v) {
        if (null != actionListener) {
            switch (v.getId()) {
                case R.id.appointToListen:
                    // While appointable is false the click is swallowed, even though the button
                    // itself still receives it.
                    if (appointable)
                        actionListener.onAppointToListenClick();
                    break;
                case R.id.applyToSignIn:
                    // Clicks before setApplyToSignInStatus has set signUpState are ignored,
                    // since switching on a null enum throws NullPointerException.
                    if (null == signUpState)
                        break;
                    // SignInDisable and Ful have no case, so clicks in those states fire no
                    // callback.
                    switch (signUpState) {
                        case SignIn:
                            actionListener.onSignInClick();
                            break;
                        case JoinForce:
                            actionListener.onJoinForceClick();
                            break;
                        case Join:
                            actionListener.onJoinClick();
                            break;

                    }
                    break;
            }
        }
    }


    public interface NavBarActionListener {
        void onAppointToListenClick();

        void onSignInClick();

        void onJoinForceClick();

        void onJoinClick();

    }
}
