/*
 * Reacts to the account being signed out because it logged in on another device. subscribeKickOut
 * listens on the event bus for LogoutEvent. On each event it dismisses progress dialogs, runs
 * AppInitializer.initialize and restarts MainActivity through startAfterKick, or shows a toast
 * when no activity is on the stack. showKickOutDialog separately shows a non-cancelable notice
 * whose buttons depend on AppConfig.environment, and its re-login button leads to redirectToLogin.
 * All state is static, so there is one subscription and one notice at a time per process.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;

import com.renteto.parents.api.event.LogoutEvent;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.ActivityStack;
import com.renteto.parents.jerryschool.utils.ToastUtils;
import com.renteto.parents.jerryschool.utils.ProgressDialogs;
import com.renteto.parents.utils.PushAliasUtils;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.jerryschool.utils.AppInitializer;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.x.bus.event.LoggedOutEvent;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.widget.TipDialog;

import rx.subscriptions.CompositeSubscription;

/**
 * Description:
 * 挤下线管理类
 */
public class KickOutManager {

    /**
     * Holds the only LogoutEvent subscription, or null when kick-out handling is off.
     */
    private static CompositeSubscription subscription;

    public static void subscribeKickOut() {
        // Dropping any earlier subscription first means repeated calls do not stack listeners, so
        // one LogoutEvent runs handleLogout once, not once per call.
        unsubscribeKickOut();
        subscription = new CompositeSubscription();
        subscription.add(EventBus.toObservable(LogoutEvent.class).subscribe(new ObjectObserver<LogoutEvent>() {
            @Override
            public void onNext(LogoutEvent o) {
                handleLogout(o);
            }

            public void handleLogout(LogoutEvent event) {
                //挤下线提示
                Activity activity = ActivityStack.getInstance().currentActivity();
                // This and the initializer call run whether or not an activity was found.
                ProgressDialogs.dismiss();
                AppInitializer.initialize();
                // With an activity, MainActivity.startAfterKick takes over; without one, the user
                // only sees a toast saying the account logged in on another device.
                if (activity != null) {
                    MainActivity.startAfterKick(activity);
                } else {
                    ToastUtils.show("您的账号在其他设备登录,请重新登录");
                }
            }
        }));
    }

    /**
     * Works when nothing is subscribed or already unsubscribed, and always clears the field so a
     * later subscribeKickOut starts fresh.
     */
    public static void unsubscribeKickOut() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }


    /**
     * Set when a notice is built and cleared only by the listener's onDismiss, so further calls
     * return at once while a notice is up; being static, it is shared by all activities.
     */
    private static boolean dialogShowing = false;
    private static TipDialog dialog;
    public static void showKickOutDialog(final Activity activity){
        if(dialogShowing) return;
        dialogShowing = true;
        StringBuilder builder = new StringBuilder();
        builder.append("您的账号在其他设备登录,请重新登录。");
        // The push alias is cleared as soon as the notice is built, before the user picks a
        // button.
        PushAliasUtils.clearAlias();
        // Although default is written first, Java still matches JiaYi, Jerry and TengFei by their
        // labels, and default covers only other environments. Every branch shares the title,
        // message and non-cancelable setup and differs only in buttons.
        switch (AppConfig.environment) {
            default:
                // Single-button notice, with back presses and outside touches disabled below, so
                // re-login is the only button offered.
                dialog = new TipDialog.Builder()
                        .setContext(activity)
                        .setTitle("下线通知")
                        .setMessage(builder.toString())
                        .setRightButtonText("重新登录")
                        .setSingleButton(true)
                        .setListener(new TipDialog.AbstractEmptyDismissListener() {
                            @Override
                            public void onNegativeClick(DialogInterface dlg) {
                                dlg.dismiss();
                            }

                            @Override
                            public void onPositiveClick(DialogInterface dlg) {
                                // Dismissing lets onDismiss clear dialogShowing, so a later
                                // kick-out can show a new notice.
                                dlg.dismiss();
                                redirectToLogin(activity);
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                super.onDismiss(dialog);
                                // Reset on any dismissal, whichever button caused it.
                                dialogShowing = false;
                            }
                        })
                        .setCanceledOnTouchOutside(false)
                        .setCancelableByBack(false)
                        .build();
                break;
            case JiaYi:
                dialog = new TipDialog.Builder()
                        .setContext(activity)
                        .setTitle("下线通知")
                        .setMessage(builder.toString())
                        .setRightButtonText("重新登录")
                        .setSingleButton(true)
                        .setListener(new TipDialog.AbstractEmptyDismissListener() {
                            @Override
                            public void onNegativeClick(DialogInterface dlg) {
                                dlg.dismiss();
                            }

                            @Override
                            public void onPositiveClick(DialogInterface dlg) {
                                dlg.dismiss();
                                redirectToLogin(activity);
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                super.onDismiss(dialog);
                                dialogShowing = false;
                            }
                        })
                        .setCanceledOnTouchOutside(false)
                        .setCancelableByBack(false)
                        .build();
                break;
            case Jerry:
            case TengFei:
                // Jerry and TengFei add a second button; onNegativeClick only dismisses, which
                // leaves the user on the current screen.
                dialog = new TipDialog.Builder()
                        .setContext(activity)
                        .setTitle("下线通知")
                        .setMessage(builder.toString())
                        .setLeftButtonText("确定")
                        .setRightButtonText("重新登录")
                        .setListener(new TipDialog.AbstractEmptyDismissListener() {
                            @Override
                            public void onNegativeClick(DialogInterface dlg) {
                                dlg.dismiss();
                            }

                            @Override
                            public void onPositiveClick(DialogInterface dlg) {
                                dlg.dismiss();
                                redirectToLogin(activity);
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                super.onDismiss(dialog);
                                dialogShowing = false;
                            }
                        })
                        .setCanceledOnTouchOutside(false)
                        .setCancelableByBack(false)
                        .build();
                break;
        }
        // Every branch of the switch assigns dialog, so it is non-null here.
        dialog.show();
    }

    /**
     * Each branch posts LoggedOutEvent on the bus before starting the login screen.
     */
    private static void redirectToLogin(Activity activity) {
        //前往到登录界面
        switch (AppConfig.environment) {
            default:
                EventBus.post(new LoggedOutEvent());
                // LoginActivity is given the caller's class as its target; the generic cast is
                // unchecked and is not verified at runtime.
                LoginActivity.Target target = new LoginActivity.Target();
                target.activityClass = (Class<? extends AppCompatActivity>) activity.getClass();
                LoginActivity.start(activity, target);
                break;
            case JiaYi:
                EventBus.post(new LoggedOutEvent());
                // JiaYi opens the password login screen through ActivityNavigator and passes no
                // target activity.
                ActivityNavigator.INSTANCE.startActivity(activity, PwdLoginActivity.class);
                break;
            case Jerry:
            case TengFei:
                EventBus.post(new LoggedOutEvent());
                LoginActivity.Target target1 = new LoginActivity.Target();
                target1.activityClass = (Class<? extends AppCompatActivity>) activity.getClass();
                LoginActivity.start(activity, target1);
                break;
        }
    }
}
