/*
 * Shows short toasts on the main thread through one shared Toast, so a new message replaces the
 * text of the current one instead of stacking. show uses the context given to init, or
 * ParentApplication's context while init has not run.
 */
package com.renteto.parents.jerryschool.utils;

import android.content.Context;
import android.widget.Toast;

import com.renteto.parents.x.ParentApplication;

public class ToastUtils {
	public static Toast toast;

	public static void showToast(final Context context, final String message) {
		StringValidator.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (toast == null) {
					// The Toast is created once, with the first caller's context, and later calls
					// reuse it whatever context they pass.
					toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
				}
				toast.setText(message);
				toast.show();
			}
		});
	}

	private static Context appContext;

	public static void init(Context context) {
		// Keeps the application context, so the static field never holds on to an activity.
		appContext = context.getApplicationContext();
	}

	public static void show(String message) {
		showToast(appContext != null ? appContext : ParentApplication.getContext(), message);
	}

	public static void show(int messageRes) {
		Context context = appContext != null ? appContext : ParentApplication.getContext();
		// The resource string is resolved on the calling thread before the toast is posted.
		showToast(context, context.getString(messageRes));
	}
}
