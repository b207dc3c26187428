/*
 * Binds one refundable order card: an optional package name, a note built from the reason with an
 * icon after it, a quit-class button enabled only when the order qualifies, and a nested list of
 * its sub-orders. Tapping the button collects every sub-order id into a list kept by the holder
 * and hands it to the listener with the order id and type. bindWithListener stores the listener
 * after bindData, and both click handlers read it only when tapped.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.QuitActionCallbacks;
import com.renteto.parents.x.ui.mine.adapter.SubOrderAdapter2;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.x.widget.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class QuitApplyVH extends BaseViewHolder<OrderRefundListResponse.ResultBean.DataBean> {

    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.quitApply)
    TextView quitApply;
    @Bind(R.id.noteText)
    TextView noteText;
    @Bind(R.id.actionLayout)
    LinearLayout actionLayout;
    @Bind(R.id.packageName)
    TextView packageName;

    /**
     * One list per holder, cleared and refilled on each tap. The listener therefore gets the same
     * instance every time, and a later tap overwrites its contents.
     */
    private List<String> selectedOrderIds = new ArrayList<>();
    private QuitActionCallbacks.QuitActionListener actionListener;

    public QuitApplyVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindWithListener(OrderRefundListResponse.ResultBean.DataBean data, int position, QuitActionCallbacks.QuitActionListener actionListener) {
        bindData(data, position);
        this.actionListener = actionListener;
    }

    private SubOrderAdapter2 subOrderAdapter;

    @Override
    public void bindData(final OrderRefundListResponse.ResultBean.DataBean data, int position) {
        String reason = data.reason;//退班原因
        // Only is_quit_class equal to 1 qualifies. The note is shown exactly when the order does
        // not qualify, and the button's enabled state follows the same flag.
        boolean isQuitClass = data.is_quit_class==1?true:false;//是否满足申请退班
        if(TextUtils.equals("1",data.order_type)||TextUtils.equals("2",data.order_type)){
            packageName.setText(data.order_type_name);
            packageName.setVisibility(View.VISIBLE);
        }else{
            packageName.setVisibility(View.GONE);
        }
        ViewUtils.setVisible(noteText, !isQuitClass);
        ViewUtils.setEnabledWithAlpha(quitApply,isQuitClass);
        if (!TextUtils.isEmpty(reason)) {//设置提示信息
            // The text is set once as plain text and then appended again as a span. The ImageSpan
            // covers the whole appended copy, so that copy draws as a single note icon. For reason
            // "abc", text is "abc " and the view shows "abc " followed by the icon.
            String text = reason + " ";
            // The icon bitmap is decoded from resources again on every bind.
            Bitmap b= BitmapFactory.decodeResource(ParentApplication.getInstance().getResources(),R.mipmap.note_icon);
            ImageSpan span = new ImageSpan(ParentApplication.getInstance(),b);
            SpannableString spanText = new SpannableString(text);
            spanText.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noteText.setText(text);
            noteText.append(spanText);
        } else {
            // Clearing the text stops a recycled row from showing a previous order's reason.
            noteText.setText("");
        }

        quitApply.setOnClickListener(new View.OnClickListener() {//申请退班
            @Override
            public void onClick(View v) {
                // Every sub-order is selected; this row offers no per-item choice.
                selectedOrderIds.clear();
                for (OrderRefundListResponse.ResultBean.DataBean.SubOrderBean item : data.sub_order) {
                    selectedOrderIds.add(item.sub_order_id);
                }
                actionListener.onQuitApply(data.order_id, selectedOrderIds ,data.order_type);
            }
        });

        noteText.setOnClickListener(new View.OnClickListener() {//提示信息
            @Override
            public void onClick(View v) {
                actionListener.onNoteClick();
            }
        });



        // Up to API 23 (M), the first adapter is kept and refilled with updateData; on newer
        // versions a new SubOrderAdapter2 is created and set on every bind.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (subOrderAdapter == null) {
                subOrderAdapter = new SubOrderAdapter2(data.sub_order);
                orders.setAdapter(subOrderAdapter);
            } else {
                subOrderAdapter.updateData(data.sub_order);
            }
        } else {
            subOrderAdapter = new SubOrderAdapter2(data.sub_order);
            orders.setAdapter(subOrderAdapter);
        }


    }

}
