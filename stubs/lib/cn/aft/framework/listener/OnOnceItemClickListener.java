/*
 * Stand-in for cn.aft.framework.listener.OnOnceItemClickListener of the AFT library (congtaowang/AFT,
 * not published in any registry): an item click listener that ignores repeated clicks in quick succession.
 */
package cn.aft.framework.listener;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

public abstract class OnOnceItemClickListener implements AdapterView.OnItemClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    private long lastClickTime;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onOnceItemClick(parent, view, position, id);
    }

    public abstract void onOnceItemClick(AdapterView<?> parent, View view, int position, long id);
}
