/*
 * Abstract list-adapter base that holds a context, an initially empty list of strings, an enabled
 * flag and a Handler. A message whose what is 2 refreshes the list with notifyDataSetChanged. Any
 * other message goes to dispatchMessage, which subclasses can override and which does nothing by
 * default.
 */
package com.renteto.parents.jerryschool.widget.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TimeChooseListAdapter<T> extends BaseAdapter {

    protected Context context;//上下文
    protected List<String> items = new ArrayList<>(0);
    protected boolean enabled = true;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter. Construct
     * it on the main thread so notifyDataSetChanged runs there.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    notifyDataSetChanged();
                break;//刷新View
                default:
                    TimeChooseListAdapter.this.dispatchMessage(msg);
            }
        }
    };

    public TimeChooseListAdapter(Context context) {
        this.context = context;
    }

    protected void dispatchMessage(Message msg) {

    }

}
