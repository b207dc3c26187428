package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;

/**
 * The results of a search inside one campus: the search list, its filter holding the campus.
 */
public class CampusSearchActivity extends SearchListActivity {

    public static void start(Activity from, SearchFilter filter, String campusName) {
        Intent intent = new Intent(from, CampusSearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("CAMPUS_NAME", campusName);
        ActivityNavigator.INSTANCE.navigateTo(from, intent);
    }
}
