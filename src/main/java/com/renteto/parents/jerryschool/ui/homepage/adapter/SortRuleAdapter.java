/*
 * Lists sort options, each a string map whose "sortName" entry is the row label. getView inflates
 * a row and tags it with a new holder only when no recycled view is given; otherwise it reads the
 * holder back from the tag. Then it sets the label.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SortRuleAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<HashMap<String, String>> sortRules;

    public SortRuleAdapter(Context context, ArrayList<HashMap<String, String>> sortRules) {
        this.context = context;
        this.sortRules = sortRules;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return sortRules == null ? 0 : sortRules.size();
    }

    public HashMap<String, String> getSortRule(int position) {
        // Returns null for a null list; otherwise an index outside the list throws.
        return sortRules == null ? null : sortRules.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getSortRule(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortRuleViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.widget_sort_rule, null);
            viewHolder = new SortRuleViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SortRuleViewHolder) convertView.getTag();
        }
        // A rule without a "sortName" entry passes null to setText.
        viewHolder.textView.setText(sortRules.get(position).get("sortName"));
        return convertView;
    }

    static final class SortRuleViewHolder {
        public TextView textView;
    }
}
