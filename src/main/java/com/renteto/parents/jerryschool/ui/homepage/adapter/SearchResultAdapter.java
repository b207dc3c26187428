/*
 * Shows the first-level search categories as a list of names and highlights one selected row.
 * selectedPosition starts at -1, which matches no row, so nothing is highlighted until
 * setSelectedPosition is called. Row views cache a SearchTextViewHolder in their tag, and every
 * bind sets both the background and the text color, so a recycled row never keeps an old
 * highlight.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.OrgClassResult;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null, since getCount calls size on it directly.
     */
    private ArrayList<OrgClassResult> results;
    /**
     * Holds only the holder from the latest getView call.
     */
    private SearchTextViewHolder holder;

    public SearchResultAdapter(Context context, ArrayList<OrgClassResult> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return getResultAt(position);
    }

    public OrgClassResult getResultAt(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.classes_searchlist_one, null);
        }
        final OrgClassResult result = results.get(position);
        holder = SearchTextViewHolder.from(convertView);

        // The selected row gets a white background and search_clear_textcolor text; other rows get
        // the background color and change_city text.
        if (position == selectedPosition) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.textView.setTextColor(context.getResources().getColor(R.color.search_clear_textcolor));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.background));
            holder.textView.setTextColor(context.getResources().getColor(R.color.change_city));
        }
        holder.textView.setText(result.getName());
        return convertView;
    }

    public void setSelectedPosition(int position) {
        // Does not notify; call notifyDataSetChanged afterward so the highlight repaints.
        selectedPosition = position;
    }

    private int selectedPosition = -1;

    static class SearchTextViewHolder {
        public TextView textView;

        public SearchTextViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.textview);
        }

        public static SearchTextViewHolder from(View view) {
            // The view's tag must be unset or a SearchTextViewHolder, or the cast fails.
            SearchTextViewHolder holder = (SearchTextViewHolder) view.getTag();
            if (holder == null) {
                holder = new SearchTextViewHolder(view);
                view.setTag(holder);
            }
            return holder;
        }
    }
}
