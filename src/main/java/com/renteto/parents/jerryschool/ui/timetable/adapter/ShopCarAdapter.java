/*
 * Runs a two-level shopping-cart list: each group row is a course or package, and each child row
 * is one of its goods. Rows can be selected with checkboxes and edited per group, and checkout and
 * delete requests go out through a listener. Groups and children arrive as parallel lists of maps.
 * Each group map holds a ShopCarCourseItem under "parentName", each child map holds a SubGoodsBean
 * under "childName", and index i of the child list belongs to group i. Checked and editing flags
 * live on those model objects, not on the views, so click handlers change the models, call
 * notifyDataSetChanged and let the bind methods redraw every row. Every selection change ends in
 * updateSummary, which rescans all children and reports the count, the price and the book total.
 * The listener must be set before any row is tapped and before selectAll, updateSummary, checkout
 * or submitDelete runs, because all of these call it without a null check.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.timetable.entity.ShopCarCourseItem;
import com.renteto.parents.jerryschool.ui.timetable.listener.ShopCarListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows are rebuilt from the model flags on each notifyDataSetChanged, so any state change must be
 * written to the models first and then followed by a redraw, or the screen shows the old state.
 */
public class ShopCarAdapter extends BaseExpandableListAdapter {


    /**
     * Group rows; the ShopCarCourseItem under "parentName" in each map carries the group's type,
     * id, courseId, title, checked, editing and overdue values read throughout this adapter.
     */
    List<Map<String, Object>> parentItems;
    /**
     * Children listed per group. childItems.get(i) must exist for every group index i, or
     * getChildrenCount, the bind methods and the summary loops throw IndexOutOfBoundsException.
     */
    List<List<Map<String, Object>>> childItems;
    Context context;
    /**
     * Receives every outgoing event: edit changes, taps, selection state, totals, checkout and
     * delete.
     */
    ShopCarListener listener;
    //选课数量
    int selectedCount = 0;
    //选课金额
    double totalPrice = 0.00;
    //图书费合计
    double totalBooksSum = 0.00;
    //已过期课程名称
    public List<String> overdueNames = new ArrayList<>();

    /**
     * Keeps the given lists by reference without copying or checking them, so changes the caller
     * makes later appear after the next notifyDataSetChanged.
     */
    public ShopCarAdapter(Context context, List<Map<String, Object>> parentItems, List<List<Map<String, Object>>> childItems) {
        super();
        this.parentItems = parentItems;
        this.childItems = childItems;
        this.context = context;
    }

