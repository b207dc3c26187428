/*
 * Shows the details of one one-to-one course order, looked up by the order id passed in the launch
 * intent. The presenter loads the order and then calls showOrderDetail. That method shows the
 * content state, picks a status label and icon for the order, and fills in the course, price,
 * trade and pupil fields from the first sub-good. It also saves that sub-good's course id, so a
 * tap on the course cell can open the course details screen.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.mine.presenter.OtoOrderDetailPresenter;
import com.renteto.parents.x.ui.mine.view.OtoOrderDetailsView;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity;
import com.renteto.parents.x.utils.glideutils.GlideRoundTransform;
import com.bumptech.glide.Glide;

public class OneToOneOrderDetailActivity extends BaseMvpStatusActivity implements OtoOrderDetailsView {

    /**
     * Read from the launch intent in onViewReady under the key "orderId", the same key start
     * writes.
     */
    private String orderId;
    @Bind(R.id.one_to_one_title)
    TextView title;
    @Bind(R.id.jie)
    TextView jie;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.shouKeModel)
    TextView shouKeModel;
    @Bind(R.id.gouMaiKeShi)
    TextView gouMaiKeShi;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.order_num)
    TextView order_num;
    @Bind(R.id.order_time)
    TextView order_time;
    @Bind(R.id.order_type)
    TextView order_type;
    @Bind(R.id.jiaoYiState)
    TextView jiaoYiState;
    @Bind(R.id.jiaoYiBG)
    ImageView jiaoYiBG;
    @Bind(R.id.cancelTime)
    TextView cancelTime;
    @Bind(R.id.cellLayout)
    ConstraintLayout cellLayout;
    @Bind(R.id.campus)
    TextView campus;
    @Bind(R.id.child)
    TextView child;
    @Bind(R.id.viewLine)
    View viewLine;


    /**
     * Holds the first entry of the order's sub_goods list, kept from the most recent
     * showOrderDetail call.
     */
    private OtoOrderDetailsResponse.ResultBean.DataBean.SubGoodsBean subGoods;
    /**
     * Stays null until showOrderDetail runs, so a tap on the cell before the data arrives passes
     * null to the course screen.
     */
    private String coursesId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected OtoOrderDetailPresenter newPresenter() {
        return new OtoOrderDetailPresenter();
    }

    @Override
    protected void initViews() {
        setToolbarTitle("订单详情");
    }

    @Override
    protected void initData() {
        ((OtoOrderDetailPresenter) mPresenter).loadOtoOrderDetail(orderId);
    }

    /**
     * Reads the order id first and only then asks the presenter for the order, because the load
     * call needs it.
     */
    @Override
    protected void onViewReady() {
        orderId = getIntent().getStringExtra("orderId");
        ((OtoOrderDetailPresenter) mPresenter).loadOtoOrderDetail(orderId);

        // Taps read coursesId when they happen, not when the listener is set, so they use the
        // value saved by the latest showOrderDetail.
        cellLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneToOneDetailsActivity.start(getActivity(), coursesId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_to_one_order_detail;
    }


    /**
     * Puts the order id under the same extra key that onViewReady reads, then launches through the
     * app's navigator helper.
     */
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OneToOneOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        ActivityNavigator.ActivityLauncher.launch(activity, intent);
    }

    /**
     * Called with the loaded order. The order's status decides the label and icon; a status other
     * than 1 to 6 leaves those two views as they were.
     */
    @Override
    public void showOrderDetail(OtoOrderDetailsResponse.ResultBean resultBean) {
        statusLayoutManager.showContent();
        // Statuses 1 and 5 share the success label, 3 and 6 share the closed label, and 2 means
        // awaiting payment.
        switch (resultBean.data.status) {
            case 1:
            case 5:
                jiaoYiState.setText("交易成功");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_ok);
                break;
            case 2:
                jiaoYiState.setText("待付款");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_waite);
                break;
            // For a cancelled order, the cancel line and its divider are made visible. They show
            // two lines: the reason, then the time from data.modified.
            case 4:
                StringBuffer stringBuffer = new StringBuffer();
                // A cancel_type of "1" gives the plain "order cancelled" line. Any other value,
                // including null, gives the "cancelled on timeout" line.
                if ("1".equals(resultBean.data.cancel_type)) {
                    stringBuffer.append("订单已取消\n");
                } else {
                    stringBuffer.append("超时已取消\n");
                }
                stringBuffer.append("取消时间  " + resultBean.data.modified);
                cancelTime.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                cancelTime.setText(stringBuffer.toString());

                jiaoYiState.setText("交易取消");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_cancle);
                break;
            case 3:
            case 6:
                jiaoYiState.setText("交易关闭");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_close);
                break;
        }
        // Only the first sub-good is shown. An empty sub_goods list makes get(0) throw
        // IndexOutOfBoundsException.
        subGoods = resultBean.data.sub_goods.get(0);
        title.setText(subGoods.name);
        coursesId=subGoods.courses_id;
        // Each field is filled through a format string resource with one argument, here the unit
        // price.
        jie.setText(getString(R.string.one_to_one_jie,subGoods.unit_price));
        // The photo gets rounded corners (radius 5), and the default course image is used while
        // loading and on error.
        Glide.with(ParentApplication.getContext())
                .load(subGoods.photo)
                .error(R.mipmap.oto_default)
                .placeholder(R.mipmap.oto_default)
                .dontAnimate()
                .transform(new GlideRoundTransform(ParentApplication.getContext(), 5)).into(image);

        shouKeModel.setText(getString(R.string.text_shoukemoshi_show, subGoods.student_num));
        gouMaiKeShi.setText(getString(R.string.text_goumaikeshi_show, subGoods.buy_class_hour));
        money.setText(getString(R.string.mall_cost, subGoods.real_amount));
        order_num.setText(getString(R.string.order_trade_number, resultBean.data.trade_no));
        order_time.setText(getString(R.string.order_create_date, resultBean.data.created));
        order_type.setText(getString(R.string.order_pay_method, resultBean.data.pay_type));
        campus.setText("上课校区：" + subGoods.campus_name);
        child.setText("上课孩子：" + subGoods.student_name);
    }

    @Override
    public void hideLoading() {
        statusLayoutManager.showError();
    }
}
