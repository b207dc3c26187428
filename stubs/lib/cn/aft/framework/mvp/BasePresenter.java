/*
 * Stand-in for cn.aft.framework.mvp.BasePresenter of the AFT library (congtaowang/AFT, not published
 * in any registry): a presenter holding a weak reference to its attached view.
 */
package cn.aft.framework.mvp;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        if (view == null) {
            throw new NullPointerException("view can not be null");
        }
        viewRef = new WeakReference<V>(view);
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
