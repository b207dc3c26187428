/*
 * Feeds a list of featured goods rows on the home page. Each row shows a goods name, up to four
 * hot categories with fixed icons, two featured course slots with fixed logos and a "more" action,
 * and clicks are reported through a GoodsActionListener. Until setGoods supplies data, the adapter
 * shows four placeholder rows bound with a null good. Icons and logos come from static tables
 * indexed by row position. Category click listeners are kept in a static map keyed by row and
 * category index, shared by every adapter instance; clearCache empties that map and resets the
 * instance counter.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedGoodsAdapter extends BaseAdapter {
    /**
     * Category icon table: the row index is the list position and the column is the hot category
     * slot, so rows stay within 0..3 and each good has at most four hot categories.
     */
    public static final int[][] categoryIcons = {{R.mipmap.math01,
                                                  R.mipmap.math02,
                                                  R.mipmap.english01,
                                                  R.mipmap.english02},
                                                 {R.mipmap.art03,
                                                  R.mipmap.art04,
                                                  R.mipmap.art05,
                                                  R.mipmap.art06},
                                                 {R.mipmap.language03,
                                                  R.mipmap.language04,
                                                  R.mipmap.language05,
                                                  R.mipmap.language06},
                                                 {R.mipmap.practice03,
                                                  R.mipmap.practice04,
                                                  R.mipmap.practice05,
                                                  R.mipmap.practice06}};

    /**
     * Course logos per row: column 0 is for the first featured course slot and column 1 for the
     * second; rows follow list position as in categoryIcons.
     */
    public static final int[][] classLogos = {{R.mipmap.junior01,
                                               R.mipmap.junior02},
                                              {R.mipmap.art01,
                                               R.mipmap.art02},
                                              {R.mipmap.language01,
                                               R.mipmap.language02},
                                              {R.mipmap.practice01,
                                               R.mipmap.practice02}};
    /**
     * Static, so entries outlive any one adapter. A stored key keeps its first listener, with the
     * good and GoodsActionListener captured at that time, until clearCache runs. Run it before
     * rows are rebound with different goods.
     */
    private static Map<String, CachedClickListener> clickListenerCache = new HashMap<>();
    private List<FeaturedGoodsResponse.Result.FeaturedGood> goods;
    /**
     * Passed to ViewHolder.bind for every row; each click handler created there calls it.
     */
    private GoodsActionListener listener;

    public FeaturedGoodsAdapter(GoodsActionListener listener) {
        this.listener = listener;
    }

    public void setGoods(List<FeaturedGoodsResponse.Result.FeaturedGood> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        // With no goods yet, four rows are reported so the four-row icon and logo layout shows
        // before data arrives; getGood returns null for each of them.
        return goods == null ? 4 : goods.size();
    }

    @Override public Object getItem(int position) {
        return getGood(position);
    }

    public FeaturedGoodsResponse.Result.FeaturedGood getGood(int position) {
        // Returns null for every position while goods is null, which ViewHolder.bind treats as a
        // placeholder row.
        return goods == null ? null : goods.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_featured_good, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(getGood(position), listener, position);

        return convertView;
    }

    /**
     * Acts as put-if-absent: a second listener for an existing key is dropped and the first one
     * stays.
     */
    private static void cacheClickListener(String key, CachedClickListener listener) {
        if (!clickListenerCache.containsKey(key)) {
            clickListenerCache.put(key, listener);
        }
    }

    private static CachedClickListener getCachedClickListener(String key) {
        return clickListenerCache.get(key);
    }

    /**
     * Also resets the counter used only in the listener creation log, so the logged numbering
     * restarts at 0.
     */
    public static void clearCache() {
        clickListenerCache.clear();
        CachedClickListener.instanceCount=0;
        com.renteto.parents.jerryschool.utils.LogUtils.Logger.DEFAULT.log("FeaturedGoodsAdapter", "buffer cleared");
    }

    public interface GoodsActionListener {
        void onMoreClick(int position);

        void onCategoryClick(Category category);

        void onCourseClick(@Nullable String courseId, String courseName);
    }

    private static class CachedClickListener implements View.OnClickListener {
        private final GoodsActionListener listener;
        /**
         * Index of the hot category within its row, not the row position.
         */
        private final int position;
        /**
         * The good as it was when the listener was created; onClick reads this object's hot list,
         * not the adapter's current data.
         */
        final FeaturedGoodsResponse.Result.FeaturedGood good;
        /**
         * Static counter shared by all listeners, increased only for the log line in the
         * constructor.
         */
        private static int instanceCount =0;
        public CachedClickListener(GoodsActionListener listener, int position, FeaturedGoodsResponse.Result.FeaturedGood good) {
            this.listener = listener;
            this.position = position;
            this.good = good;

            com.renteto.parents.jerryschool.utils.LogUtils.Logger.DEFAULT.log("ClickImpl", "%s generate instance. %s", "ClickImpl", instanceCount++);
        }

        @Override public void onClick(View v) {
            // Example: the listener made for key "1-2" reports good.hot.get(2) from the good bound
            // in row 1 when that listener was created.
            listener.onCategoryClick(good.hot.get(position));
        }
    }

    static class ViewHolder {
        @Bind(R.id.anchor) ImageView anchor;
        @Bind(R.id.goodsName) TextView goodsName;
        /**
         * The four slots are bound in order, so index j of each list belongs to hot category j.
         */
        @Bind({R.id.featuredCategory0, R.id.featuredCategory1, R.id.featuredCategory2, R.id.featuredCategory3})
        List<RelativeLayout> featuredCategories;
        @Bind({R.id.icon0, R.id.icon1, R.id.icon2, R.id.icon3})
        List<ImageView> icons;

        @Bind({R.id.featuredCategoryName0, R.id.featuredCategoryName1, R.id.featuredCategoryName2, R.id.featuredCategoryName3})
        List<TextView> featuredCategoryNames;

        @Bind(R.id.featuredClass0Logo) ImageView featuredClass0Logo;
        @Bind(R.id.featuredClass0Name) TextView featuredClass0Name;
        @Bind(R.id.featuredClass1Logo) ImageView featuredClass1Logo;
        @Bind(R.id.featuredClass1Name) TextView featuredClass1Name;
        @Bind(R.id.moreGoodsAction) TextView moreGoodsAction;
        @Bind(R.id.featuredCategories) LinearLayout featuredCategoriesContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        /**
         * position selects rows of the static icon and logo tables, so it has to be 0..3.
         */
        void bind(final FeaturedGoodsResponse.Result.FeaturedGood good, final GoodsActionListener listener, final int position) {
            if (good != null) {
                goodsName.setText(good.name);

                // Zero courses fill both slots with the "no featured course" text, one course
                // fills only the first slot, and two or more use the first two entries.
                if (good.goods_otm != null) {
                    switch (good.goods_otm.size()) {
                        case 0:
                            featuredClass0Name.setText(R.string.text_no_featured_course);
                            featuredClass1Name.setText(R.string.text_no_featured_course);
                            break;
                        case 1:
                            featuredClass0Name.setText(good.goods_otm.get(0).name);
                            featuredClass1Name.setText(R.string.text_no_featured_course);
                            break;
                        default:
                            featuredClass0Name.setText(good.goods_otm.get(0).name);
                            featuredClass1Name.setText(good.goods_otm.get(1).name);
                            break;
                    }
                }

                // A null or empty hot list hides the whole category strip.
                if (good.hot != null && good.hot.size() != 0) {
                    featuredCategoriesContainer.setVisibility(View.VISIBLE);
                    // All four slots are hidden first, so a recycled view shows only as many as
                    // this good has; for example, two hot categories leave slots 2 and 3 gone.
                    for (RelativeLayout featuredCategory : featuredCategories) {
                        featuredCategory.setVisibility(View.GONE);
                    }

                    for (int j = 0; j < good.hot.size(); ++j) {
                        featuredCategories.get(j).setVisibility(View.VISIBLE);
                        featuredCategoryNames.get(j).setText(good.hot.get(j).getName());
                        icons.get(j).setImageResource(categoryIcons[position][j]);
                        // Key such as "0-3" for row 0, category 3; both ints are formatted in
                        // decimal.
                        String key = String.format("%s-%s",position,j);

                        // Reuse one click listener per (row, category) pair
                        CachedClickListener cachedListener = getCachedClickListener(key);
                        if (cachedListener == null) {
                            // Created once per key; later binds of the same row reuse it even when
                            // the good has changed.
                            cachedListener = new CachedClickListener(listener, j, good);
                            cacheClickListener(key,cachedListener);
                        }
                        featuredCategories.get(j).setOnClickListener(cachedListener);
                    }
                } else {
                    featuredCategoriesContainer.setVisibility(View.GONE);
                }
            } else {
                featuredCategoriesContainer.setVisibility(View.GONE);
            }

            // Logos are set whatever the data, so placeholder rows show them too.
            featuredClass0Logo.setImageResource(classLogos[position][0]);
            featuredClass1Logo.setImageResource(classLogos[position][1]);

            // The course click handlers are created on every bind and capture this bind's good,
            // unlike the cached category listeners.
            featuredClass0Logo.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (good != null) {
                        if (good.goods_otm != null) {
                            switch (good.goods_otm.size()) {
                                case 0:
                                    // Empty course list: reports a null id with the "no featured
                                    // course" text as the name. A null goods_otm reports nothing.
                                    listener.onCourseClick(null, ParentApplication.getInstance().getString(R.string.text_no_featured_course));
                                    break;
                                default:
                                    listener.onCourseClick(good.goods_otm.get(0).id, good.goods_otm.get(0).name);
                                    break;
                            }
                        }
                    } else {
                        // Placeholder rows report the same null-id "no featured course" event.
                        listener.onCourseClick(null, ParentApplication.getInstance().getString(R.string.text_no_featured_course));
                    }
                }
            });

            featuredClass1Logo.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (good != null) {
                        if (good.goods_otm != null) {
                            switch (Math.min(good.goods_otm.size(), 2)) {
                                // The second course opens when there are two or more courses.
                                // Fewer courses report no course.
                                case 2:
                                    listener.onCourseClick(good.goods_otm.get(1).id, good.goods_otm.get(1).name);
                                    break;
                                default:
                                    listener.onCourseClick(null, ParentApplication.getInstance().getString(R.string.text_no_featured_course));
                                    break;
                            }
                        }
                    } else {
                        listener.onCourseClick(null, ParentApplication.getInstance().getString(R.string.text_no_featured_course));
                    }
                }
            });

            moreGoodsAction.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // position is the row index, passed on unchanged.
                    listener.onMoreClick(position);
                }
            });
        }
    }
}
