/*
 * Lazily creates one TakePhotoImpl per activity instance, with this activity as both host and
 * result listener. It passes that object the creation state, the saved state and activity results
 * before the superclass sees them. Output files go into a temp folder under the external cache,
 * with a new timestamped file for each call. Subclasses override takeSuccess to use the result,
 * and a failure shows its message as a toast.
 */
package com.renteto.parents.jerryschool.ui.base.upgrade;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;

import java.io.File;

/**
 * A presenter screen that takes or picks a photo: it hosts TakePhoto, forwards its state and results
 * to it and receives the outcome in takeSuccess / takeFail / takeCancel.
 */
public abstract class TakePhotoAboutActivity extends BaseMvpActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that TakePhoto restores its saved state before the
        // superclass setup runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    public Uri getImageUri() {
        // The name comes from the current milliseconds, so two calls in the same millisecond get
        // the same file.
        File file = new File(getExternalCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    public Uri getOutputUri() {
        return getImageUri();
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }
}
