package com.renteto.parents.x;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.jerryschool.utils.AppInitializer;

/**
 * The app's Application (also imported as jerryschool.ParentApplication): holds the app context and a
 * main-thread Handler, and does the set-up that nothing else calls.
 */
public class ParentApplication extends Application {
    private static ParentApplication instance;
    private static Handler handler;

    public static ParentApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        DaoSessionHelper.init(this);
        AppInitializer.initCoreSdks(this);
    }
}
