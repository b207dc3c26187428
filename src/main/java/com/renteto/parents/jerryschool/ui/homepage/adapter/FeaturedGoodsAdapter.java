/*
 * Builds the featured-goods section: each row shows one goods group with its name, two featured
 * classes with cover images, a more action and a nested grid of hot categories. Until setGoods
 * supplies a list, four placeholder rows are drawn with null goods. Each row's holder binds its
 * good and forwards taps to an OnGoodsActionListener: more by row position, a grid cell as its
 * Category, a class logo as an id and name, with a null id when there is no class. Cover images
 * come from AppConstants tables indexed by row and cell.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.widget.FixedGridView;

import java.util.List;

public class FeaturedGoodsAdapter extends BaseAdapter {

    private List<FeaturedGoodsResponse.Result.FeaturedGood> goods;
    /**
     * Receives every tap from every row and is called without a null check.
     */
    private final OnGoodsActionListener listener;

    @Override
    public Object getItem(int position) {
        return getGood(position);
    }

    public FeaturedGoodsAdapter(OnGoodsActionListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // Four rows are shown before setGoods has run, each bound with a null good.
        return goods == null ? 4 : goods.size();
    }

    public FeaturedGoodsResponse.Result.FeaturedGood getGood(int i) {
        // Returns null for the placeholder rows, which bind then treats as having no data.
        return goods == null ? null : goods.get(i);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_featured_good, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(getGood(position), listener, position);
        return convertView;
    }

    public void setGoods(List<FeaturedGoodsResponse.Result.FeaturedGood> goods) {
        // Replaces the list and refreshes, so rows redraw with the new goods; passing null goes
        // back to the four placeholder rows.
        this.goods = goods;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.anchor)
        View anchor;
        @Bind(R.id.goodsName)   // 商品名称
        TextView goodsName;
        @Bind(R.id.moreGoodsAction)
        TextView moreGoodsAction;   // 更多商品
        @Bind(R.id.featuredClass0Logo)
        ImageView featuredClass0Logo;
        @Bind(R.id.featuredClass0Name)
        TextView featuredClass0Name;
        @Bind(R.id.featuredClass1Logo)
        ImageView featuredClass1Logo;
        @Bind(R.id.featuredClass1Name)
        TextView featuredClass1Name;
        @Bind(R.id.featuredGoodsCategories)
        FixedGridView featuredGoodsCategories;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            rootView.setTag(this);
        }

        /**
         * Text and the grid are filled only when good is not null, while logos and click listeners
         * are set on every bind, so placeholder rows still get covers and clickable logos.
         */
        void bind(final FeaturedGoodsResponse.Result.FeaturedGood good, final OnGoodsActionListener listener, final int position) {
            if (good != null) {
                goodsName.setText(good.name);
                // A null goods_otm leaves both class names untouched, so a reused view may still
                // show the previous row's text.
                if (good.goods_otm != null) {
                    // Example: one class shows its name in the first slot and the no-course text
                    // in the second; two or more show the first two names.
                    switch (good.goods_otm.size()) {
                        case 0:
                            featuredClass0Name.setText("暂无相关课程");
                            featuredClass1Name.setText("暂无相关课程");
                            break;
                        case 1:
                            featuredClass0Name.setText(good.goods_otm.get(0).name);
                            featuredClass1Name.setText("暂无相关课程");
                            break;
                        default:
                            featuredClass0Name.setText(good.goods_otm.get(0).name);
                            featuredClass1Name.setText(good.goods_otm.get(1).name);
                            break;
                    }
                }
                // The grid adapter and its listener are attached only on the first bind of this
                // holder, so a recycled row keeps the hot categories and row index of the good it
                // first showed.
                if (featuredGoodsCategories.getAdapter() == null) {
                    featuredGoodsCategories.setAdapter(new FeaturedCategoryAdapter(good == null ? null : good.hot,position));
                    featuredGoodsCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads the tapped cell from good.hot of the good captured at that
                            // first bind.
                            listener.onCategoryClick(good.hot.get(position));
                        }
                    });
                }
            }
            // Both tables are indexed by row position, so listCoverIcons needs at least as many
            // rows as getCount returns, each with two entries.
            featuredClass0Logo.setImageResource(AppConstants.listCoverIcons[position][0]);
            featuredClass1Logo.setImageResource(AppConstants.listCoverIcons[position][1]);

            featuredClass0Logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (good != null) {
                        if (good.goods_otm != null) {
                            // Any non-empty list reports the first class's id and name; an empty
                            // list reports a null id with the no-course text, and a null list
                            // reports nothing.
                            switch (good.goods_otm.size()) {
                                case 0:
                                    listener.onClassClick(null,"暂无相关课程");
                                    break;
                                default:
                                    listener.onClassClick(good.goods_otm.get(0).id, good.goods_otm.get(0).name);
                                    break;
                            }

                        }
                    } else {
                        listener.onClassClick(null, "暂无相关课程");
                    }
                }
            });

            featuredClass1Logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (good != null) {
                        if (good.goods_otm != null) {
                            // Only a list of exactly two classes reports the second one; sizes 0,
                            // 1, and 3 or more report a null id with the no-course text, and a
                            // null list reports nothing.
                            switch (good.goods_otm.size()) {
                                case 2:
                                    listener.onClassClick(good.goods_otm.get(1).id, good.goods_otm.get(1).name);
                                    break;
                                default:
                                    listener.onClassClick(null, "暂无相关课程");
                                    break;
                            }

                        }
                    } else {
                        listener.onClassClick(null, "暂无相关课程");
                    }
                }
            });
            moreGoodsAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row position, not the good, so the listener must map it back to
                    // its own data.
                    listener.onMoreClick(position);
                }
            });
        }
    }

    /**
     * Class taps pass a null id when there is no class to open.
     */
    public interface OnGoodsActionListener {
        void onMoreClick(int position);

        void onCategoryClick(Category category);

        void onClassClick(@Nullable String id,String name);
    }

    /**
     * Grid adapter for one row's hot categories; row chooses the row of
     * AppConstants.gridCoverIcons that supplies each cell's icon.
     */
    static class FeaturedCategoryAdapter extends BaseAdapter {

        private List<Category> categories;
        int row;

        @Override
        public Object getItem(int position) {
            return getCategory(position);
        }

        public FeaturedCategoryAdapter(List<Category> categories,int row) {
            this.categories = categories;
            this.row = row;
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid, so getCategory is never reached with it.
            return categories == null ? 0 : categories.size();
        }

        public Category getCategory(int i) {
            return categories.get(i);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_featured_good_category,null);
                viewHolder = new CategoryViewHolder(convertView);
            } else {
                viewHolder = (CategoryViewHolder) convertView.getTag();
            }
            viewHolder.bind(row,position, getCategory(position));
            return convertView;
        }


        static class CategoryViewHolder {
            TextView nameView;
            ImageView iconView;
            private View itemView;

            /**
             * Finds the views by id directly, without ButterKnife, and stores itself in the tag so
             * getView can reuse it.
             */
            CategoryViewHolder(View itemView) {
                this.itemView = itemView;
                this.nameView = (TextView) itemView.findViewById(R.id.featuredCategoryName);
                this.iconView = (ImageView) itemView.findViewById(R.id.icon);
                itemView.setTag(this);
            }

            /**
             * The name is set only for a non-null category, but the icon is always set: row 2,
             * cell 3 takes gridCoverIcons[2][3], so that table must cover every row and cell.
             */
            public void bind(int row, int position, Category category) {
                if (category != null) {
                    nameView.setText(category.getName());
                }
                iconView.setImageResource(AppConstants.gridCoverIcons[row][position]);
            }
        }

    }
}
