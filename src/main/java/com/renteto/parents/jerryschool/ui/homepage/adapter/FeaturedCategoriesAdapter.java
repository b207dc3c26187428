/*
 * Provides a fixed grid of ten category tiles, each an icon resource paired with a label at the
 * same index of two parallel arrays built in the constructor. Each label is also mapped to a
 * FeaturedCategory, which getItem returns by position through the label, while getView draws the
 * tile straight from the arrays and reuses the holder stored in the view's tag.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

import java.util.HashMap;
import java.util.Map;

public class FeaturedCategoriesAdapter extends BaseAdapter {
    final int[] icons;
    final String[] names;
    /**
     * Filled once in the constructor and only read afterwards; keyed by label text.
     */
    private final Map<String, FeaturedCategory> categoriesByName = new HashMap<>();

    public FeaturedCategoriesAdapter() {
        icons = new int[]{
                R.mipmap.one2one,
                R.mipmap.language,
                R.mipmap.primary,
                R.mipmap.junior,
                R.mipmap.senior,
                R.mipmap.pre_school,
                R.mipmap.art,
                R.mipmap.youxue,
                R.mipmap.others,
                R.mipmap.category};
        names = new String[]{"1对1", "语言", "小学", "初中",
                "高中", "学前", "艺术", "游学", "其它", "分类"};
        // Relies on both arrays having the same length and order. A repeated label would replace
        // the earlier map entry, and getCategory would then return the later icon for both
        // positions.
        for (int i = 0; i < names.length; i++) {
            categoriesByName.put(names[i], new FeaturedCategory(icons[i], names[i]));
        }
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    public FeaturedCategory getCategory(int i) {
        // Looks up by label, not index: position 0 gives the entry built from the first label and
        // the first icon.
        return categoriesByName.get(names[i]);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The ViewHolder constructor stores itself in the tag, which is what lets the else branch
        // read it back for a recycled view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_featured_category,null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(names[position]);
        viewHolder.icon.setImageResource(icons[position]);
        return convertView;
    }

    public static final class FeaturedCategory {
        @DrawableRes
        int iconRes;
        public String name;

        public FeaturedCategory(int iconRes, String name) {
            this.iconRes = iconRes;
            this.name = name;
        }

        /**
         * Returns the label, so the category shows as its name wherever it is turned into text.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    static class ViewHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.name)
        TextView name;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            rootView.setTag(this);
        }
    }
}
