/*
 * Renders one parent order row and its actions. bindData fills in the header, line items and
 * total. bindWithListener calls bindData, stores the OrderActionListener, wires item clicks, and
 * dispatches on the numeric status to a show method. Each show method toggles the paying, canceled
 * and paid panels and attaches click handlers that pass the order to the listener. An order
 * awaiting payment gets a countdown on its pay button, measured against the server time plus the
 * elapsed offset kept by the nested ElapsedTimeTicker, a static once-per-second counter shared by
 * all rows.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.OrderItemAdapter;
import com.renteto.parents.x.ui.mine.adapter.OrderListAdapter.OrderActionListener;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.x.widget.CountDownTimerView;
import com.renteto.parents.x.widget.FixedListView;

import java.util.HashMap;
import java.util.Map;

public class OrderVH extends BaseViewHolder<ParentOrdersResponse.Result.ParentOrder> {
    @Bind(R.id.createTime)
    TextView createTime;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.totalCoinsTag)
    TextView totalCoinsTag;
    @Bind(R.id.totalCoins)
    TextView totalCoins;
    @Bind(R.id.pay)
    CountDownTimerView pay;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.paying)
    LinearLayout paying;
    @Bind(R.id.canceled)
    LinearLayout canceled;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.comment)
    TextView comment;
    @Bind(R.id.payedVRetracted)
    LinearLayout payedVRetracted;
    @Bind(R.id.status)
    TextView status;

    /**
     * Adapter for the order's line items; whether it is reused or rebuilt depends on the API level
     * check in bindData.
     */
    private OrderItemAdapter adapter;

    public OrderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final ParentOrdersResponse.Result.ParentOrder order, int position) {
        // The header shows the creation time when there is no campus id or the order is
        // one-to-one, and shows the campus name otherwise.
        if (TextUtils.isEmpty(order.campus_id) || "1".equals(order.is_class_otos)){
            createTime.setText("下单时间:"+order.created);
        }else{
            createTime.setText(order.campus_name);
        }
        // The handler reads the listener field at click time, so it only reports a click once
        // bindWithListener has stored a listener and the order has a campus id; otherwise the
        // click does nothing.
        createTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(order.campus_id) && listener != null){
                    listener.onCampusClick(order.campus_id);
                }
            }
        });
        // On API 23 and below, each holder creates one adapter and refills it with setItems on
        // later binds; on newer versions a new adapter is built and set on every bind.
        if (Build.VERSION.SDK_INT <= 23) {
            if (adapter == null) {
                // When is_class_otos is "1" the list shows oto_courses; otherwise it shows
                // sub_goods.
                if ("1".equals(order.is_class_otos)){
                    adapter = new OrderItemAdapter(order.oto_courses);
                }else{
                    adapter = new OrderItemAdapter(order.sub_goods);
                }
                orders.setAdapter(adapter);
            } else {
                if ("1".equals(order.is_class_otos)){
                    adapter.setItems(order.oto_courses);
                }else{
                    adapter.setItems(order.sub_goods);
                }
            }
        } else {
            if ("1".equals(order.is_class_otos)){
                adapter = new OrderItemAdapter(order.oto_courses);
            }else{
                adapter = new OrderItemAdapter(order.sub_goods);
            }
            orders.setAdapter(adapter);
        }
        // real_amount is shown as received, prefixed by the yuan sign and not reformatted.
        totalCoins.setText("￥" + order.real_amount);

    }

    /**
     * Returns true when a non-one-to-one order has at least one sub-order whose is_finished is
     * "1", stopping at the first match; one-to-one orders always give false. This result controls
     * whether payedVRetracted is visible.
     */
    public boolean hasFinishedSubOrder(ParentOrdersResponse.Result.ParentOrder order) {
        boolean result = false;
        if (!"1".equals(order.is_class_otos)){
            for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder : order.sub_goods) {
                if ("1".equals(subOrder.is_finished)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Set by bindWithListener and read when clicks happen by handlers created both there and in
     * bindData.
     */
    private OrderActionListener listener;

    public void bindWithListener(final ParentOrdersResponse.Result.ParentOrder order, int position, int orderType, OrderActionListener listener) {
        // bindData runs first, and the listener is stored right after it, so the header handler it
        // attached has a listener to read by the time a click arrives.
        bindData(order, position);
        this.listener = listener;
        // A click on any line item reports the whole order; the clicked position is not used.
        orders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderVH.this.listener.onOrderClick(order.order_id,order.is_class_otos);
            }
        });
        // Statuses 1 and 5 show paid with a comment action, while 6 also shows the canceled panel
        // and a delete action. Any value not listed here matches no case and leaves the panels and
        // status text as they were.
        switch (NumberFormatter.toInt(order.status)) {
            case 1://已付款
                showPaidWithComment(order, this.listener);
                break;
            case 2://待付款
                showAwaitingPayment(order, orderType, this.listener);
                break;
            case 4://已取消
                showCanceled(order, this.listener);
                break;
            case 5://已付款
                showPaidWithComment(order, this.listener);
                break;
            case 6://已付款
                showPaid(order, this.listener);
                break;
            case 7://处理中
                showProcessing(order,this.listener);
                break;
        }
    }

    /**
     * Shows only the paying panel, routes cancel and pay clicks to the listener, and restarts the
     * pay button's countdown for this order.
     */
    private void showAwaitingPayment(final ParentOrdersResponse.Result.ParentOrder order, int orderType, final OrderActionListener listener) {
        status.setText("待付款");
        paying.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.GONE);
        canceled.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelOrder(order.order_id);
                }
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayOrder(order.order_id, order.is_online,order.is_class_otos);
                }
            }
        });
        // Estimates the current time in milliseconds as the server's system_time in seconds times
        // 1000, plus the milliseconds the ticker has counted. For example, a system_time of "100"
        // with a buffer of 5000 gives 105000.
        long systemTime = NumberFormatter.toLong(order.system_time) * 1000L + ElapsedTimeTicker.getElapsedBuffer();
        long orderCreatedTime = DateUtils.parse(order.created, DateUtils.DateFormatPattern.yyyy_MM_dd__HH___mm___ss).getTime();
        // Stops any countdown left over from the order previously shown in this row before a new
        // delegate and duration are set.
        pay.stopCountDown();
        pay.setCountDownDelegate(new CountDownTimerView.CountDownDelegate() {
            @Override
            public void onFinish() {
                if (listener != null) {
                }
                // When the countdown ends, the pay button stops accepting clicks.
                pay.setClickable(false);
            }
        });

        // The remaining time is the creation time plus orderType minutes, minus the current time.
        // For example, with orderType 30 and an order created 20 minutes ago, this gives 1800000 −
        // 1200000 = 600000 ms, which is ten minutes.
        pay.startCountDown(orderCreatedTime + (orderType * 60 * 1000L) - systemTime);
    }

    /**
     * Shows only the canceled panel, with its delete click routed to the listener, and stops the
     * countdown.
     */
    private void showCanceled(final ParentOrdersResponse.Result.ParentOrder order, final OrderActionListener listener) {
        status.setText("已取消");
        paying.setVisibility(View.GONE);
        pay.stopCountDown();
        canceled.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteOrder(order.order_id);
                }
            }
        });
    }

    /**
     * Shows the paid label with the canceled panel visible. payedVRetracted is shown only if a
     * sub-order is finished, and both comment and delete clicks go to the listener.
     */
    private void showPaid(final ParentOrdersResponse.Result.ParentOrder order, final OrderActionListener listener) {
        status.setText("已付款");
        paying.setVisibility(View.GONE);
        pay.stopCountDown();
        canceled.setVisibility(View.VISIBLE);
        ViewUtils.setVisible(payedVRetracted, hasFinishedSubOrder(order));
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentOrder(order);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteOrder(order.order_id);
                }
            }
        });
    }

    /**
     * Hides all three panels and attaches no handlers, leaving only the processing label.
     */
    private void showProcessing(final ParentOrdersResponse.Result.ParentOrder order, final OrderActionListener listener){
        status.setText("处理中");
        paying.setVisibility(View.GONE);
        pay.stopCountDown();
        canceled.setVisibility(View.GONE);
        payedVRetracted.setVisibility(View.GONE);
    }

    /**
     * Works like showPaid except that the canceled panel is hidden and no delete handler is
     * attached.
     */
    private void showPaidWithComment(final ParentOrdersResponse.Result.ParentOrder order, final OrderActionListener listener) {
        status.setText("已付款");
        paying.setVisibility(View.GONE);
        pay.stopCountDown();
        canceled.setVisibility(View.GONE);
        ViewUtils.setVisible(payedVRetracted, hasFinishedSubOrder(order));
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentOrder(order);
                }
            }
        });
    }

    /**
     * Keeps a static millisecond counter under the key "TimeElapseBuffer" that grows by 1000 each
     * second through a Handler. new Handler() binds to the calling thread's Looper, so
     * startTicking has to be called on a thread that has one, and ticks then run on that thread.
     */
    public static class ElapsedTimeTicker {
        private static Map<String, Long> elapsedMap;
        private static Handler handler;
        private static Runnable tickTask;
        private static final Object lock = new Object();

        public static void startTicking() {
            // The lock guards only start-up; ticks and getElapsedBuffer read and write the map
            // without it.
            synchronized (lock) {
                if (elapsedMap == null) {
                    handler = new Handler();
                    elapsedMap = new HashMap<>();
                }
                // If the key is already present the call does nothing, so repeated starts do not
                // post a second tick task.
                if (!elapsedMap.containsKey("TimeElapseBuffer")) {
                    elapsedMap.put("TimeElapseBuffer", 0L);
                    tickTask = new Runnable() {
                        @Override
                        public void run() {
                            // Advances every key in the map, though only the one key is ever
                            // added.
                            for (String s : elapsedMap.keySet()) {
                                elapsedMap.put(s, elapsedMap.get(s) + 1000L);
                            }
                            // The task reposts itself, so ticking continues until stopTicking
                            // removes it.
                            handler.postDelayed(tickTask, 1000L);
                        }
                    };
                    handler.postDelayed(tickTask, 1000L);

                }
            }
        }

        public static void restartTicking() {
            // Stopping clears the map, so after a restart the counter begins again at 0 and first
            // reads 1000 a second later.
            stopTicking();
            startTicking();
        }

        /**
         * Returns 0 and logs "0L" when the ticker has never started or has been stopped; otherwise
         * it logs and returns the current count.
         */
        public static long getElapsedBuffer() {
            long result = 0;
            if (elapsedMap != null && elapsedMap.containsKey("TimeElapseBuffer")) {
                LogUtils.Logger.logger.log("TimeElapseBuffer", "%s", elapsedMap.get("TimeElapseBuffer"));
                result = elapsedMap.get("TimeElapseBuffer");
            } else {
                LogUtils.Logger.logger.log("TimeElapseBuffer", "0L");
                result = 0;
            }
            return result;
        }


        /**
         * Removes the pending tick, empties the map so getElapsedBuffer returns 0, and drops the
         * task so startTicking creates a new one. Before any start, handler is null, so the call
         * throws inside the try and is ignored.
         */
        public static void stopTicking() {
            try {
                handler.removeCallbacks(tickTask);
                elapsedMap.clear();
                tickTask = null;
            } catch (Exception e) {
            }

        }
    }
}
