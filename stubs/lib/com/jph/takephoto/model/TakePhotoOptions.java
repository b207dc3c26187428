/*
 * Stand-in for com.jph.takephoto.model.TakePhotoOptions of TakePhoto (crazycodeboy, jcenter only, not
 * served here): whether the library's own gallery is used to pick a picture (the stand-in TakePhotoImpl
 * always uses the system's picker).
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {

    private boolean withOwnGallery;

    private TakePhotoOptions() {
    }

    public static class Builder {

        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
