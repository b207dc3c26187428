package com.renteto.parents.x.homework.view;

/**
 * A screen that can open the camera to take a homework photo.
 */
public interface TakePhotoView {

    void openCamera();
}
