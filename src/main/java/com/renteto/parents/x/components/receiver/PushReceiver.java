/*
 * Receives JPush broadcasts and branches on the intent action. Registration ids, custom messages,
 * rich-push callbacks and connection changes are logged. A received notification whose extra
 * carries push_type raises the Counter and posts a Counter event on the EventBus. An opened
 * notification starts MainActivity with the push extras. formatExtras renders every extra for the
 * first log line, reading each known key with its matching type, and all handling runs inside one
 * try block.
 */
package com.renteto.parents.x.components.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.x.bus.event.Counter;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.utils.GsonUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A null extras bundle makes formatExtras throw on the next line; the surrounding
            // catch then ends handling for that broadcast before any branch runs.
            Bundle bundle = intent.getExtras();
            Log.d("MyReceiver", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.d("MyReceiver", "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d("MyReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                onCustomMessage(context);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d("MyReceiver", "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.d("MyReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // The extra is a JSON string parsed into a string map; only a non-null map that
                // contains push_type reaches the counting step.
                Map<String, String> map = GsonUtils.parseMap(bundle.getString(JPushInterface.EXTRA_EXTRA), String.class);
                if (map!=null && map.containsKey("push_type")){
                    String type = map.get("push_type");
                    // The count is raised before the Counter event is posted.
                    Counter.addCount(1);
                    EventBus.post(new Counter());

                    switch (type){
                        case "1":
                            break;
                        case "2":
                            break;
                        default:
                    }
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d("MyReceiver", "[MyReceiver] 用户点击打开了通知");
                // The whole bundle is handed over so MainActivity receives the push's extras.
                MainActivity.startFromPush(context, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d("MyReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w("MyReceiver", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d("MyReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    private void onCustomMessage(Context context) {

    }

    // 打印所有的 intent extra 数据
    private static String formatExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with a matching getter: the notification id as int, the connection
        // change as boolean, the JSON extra parsed below, and everything else as a string.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty or missing extra is logged and skipped, adding nothing to the output.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i("MyReceiver", "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key becomes its own line, e.g. {"push_type":"2"} yields
                    // a line ending in "[push_type - 2]". A malformed string is logged and
                    // contributes no lines.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e("MyReceiver", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
