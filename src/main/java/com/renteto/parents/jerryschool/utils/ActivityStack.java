package com.renteto.parents.jerryschool.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * activities stack
 */
public class ActivityStack {
	/**
	 * The newest activity is kept at index 0.
	 */
	private static List<Activity> activityStack = new ArrayList<>();

	public static void pushActivity(Activity activity) {
		if (activity != null) {
			// Null is ignored. Pushing the same activity twice stores it twice, and each
			// removeActivity call removes only one entry.
			activityStack.add(0, activity);
		}
	}

	public static void removeActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
		}
	}
}
