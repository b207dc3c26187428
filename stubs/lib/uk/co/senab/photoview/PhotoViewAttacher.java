/*
 * Stand-in for uk.co.senab.photoview.PhotoViewAttacher of PhotoView 1.3 (Chris Banes; the served 1.2.4
 * lacks onOutsidePhotoTap): only its tap listener type is used.
 */
package uk.co.senab.photoview;

import android.view.View;

public final class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }

    public interface OnPhotoTapListener {

        /**
         * x and y are the tap's position within the photo, from 0 to 1.
         */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
