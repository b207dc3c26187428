/*
 * Builds a grid adapter of featured home-page categories. Their names come from a string array and
 * their icons from one of two fixed icon arrays, and AppConfig.environment picks both. The
 * constructor picks the pair once and fills a map from name to FeaturedCategory. getView and
 * getCategory then index the same names array by position, so positions, names and icons stay
 * aligned. Views are recycled through a ViewHolder stored as the row's tag.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class FeaturedCategoriesAdapter extends BaseAdapter {
    /**
     * Icons for the JiaYi environment; entry i belongs to the i-th name, so the name array used
     * there must not be longer than these five entries.
     */
    final int[] primaryIcons;
    /**
     * Icons for the Jerry and TengFei environments, matched to names by index in the same way; it
     * has ten entries, which bounds that name array.
     */
    final int[] secondaryIcons;
    String[] names;
    /**
     * Keyed by display name, so two equal names in the array leave one entry holding the later
     * icon, and getCategory returns that entry for both positions.
     */
    private final Map<String, FeaturedCategory> categoriesByName;

    public FeaturedCategoriesAdapter(Resources res) {
        categoriesByName = new HashMap<>();
        primaryIcons = new int[]{R.mipmap.primary,
                R.mipmap.primary_2_junior,
                R.mipmap.junior,
                R.mipmap.junior_exam,
                R.mipmap.category};
        secondaryIcons = new int[]{R.mipmap.one2one,
                R.mipmap.language,
                R.mipmap.primary,
                R.mipmap.junior,
                R.mipmap.senior,
                R.mipmap.pre_school,
                R.mipmap.art,
                R.mipmap.youxue,
                R.mipmap.others,
                R.mipmap.category};

        // The same environment switch appears in getView; both must pick the same icon array so a
        // category's stored icon matches the icon drawn for it.
        switch (AppConfig.environment) {
            case JiaYi:
                names = res.getStringArray(R.array.home_page_featured_category_names);
                for (int i = 0; i < names.length; i++) {
                    categoriesByName.put(names[i], new FeaturedCategory(primaryIcons[i], names[i]));
                }
                break;
            case Jerry:
            case TengFei:
                names = res.getStringArray(R.array.home_page_featured_category_names_jerry);
                for (int i = 0; i < names.length; i++) {
                    categoriesByName.put(names[i], new FeaturedCategory(secondaryIcons[i], names[i]));
                }
                break;
        }
    }

    @Override public int getCount() {
        return names.length;
    }

    @Override public Object getItem(int position) {
        return getCategory(position);
    }

    public FeaturedCategory getCategory(int position) {
        // Looks up through the name, which works because the map was filled from this same names
        // array in the constructor.
        return categoriesByName.get(names[position]);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_featured_category, null);
            // The ViewHolder constructor stores itself as the view's tag, which the recycled
            // branch below reads back.
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(names[position]);
        switch (AppConfig.environment) {
            case JiaYi:
                holder.icon.setImageResource(primaryIcons[position]);
                break;

            case Jerry:
            case TengFei:
                holder.icon.setImageResource(secondaryIcons[position]);
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.icon) ImageView icon;
        @Bind(R.id.name) TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    public static final class FeaturedCategory {
        public String name;
        @DrawableRes int iconRes;

        public FeaturedCategory(int iconRes, String name) {
            this.iconRes = iconRes;
            this.name = name;
        }

        @Override public String toString() {
            return name;
        }
    }
}
