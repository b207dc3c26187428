package com.renteto.parents.jerryschool.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * A single Toast is reused so a new message replaces the one showing. It is created from the
	 * first context passed in.
	 */
	public static Toast toast;

	public static void showToast(final Context context, final String message) {
		// Posted to the main thread so callers on any thread can use it.
		ThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (toast == null) {
					toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
				}
				toast.setText(message);
				toast.show();
			}
		});
	}
}
