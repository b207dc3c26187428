/*
 * Opens this search list screen through ActivityNavigator, with the search filter and course
 * filter carried as intent extras.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;

/**
 * The one-to-one classes of templet001: the search list opened on its one-to-one page.
 */
public class OtoSearchListFirstTempletNewActivity extends SearchListActivity {

    public static void start(Activity from, SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        Intent intent = new Intent(from, OtoSearchListFirstTempletNewActivity.class);
        // Keys are SEARCH_FILTER and COURSE_FILTER; a reader of the intent must use these same
        // strings.
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("COURSE_FILTER", courseFilter);
        ActivityNavigator.INSTANCE.navigateTo(from, intent);
    }
}
