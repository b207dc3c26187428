/*
 * Stand-in for com.jph.takephoto.model.TResult of TakePhoto (crazycodeboy, jcenter only, not served
 * here): the result handed to TakePhoto.TakeResultListener.
 */
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
