package com.renteto.parents.api.dao;

import android.content.Context;

/**
 * Holds the app's one database session. ParentApplication opens it at start.
 */
public class DaoSessionHelper {
    public static final String DB_NAME = "parents.db";

    private static DaoSession daoSession;

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
