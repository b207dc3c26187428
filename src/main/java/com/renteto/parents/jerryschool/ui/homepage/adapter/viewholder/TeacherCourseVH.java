/*
 * Fills a teacher's course row from a Goods record. The constructor keeps the item view as
 * content, gives it list-width params and binds fields through ButterKnife. bindData then writes
 * the name, enrolment, lesson count, prices, dates and address, and sets each tag's visibility
 * from its flag string.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.recycler.CommentViewHolder2;
import com.renteto.parents.jerryschool.R;

public class TeacherCourseVH extends CommentViewHolder2<GoodsResponse.Result.Goods> {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.saleCounter)
    TextView saleCounter;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.originalMoney)
    TextView originalMoney;
    @Bind(R.id.classTime)
    TextView classTime;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.exitAnyTime)
    TextView exitAnyTime;
    @Bind(R.id.joinAnyTime)
    TextView joinAnyTime;
    @Bind(R.id.freeTrail)
    TextView freeTrail;
    @Bind(R.id.join)
    public TextView join;
    @Bind(R.id.finishStamp)
    ImageView finishStamp;
    @Bind(R.id.multiple)
    TextView multiple;
    @Bind(R.id.combo)
    TextView combo;
    @Bind(R.id.courseTime)
    TextView courseTime;
    public View content;

    public TeacherCourseVH(View itemView) {
        super(itemView);
        content = itemView;
        // These params replace whatever the inflater attached, so the row spans the list's width
        // and wraps its height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(GoodsResponse.Result.Goods goods, int position) {
        name.setText(goods.name);
        // Unlike the search row, this text has no trailing unit. For saled 8 and total 20 it reads
        // 已报8/20, and the span from index 2 to the slash at index 3 highlights just 8.
        String sale = "已报" + goods.saled + "/" + goods.total;
        Spannable spannable = new SpannableString(sale);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#cf1b1b"))
                , 2
                , sale.indexOf("/")
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        saleCounter.setText(spannable);
        // For example, lesson_total 10 and minutes 45 give 教授课程: 10课时(45分钟/课时).
        courseTime.setText("教授课程: "+goods.lesson_total+"课时("+goods.minutes+"分钟/课时)");
        saleMoney.setText("￥" + goods.mall_cost);
        originalMoney.setText("校区价￥" + goods.cost);
        // OR-ing keeps the paint's other flags, and setting the bit again on a recycled row
        // changes nothing.
        originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        classTime.setText(goods.open_date + "至" + goods.end_date);
        address.setText(goods.address);
        exitAnyTime.setVisibility("1".equals(goods.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(goods.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(goods.is_audition) ? View.VISIBLE : View.GONE);
        // is_enforce drives two views: "1" shows join and "3" shows finishStamp. At most one of
        // them is visible, and any other value, including null, hides both.
        join.setVisibility("1".equals(goods.is_enforce) ? View.VISIBLE : View.GONE);
        finishStamp.setVisibility("3".equals(goods.is_enforce) ? View.VISIBLE : View.GONE);
        multiple.setVisibility("1".equals(goods.together_discount) ? View.VISIBLE : View.GONE);
        combo.setVisibility("1".equals(goods.package_discount) ? View.VISIBLE : View.GONE);
    }
}
