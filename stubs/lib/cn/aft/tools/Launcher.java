/*
 * Stand-in for cn.aft.tools.Launcher of the AFT library (congtaowang/AFT, not published in any
 * registry): starts activities, with or without extras and a request code.
 */
package cn.aft.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public interface Launcher {

    void launch(Activity from, Intent to);

    void launch(Activity from, Class<?> to);

    void launch(Activity from, Class<?> to, Bundle extras);

    <T extends Serializable> void launch(Activity from, Class<?> to, String key, T value);

    <T extends Parcelable> void launch(Activity from, Class<?> to, String key, T value);

    void launchForResult(Activity from, Intent to, int requestCode);

    void launchForResult(Activity from, Class<?> to, Bundle extras, int requestCode);

    <T extends Serializable> void launchForResult(Activity from, Class<?> to, String key, T value, int requestCode);

    <T extends Parcelable> void launchForResult(Activity from, Class<?> to, String key, T value, int requestCode);
}
