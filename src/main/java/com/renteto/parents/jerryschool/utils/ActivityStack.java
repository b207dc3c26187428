/*
 * Keeps one process-wide list of open activities with the newest at index 0. The static and
 * instance methods all work on this same static list, so currentActivity can read the head and
 * finishAll can close every screen still tracked.
 */
package com.renteto.parents.jerryschool.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * activities stack
 */
public class ActivityStack {
	private static List<Activity> activityStack = new ArrayList<>();

	private static final ActivityStack instance = new ActivityStack();

	public static ActivityStack getInstance() {
		return instance;
	}

	public static void pushActivity(Activity activity) {
		if (activity != null) {
			// Inserting at 0 instead of appending makes index 0 the most recently pushed activity,
			// which currentActivity relies on.
			activityStack.add(0, activity);
		}
	}

	public static void removeActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
		}
	}

	public void addActivity(Activity activity) {
		pushActivity(activity);
	}

	public void remove(Activity activity) {
		removeActivity(activity);
	}

	/**
	 * The newest activity still open, or null when none is.
	 */
	public Activity currentActivity() {
		return activityStack.isEmpty() ? null : activityStack.get(0);
	}

	public void finishAll() {
		// Loops over a copy, so changes made to the list during the finish calls cannot break the
		// iteration. The list is then cleared, even of activities that never removed themselves.
		for (Activity activity : new ArrayList<>(activityStack)) {
			activity.finish();
		}
		activityStack.clear();
	}
}
