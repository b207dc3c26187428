/*
 * Lists option names in a full-width popup; when one is tapped, it reports that option's key and
 * name to the listener and dismisses. Options are held as an array of {key, name} rows. setOptions
 * replaces the array and rebuilds the adapter, and the click handler indexes the current array by
 * row position, so row order and array order always match.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renteto.parents.x.R;

/**
 * Sort picker of the campus lists. Each option is a {key, name} pair.
 */
public class SortPopupWindow extends PopupWindow {
    private final Context context;
    private final ListView list;
    /**
     * This is never null after construction, because setOptions turns null into an empty array;
     * the click handler and the name loop index it without a check.
     */
    private String[][] options;
    private SortListener listener;

    public SortPopupWindow(Context context, String[][] options) {
        super(LayoutInflater.from(context).inflate(R.layout.popupwindow_sort, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setOutsideTouchable(true);
        list = (ListView) getContentView().findViewById(R.id.sortOptions);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onSortSelected(SortPopupWindow.this.options[position][0], SortPopupWindow.this.options[position][1]);
                }
                dismiss();
            }
        });
        // This runs after list is assigned, because setOptions sets the list's adapter.
        setOptions(options);
    }

    public void setOptions(String[][] options) {
        this.options = options == null ? new String[0][] : options;
        String[] names = new String[this.options.length];
        for (int i = 0; i < names.length; i++) {
            // Only column 1 is shown. A row with a single element throws
            // ArrayIndexOutOfBoundsException here, and a missing key would throw in the click
            // handler.
            names[i] = this.options[i][1];
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }

    /**
     * Both setters write the same field, so whichever is called last wins.
     */
    public void setSortListener(SortListener listener) {
        this.listener = listener;
    }

    public interface SortListener {
        void onSortSelected(String key, String name);
    }
}
