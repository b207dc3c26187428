package com.renteto.parents.x.homework.ui.activity;

import com.renteto.parents.common.framework.Presenter;
import com.renteto.parents.jerryschool.ui.base.upgrade.TakePhotoAboutActivity;
import com.renteto.parents.x.homework.view.TakePhotoView;

/**
 * TakePhotoAboutActivity under the homework screens' names: the presenter may come from
 * getBasePresenter / createTakePhotoPresenter, and openCamera starts capturePhoto.
 */
public abstract class BaseTakePhotoAvtivity extends TakePhotoAboutActivity implements TakePhotoView {

    @Override
    protected Presenter providePresenter() {
        return getBasePresenter();
    }

    protected Presenter getBasePresenter() {
        return createTakePhotoPresenter();
    }

    protected Presenter createTakePhotoPresenter() {
        return null;
    }

    @Override
    public void openCamera() {
        capturePhoto();
    }

    public void capturePhoto() {
    }
}
