/*
 * Starts activities through one shared instance, reachable through six static fields. Every call
 * ends in one of four forms. Starting from a Context adds FLAG_ACTIVITY_NEW_TASK when the context
 * is not an Activity. Starting from a Fragment uses the fragment's own startActivity.
 * startForResult sends the result back to the fragment. startNewTask clears the task. The launch,
 * navigate and other start names only forward to start with the same arguments, and the class
 * variants first build an explicit Intent.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Starts screens, from an activity (or any context) or from a fragment, by Intent or by class.
 */
public class ActivityNavigator {
    /**
     * All six fields hold the same object, and the private constructor stops other instances from
     * being created elsewhere.
     */
    public static final ActivityNavigator INSTANCE = new ActivityNavigator();
    public static final ActivityNavigator instance = INSTANCE;
    public static final ActivityNavigator launcher = INSTANCE;
    public static final ActivityNavigator Launcher = INSTANCE;
    public static final ActivityNavigator ActivityLauncher = INSTANCE;
    public static final ActivityNavigator IntentLauncher = INSTANCE;

    private ActivityNavigator() {
    }

    public void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity context starts the new screen in its own task
        // without the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void start(Fragment fragment, Intent intent) {
        // Starting through the fragment requires it to be attached to an activity at this point.
        fragment.startActivity(intent);
    }

    public void start(Context context, Class<? extends Activity> activityClass) {
        start(context, new Intent(context, activityClass));
    }

    public void start(Fragment fragment, Class<? extends Activity> activityClass) {
        // The fragment's activity supplies the Intent's context, so this form also needs the
        // fragment to be attached.
        start(fragment, new Intent(fragment.getActivity(), activityClass));
    }

    public void launch(Context context, Intent intent) {
        start(context, intent);
    }

    public void launch(Fragment fragment, Intent intent) {
        start(fragment, intent);
    }

    public void launch(Context context, Class<? extends Activity> activityClass) {
        start(context, activityClass);
    }

    public void launch(Fragment fragment, Class<? extends Activity> activityClass) {
        start(fragment, activityClass);
    }

    public void startActivity(Context context, Intent intent) {
        start(context, intent);
    }

    public void startActivity(Fragment fragment, Intent intent) {
        start(fragment, intent);
    }

    public void startActivity(Context context, Class<? extends Activity> activityClass) {
        start(context, activityClass);
    }

    public void launchIntent(Context context, Intent intent) {
        start(context, intent);
    }

    public void navigate(Context context, Intent intent) {
        start(context, intent);
    }

    public void navigateTo(Context context, Intent intent) {
        start(context, intent);
    }

    public void navigateTo(Fragment fragment, Intent intent) {
        start(fragment, intent);
    }

    public void present(Context context, Intent intent) {
        start(context, intent);
    }

    public void startClass(Context context, Class<? extends Activity> activityClass) {
        start(context, activityClass);
    }

    public void launchClass(Context context, Class<? extends Activity> activityClass) {
        start(context, activityClass);
    }

    public void startForResult(Fragment fragment, Class<? extends Activity> activityClass, int requestCode) {
        // The result comes back to the fragment's onActivityResult with this requestCode.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), activityClass), requestCode);
    }

    /**
     * Starts the screen as the root of a new task, closing every screen open before it.
     */
    public void startNewTask(Context context, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        // NEW_TASK combined with CLEAR_TASK finishes the activities in the task that will hold the
        // new one, so it becomes that task's root. Both flags are added even when the context is
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
