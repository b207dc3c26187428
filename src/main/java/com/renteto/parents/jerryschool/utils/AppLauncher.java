/*
 * AppInitializer.initCoreSdks installs this class as the launcher. Both overrides pass their
 * arguments unchanged to LauncherImpl.
 */
package com.renteto.parents.jerryschool.utils;

import android.app.Activity;
import android.content.Intent;

import cn.aft.tools.LauncherImpl;

public class AppLauncher extends LauncherImpl {

    @Override
    public void launch(Activity from, Intent to) {
        super.launch(from, to);
    }

    @Override
    public void launchForResult(Activity from, Intent to, int code) {
        super.launchForResult(from, to, code);
    }
}
