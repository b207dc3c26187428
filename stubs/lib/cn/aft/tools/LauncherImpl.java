/*
 * Stand-in for cn.aft.tools.LauncherImpl of the AFT library (congtaowang/AFT, not published in any
 * registry): the default Launcher; every form builds an Intent and goes through launch(Activity, Intent)
 * or launchForResult(Activity, Intent, int).
 */
package cn.aft.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class LauncherImpl implements Launcher {

    @Override
    public void launch(Activity from, Intent to) {
        from.startActivity(to);
    }

    @Override
    public void launch(Activity from, Class<?> to) {
        launch(from, new Intent(from, to));
    }

    @Override
    public void launch(Activity from, Class<?> to, Bundle extras) {
        Intent intent = new Intent(from, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        launch(from, intent);
    }

    @Override
    public <T extends Serializable> void launch(Activity from, Class<?> to, String key, T value) {
        launch(from, new Intent(from, to).putExtra(key, value));
    }

    @Override
    public <T extends Parcelable> void launch(Activity from, Class<?> to, String key, T value) {
        launch(from, new Intent(from, to).putExtra(key, value));
    }

    @Override
    public void launchForResult(Activity from, Intent to, int requestCode) {
        from.startActivityForResult(to, requestCode);
    }

    @Override
    public void launchForResult(Activity from, Class<?> to, Bundle extras, int requestCode) {
        Intent intent = new Intent(from, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        launchForResult(from, intent, requestCode);
    }

    @Override
    public <T extends Serializable> void launchForResult(Activity from, Class<?> to, String key, T value, int requestCode) {
        launchForResult(from, new Intent(from, to).putExtra(key, value), requestCode);
    }

    @Override
    public <T extends Parcelable> void launchForResult(Activity from, Class<?> to, String key, T value, int requestCode) {
        launchForResult(from, new Intent(from, to).putExtra(key, value), requestCode);
    }
}
