/*
 * Binds one refund-record card: service number, result explanation, a package marker, a cancel
 * button, a coloured status label and a nested list of the record's sub-goods. bindWithListener
 * calls bindData and then stores the listener. The two click handlers read that field only when
 * tapped, so it must be set before the user can tap. The nested adapter is reused or rebuilt
 * depending on the Android version.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.RecordActionCallbacks;
import com.renteto.parents.x.ui.mine.adapter.SubGoodsAdapter;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.x.widget.FixedListView;

public class QuitApplyRecordVH extends BaseViewHolder<OrderRefundRecordListResponse.ResultBean.DataBean> {
    @Bind(R.id.serviceNum)
    TextView serviceNum;
    @Bind(R.id.serviceStatus)
    TextView serviceStatus;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.refundReason)
    TextView refundReason;
    @Bind(R.id.canceApply)
    TextView canceApply;
    @Bind(R.id.packageTip)
    ImageView packageTip;
    @Bind(R.id.rlApplyDetails)
    RelativeLayout rlApplyDetails;

    /**
     * Set by bindWithListener after binding, and read at click time by the cancel and details
     * handlers, which call it with no null check.
     */
    private RecordActionCallbacks.RecordActionListener actionListener;

    public QuitApplyRecordVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void bindWithListener(OrderRefundRecordListResponse.ResultBean.DataBean data, int position, RecordActionCallbacks.RecordActionListener actionListener) {
        bindData(data, position);
        this.actionListener = actionListener;
    }

    /**
     * Kept across binds so that on older Android versions the same adapter can be refilled instead
     * of replaced.
     */
    private SubGoodsAdapter subGoodsAdapter;

    @Override
    public void bindData(final OrderRefundRecordListResponse.ResultBean.DataBean data, int position) {
        serviceNum.setText("服务编号：" + data.service_number);
        refundReason.setText(data.result_explain);

        // A quit_class_type of "1" or "2" shows the package marker; any other value, null
        // included, hides it.
        if (TextUtils.equals("1", data.quit_class_type) || TextUtils.equals("2", data.quit_class_type)) {
            packageTip.setVisibility(View.VISIBLE);
        } else {
            packageTip.setVisibility(View.GONE);
        }
        boolean needShowCancle = false;
        // The cancel button appears only for record type "6".
        if ("6".equals(data.type)) {
            needShowCancle = true;
        }
        ViewUtils.setVisible(canceApply, needShowCancle);
        /**
         * quit_status 退班状态 说明: 1已完成 2审核 3审核失败 4取消
         */
        int status = -1;
        // Maps quit_status "1" through "4" onto 0 through 3. Any other string leaves -1, which the
        // next switch ignores, so the label's text and colour are left unchanged.
        switch (data.quit_status) {
            case "1":
                status = 0;
                break;
            case "2":
                status = 1;
                break;
            case "3":
                status = 2;
                break;
            case "4":
                status = 3;
                break;

        }
        // Completed is green, in review is orange, failed is red and cancelled is grey.
        switch (status) {
            case 0:
                serviceStatus.setText("已退班");
                serviceStatus.setTextColor(Color.parseColor("#50C65F"));
                break;
            case 1:
                serviceStatus.setText("退班中");
                serviceStatus.setTextColor(Color.parseColor("#F99630"));
                break;
            case 2:
                serviceStatus.setText("退班失败");
                serviceStatus.setTextColor(Color.parseColor("#F84848"));
                break;
            case 3:
                serviceStatus.setText("已取消");
                serviceStatus.setTextColor(Color.parseColor("#999999"));
                break;
            default:

                break;
        }

        // Up to API 23 (M), the first adapter is kept and refilled through updateData; on newer
        // versions a new SubGoodsAdapter is created and set on every bind.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (subGoodsAdapter == null) {
                subGoodsAdapter = new SubGoodsAdapter(data.sub_goods);
                orders.setAdapter(subGoodsAdapter);
            } else {
                subGoodsAdapter.updateData(data.sub_goods);
            }
        } else {
            subGoodsAdapter = new SubGoodsAdapter(data.sub_goods);
            orders.setAdapter(subGoodsAdapter);
        }

        // Both handlers pass only the service number captured from the item bound here, and they
        // are replaced on every bind.
        canceApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onCancelClick(data.service_number);
            }
        });

        rlApplyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onDetailsClick(data.service_number);
            }
        });

    }


}
