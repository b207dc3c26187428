/*
 * Fills a grid with subcategory entries and reports a tapped entry to the PairActionView through
 * onSecondAction, passing the entry's level and a label. CategoryExpandableAdapter builds one of
 * these per group and puts its synthetic catch-all entry first, and this adapter colors position 0
 * differently from the rest. Each cell caches an ItemHolder in its tag and rebinds its text, color
 * and click handler on every call.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.OrgClassResult.CategoryChild.CategorySecondChild;
import com.renteto.parents.jerryschool.ui.homepage.view.PairActionView;

import java.util.List;

public class ThirdCategoryAdapter extends BaseAdapter {

    private Context context;
    private PairActionView categoryListener;
    private List<CategorySecondChild> items;

    public ThirdCategoryAdapter(Context context, PairActionView categoryListener, List<CategorySecondChild> items) {
        this.context = context;
        this.categoryListener = categoryListener;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, and getItemAt then returns null.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public CategorySecondChild getItemAt(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.class_third_category, null);
            holder = new ItemHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_item_goods_type);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        if (holder.textView != null) {
            holder.textView.setText(items.get(position).getName());
            // Position 0 gets search_clear_textcolor and every other cell gets search_textcolor;
            // both are set on each bind because cells are recycled.
            if (position == 0) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.search_clear_textcolor));
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.search_textcolor));
            }
        }
        // The handler is replaced on each bind, so a recycled cell reports its current position
        // and not the one it was first built for.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry with an id sends its name, and one with an empty id sends its remark
                // instead. The catch-all entry built by CategoryExpandableAdapter stores the group
                // name in its remark.
                if (!TextUtils.isEmpty(items.get(position).getId())) {
                    // categoryListener must be non-null by the time a cell is clicked, since it is
                    // called without a check.
                    categoryListener.onSecondAction(items.get(position).getLevel(), items.get(position).getName());
                } else {
                    categoryListener.onSecondAction(items.get(position).getLevel(), items.get(position).getRemark());
                }

            }
        });

        return convertView;
    }

    private class ItemHolder {
        private TextView textView;
    }
}
