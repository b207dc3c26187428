/*
 * Shows one course from a search result list. bindData copies the course's name, teacher photo,
 * prices, dates, enrolment, privileges, price tag, flags, district and teacher into views that
 * ButterKnife injects from the item layout in the constructor. Several texts depend on the global
 * AppConfig.templet value, which adds label prefixes and decides whether the enrolled count is
 * colored. bindDataWithCampus calls bindData itself, then overrides unstableField and may collapse
 * the logo column. Holders are recycled, so most visibility changes are set in both branches to
 * keep one item's state from leaking into the next.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.base.holder.BaseGoodsViewHolder;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.homepage.widget.PrivilegeTagTextView;
import com.renteto.parents.x.widget.PrivilegeTextView;
import com.bumptech.glide.Glide;

public class SearchCourseVH extends BaseGoodsViewHolder<GoodsResponse.Result.Goods> {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.originalMoney)
    TextView originalMoney;
    @Bind(R.id.unstableField)
    TextView unstableField;
    @Bind(R.id.openDate)
    TextView openDate;
    @Bind(R.id.saleCounter)
    TextView saleCounter;
    @Bind(R.id.infoArea)
    public FrameLayout infoArea;
    @Bind(R.id.exitAnyTime)
    TextView exitAnyTime;
    @Bind(R.id.joinAnyTime)
    TextView joinAnyTime;
    @Bind(R.id.freeTrail)
    TextView freeTrail;
    @Bind(R.id.areaDistance)
    TextView distanceCounter;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.openWeekDay)
    TextView openWeekDay;
    @Bind(R.id.privileges)
    LinearLayout privileges;
    @Bind(R.id.logoArea)
    View logoArea;
    @Bind(R.id.privilegePriceTag)
    PrivilegeTagTextView privilegePriceTag;
    @Bind(R.id.ivClassFull)
    ImageView ivClassFull;

    public SearchCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(GoodsResponse.Result.Goods goods, int position) {
        name.setText(goods.name);

        // Loads through the application context. The same default teacher image is shown while
        // loading and when loading fails, so a recycled item's photo is replaced at once.
        Glide.with(ParentApplication.getContext())
                .load(goods.teacher_photo)
                .placeholder(R.mipmap.ic_default_teacher_comment)
                .error(R.mipmap.ic_default_teacher_comment)
                .into(logo);
        saleMoney.setText("¥" + goods.mall_cost);
        // With no original price the view becomes INVISIBLE rather than GONE, so it keeps its
        // space in the row.
        if (TextUtils.isEmpty(goods.cost)) {
            originalMoney.setVisibility(View.INVISIBLE);
        } else {
            originalMoney.setText(goods.cost);
            originalMoney.setVisibility(View.VISIBLE);
        }
        // The strike-through bit is OR'ed into the paint flags on every bind. Setting a bit that
        // is already set changes nothing, so repeated binds of a recycled holder do not pile up.
        originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String openDatePrefix;
        String weekDayPrefix;
        // templet001 adds the 时间： and 日期： prefixes; every other template shows the bare range and
        // weekdays. For example, open_date A and end_date B give A至B, or 时间：A至B under templet001.
        switch (AppConfig.templet) {
            case templet001:
                openDatePrefix = "时间：" + goods.open_date + "至" + goods.end_date;
                weekDayPrefix = "日期：" + goods.goods_week;
                break;
            default:
                openDatePrefix = goods.open_date + "至" + goods.end_date;
                weekDayPrefix = goods.goods_week;
        }
        openDate.setText(openDatePrefix);
        openWeekDay.setText(weekDayPrefix);
        //课程是否已满员
        if ("1".equals(goods.is_full_class)) {
            saleCounter.setVisibility(View.GONE);
            ivClassFull.setVisibility(View.VISIBLE);
        } else {
            //显示报名人数
            saleCounter.setVisibility(View.VISIBLE);
            ivClassFull.setVisibility(View.GONE);
            String saleNumString = "已报" + goods.saled + "/" + goods.total + "人";
            SpannableString saleNumSpannableString = new SpannableString(saleNumString);
            // templet001 leaves the count plain; all other templates color the enrolled number.
            // The span starts at index 2, just after the two-character 已报 prefix, and ends before
            // the first '/'. For saled 12 and total 30 the text is 已报12/30人, and indices 2 to 4
            // color 12.
            switch (AppConfig.templet) {
                case templet001:
                    break;
                case templet002:
                case templet003:
                    saleNumSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#cf1b1b")), 2, saleNumString.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    saleNumSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#cf1b1b")), 2, saleNumString.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            saleCounter.setText(saleNumSpannableString);
        }
        // Reuse the existing privilege views, adding or removing some to match the count
        int privilegeCount = goods.privileges == null ? 0 : goods.privileges.size();
        int childCount = privileges.getChildCount();
        if (childCount != privilegeCount) {
            if (privilegeCount > childCount) {
                for (int i = 0; i < privilegeCount - childCount; i++) {
                    PrivilegeTextView textView = PrivilegeTextView.getFactory().create(itemView.getContext(), goods.privileges.get(i));
                    privileges.addView(textView);
                }
            } else {
                privileges.removeViews(0, childCount - privilegeCount);
            }
        }
        for (int i = 0; i < privilegeCount; i++) {
            PrivilegeTextView privilegeTextView = (PrivilegeTextView) privileges.getChildAt(i);
            privilegeTextView.setPrivilege(goods.privileges.get(i));
        }
        if ("1".equals(goods.panic_buy_existing)) {
            //秒杀
        }

        // The price tag shows only when it is present and isUseful() accepts it. Otherwise it
        // stays INVISIBLE and keeps its space.
        if (goods.privilege_price_tag != null && goods.privilege_price_tag.isUseful()) {
            privilegePriceTag.setVisibility(View.VISIBLE);
            privilegePriceTag.setPrivilegeTag(goods.privilege_price_tag);
        } else {
            privilegePriceTag.setVisibility(View.INVISIBLE);
        }

        // Each badge appears only for the exact string "1"; null or any other value hides it with
        // GONE.
        exitAnyTime.setVisibility("1".equals(goods.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(goods.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(goods.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(goods.districtinfo);
        // An empty or null teacher name is shown as 待定.
        teacherName.setText(TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name);
    }

    @Override
    public void bindDataWithCampus(GoodsResponse.Result.Goods data, int position, boolean withTeacher, boolean showArea) {
        // bindData runs first, so every step below overrides its result for this item.
        bindData(data, position);
        // unstableField is enabled when it shows the campus and disabled when it shows the
        // teacher. In teacher mode the separate teacherName view is hidden, so the name is not
        // shown twice.
        unstableField.setEnabled(!withTeacher);
        if (withTeacher) {
            teacherName.setVisibility(View.GONE);
        }

        String campusString;
        // As with the dates, templet001 prefixes 校区：, and other templates show the campus name
        // alone.
        switch (AppConfig.templet) {
            case templet001:
                campusString = "校区：" + data.campus_name;
                break;
            default:
                campusString = data.campus_name;
        }

        unstableField.setText(withTeacher ? (TextUtils.isEmpty(data.teacher_name) ? "待定" : data.teacher_name) :
                campusString);
        // showArea hides the logo column and gives infoArea new RelativeLayout params with full
        // width, wrap-content height and no left margin. Any rules the layout file gave infoArea
        // are dropped along with its old params.
        if (showArea) {
            logoArea.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            infoArea.setLayoutParams(params);
        }
    }


}
