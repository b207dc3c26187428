package com.renteto.parents.utils;

import com.renteto.parents.x.R;

/**
 * The hint of the search boxes.
 */
public class SearchHints {

    public static int getHintResId() {
        return R.string.hint_search_course;
    }
}
