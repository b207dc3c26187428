/*
 * Robolectric tests that open the push message list the way a caller does and check it against the
 * message rows in the ServerRule server state. `open` hands `MessageActivity.start` a bare host
 * activity, then builds the real screen from the intent that call recorded. Each test waits with
 * `ServerRule.await` until the adapter count settles, then lays the list out with `list` so row
 * views exist to read and tap. Other tests add rows to the server state before a refresh or a
 * load-more. The last test clears the session first and checks the failure path instead.
 */
package com.renteto.parents.x.ui.homepage.activity;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The push message list, opened as the home tab's message bell opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Launching through `start` and replaying the recorded intent gives the screen whatever extras
     * `start` puts on it, so it begins exactly as it would from the home tab.
     */
    private MessageActivity open() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageActivity.start(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().visible().get();
    }

    /**
     * A RecyclerView in a Robolectric activity has no real size, so
     * `findViewHolderForAdapterPosition` would return null for unbound rows. Measuring it at
     * exactly 720 by 4000 and laying it out there binds a tall run of rows, enough for the
     * positions these tests read. It needs a fresh call after the adapter changes.
     */
    private static RecyclerView list(MessageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /**
     * Reads the text of one child view of the row at `position`. It throws a NullPointerException
     * if that row has no view holder, so the list must first go through `list`.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheParentsMessagesNewestFirstAndOpensTheLinkedScreen() throws Exception {
        server.signIn("13800000001");
        final MessageActivity activity = open();
        final RecyclerView rows = activity.findViewById(R.id.swipe_target);
        // Loading is asynchronous; laying the list out before all three messages arrive would
        // leave later positions without view holders.
        ServerRule.await(() -> rows.getAdapter().getItemCount() == 3);
        RecyclerView list = list(activity);
        // Row 0 holds the newest message and row 2 the oldest. The time is shown to the minute, so
        // a stored "2017-03-20 18:30:xx" appears as "2017-03-20 18:30".
        assertEquals("新作业", text(list, 0, R.id.itemNotificationTitle));
        assertEquals("2017-03-20 18:30", text(list, 0, R.id.itemNotificationTime));
        assertEquals("课表提醒", text(list, 2, R.id.itemNotificationTitle));
        // The red marker is shown on the first row and hidden on the third, so its visibility
        // comes from each message's own data and not from its position.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.red).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.red).getVisibility());

        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyChildWorkActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing CURRENTPAGE extra fail the check instead of passing as
        // 0.
        assertEquals(0, next.getIntExtra("CURRENTPAGE", -1));
    }

    @Test
    public void aRowRefreshedToAnUnlinkedMessageOpensNothing() throws Exception {
        server.signIn("13800000001");
        final MessageActivity activity = open();
        final RecyclerView rows = activity.findViewById(R.id.swipe_target);
        ServerRule.await(() -> rows.getAdapter().getItemCount() == 3);
        // The copy of m3 loses its id so it does not carry m3's id into the new row. It gets push
        // type "5" and a later creation time, so after the refresh it sorts to row 0.
        JsonObject message = server.server().state.find("messages", "id", "m3").deepCopy();
        message.remove("id");
        message.addProperty("push_type", "5");
        message.addProperty("created", "2017-03-22 08:00:00");
        server.server().state.insert("messages", message);
        ((SwipeToLoadLayout) activity.findViewById(R.id.stl_load_more)).setRefreshing(true);
        ServerRule.await(() -> rows.getAdapter().getItemCount() == 4);
        // `list` is called again so the refreshed data is re-bound before row 0 is tapped. A null
        // next intent means the tap started no screen.
        tap(list(activity).findViewHolderForAdapterPosition(0).itemView);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadingMoreAddsTheNextPage() throws Exception {
        server.signIn("13800000001");
        // Nine copies of m1 are dated "2017-02-01" through "2017-02-09". The single-digit day
        // pattern only holds for i up to 8; i = 9 would give "2017-02-010". With the three seeded
        // messages this makes 12 rows.
        for (int i = 0; i < 9; i++) {
            JsonObject message = server.server().state.find("messages", "id", "m1").deepCopy();
            message.remove("id");
            message.addProperty("created", "2017-02-0" + (i + 1) + " 08:00:00");
            server.server().state.insert("messages", message);
        }
        MessageActivity activity = open();
        final RecyclerView rows = activity.findViewById(R.id.swipe_target);
        // The first page stops at 10 of the 12 rows, and loading more fetches the remaining 2.
        ServerRule.await(() -> rows.getAdapter().getItemCount() == 10);
        ((SwipeToLoadLayout) activity.findViewById(R.id.stl_load_more)).setLoadingMore(true);
        ServerRule.await(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void signedOutOpensLoginAndShowsTheErrorPage() throws Exception {
        // With the session cleared, `open` still builds the screen, but its load sends the user to
        // login.
        UserSession.clear();
        final MessageActivity activity = open();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        final View emptyPage = activity.findViewById(R.id.emptyPage);
        // The error page shows up after the failed load, so the test waits for it. The list
        // container is then hidden.
        ServerRule.await(() -> emptyPage.getVisibility() == View.VISIBLE);
        assertEquals("加载失败，请稍后重试", ((TextView) activity.findViewById(R.id.emptyPageMessage)).getText().toString());
        assertTrue(activity.findViewById(R.id.stl_load_more).getVisibility() == View.GONE);
    }
}
