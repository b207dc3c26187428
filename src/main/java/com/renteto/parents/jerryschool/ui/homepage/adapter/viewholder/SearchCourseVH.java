/*
 * Fills a search-result course row from a Goods record. The constructor binds the fields to layout
 * views through ButterKnife, then bindData writes the name, teacher photo, prices, address, date
 * range, enrolment count and distance. It also shows or hides each feature tag by whether its flag
 * string equals "1". bindData does not touch extras, infoArea or preferentialArea.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.bumptech.glide.Glide;

public class SearchCourseVH extends BaseViewHolder2<GoodsResponse.Result.Goods> {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.originalMoney)
    TextView originalMoney;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.openDate)
    TextView openDate;
    @Bind(R.id.saleCounter)
    TextView saleCounter;
    @Bind(R.id.multiple)
    TextView multiple;
    @Bind(R.id.combo)
    TextView combo;
    @Bind(R.id.preferentialArea)
    RelativeLayout preferentialArea;
    @Bind(R.id.extras)
    public View extras;
    @Bind(R.id.infoArea)
    public LinearLayout infoArea;
    @Bind(R.id.exitAnyTime)
    TextView exitAnyTime;
    @Bind(R.id.joinAnyTime)
    TextView joinAnyTime;
    @Bind(R.id.freeTrail)
    TextView freeTrail;
    @Bind(R.id.distanceCounter)
    TextView distanceCounter;

    public SearchCourseVH(View itemView) {
        super(itemView);
        // Binding once per holder lets every later bindData use the fields without further
        // lookups. It fails if any annotated id is missing from the layout.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(GoodsResponse.Result.Goods goods, int position) {
        name.setText(goods.name);
        // The load uses the application context, not the view's own context, and shows the default
        // teacher image if it fails.
        Glide.with(ParentApplication.getContext())
                .load(goods.teacher_photo)
                .error(R.mipmap.ic_default_teacher)
                .into(logo);
        saleMoney.setText("￥" + goods.mall_cost);
        originalMoney.setText("校区价￥" + goods.cost);
        // setFlags adds strike-through to the paint's existing flags. It is re-applied on every
        // bind because rows are recycled.
        originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        address.setText(goods.address);
        openDate.setText(goods.open_date + "至" + goods.end_date);
        // For saled 12 and total 30 the text is 已报12/30人. The span starts at index 2, just past
        // the two-character prefix, and ends at the slash at index 4, so only 12 takes the
        // highlight color.
        String sale = "已报" + goods.saled + "/" + goods.total + "人";
        Spannable spannable = new SpannableString(sale);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#cf1b1b"))
                , 2
                , sale.indexOf("/")
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        saleCounter.setText(spannable);
        // A tag is visible only when its flag is exactly "1". Because "1".equals accepts null, a
        // null, "0" or any other value hides the tag instead of throwing.
        multiple.setVisibility("1".equals(goods.together_discount) ? View.VISIBLE : View.GONE);
        combo.setVisibility("1".equals(goods.package_discount) ? View.VISIBLE : View.GONE);
        exitAnyTime.setVisibility("1".equals(goods.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(goods.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(goods.is_audition) ? View.VISIBLE : View.GONE);
        // nearest is appended as it is with a km suffix, with no rounding or unit conversion.
        distanceCounter.setText(goods.nearest + "km");
    }
}
