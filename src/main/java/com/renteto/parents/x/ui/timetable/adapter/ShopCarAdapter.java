/*
 * Shows the shopping cart as an expandable list built from two parallel lists: parentItems has one
 * map per group and childItems one list of maps per group, read back through group() and line().
 * Each line's isChecked flag is the whole selection state. Checkbox clicks, setAllChecked and
 * setData change flags or data, redraw, and then let updateSummary push the count and total to the
 * callback. settle and deleteSelected walk the same flags, merge lines that share an id, and pass
 * the result to the callback. The callback must be set before any click, settle or delete, since
 * those paths call it directly.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.entity.CourseSelection;
import com.renteto.parents.x.ui.timetable.entity.TimeTableItem;
import com.renteto.parents.x.ui.timetable.view.TimetableView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The cart list: one group per campus (its TimeTableItem under "parentName": date = campus id,
 * time = campus name), plus a last group of expired lines (subtitle "1"); each line's bean under
 * "childName". Lines of one package share the package's id, so a package counts once. Selection,
 * totals, settling and deleting are reported through the TimetableView callback.
 */
public class ShopCarAdapter extends BaseExpandableListAdapter {
    private final Activity activity;
    /**
     * childItems.get(i) holds the lines of parentItems.get(i); the two lists must stay the same
     * length.
     */
    private List<Map<String, Object>> parentItems;
    private List<List<Map<String, Object>>> childItems;
    /**
     * Receives every outcome of this adapter: summary, settle result, ids to delete and navigation
     * clicks.
     */
    private TimetableView callback;
    /**
     * Only changes what a tap on a line's body does.
     */
    private boolean editMode;

    public ShopCarAdapter(Activity activity, List<Map<String, Object>> parentItems, List<List<Map<String, Object>>> childItems) {
        this.activity = activity;
        this.parentItems = parentItems;
        this.childItems = childItems;
    }

    public void setCallback(TimetableView callback) {
        this.callback = callback;
    }

