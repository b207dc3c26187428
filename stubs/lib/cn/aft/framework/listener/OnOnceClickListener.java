/*
 * Stand-in for cn.aft.framework.listener.OnOnceClickListener of the AFT library (congtaowang/AFT,
 * not published in any registry): a click listener that ignores repeated clicks in quick succession.
 */
package cn.aft.framework.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class OnOnceClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onOnceClick(v);
    }

    public abstract void onOnceClick(View v);
}