    public void setListener(ShopCarListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps both lists together and redraws. It does not call updateSummary, so the reported
     * totals stay as they were until the next selection change or an explicit updateSummary call.
     */
    public void updateData(List<Map<String, Object>> parentData, List<List<Map<String, Object>>> childData) {
        parentItems = parentData;
        childItems = childData;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // The group count comes only from parentItems; childItems may be longer but never shorter.
        return parentItems.size();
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
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Recycles rows: the views are looked up once when the layout is inflated and cached in
        // the tag, so a reused view only reads its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_parent, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.outTimeIcon = (ImageView) convertView.findViewById(R.id.iv_package_out_time);
            groupViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title_parent);
            groupViewHolder.editText = (TextView) convertView.findViewById(R.id.id_tv_edit);
            groupViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.id_cb_select_parent);
            groupViewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_shopcar_parent);
            groupViewHolder.nextIcon = (ImageView) convertView.findViewById(R.id.iv_next_icon);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Guards only the empty list. A non-empty list still needs a ShopCarCourseItem under
        // "parentName" at this position, or the cast fails.
        if (!parentItems.isEmpty()) {
            final ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(groupPosition).get("parentName");
            final String title = item.getTitle();
            // The type decides the header. "1" shows the layout and hides the arrow, and shows the
            // expired icon only when overdue is "1". "2" shows both the arrow and the layout. "3"
            // shows the arrow but hides the layout. Any other string changes none of the three
            // views, and a null type throws NullPointerException at the switch.
            switch (item.type) {
                case "1":
                    groupViewHolder.layout.setVisibility(View.VISIBLE);
                    groupViewHolder.nextIcon.setVisibility(View.GONE);
                    if ("1".equals(item.overdue)) {
                        groupViewHolder.outTimeIcon.setVisibility(View.VISIBLE);
                    } else {
                        groupViewHolder.outTimeIcon.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    groupViewHolder.nextIcon.setVisibility(View.VISIBLE);
                    groupViewHolder.layout.setVisibility(View.VISIBLE);
                    groupViewHolder.outTimeIcon.setVisibility(View.GONE);
                    break;
                case "3":
                    groupViewHolder.nextIcon.setVisibility(View.VISIBLE);
                    groupViewHolder.layout.setVisibility(View.GONE);
                    groupViewHolder.outTimeIcon.setVisibility(View.GONE);
                    break;
            }
            // The title is set for every type, including "3", whose layout is hidden.
            groupViewHolder.title.setText(title);

            // The label follows item.isEditing(). It changes after a tap because
            // toggleGroupEditing calls notifyDataSetChanged, which rebinds this header.
            if (item.isEditing()) {
                groupViewHolder.editText.setText("完成");
            } else {
                groupViewHolder.editText.setText("编辑");
            }
            // A tap flips editing for this group and all its children. It then reports
            // hasEditingGroup(), which is true if any group is still editing, not only this one.
            groupViewHolder.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView = (v instanceof TextView) ? (TextView) v : null;
                    textView.setText("");
                    //对课程进行编辑操作
                    toggleGroupEditing(groupPosition);
                    listener.onEditingChanged(hasEditingGroup());

                }
            });

            // Only type "2" headers react to a tap, forwarding the group's courseId. The click
            // listener is still replaced on every bind, so a recycled view never keeps the item of
            // a former group.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(item.type)){
                        listener.onGroupClick(item.courseId);
                    }
                }
            });
            // checked is captured at bind time. Every selection change ends in
            // notifyDataSetChanged, so the row is rebound before the next tap and the captured
            // value stays current.
            groupViewHolder.checkBox.setChecked(item.isChecked());
            final boolean checked = item.isChecked();
            // The group box selects or clears every child at once through setGroupChecked, which
            // also recomputes the totals. Only after that is the all-selected state reported.
            groupViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //对课程进行选择/反选操作
                    setGroupChecked(!checked, groupPosition);
                    //是否是全选或全不选做提示信息
                    listener.onAllCheckedChanged(isAllParentsChecked());
                }
            });

        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Same recycling as the group rows: the lookups run once per inflated view, and the holder
        // is reused after that.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_child, null);

            childViewHolder = new ChildViewHolder();

            childViewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_course);
            childViewHolder.title = (TextView) convertView.findViewById(R.id.tv_course_item_title);
            childViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.id_cb_select_child);
            childViewHolder.normalLayout = (LinearLayout) convertView.findViewById(R.id.id_ll_normal);
            childViewHolder.schoolPrice = (TextView) convertView.findViewById(R.id.tv_course_price_school_item);
            childViewHolder.discountPrice = (TextView) convertView.findViewById(R.id.id_tv_discount_price);
            childViewHolder.address = (TextView) convertView.findViewById(R.id.tv_course_item_address);
            childViewHolder.time = (TextView) convertView.findViewById(R.id.tv_course_item_time);
            childViewHolder.signCount = (TextView) convertView.findViewById(R.id.tv_course_sign_count_item);
            childViewHolder.signTotalCount = (TextView) convertView.findViewById(R.id.tv_course_sign_totelcount_item);
            childViewHolder.distance = (TextView) convertView.findViewById(R.id.tv_distance_from);
            childViewHolder.signed = (TextView) convertView.findViewById(R.id.tv_signed);
            childViewHolder.packageTotalText = (TextView) convertView.findViewById(R.id.tv_package_totel_text);
            childViewHolder.lessonOutTime = (ImageView) convertView.findViewById(R.id.iv_lesson_out_time);
            childViewHolder.courseOutTime = (ImageView) convertView.findViewById(R.id.iv_course_out_time);

            childViewHolder.momentQuitIcon = (ImageView) convertView.findViewById(R.id.iv_moment_quit);
            childViewHolder.momentJoinIcon = (ImageView) convertView.findViewById(R.id.iv_moment_join);
            childViewHolder.freeListenIcon = (ImageView) convertView.findViewById(R.id.iv_free_listen);

            childViewHolder.momentQuitText = (TextView) convertView.findViewById(R.id.tv_moment_quit);
            childViewHolder.momentJoinText = (TextView) convertView.findViewById(R.id.tv_moment_join);
            childViewHolder.freeListenText = (TextView) convertView.findViewById(R.id.tv_free_listen);

            childViewHolder.packageTotal = (TextView) convertView.findViewById(R.id.tv_course_package_totel);
            childViewHolder.packageSave = (TextView) convertView.findViewById(R.id.tv_package_save);
            childViewHolder.gotoSelectCourse = (TextView) convertView.findViewById(R.id.tv_goto_select_course);

            childViewHolder.packageCostLayout = (LinearLayout) convertView.findViewById(R.id.ll_course_package_cost);
            childViewHolder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_bottom);

            childViewHolder.courseImage = (ImageView) convertView.findViewById(R.id.iv_course_item);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Checks only that the outer list is non-empty. The map at this group and child position
        // must hold a SubGoodsBean under "childName".
        if (!childItems.isEmpty()) {
            final ShopCarDetailResponse.ResultBean.SubGoodsBean sub = (ShopCarDetailResponse.ResultBean.SubGoodsBean)
                    childItems.get(groupPosition).get(childPosition).get("childName");

            // A tap on the item body opens the goods by goods_id. The checkbox has its own
            // listener and does not trigger this.
            childViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCourseClick(sub.goods_id);
                }
            });
            // Each of the three badges (icon plus text) appears only when its flag is exactly "1".
            // Null or any other value hides it.
            if ("1".equals(sub.retreat_rule)) {
                childViewHolder.momentQuitIcon.setVisibility(View.VISIBLE);
                childViewHolder.momentQuitText.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.momentQuitIcon.setVisibility(View.GONE);
                childViewHolder.momentQuitText.setVisibility(View.GONE);
            }

            if ("1".equals(sub.is_transfer)) {
                childViewHolder.momentJoinIcon.setVisibility(View.VISIBLE);
                childViewHolder.momentJoinText.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.momentJoinIcon.setVisibility(View.GONE);
                childViewHolder.momentJoinText.setVisibility(View.GONE);
            }

            if ("1".equals(sub.is_audition)) {
                childViewHolder.freeListenIcon.setVisibility(View.VISIBLE);
                childViewHolder.freeListenText.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.freeListenIcon.setVisibility(View.GONE);
                childViewHolder.freeListenText.setVisibility(View.GONE);
            }


            // Both branches set every colour and icon explicitly because views are recycled.
            // Without this, an overdue row's grey styling would stay on the next course bound to
            // the same view.
            if ("1".equals(sub.is_overdue)) {
                childViewHolder.title.setTextColor(context.getResources().getColor(R.color.color999999));

                childViewHolder.address.setTextColor(context.getResources().getColor(R.color.color999999));
                childViewHolder.time.setTextColor(context.getResources().getColor(R.color.color999999));
                childViewHolder.signed.setTextColor(context.getResources().getColor(R.color.color999999));
                childViewHolder.packageTotalText.setTextColor(context.getResources().getColor(R.color.color999999));
                childViewHolder.signTotalCount.setTextColor(context.getResources().getColor(R.color.color999999));
                childViewHolder.signCount.setTextColor(context.getResources().getColor(R.color.color999999));
                childViewHolder.discountPrice.setTextColor(context.getResources().getColor(R.color.color999999));
                childViewHolder.momentQuitText.setTextColor(context.getResources().getColor(R.color.color999999));
                childViewHolder.momentJoinText.setTextColor(context.getResources().getColor(R.color.color999999));
                childViewHolder.freeListenText.setTextColor(context.getResources().getColor(R.color.color999999));

                childViewHolder.momentQuitIcon.setImageResource(R.mipmap.select_uncheck);
                childViewHolder.momentJoinIcon.setImageResource(R.mipmap.select_uncheck);
                childViewHolder.freeListenIcon.setImageResource(R.mipmap.select_uncheck);

                // Package children (type "1") hide this icon again further down, so it stays
                // visible only for overdue goods of other types.
                childViewHolder.courseOutTime.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.title.setTextColor(context.getResources().getColor(R.color.color333333));

                childViewHolder.address.setTextColor(context.getResources().getColor(R.color.color666666));
                childViewHolder.time.setTextColor(context.getResources().getColor(R.color.color666666));
                childViewHolder.signed.setTextColor(context.getResources().getColor(R.color.color666666));
                childViewHolder.packageTotalText.setTextColor(context.getResources().getColor(R.color.color666666));
                childViewHolder.signTotalCount.setTextColor(context.getResources().getColor(R.color.color666666));
                childViewHolder.signCount.setTextColor(context.getResources().getColor(R.color.course_details_red));
                childViewHolder.discountPrice.setTextColor(context.getResources().getColor(R.color.course_details_red));
                childViewHolder.momentQuitText.setTextColor(context.getResources().getColor(R.color.calendar_selected_day_bg));
                childViewHolder.momentJoinText.setTextColor(context.getResources().getColor(R.color.calendar_selected_day_bg));
                childViewHolder.freeListenText.setTextColor(context.getResources().getColor(R.color.calendar_selected_day_bg));

                childViewHolder.momentQuitIcon.setImageResource(R.mipmap.select_check);
                childViewHolder.momentJoinIcon.setImageResource(R.mipmap.select_check);
                childViewHolder.freeListenIcon.setImageResource(R.mipmap.select_check);

                childViewHolder.courseOutTime.setVisibility(View.GONE);
            }
            // The teacher photo loads with the application context, so the request is not tied to
            // the hosting screen's lifecycle. A failed load shows the default campus logo.
            Glide.with(ParentApplication.getContext()).load(sub.teacher_photo)
                    .error(R.mipmap.ic_campus_logo_default0)
                    .into(childViewHolder.courseImage);
            childViewHolder.title.setText(sub.goods_name);
            //课程市场价
            childViewHolder.schoolPrice.getPaint().setFlags(childViewHolder.schoolPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //上课时间
            childViewHolder.time.setText(sub.start_date + "至" + sub.end_date);
            //已报名人数
            childViewHolder.signCount.setText(sub.saled);
            //报名总人数
            childViewHolder.signTotalCount.setText(String.format(context.getString(R.string.course_sold_count), sub.total));
            //距离最近的分校距离我多远
            if (TextUtils.isEmpty(sub.nearest)) {
                // An empty or null nearest shows "0km". Otherwise the raw string gets "km"
                // appended, so "3.2" becomes "3.2km".
                childViewHolder.distance.setText("0km");
            } else {
                childViewHolder.distance.setText(sub.nearest + "km");
            }
            //学校地址
            childViewHolder.address.setText(sub.address);

            //是否是选中状态
            childViewHolder.checkBox.setChecked(sub.isChecked);

            // is_status "3" shows a separate lesson icon, independent of the is_overdue styling
            // above.
            if ("3".equals(sub.is_status)) {
                childViewHolder.lessonOutTime.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.lessonOutTime.setVisibility(View.GONE);
            }
            //在child的最后一项显示 底部信息
            if (childPosition == childItems.get(groupPosition).size() - 1) {

                // The footer is drawn only on a group's last child; a group of three children
                // shows it only at childPosition 2. Type "3" never gets it, type "1" shows the
                // package cost block, and type "2" shows the link for choosing more courses.
                if ("3".equals(sub.type)) {
                    childViewHolder.bottomLayout.setVisibility(View.GONE);
                } else {
                    childViewHolder.bottomLayout.setVisibility(View.VISIBLE);

                    if ("1".equals(sub.type)) {
                        final ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(groupPosition).get("parentName");

                        // The footer's visibility is decided again from the parent's overdue flag,
                        // so an overdue package hides its footer even though the line above made
                        // it visible.
                        if ("1".equals(item.overdue)) {
                            childViewHolder.bottomLayout.setVisibility(View.GONE);
                        } else {
                            childViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                        }
                        //套餐总价
                        childViewHolder.packageTotal.setText(item.packageTotal);
                        //套餐省
                        childViewHolder.packageSave.setText(item.packageSave);
                        childViewHolder.packageCostLayout.setVisibility(View.VISIBLE);
                        childViewHolder.gotoSelectCourse.setVisibility(View.GONE);
                    } else if ("2".equals(sub.type)) {
                        childViewHolder.packageCostLayout.setVisibility(View.GONE);
                        childViewHolder.gotoSelectCourse.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Every non-last child hides the footer explicitly, since its recycled view may
                // have been a last row before.
                childViewHolder.bottomLayout.setVisibility(View.GONE);
            }
            //1为套餐信息
            if ("3".equals(sub.type)) {
                //课程在校价
                //支付
                childViewHolder.schoolPrice.setText(String.format(context.getString(R.string.cost), sub.cost));
                //课程金额
                childViewHolder.discountPrice.setText(String.format(context.getString(R.string.mall_cost), sub.mall_cost));

                // Types "3" and "2" are priced per item: cost sits in the struck-through field and
                // mall_cost in the price field. They keep their own checkbox and hide the package
                // label.
                childViewHolder.packageTotalText.setVisibility(View.GONE);
                childViewHolder.checkBox.setVisibility(View.VISIBLE);
            } else if ("1".equals(sub.type)) {
                //课程在校价
                childViewHolder.schoolPrice.setText(String.format(context.getString(R.string.market_cost), sub.mall_price));
                //课程金额
                childViewHolder.discountPrice.setText(String.format(context.getString(R.string.mall_cost), sub.package_price));

                // Package children show mall_price struck through and package_price as the price.
                // Their checkbox is hidden, so they can be selected only through the group box or
                // selectAll, and updateSummary likewise adds package_price for them.
                childViewHolder.packageTotalText.setVisibility(View.VISIBLE);
                childViewHolder.checkBox.setVisibility(View.GONE);
                // This runs after the overdue styling, so it overrides the expired icon for every
                // package child.
                childViewHolder.courseOutTime.setVisibility(View.GONE);
            } else if ("2".equals(sub.type)) {
                //课程在校价
                //支付
                childViewHolder.schoolPrice.setText(String.format(context.getString(R.string.cost), sub.cost));
                //课程金额
                childViewHolder.discountPrice.setText(String.format(context.getString(R.string.mall_cost), sub.mall_cost));

                childViewHolder.packageTotalText.setVisibility(View.GONE);
                childViewHolder.checkBox.setVisibility(View.VISIBLE);
            }
            // The link is visible only on the last child of a type "2" group, but every child gets
            // this listener. It forwards the parent's courseId and does nothing when that id is
            // null or empty.
            childViewHolder.gotoSelectCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(groupPosition).get("parentName");
                    if (!TextUtils.isEmpty(item.courseId)) {
                        listener.onGotoSelectCourse(item.courseId);
                    }
                }
            });

            //对订单选中状态的改变
            childViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the child, then derives the group flag from all its children. The
                    // group counts as checked only when every child is, so two of three checked
                    // leaves it unchecked. The redraw is needed because the header checkbox is
                    // bound from that flag.
                    boolean old = sub.isChecked;
                    sub.isChecked = !old;
                    boolean isGroupChecked = isGroupChecked(groupPosition);
                    ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(groupPosition).get("parentName");
                    item.setChecked(isGroupChecked);
                    ShopCarAdapter.this.notifyDataSetChanged();

                    // Order matters: the flags are set first, then the all-selected state is
                    // reported, then the totals are recomputed from the updated flags.
                    listener.onAllCheckedChanged(isAllParentsChecked());
                    updateSummary();
                }
            });
            //编辑与非编辑状态下都显示常规布局
            if (sub.isEditing) {
                childViewHolder.normalLayout.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.normalLayout.setVisibility(View.VISIBLE);
            }

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Puts one flag on every group and child in a single pass, then redraws and recomputes the
     * totals once. With no groups it still calls updateSummary, which reports a count of zero.
     */
    public void selectAll(boolean checked) {
        for (int i = 0; i < parentItems.size(); i++) {
            ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(i).get("parentName");
            item.setChecked(checked);
            List<Map<String, Object>> childItemList = childItems.get(i);
            for (int j = 0; j < childItemList.size(); j++) {
                ShopCarDetailResponse.ResultBean.SubGoodsBean sub = (ShopCarDetailResponse.ResultBean.SubGoodsBean)
                        childItemList.get(j).get("childName");
                sub.isChecked = checked;
            }
        }
        ShopCarAdapter.this.notifyDataSetChanged();
        updateSummary();
    }

    //设置某个parent及其所有child的选中状态
    private void setGroupChecked(boolean checked, int groupPosition) {
        // Here the group flag is set directly, not derived from the children, and the children
        // follow it. A group with no children still becomes checked.
        ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(groupPosition).get("parentName");
        item.setChecked(checked);
        List<Map<String, Object>> childItemList = childItems.get(groupPosition);
        for (int j = 0; j < childItemList.size(); j++) {
            ShopCarDetailResponse.ResultBean.SubGoodsBean sub = (ShopCarDetailResponse.ResultBean.SubGoodsBean)
                    childItemList.get(j).get("childName");
            sub.isChecked = checked;
        }
        ShopCarAdapter.this.notifyDataSetChanged();
        updateSummary();
    }

    //判定某个parent是否处于选中状态
    public boolean isGroupChecked(int groupPosition) {
        // Returns false at the first unchecked child. A group with no children counts as checked.
        List<Map<String, Object>> childItemList = childItems.get(groupPosition);
        for (int j = 0; j < childItemList.size(); j++) {
            ShopCarDetailResponse.ResultBean.SubGoodsBean sub = (ShopCarDetailResponse.ResultBean.SubGoodsBean)
                    childItemList.get(j).get("childName");
            if (sub.isChecked == false) return false;
        }
        return true;
    }

    //判定parent列表中是否isChecked都是true
    public boolean isAllParentsChecked() {
        // Reads only the stored group flags, never the children. The result matches the children
        // only because the child and group click paths keep those flags in step. An empty list
        // returns true.
        Log.d("ShopCarAdapter", "dealAllParentIsChecked: ============");
        for (int i = 0; i < parentItems.size(); i++) {
            ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(i).get("parentName");
            if (item.isChecked() == false) return false;
        }
        return true;
    }

    //更新选中订单信息
    public void updateSummary() {
        // The totals restart from zero on each call, so repeated calls never count an item twice.
        selectedCount = 0;
        totalPrice = 0.0;
        totalBooksSum = 0.0;
        for (int i = 0; i < parentItems.size(); i++) {
            List<Map<String, Object>> childItemList = childItems.get(i);
            for (int j = 0; j < childItemList.size(); j++) {
                // books_sum and mall_cost are parsed for every child, checked or not, so a null or
                // non-numeric value in any row throws here (NullPointerException or
                // NumberFormatException).
                ShopCarDetailResponse.ResultBean.SubGoodsBean sub = (ShopCarDetailResponse.ResultBean.SubGoodsBean)
                        childItemList.get(j).get("childName");
                //课本费
                double bookCost = Double.parseDouble(sub.books_sum);
                //课程金额
                double cost = Double.parseDouble(sub.mall_cost);
                // Example: a checked package child with package_price "300" and books_sum "20",
                // plus a checked type "2" child with mall_cost "120.5" and books_sum "15", gives
                // totalPrice 420.5, selectedCount 2 and totalBooksSum 35.0. Unchecked children add
                // nothing.
                if (sub.isChecked) {
                    //套餐按套餐价计算
                    if ("1".equals(sub.type)) {
                        // Package children add package_price instead of mall_cost; package_price
                        // is parsed only when the child is checked.
                        totalPrice = totalPrice + Double.parseDouble(sub.package_price);
                    } else {
                        //按mall_cost计算
                        totalPrice = totalPrice + cost;
                    }
                    //选课个数
                    selectedCount = selectedCount + 1;
                    //书籍费用合计
                    totalBooksSum = totalBooksSum + bookCost;
                }
            }
        }

        // The total goes in as String.valueOf text, so 200.0 becomes "200.0", and NumberFormatter
        // formats it. The book sum is passed on as the raw double.
        String price = NumberFormatter.formatDecimal(String.valueOf(totalPrice), NumberFormatter.DecimalScale.BIT_2);
        // The listener gets the count, the formatted price string and the unformatted book total.
        listener.onSummaryChanged(selectedCount, price, totalBooksSum);
    }
    //是否开启编辑操作
    public void setEditing(boolean editing) {
        // Applies one editing flag to every group and child and redraws. Selection and totals are
        // left unchanged.
        for (int i = 0; i < parentItems.size(); i++) {
            ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(i).get("parentName");
            item.setEditing(editing);
            List<Map<String, Object>> childItemList = childItems.get(i);
            for (int j = 0; j < childItemList.size(); j++) {
                ShopCarDetailResponse.ResultBean.SubGoodsBean sub = (ShopCarDetailResponse.ResultBean.SubGoodsBean)
                        childItemList.get(j).get("childName");
                sub.isEditing = editing;
            }
        }
        ShopCarAdapter.this.notifyDataSetChanged();
    }

    //是否有编辑的课程
    public boolean hasEditingGroup() {
        // Stops at the first editing group; returns false when there are no groups.
        boolean flag = false;
        for (int i = 0; i < parentItems.size(); i++) {

            ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(i).get("parentName");
            if (item.isEditing()) {
                flag = true;
                break;
            }
        }
        return flag;
    }
    //对组进行编辑操作
    public void toggleGroupEditing(int groupPosition) {
        ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(groupPosition).get("parentName");

        // Flips the group's flag, then copies the new value onto each child, so the children match
        // their group after every toggle.
        boolean editing = !item.isEditing();
        item.setEditing(editing);
        List<Map<String, Object>> childItemList = childItems.get(groupPosition);
        for (int j = 0; j < childItemList.size(); j++) {
            ShopCarDetailResponse.ResultBean.SubGoodsBean sub = (ShopCarDetailResponse.ResultBean.SubGoodsBean)
                    childItemList.get(j).get("childName");
            sub.isEditing = editing;
        }
        ShopCarAdapter.this.notifyDataSetChanged();
    }
    //进行确认下单操作
    public void checkout() {
        // Clears the names from any earlier call before refilling. The list stays readable through
        // the public field after onCheckout.
        overdueNames.clear();
        List<String> ids = new ArrayList<>();
        // Groups are walked from last to first, so the ids come in reverse display order.
        for (int i = parentItems.size() - 1; i >= 0; i--) {
            ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(i).get("parentName");
            // A checked type "1" group sends its own id, and its title also joins overdueNames
            // when overdue. A checked type "2" or "3" group sends every child id in display order
            // and names its overdue children while still sending their ids. A checked group of any
            // other type adds nothing.
            if (item.isChecked()) {
                if ("1".equals(item.type)) {
                    if ("1".equals(item.overdue)) {
                        overdueNames.add(item.getTitle());
                    }
                    ids.add(item.id);
                } else if ("2".equals(item.type) || "3".equals(item.type)) {
                    List<Map<String, Object>> itemList = childItems.get(i);
                    for (Map<String, Object> maps : itemList) {
                        ShopCarDetailResponse.ResultBean.SubGoodsBean subGoodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsBean) maps.get("childName");
                        if ("1".equals(subGoodsBean.is_overdue)) {
                            overdueNames.add(subGoodsBean.goods_name);
                        }
                        ids.add(subGoodsBean.id);
                    }
                }
            } else {
                // For an unchecked group, only its checked children count, walked from last to
                // first, and an overdue child goes to overdueNames instead of ids. Children A
                // (checked), B (checked, overdue) and C (unchecked) give ids [A] and names [B].
                List<Map<String, Object>> itemList = childItems.get(i);
                for (int j = itemList.size() - 1; j >= 0; j--) {
                    ShopCarDetailResponse.ResultBean.SubGoodsBean subGoodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsBean) itemList.get(j).get("childName");
                    if (subGoodsBean.isChecked) {
                        if ("1".equals(subGoodsBean.is_overdue)) {
                            overdueNames.add(subGoodsBean.goods_name);
                        } else {
                            ids.add(subGoodsBean.id);
                        }
                    }
                }
            }
        }
        // The ids and names are handed over together; the adapter removes nothing from its lists
        // here.
        listener.onCheckout(ids,overdueNames);

    }
  //提交删除 操作
    public void submitDelete() {
        // Collects ids with the same selection rules as checkout, but with no overdue handling at
        // all.
        List<String> ids = new ArrayList<>();

        for (int i = parentItems.size() - 1; i >= 0; i--) {
            ShopCarCourseItem item = (ShopCarCourseItem) parentItems.get(i).get("parentName");
            if (item.isChecked()) {
                if ("1".equals(item.type)) {
                    ids.add(item.id);
                } else if ("2".equals(item.type) || "3".equals(item.type)) {
                    List<Map<String, Object>> itemList = childItems.get(i);
                    for (Map<String, Object> maps : itemList) {
                        ShopCarDetailResponse.ResultBean.SubGoodsBean subGoodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsBean) maps.get("childName");
                        ids.add(subGoodsBean.id);
                    }
                }
            } else {
                List<Map<String, Object>> itemList = childItems.get(i);
                for (int j = itemList.size() - 1; j >= 0; j--) {
                    ShopCarDetailResponse.ResultBean.SubGoodsBean subGoodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsBean) itemList.get(j).get("childName");
                    if (subGoodsBean.isChecked) {
                        ids.add(subGoodsBean.id);
                    }
                }
            }
        }
        // Reports whether groups exist in the lists as they stand. This method removes no rows
        // itself, so the answer reflects the lists before onDelete is called.
        if (parentItems!=null&&parentItems.size()>0){
            listener.onHasItems(true);
        }else {
            listener.onHasItems(false);
        }

        // Redraws and recomputes the totals before onDelete, so the listener receives the current
        // selection's summary first.
        notifyDataSetChanged();
        updateSummary();
        listener.onDelete(ids);
    }


    /**
     * Holds the header row's views, looked up once per inflated view and read on each rebind.
     */
    class GroupViewHolder {
        TextView title;
        CheckBox checkBox;
        RelativeLayout layout;
        TextView editText;
        ImageView nextIcon;
        ImageView outTimeIcon;

    }

    /**
     * Holds every child row view, including the footer parts that only a group's last child makes
     * visible.
     */
    class ChildViewHolder {
        TextView title;
        CheckBox checkBox;
        LinearLayout normalLayout;
        RelativeLayout itemLayout;

        TextView schoolPrice;
        TextView discountPrice;
        TextView address;
        TextView time;
        TextView signCount;
        TextView signTotalCount;
        TextView distance;
        TextView signed;

        TextView packageTotalText;

        ImageView lessonOutTime;
        ImageView courseOutTime;

        ImageView momentQuitIcon;
        ImageView momentJoinIcon;
        ImageView freeListenIcon;

        TextView momentQuitText;
        TextView momentJoinText;
        TextView freeListenText;

        TextView packageTotal;
        TextView packageSave;
        TextView gotoSelectCourse;

        LinearLayout packageCostLayout;
        LinearLayout bottomLayout;
        ImageView courseImage;
    }

}
