/*
 * Sends the push service's broadcasts to the app's own receiver and checks what it does. An opened
 * notification starts the main screen carrying the push's extra JSON. A received notification
 * raises the static Counter.total only when its JSON has a push_type.
 */
package com.renteto.parents.x.components.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.x.bus.event.Counter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The push service broadcasts to the receiver the manifest declares. */
    private static void push(Intent intent) {
        // Setting the package keeps the broadcast inside this app. Delivery is queued on the main
        // looper, so idling it makes onReceive run before push returns.
        intent.setPackage(app().getPackageName());
        app().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openedNotificationOpensTheMainScreenWithThePush() {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.putExtra(JPushInterface.EXTRA_EXTRA, "{\"push_type\":\"1\"}");
        push(opened);

        // The receiver starts the screen from the application context, which Android requires to
        // carry FLAG_ACTIVITY_NEW_TASK. The push's extra JSON must arrive unchanged.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("{\"push_type\":\"1\"}", next.getStringExtra(JPushInterface.EXTRA_EXTRA));
    }

    @Test
    public void receivedNotificationWithATypeIsCounted() {
        // Counter.total is a static boxed count that may still be null and may have been raised by
        // earlier tests, so the test measures the change from its current value.
        int before = Counter.total == null ? 0 : Counter.total;
        Intent received = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        received.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        received.putExtra(JPushInterface.EXTRA_EXTRA, "{\"push_type\":\"3\"}");
        push(received);
        assertEquals(before + 1, (int) Counter.total);

        // A notification whose JSON has no push_type must leave the count where the first one put
        // it.
        Intent plain = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        plain.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 8);
        plain.putExtra(JPushInterface.EXTRA_EXTRA, "{\"title\":\"hello\"}");
        push(plain);
        assertEquals(before + 1, (int) Counter.total);
    }
}
