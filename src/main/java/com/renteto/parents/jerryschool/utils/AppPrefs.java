/*
 * Wraps a private SharedPreferences file in a singleton. The holder class is only loaded on the
 * first getInstance call, so ParentApplication's context must be available by then.
 */
package com.renteto.parents.jerryschool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renteto.parents.x.ParentApplication;

public class AppPrefs {

    private SharedPreferences prefs;

    private AppPrefs(){
        prefs = ParentApplication.getContext().getSharedPreferences("xiaohe.renteto",Context.MODE_PRIVATE);
    }

    private static class SingletonHolder {
        private final static AppPrefs instance = new AppPrefs();
    }

    public static AppPrefs getInstance() {
        return SingletonHolder.instance;
    }

    public long getLong(String key,long defaultValue){
        return prefs.getLong(key,defaultValue);
    }

    public void clear2(){
        // commit writes synchronously and returns only once the cleared file is saved, unlike
        // apply.
        prefs.edit().clear().commit();
    }
}
