/*
 * Lists first-level location categories and highlights one selected row. getView reuses a recycled
 * row when one is given and attaches a cached view holder through the row's tag. It then colors
 * the row by comparing its position with selectedPosition and sets the category name as the text.
 * setSelectedPosition only records the index; rows change color the next time they are drawn.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.OrgLocationData;

import java.util.ArrayList;

public class FirstCategoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * -1 matches no position, so at first no row is highlighted.
     */
    private int selectedPosition = -1;
    private ArrayList<OrgLocationData> categories;

    public FirstCategoryAdapter(Context context, ArrayList<OrgLocationData> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public OrgLocationData getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared across calls and overwritten on each getView, so it only holds the holder of the row
     * drawn last.
     */
    private CategoryViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.location_searchlist_first_category, null);
        }
        OrgLocationData category = categories.get(position);
        holder = CategoryViewHolder.get(convertView);
        // Both branches set the background and the text color, so a recycled row that was
        // highlighted is reset when it is reused for an unselected position.
        if (position == selectedPosition) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.textView.setTextColor(context.getResources().getColor(R.color.search_clear_textcolor));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.background));
            holder.textView.setTextColor(context.getResources().getColor(R.color.change_city));
        }
        holder.textView.setText(category.getName());
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    static class CategoryViewHolder {

        public TextView textView;

        public CategoryViewHolder(View convertView) {
            textView = (TextView) convertView.findViewById(R.id.textview);
        }

        /**
         * Reads the holder stored in the view's tag, or creates one and stores it on first use, so
         * findViewById runs once per inflated row.
         */
        public static CategoryViewHolder get(View convertView) {
            CategoryViewHolder holder = (CategoryViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new CategoryViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }
}
