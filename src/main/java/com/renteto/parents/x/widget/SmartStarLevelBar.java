/*
 * Adds nothing to StarLevelBar. Both constructors pass straight through, so it draws stars the
 * same way.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SmartStarLevelBar extends StarLevelBar {

    public SmartStarLevelBar(Context context) {
        super(context);
    }

    public SmartStarLevelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
