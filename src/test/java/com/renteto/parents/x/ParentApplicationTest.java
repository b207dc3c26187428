/*
 * Checks under Robolectric that the manifest's application class is the one created, that its
 * static instance and handler point at that application and its main looper, and that the theme
 * the manifest names resolves the app's primary color.
 */
package com.renteto.parents.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParentApplicationTest {
    @Test
    public void manifestApplicationStartsWithAppThemeAndResources() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ParentApplication);
        ParentApplication app = ParentApplication.getInstance();
        assertSame(app, RuntimeEnvironment.getApplication());
        assertEquals(app.getMainLooper(), ParentApplication.getHandler().getLooper());
        assertEquals("com.renteto.parents.jerryschool", app.getPackageName());

        // The theme is applied by hand from the manifest's theme id, so the attribute lookup below
        // reads that theme and not a default.
        app.setTheme(app.getApplicationInfo().theme);
        TypedArray a = app.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary});
        assertEquals(app.getResources().getColor(R.color.colorPrimary), a.getColor(0, 0));
        a.recycle();
    }
}
