/*
 * Stand-in for pl.droidsonroids.gif.MultiCallback of android-gif-drawable (served as 1.2.3, but it
 * loads native code a JVM cannot load): a Drawable.Callback that passes invalidation and scheduling on
 * to every callback (view) added to it.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiCallback implements Drawable.Callback {

    private final CopyOnWriteArrayList<WeakReference<Drawable.Callback>> callbacks =
            new CopyOnWriteArrayList<WeakReference<Drawable.Callback>>();

    public void addView(Drawable.Callback callback) {
        for (WeakReference<Drawable.Callback> reference : callbacks) {
            if (reference.get() == callback) {
                return;
            }
        }
        callbacks.add(new WeakReference<Drawable.Callback>(callback));
    }

    public void removeView(Drawable.Callback callback) {
        for (WeakReference<Drawable.Callback> reference : callbacks) {
            Drawable.Callback item = reference.get();
            if (item == null || item == callback) {
                callbacks.remove(reference);
            }
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        for (Iterator<WeakReference<Drawable.Callback>> it = callbacks.iterator(); it.hasNext(); ) {
            Drawable.Callback callback = it.next().get();
            if (callback != null) {
                callback.invalidateDrawable(who);
            }
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        for (Iterator<WeakReference<Drawable.Callback>> it = callbacks.iterator(); it.hasNext(); ) {
            Drawable.Callback callback = it.next().get();
            if (callback != null) {
                callback.scheduleDrawable(who, what, when);
            }
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        for (Iterator<WeakReference<Drawable.Callback>> it = callbacks.iterator(); it.hasNext(); ) {
            Drawable.Callback callback = it.next().get();
            if (callback != null) {
                callback.unscheduleDrawable(who, what);
            }
        }
    }
}
