/*
 * Listens on the app event bus for ForceLogoutEvent and turns each event into a logout notice on
 * the activity that ActivityStack reports as current. subscribeForceLogout and
 * unsubscribeForceLogout share one static CompositeSubscription, so at most one listener is active
 * at a time, and leaving the app can tear it down. When an event arrives, progress dialogs are
 * dismissed first. Then a two-button dialog is shown, or a toast if no activity is current. The
 * confirm button logs out, posts a CountedText event and opens LoginActivity with a return target
 * chosen from the current activity's type.
 */
package com.renteto.parents.jerryschool.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;

import com.renteto.parents.api.event.ForceLogoutEvent;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.utils.ActivityStack;
import com.renteto.parents.jerryschool.utils.ToastUtils;
import com.renteto.parents.jerryschool.common.LogoutHelper;
import com.renteto.parents.jerryschool.event.CountedText;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.jerryschool.utils.ProgressDialogs;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;
import com.renteto.parents.jerryschool.widget.SimpleTipDialog2;

import rx.subscriptions.CompositeSubscription;

//处理账号在其他设备登录时的下线提示

public class ForceLogoutManager {

    /**
     * Null whenever no listener is active, and replaced on every subscribe call.
     */
    private static CompositeSubscription subscription;

    public static void subscribeForceLogout() {
        // Any earlier listener is dropped first, so calling this twice still leads each event to a
        // single dialog.
        unsubscribeForceLogout();
        subscription = new CompositeSubscription();
        subscription.add(
                EventBus.toObservable(ForceLogoutEvent.class).subscribe(new ObjectObserver() {
                    @Override
                    public void onNext(Object event) {
                        onForceLogout((ForceLogoutEvent) event);
                    }

                    public void onForceLogout(ForceLogoutEvent event) {
                        Activity activity = ActivityStack.getInstance().currentActivity();
                        // Progress dialogs are closed before the notice so none stays open behind
                        // it, and this also happens when no activity is current.
                        ProgressDialogs.dismiss();
                        if (activity != null)
                            showForceLogoutDialog(activity);
                        else
                            ToastUtils.show("您的账号在其他设备登录,请重新登录");
                    }

                }));
    }

    public static void unsubscribeForceLogout() {
        // If nothing was subscribed or it is already unsubscribed, the subscription is left alone,
        // and the field is set to null in every case.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }


    private static void showForceLogoutDialog(final Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append("您的账号在其他设备登录,请重新登录。");

        // Cancelable and outside-touch dismissal are both turned off below, which leaves the two
        // buttons as the way to close the notice.
        new SimpleTipDialog2.Builder()
                .setContext(activity)
                .setTitle("下线通知")
                .setMessage(sb.toString())
                .setCancelText("确定")
                .setConfirmText("重新登录")
                .setCallback(new SimpleTipDialog2.NoOpCallback() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The cancel path never calls LogoutHelper. It only closes the dialog and
                        // finishes the current screen, unless that screen is MainActivity, which
                        // stays open.
                        dialog.dismiss();
                        try {
                            if (activity instanceof MainActivity) {
                                //do nothing...
                            } else {
                                activity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        dialog.dismiss();
                        LoginActivity.Target target = new LoginActivity.Target<>();
                        // The login screen returns to the current activity's class by default, and
                        // the branches below may replace it with MainActivity.
                        target.activityClass = (Class<? extends AppCompatActivity>) activity.getClass();
                        try {
                            // Logout runs before any finish. If it throws, the catch skips the
                            // branches, so the activity stays open and the target keeps its own
                            // class.
                            LogoutHelper.logout();
                            if (activity instanceof PayOrderConfirmActivity || activity instanceof SubOrderActivity) {
                                //如果是订单相关页面  只登录 登录之后不跳转到该页面
                                target.activityClass = MainActivity.class;
                            } else if (activity instanceof MainActivity) {
                                //如果当前是首页 直接重新登录 不finish
                            } else {
                                activity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sits outside the try block, so the post and the login launch run even if
                        // logout or finish threw.
                        EventBus.post(new CountedText(-1, "被登出"));
                        // The activity is still used as the launch context even when finish() was
                        // called on it above.
                        LoginActivity.start(activity, target);
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
    }
}
