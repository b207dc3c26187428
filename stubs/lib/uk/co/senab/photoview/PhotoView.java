/*
 * Stand-in for uk.co.senab.photoview.PhotoView of PhotoView 1.3 (Chris Banes; the served 1.2.4 lacks
 * onOutsidePhotoTap): the zoomable photo view of the PhotoView stand-in, telling its OnPhotoTapListener
 * of single taps on the photo (with the position within it) and beside it.
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Extends the newer PhotoView with a second gesture detector that sees every touch. A confirmed
 * single tap is mapped through the image matrix and reported as a 0-to-1 position on the photo, or
 * as a tap beside it.
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dispatchPhotoTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    private void dispatchPhotoTap(float x, float y) {
        if (onPhotoTapListener == null) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(drawable.getBounds());
            getImageMatrix().mapRect(rect);
            rect.offset(getPaddingLeft(), getPaddingTop());
            if (rect.width() > 0 && rect.height() > 0 && rect.contains(x, y)) {
                onPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
                return;
            }
        }
        onPhotoTapListener.onOutsidePhotoTap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
