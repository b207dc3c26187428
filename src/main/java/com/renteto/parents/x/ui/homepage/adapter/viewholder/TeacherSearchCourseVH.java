/*
 * Shows one course in a teacher's course list, using the same layout ids and binding steps as
 * SearchCourseVH. Unlike SearchCourseVH, its formatting does not depend on AppConfig.templet:
 * dates and weekdays carry no prefixes, the enrolled count is always colored, and the campus name
 * has no label. bindDataWithCampus calls bindData and then overrides unstableField and, when
 * asked, the logo column layout.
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
import com.renteto.parents.x.ui.homepage.widget.PrivilegeTagTextView;
import com.renteto.parents.x.widget.PrivilegeTextView;
import com.bumptech.glide.Glide;

public class TeacherSearchCourseVH extends BaseGoodsViewHolder<GoodsResponse.Result.Goods> {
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
    @Bind(R.id.preferentialArea)
    RelativeLayout preferentialArea;

    public TeacherSearchCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(GoodsResponse.Result.Goods goods, int position) {
        name.setText(goods.name);

        Glide.with(ParentApplication.getContext())
                .load(goods.teacher_photo)
                .placeholder(R.mipmap.ic_default_teacher_comment)
                .error(R.mipmap.ic_default_teacher_comment)
                .into(logo);
        // The currency sign here is the fullwidth ￥, not the ¥ used in SearchCourseVH.
        saleMoney.setText("￥" + goods.mall_cost);
        // INVISIBLE keeps the original price's space in the row when there is no original price.
        if (TextUtils.isEmpty(goods.cost)) {
            originalMoney.setVisibility(View.INVISIBLE);
        } else {
            originalMoney.setText(goods.cost);
            originalMoney.setVisibility(View.VISIBLE);
        }
        // OR'ing in the strike-through bit is idempotent, so re-binding a recycled holder leaves
        // the flags unchanged.
        originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Always unprefixed: open_date A and end_date B give A至B.
        String openDatePrefix = goods.open_date + "至" + goods.end_date;
        openDate.setText(openDatePrefix);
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
            // Colors the enrolled number, from index 2 (just after 已报) up to but not including the
            // first '/'. For saled 5 and total 20 the text is 已报5/20人, and indices 2 to 3 color 5.
            saleNumSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#cf1b1b")), 2, saleNumString.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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

        // A missing or rejected tag uses GONE here, so its space collapses, unlike in
        // SearchCourseVH.
        if (goods.privilege_price_tag != null && goods.privilege_price_tag.isUseful()) {
            privilegePriceTag.setVisibility(View.VISIBLE);
            privilegePriceTag.setPrivilegeTag(goods.privilege_price_tag);
        } else {
            privilegePriceTag.setVisibility(View.GONE);
        }

        // Each badge shows only for the exact string "1"; null or any other value hides it.
        exitAnyTime.setVisibility("1".equals(goods.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(goods.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(goods.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(goods.districtinfo);
        teacherName.setText(TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name);
        // Weekdays are set last, with no prefix.
        openWeekDay.setText(goods.goods_week);
    }

    @Override
    public void bindDataWithCampus(GoodsResponse.Result.Goods data, int position, boolean withTeacher, boolean showArea) {
        // bindData runs first, so the steps below override its result.
        bindData(data, position);
        // Teacher mode disables unstableField, fills it with the teacher name or 待定, and hides
        // teacherName so the name appears once. Otherwise unstableField shows the bare campus
        // name.
        unstableField.setEnabled(!withTeacher);
        if (withTeacher) {
            teacherName.setVisibility(View.GONE);
        }

        String campusString = data.campus_name;
        unstableField.setText(withTeacher ? (TextUtils.isEmpty(data.teacher_name) ? "待定" : data.teacher_name) :
                campusString);
        // showArea hides the logo column and replaces infoArea's params with full width,
        // wrap-content height and zero left margin, dropping any rules from the layout.
        if (showArea) {
            logoArea.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            infoArea.setLayoutParams(params);
        }
    }
}
