/*
 * Lists second-level location categories and marks one row by text color only. getView reuses
 * recycled rows and attaches a holder cached in the row's tag. It picks the text color by
 * comparing the position with selectedPosition, then sets the name.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.ChildData;

import java.util.ArrayList;

public class SecondCategoryAdapter extends BaseAdapter {
    private Context context;
    private int selectedPosition = -1;
    private ArrayList<ChildData> subCategories;
    /**
     * Holds the item bound by the latest getView call and is reassigned on every call.
     */
    private ChildData category;

    public SecondCategoryAdapter(Context context, ArrayList<ChildData> subCategories) {
        this.context = context;
        this.subCategories = subCategories;
    }

    @Override
    public int getCount() {
        return subCategories.size();
    }

    public ChildData getCategory(int position) {
        return subCategories.get(position);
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
     * Shared holder reference, overwritten for each row drawn.
     */
    private CategoryViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.location_searchlist_second_category, null);
        }
        category = subCategories.get(position);
        holder = CategoryViewHolder.get(convertView);
        // Only the text color depends on the selection and the row background is never set here,
        // so both branches set the color to reset a recycled row.
        if (position == selectedPosition) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.search_clear_textcolor));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.change_city));
        }
        holder.textView.setText(category.getName());
        return convertView;
    }

    static class CategoryViewHolder {

        public TextView textView;

        public CategoryViewHolder(View convertView) {
            textView = (TextView) convertView.findViewById(R.id.textview);
        }

        /**
         * Reuses the holder stored in the row's tag, or creates one and tags the row with it, so
         * each inflated row looks up its TextView once.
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