    /**
     * parentItems must be non-null here; an empty list turns submitting off. updateSummary runs
     * last so it counts the new data.
     */
    public void setData(List<Map<String, Object>> parentItems, List<List<Map<String, Object>>> childItems) {
        this.parentItems = parentItems;
        this.childItems = childItems;
        notifyDataSetChanged();
        if (callback != null) {
            callback.setSubmitEnabled(!parentItems.isEmpty());
        }
        updateSummary();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Touches the expired group too, though updateSummary leaves it out of the totals.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < getGroupCount(); i++) {
            for (int j = 0; j < getChildrenCount(i); j++) {
                line(i, j).isChecked = checked;
            }
        }
        notifyDataSetChanged();
        updateSummary();
    }

    /**
     * The group map must hold a TimeTableItem under "parentName", or the cast throws.
     */
    private TimeTableItem group(int groupPosition) {
        return (TimeTableItem) parentItems.get(groupPosition).get("parentName");
    }

    private ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean line(int groupPosition, int childPosition) {
        return (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childItems.get(groupPosition).get(childPosition).get("childName");
    }

    /**
     * Written as "1".equals so a null subtitle counts as not expired.
     */
    private boolean isExpiredGroup(int groupPosition) {
        return "1".equals(group(groupPosition).subtitle);
    }

    /**
     * Takes the first non-empty of payment_price, package_price and mall_price. For example,
     * payment "" and package "99.5" give 99.5. An unparsable string, or all three empty, gives 0
     * instead of throwing.
     */
    private static double price(ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean line) {
        String price = !TextUtils.isEmpty(line.payment_price) ? line.payment_price
                : !TextUtils.isEmpty(line.package_price) ? line.package_price : line.mall_price;
        try {
            return TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The checked lines of one group by id, each id once.
     */
    private Map<String, ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean> checkedLines(int groupPosition) {
        // Keeps the first checked line for each id. Three checked lines of package "p1" yield one
        // entry, so the package price is counted once.
        Map<String, ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean> lines = new LinkedHashMap<>();
        for (int j = 0; j < getChildrenCount(groupPosition); j++) {
            ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean line = line(groupPosition, j);
            if (line.isChecked && !lines.containsKey(line.id)) {
                lines.put(line.id, line);
            }
        }
        return lines;
    }

    private boolean isAllChecked() {
        // An empty cart reports false so the select-all state is not set with nothing to select.
        if (getGroupCount() == 0) {
            return false;
        }
        // Groups without lines do not block the result, and expired lines must be checked too.
        for (int i = 0; i < getGroupCount(); i++) {
            for (int j = 0; j < getChildrenCount(i); j++) {
                if (!line(i, j).isChecked) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isGroupChecked(int groupPosition) {
        for (int j = 0; j < getChildrenCount(groupPosition); j++) {
            if (!line(groupPosition, j).isChecked) {
                return false;
            }
        }
        // A group without lines is never shown as checked.
        return getChildrenCount(groupPosition) > 0;
    }

    /**
     * Count and total of the checked lines that can still be bought.
     */
    private void updateSummary() {
        // Nothing to report to, so the loop is skipped.
        if (callback == null) {
            return;
        }
        int count = 0;
        double total = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            // Expired lines may be checked but are never counted or priced.
            if (isExpiredGroup(i)) {
                continue;
            }
            for (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean line : checkedLines(i).values()) {
                count++;
                total += price(line);
            }
        }
        // Locale.CHINA pins '.' as the decimal mark: a total of 12.5 is shown as "12.50", while
        // the raw double goes along unrounded.
        callback.showCourseInfo(count, String.format(Locale.CHINA, "%.2f", total), total);
        callback.setRefreshing(isAllChecked());
    }

    /**
     * One selection per campus with checked lines; checked expired lines are reported by name.
     */
    public void settle() {
        // Example: a campus group with checked package "p1" at 100 on two lines and line "g2" at
        // 30 gives tags [p1, g2] and price 130.0. Checked expired lines add only their goods_name
        // to the second list.
        List<CourseSelection> selections = new ArrayList<>();
        List<String> expiredNames = new ArrayList<>();
        for (int i = 0; i < getGroupCount(); i++) {
            Map<String, ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean> lines = checkedLines(i);
            if (isExpiredGroup(i)) {
                for (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean line : lines.values()) {
                    expiredNames.add(line.goods_name);
                }
            } else if (!lines.isEmpty()) {
                CourseSelection selection = new CourseSelection();
                selection.courseName = group(i).time;
                selection.courseCode = group(i).date;
                selection.tags = new ArrayList<>(lines.keySet());
                for (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean line : lines.values()) {
                    selection.price += price(line);
                }
                selections.add(selection);
            }
        }
        callback.showTimetable(selections, expiredNames);
    }

    /**
     * Collects checked ids from every group, the expired one included; an id found in two groups
     * is listed once.
     */
    public void deleteSelected() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < getGroupCount(); i++) {
            for (String id : checkedLines(i).keySet()) {
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        callback.showOptions(ids);
    }

    @Override
    public int getGroupCount() {
        // Null-tolerant, unlike getChildrenCount, which needs childItems set whenever a group
        // exists.
        return parentItems == null ? 0 : parentItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childItems.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentItems.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childItems.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_shopcar_parent, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_title_parent);
        TextView action = (TextView) convertView.findViewById(R.id.id_tv_edit);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.id_cb_select_parent);
        ImageView next = (ImageView) convertView.findViewById(R.id.iv_next_icon);
        final TimeTableItem item = group(groupPosition);
        final boolean expired = isExpiredGroup(groupPosition);
        // The expired group shows a fixed title and the clear action instead of the next arrow.
        title.setText(expired ? activity.getString(R.string.shop_car_expired) : item.time);
        next.setVisibility(expired ? View.GONE : View.VISIBLE);
        action.setVisibility(expired ? View.VISIBLE : View.GONE);
        action.setText(R.string.shop_car_clear_expired);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear-expired action only calls showLoading here; the clearing itself is
                // left to the callback.
                callback.showLoading();
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expired) {
                    // Hands over the campus id stored in date; titles of the expired group do
                    // nothing.
                    callback.showError(item.date);
                }
            }
        });
        // An OnClickListener, not a checked-change listener, so setting the state while rebinding
        // never fires it.
        checkBox.setChecked(isGroupChecked(groupPosition));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when this runs; the new state goes to every line of
                // the group.
                boolean checked = ((CheckBox) v).isChecked();
                for (int j = 0; j < getChildrenCount(groupPosition); j++) {
                    line(groupPosition, j).isChecked = checked;
                }
                notifyDataSetChanged();
                updateSummary();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_shopcar_child, parent, false);
        }
        final ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean line = line(groupPosition, childPosition);
        boolean expired = isExpiredGroup(groupPosition);
        LinearLayout headLayout = (LinearLayout) convertView.findViewById(R.id.ll_course_package_cost);
        TextView headTitle = (TextView) convertView.findViewById(R.id.tv_package_totel_text);
        TextView headPrice = (TextView) convertView.findViewById(R.id.tv_course_package_totel);
        TextView rules = (TextView) convertView.findViewById(R.id.tv_package_save);
        TextView gotoSelect = (TextView) convertView.findViewById(R.id.tv_goto_select_course);
        // The package or discount header shows only on head lines outside the expired group. A
        // discount_plans_id selects the plan name plus the rules and select links; otherwise the
        // header shows the package total from package_price.
        if (line.isHead && !expired) {
            headLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(line.discount_plans_id)) {
                headTitle.setText(line.discount_plans_name);
                headPrice.setText("");
                rules.setVisibility(View.VISIBLE);
                rules.setText(R.string.shop_car_discount_rules);
                gotoSelect.setVisibility(View.VISIBLE);
            } else {
                headTitle.setText(activity.getString(R.string.shop_car_package_total));
                headPrice.setText(activity.getString(R.string.market_cost, line.package_price));
                rules.setVisibility(View.GONE);
                gotoSelect.setVisibility(View.GONE);
            }
        } else {
            headLayout.setVisibility(View.GONE);
        }
        // Listeners are reset on every bind so a recycled row acts on the line it now shows;
        // hidden views receive no taps.
        rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.showTime(line.discount_plans_id);
            }
        });
        gotoSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.showDate(line.discount_plans_id);
            }
        });
        ((TextView) convertView.findViewById(R.id.tv_course_item_title)).setText(line.goods_name);
        ((TextView) convertView.findViewById(R.id.tv_course_item_time)).setText(
                TextUtils.isEmpty(line.start_date) ? "" : line.start_date + "~" + line.end_date);
        ((TextView) convertView.findViewById(R.id.tv_course_item_address)).setText(line.address);
        ((TextView) convertView.findViewById(R.id.tv_course_price_school_item)).setText(
                activity.getString(R.string.market_cost, line.mall_price));
        // The out-of-time marker follows the group, not the line.
        convertView.findViewById(R.id.iv_course_out_time).setVisibility(expired ? View.VISIBLE : View.GONE);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.id_cb_select_child);
        checkBox.setChecked(line.isChecked);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every line in this group with the same id takes the new state, so the lines of a
                // package are checked together. This needs non-null ids.
                boolean checked = ((CheckBox) v).isChecked();
                for (int j = 0; j < getChildrenCount(groupPosition); j++) {
                    if (line(groupPosition, j).id.equals(line.id)) {
                        line(groupPosition, j).isChecked = checked;
                    }
                }
                notifyDataSetChanged();
                updateSummary();
            }
        });
        convertView.findViewById(R.id.rl_item_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap on the row body does nothing, so taps there only serve
                // selection.
                if (!editMode) {
                    callback.showMessage(line.goods_id);
                }
            }
        });
        return convertView;
    }
}
