/*
 * Stand-in for qzy.knowledge.com.photopicker.utils.ImageSelector of the photo picker library the app
 * used (private, not served here): opens ImageSelectorActivity, which returns the chosen paths as the
 * string list extra "select_result".
 */
package qzy.knowledge.com.photopicker.utils;

import android.app.Activity;
import android.content.Intent;

import qzy.knowledge.com.photopicker.ImageSelectorActivity;

public final class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    private ImageSelector() {
    }

    public static void selectImages(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, isSingle);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxSelectCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
