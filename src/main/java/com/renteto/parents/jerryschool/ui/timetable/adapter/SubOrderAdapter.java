/*
 * Lays out an order confirmation list as one flat list of SubGoodsBean rows, where each row's
 * itemType picks one of six layouts: student header, blank spacer, section title, course line,
 * package cost, or order totals. getItemViewType maps itemType to the row constant,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from the bean at
 * that position. Spacer rows are inflated but never bound. setSubGoods replaces the whole list and
 * redraws it, and taps on the student header go to an OnSubOrderClickListener.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.common.utils.SpanTextBuilder;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationHelper;
import com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder.ShoppingCartViewHolder;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SubOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must equal the itemType set on each bean, because getItemViewType compares
     * against them directly.
     */
    private static final int STUDENT_HEAD = 1;
    private static final int ORDER_BLANK = 2;
    private static final int ORDER_TITLE = 3;
    private static final int ORDER_ITEM = 4;
    private static final int ORDER_COST = 5;
    private static final int ORDER_BOTTOM = 6;

    /**
     * Empty until setSubGoods is called, so getItemCount is 0 before data arrives.
     */
    private List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> subGoods = new ArrayList<>();
    private Context context;

    public SubOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores into the listener field declared further down. Header taps call it directly, so set
     * it before the list can be tapped.
     */
    public void setOnSubOrderClickListener(OnSubOrderClickListener listener) {
        this.listener = listener;
    }


    /**
     * Each layout is inflated against parent without attaching. A viewType outside 1 to 6 matches
     * no case.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case STUDENT_HEAD:
                viewHolder = new StudentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_head, parent, false));
                break;
            case ORDER_BLANK:
                // The blank spacer uses ShoppingCartViewHolder only as a container.
                // onBindViewHolder has no ORDER_BLANK branch, so nothing is ever written into it.
                viewHolder = new ShoppingCartViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_blank, parent, false));
                break;
            case ORDER_TITLE:
                viewHolder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_title, parent, false));
                break;
            case ORDER_ITEM:
                viewHolder = new SubOrderItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order, parent, false));
                break;

            case ORDER_COST:
                viewHolder = new PackageSaveViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_cost, parent, false));
                break;
            case ORDER_BOTTOM:
                viewHolder = new OrderSummaryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_bottom, parent, false));
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        SubOrderListResponse.ResultBean.DataBean.SubGoodsBean bean = subGoods.get(position);
        if (type == STUDENT_HEAD) {
            StudentViewHolder vh = (StudentViewHolder) holder;
            // is_default toggles its badge both ways, so a reused header holder drops a stale
            // badge.
            if ("1".equals(bean.is_default)) {
                vh.defaultView.setVisibility(View.VISIBLE);
            } else {
                vh.defaultView.setVisibility(View.GONE);
            }

            // Only "1" and "2" load a status image. Any other value loads nothing, so the view
            // keeps whatever image it last showed.
            if ("1".equals(bean.is_new_old_student)) {
                //新学员
                Glide.with(ParentApplication.getContext())
                        .load(R.mipmap.new_student)
                        .into(vh.studentStatusView);
            } else if ("2".equals(bean.is_new_old_student)) {
                //老学员
                Glide.with(ParentApplication.getContext())
                        .load(R.mipmap.older_student)
                        .into(vh.studentStatusView);
            }


            // Shows ic_default_child while the avatar loads. dontAnimate turns off Glide's load
            // animation.
            Glide.with(ParentApplication.getContext())
                    .load(bean.avatar)
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_default_child)
                    .into(vh.avatarView);
            vh.nameView.setText(bean.child_name);

            // The relation line is written only when relation, sex and birthday are all non-empty;
            // otherwise relationView keeps its earlier text. relation and sex must be integer
            // strings, because Integer.valueOf throws NumberFormatException on anything else.
            if (!TextUtils.isEmpty(bean.relation) && !TextUtils.isEmpty(bean.sex) && !TextUtils.isEmpty(bean.birthday)) {
                int relation = Integer.valueOf(bean.relation);
                int sex = Integer.valueOf(bean.sex);
                // Example: relation "1" and sex "2" go to RelationHelper.getRelationTitle(1, 2),
                // and the returned title is followed by two spaces and birthday.
                String relationship = RelationHelper.getRelationTitle(relation, sex);
                vh.relationView.setText(relationship + "  " + bean.birthday);
            }

            vh.headLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHeadClick();
                }
            });
        } else if (type == ORDER_TITLE) {
            TitleViewHolder vh = (TitleViewHolder) holder;
            // When type is "1", the section title is package_name. Any other type uses
            // discount_plans_name.
            if ("1".equals(bean.type)) {
                vh.titleView.setText(bean.package_name);
            } else {
                vh.titleView.setText(bean.discount_plans_name);
            }
        } else if (type == ORDER_ITEM) {
            SubOrderItemViewHolder vh = (SubOrderItemViewHolder) holder;
            // Loads teacher_photo, falling back to a default logo if loading fails.
            Glide.with(ParentApplication.getContext())
                    .load(bean.teacher_photo)
                    .error(R.mipmap.ic_campus_logo_default0)
                    .into(vh.imageView);


            vh.titleView.setText(bean.goods_name);
            vh.addressView.setText(bean.address);
            vh.timeView.setText(bean.start_date + "至" + bean.end_date);
            // Types 1 to 3 all show pay_amount formatted to two decimals by NumberFormatter. They
            // differ only in what schoolPriceView shows.
            if ("1".equals(bean.type)) {
                // Type 1 shows cost in strike-through #999999 beside pay_amount. The
                // strike-through flag is ORed into the paint flags and stays on this holder until
                // a type 2 bind resets it.
                vh.schoolPriceView.setVisibility(View.VISIBLE);
                vh.discountPriceView.setText(String.format(context.getString(R.string.mall_cost), NumberFormatter.format(bean.pay_amount, NumberFormatter.DecimalScale.BIT_2)));
                vh.schoolPriceView.setTextColor(Color.parseColor("#999999"));
                vh.schoolPriceView.setText(String.format(context.getString(R.string.market_cost), bean.cost));
                vh.schoolPriceView.getPaint().setFlags(vh.schoolPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            } else if ("2".equals(bean.type)) {
                vh.schoolPriceView.setVisibility(View.VISIBLE);
                // Restores the paint flags and text colours captured when the holder was created.
                // This removes any strike-through and grey that a type 1 bind left on this reused
                // holder.
                vh.schoolPriceView.getPaint().setFlags(vh.schoolPriceFlags);
                vh.schoolPriceView.setTextColor(vh.schoolPriceColors);
                vh.discountPriceView.setText(String.format(context.getString(R.string.mall_cost), NumberFormatter.format(bean.pay_amount, NumberFormatter.DecimalScale.BIT_2)));
                // discount_rule_type is dereferenced directly, so for type 2 it must be non-null.
                if (bean.discount_rule_type.equals("1")) { //满减
                    // Example: max_money "100" and reduce_money "20" give "(满100减20)", nine
                    // characters long. The span from 1 to length - 1 = 8 colours 满100减20 and
                    // leaves both parentheses in the default colour.
                    SpannableString str = new SpannableString("(满" + bean.max_money + "减" + bean.reduce_money + ")");
                    str.setSpan(new ForegroundColorSpan(Color.parseColor("#f99630")), 1, str.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    vh.schoolPriceView.setText(str);
                } else if (bean.discount_rule_type.equals("2")) {//折扣
                    // The whole dis_count string built from discount_num is coloured, from 0 to
                    // its length.
                    SpannableString str = new SpannableString(String.format(context.getString(R.string.dis_count), bean.discount_num));
                    str.setSpan(new ForegroundColorSpan(Color.parseColor("#f99630")), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    vh.schoolPriceView.setText(str);
                } else {  //无优惠
                    // With no rule, the extra price line is hidden. The next bind of this holder
                    // sets visibility again.
                    vh.schoolPriceView.setVisibility(View.GONE);
                }
            } else if ("3".equals(bean.type)) {
                // Type 3 has no second price line. A type outside 1 to 3 updates neither price
                // view, so they keep what a previous bind put there.
                vh.schoolPriceView.setVisibility(View.GONE);
                vh.discountPriceView.setText(String.format(context.getString(R.string.mall_cost), NumberFormatter.format(bean.pay_amount, NumberFormatter.DecimalScale.BIT_2)));
            }
        } else if (type == ORDER_COST) {
            PackageSaveViewHolder vh = (PackageSaveViewHolder) holder;
            // payment_price is shown as received. discount_money below goes through NumberFormatter to
            // two decimals first.
            vh.totalView.setText(String.format(context.getString(R.string.mall_cost), bean.payment_price));
            // discount_money is placed inside braces so the builder, given "{}" as delimiters, can
            // colour the saved amount apart from the surrounding text.
            CharSequence text = SpanTextBuilder.from((CharSequence) ("(已优惠{￥" + NumberFormatter.format(bean.discount_money, NumberFormatter.DecimalScale.BIT_2) + "})")).delimiters("{}").markColor(Color.parseColor("#f99630")).textColor(Color.parseColor("#333333")).build();
            vh.saveView.setText(text);
        } else if (type == ORDER_BOTTOM) {
            OrderSummaryViewHolder vh = (OrderSummaryViewHolder) holder;
            // Each of the four order totals goes through NumberFormatter to two decimals. The
            // discount uses R.string.reduce_cost and the other three use R.string.mall_cost.
            vh.originalPriceView.setText(String.format(context.getString(R.string.mall_cost), NumberFormatter.format(bean.order_original_price, NumberFormatter.DecimalScale.BIT_2)));
            vh.booksPriceView.setText(String.format(context.getString(R.string.mall_cost), NumberFormatter.format(bean.order_books_price, NumberFormatter.DecimalScale.BIT_2)));
            vh.discountPriceView.setText(String.format(context.getString(R.string.reduce_cost), NumberFormatter.format(bean.order_discount_price, NumberFormatter.DecimalScale.BIT_2)));
            vh.actualPriceView.setText(String.format(context.getString(R.string.mall_cost), NumberFormatter.format(bean.order_actual_price, NumberFormatter.DecimalScale.BIT_2)));
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row. Passing null would make
     * getItemCount throw.
     */
    public void setSubGoods(List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> subGoods) {
        this.subGoods = subGoods;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return subGoods.size();
    }

    /**
     * Any itemType outside 1 to 6 yields 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        switch (subGoods.get(position).itemType) {
            case STUDENT_HEAD:
                type = STUDENT_HEAD;
                break;
            case ORDER_BLANK:
                type = ORDER_BLANK;
                break;
            case ORDER_TITLE:
                type = ORDER_TITLE;
                break;
            case ORDER_ITEM:
                type = ORDER_ITEM;
                break;

            case ORDER_COST:
                type = ORDER_COST;
                break;

            case ORDER_BOTTOM:
                type = ORDER_BOTTOM;
                break;
        }
        return type;
    }

    private OnSubOrderClickListener listener;

    public interface OnSubOrderClickListener {
        void onHeadClick();
    }

    /**
     * Holder for the header row. initViews looks up every view once at creation, so binds only set
     * values.
     */
    class StudentViewHolder extends RecyclerView.ViewHolder {
        public ImageView studentStatusView;
        public RelativeLayout headLayout;
        public CircleImageView avatarView;
        public TextView nameView;
        public TextView relationView;
        public ImageView defaultView;

        public StudentViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }


        public void initViews(View view) {
            studentStatusView = (ImageView) view.findViewById(R.id.iv_student_status);
            headLayout = (RelativeLayout) view.findViewById(R.id.rl_head);
            avatarView = (CircleImageView) view.findViewById(R.id.civ_head);
            nameView = (TextView) view.findViewById(R.id.tv_nick_name);
            relationView = (TextView) view.findViewById(R.id.tv_relation);
            defaultView = (ImageView) view.findViewById(R.id.iv_default);
        }

    }

    /**
     * initViews reads from itemView, which super(view) has just set to the same view that was
     * passed in.
     */
    class PackageSaveViewHolder extends RecyclerView.ViewHolder {
        public TextView totalView;
        public TextView saveView;

        public PackageSaveViewHolder(View view) {
            super(view);
            initViews(view);
        }

        public void initViews(View view) {
            totalView = (TextView) itemView.findViewById(R.id.tv_course_package_totel);
            saveView = (TextView) itemView.findViewById(R.id.tv_package_save);
        }
    }

    class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView originalPriceView;
        public TextView booksPriceView;
        public TextView discountPriceView;
        public TextView actualPriceView;

        public OrderSummaryViewHolder(View view) {
            super(view);
            initViews(view);
        }

        public void initViews(View view) {
            originalPriceView = (TextView) itemView.findViewById(R.id.tv_order_original_price);
            booksPriceView = (TextView) itemView.findViewById(R.id.tv_order_books_price);
            discountPriceView = (TextView) itemView.findViewById(R.id.order_discount_price);
            actualPriceView = (TextView) itemView.findViewById(R.id.order_actual_price);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public void initViews(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_order_title);
        }

    }


    /**
     * Holder for the course line. Besides its views, it keeps the price view's original look so
     * type 2 binds can undo type 1 styling.
     */
    class SubOrderItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public TextView addressView;
        public TextView discountPriceView;
        public TextView timeView;
        public TextView schoolPriceView;
        public int schoolPriceFlags;
        public ColorStateList schoolPriceColors;

        public SubOrderItemViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }


        public void initViews(View view) {
            titleView = (TextView) itemView.findViewById(R.id.tv_course_item_title);
            addressView = (TextView) itemView.findViewById(R.id.tv_course_item_address);
            imageView = (ImageView) itemView.findViewById(R.id.iv_course_item);
            timeView = (TextView) itemView.findViewById(R.id.tv_course_item_time);
            discountPriceView = (TextView) itemView.findViewById(R.id.id_tv_discount_price);
            schoolPriceView = (TextView) itemView.findViewById(R.id.tv_course_price_school_item);
            // Captured right after inflation, before any bind has added strike-through, so these
            // are the layout's own flags and colours.
            schoolPriceFlags = schoolPriceView.getPaint().getFlags();
            schoolPriceColors = schoolPriceView.getTextColors();
        }

    }

}
