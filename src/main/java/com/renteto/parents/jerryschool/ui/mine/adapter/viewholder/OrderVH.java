/*
 * Renders one parent order row: creation time, the list of sub-orders, the total amount and an
 * action area that depends on order state. bind fills the parts shared by all states and keeps one
 * SubOrderAdapter per holder across reuse. bindOrder calls bind, wires clicks to an
 * OrderAdapter.OrderActionListener and picks exactly one of four state layouts. Each layout sets
 * visibilities itself, because a recycled row may carry another state's views. The unpaid layout
 * runs a 45-minute pay countdown from the server time in the order plus time counted by
 * ElapsedTimer. ElapsedTimer is a process-wide ticker that has to be started for that time to
 * advance.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.OrderAdapter;
import com.renteto.parents.jerryschool.ui.mine.adapter.SubOrderAdapter;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.widget.CountDownTimerView;
import com.renteto.parents.x.widget.FixedListView;

import java.util.HashMap;
import java.util.Map;

public class OrderVH extends BaseViewHolder2<ParentOrdersResponse.Result.ParentOrder> {
    /**
     * Created lazily on the first bind and then reused, so a recycled row only swaps the item
     * list.
     */
    private SubOrderAdapter subOrderAdapter;


    @Bind(R.id.createTime)
    TextView createTime;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.totalCoinsTag)
    TextView totalCoinsTag;
    @Bind(R.id.totalCoins)
    TextView totalCoins;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.pay)
    CountDownTimerView pay;
    @Bind(R.id.paying)
    LinearLayout paying;
    @Bind(R.id.unRetract)
    TextView unRetract;
    @Bind(R.id.retract)
    TextView retract;
    @Bind(R.id.retractArea)
    FrameLayout retractArea;
    @Bind(R.id.comment)
    TextView comment;
    @Bind(R.id.payedVRetracted)
    LinearLayout payedVRetracted;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.canceled)
    LinearLayout canceled;

    public OrderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ParentOrdersResponse.Result.ParentOrder order, int position) {
        createTime.setText("下单时间:" + order.created);

        // The first bind attaches a new adapter to the list; later binds pass the new sub_goods to
        // the existing one instead of building another.
        if (subOrderAdapter == null) {
            subOrderAdapter = new SubOrderAdapter(order.sub_goods);
            orders.setAdapter(subOrderAdapter);
        } else {
            subOrderAdapter.setItems(order.sub_goods);
        }

        // real_amount is shown as received, prefixed with the yuan sign and not reformatted.
        totalCoins.setText("￥" + order.real_amount);
    }

    /**
     * Entry point for the adapter: bind alone fills text and sub-orders but leaves status,
     * visibilities and click handlers as a previous order left them.
     */
    public void bindOrder(final ParentOrdersResponse.Result.ParentOrder order, int position,
                          final OrderAdapter.OrderActionListener listener) {

        bind(order, position);
        //子项点击
        orders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the index inside the sub-order list and shadows the row
                // position; the tapped sub-order's sub_order_id goes to onOrderCancel.
                listener.onOrderCancel(((ParentOrdersResponse.Result.ParentOrder.ParentSubOrder)
                        subOrderAdapter.getItem(position)).sub_order_id);
            }
        });
        //按状态显示
        if (NumberFormatter.parseInt(order.sub_status) == 3) {
            // A sub_status of 3 shows the refunded layout whatever status says, and the return
            // skips the switch below.
            showRefunded(order, listener);
            return;
        }
        // 1 paid, 2 unpaid, 3 refunded, 4 canceled. A value matching no case changes nothing, so
        // the row keeps whatever layout its previous order set.
        switch (NumberFormatter.parseInt(order.status)) {
            case 1:
                showPaid(order, listener);
                break;
            case 2:
                showUnpaid(order, listener);
                break;
            case 3:
                showRefunded(order, listener);
                break;
            case 4:
                showCanceled(order, listener);
                break;
        }
    }

    //待付款订单
    private void showUnpaid(final ParentOrdersResponse.Result.ParentOrder order,
                            final OrderAdapter.OrderActionListener listener) {
        // Unpaid layout: shows the paying block, hides the paid and canceled blocks, and wires
        // cancel and pay to the listener with this order's order_id.
        status.setText("待付款");
        paying.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.GONE);
        canceled.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOrderComment(order.order_id);
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOrderPay(order.order_id);
            }
        });
        // Estimated current server time in ms: the order's system_time in seconds times 1000, plus
        // the ms ElapsedTimer has counted. Example: system_time "1000" with 5000 ms elapsed gives
        // 1,005,000.
        final long systemTime = ElapsedTimer.getElapsed()
                + NumberFormatter.parseLong(order.system_time) * 1000;
        final long createTimeL = DateUtils.parseDate(order.created,
                DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss).getTime();
        // Stops any countdown left from the order this row showed before, before a new delegate
        // and duration are set.
        pay.stop();
        pay.setCountDownDelegate(new CountDownTimerView.CountDownListenerAdapter() {
            @Override
            public void onFinish() {
                // When the countdown ends the pay view stops accepting taps.
                pay.setClickable(false);
            }
        });
        // Remaining time = creation time + 2,700,000 ms − estimated server time. Example: an order
        // created 10 minutes earlier starts at 2,100,000 ms, which is 35 minutes.
        pay.start(createTimeL + 45 * 60 * 1000 - systemTime); // 45 分钟
    }

    //已支付订单
    private void showPaid(final ParentOrdersResponse.Result.ParentOrder order, final OrderAdapter.OrderActionListener listener) {
        // Paid layout: hides the paying block, stops its timer, and shows the paid block with the
        // retract area.
        status.setText("已付款");
        paying.setVisibility(View.GONE);
        pay.stop();
        canceled.setVisibility(View.GONE);

        retractArea.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.VISIBLE);
        // retractable is true if any sub-order has retreat_rule "1". canComment is true if at
        // least one sub-order has is_finished "1".
        boolean retractable = hasRetreatableSub(order);
        boolean canComment = allSubFinished(order);
        // Only one of retract and unRetract is visible. Retract reports onOrderClick with the
        // order, and unRetract reports onOrdersChanged.
        if (retractable) {
            unRetract.setVisibility(View.GONE);
            retract.setVisibility(View.VISIBLE);
            retract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onOrderClick(order);
                }
            });
        } else {
            retract.setVisibility(View.GONE);
            unRetract.setVisibility(View.VISIBLE);
            unRetract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onOrdersChanged();
                }
            });
        }
        // The listener is attached only when commenting is allowed. setEnabled(false) below keeps
        // a listener left over from an earlier bind from firing.
        if (canComment) {
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onOrderAction(order);
                }
            });
        }
        comment.setEnabled(canComment);
    }

    //是否有可退班的子订单
    private boolean hasRetreatableSub(ParentOrdersResponse.Result.ParentOrder order) {
        // A null or empty sub_goods list counts as having no retreatable sub-order.
        if (order.sub_goods != null) {
            for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder so : order.sub_goods) {
                if ("1".equals(so.retreat_rule)) {
                    return true;
                }
            }
        }
        return false;
    }

    //是否有已结束的子订单
    private boolean allSubFinished(ParentOrdersResponse.Result.ParentOrder order) {
        // Returns true as soon as one sub-order has is_finished "1"; a null or empty list gives
        // false.
        if (order.sub_goods != null) {
            for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder so : order.sub_goods) {
                if ("1".equals(so.is_finished)) {
                    return true;
                }
            }
        }
        return false;
    }

    //已取消订单
    private void showCanceled(final ParentOrdersResponse.Result.ParentOrder order,
                              final OrderAdapter.OrderActionListener listener) {
        // Canceled layout: shows only the canceled block, whose delete view reports this order_id
        // through onOrderDelete.
        status.setText("已取消");
        paying.setVisibility(View.GONE);
        pay.stop();
        canceled.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOrderDelete(order.order_id);
            }
        });
    }

    //已退班
    private void showRefunded(final ParentOrdersResponse.Result.ParentOrder order,
                              final OrderAdapter.OrderActionListener listener) {
        // Refunded layout: shows the paid block but hides its retract area, leaving only the
        // comment action, which follows the same enable rule as in showPaid.
        status.setText("已退班");
        paying.setVisibility(View.GONE);
        pay.stop();
        canceled.setVisibility(View.GONE);

        payedVRetracted.setVisibility(View.VISIBLE);
        retractArea.setVisibility(View.GONE);

        boolean canComment = allSubFinished(order);
        if (canComment) {
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onOrderAction(order);
                }
            });
        }
        comment.setEnabled(canComment);

    }


    /**
     * Process-wide millisecond counter that a Handler advances by 1000 every second, so readings
     * have one-second steps. new Handler() attaches to the calling thread's Looper, so start must
     * run on a thread that has one, such as the main thread.
     */
    public static class ElapsedTimer {
        /**
         * Guards start only; getElapsed and stop read and change the same static state without
         * taking it.
         */
        private static final Object lock = new Object();

        private static Handler handler;
        private static Map<String, Long> elapsedValues;
        private static Runnable ticker;

        public static void start() {
            synchronized (lock) {
                // The handler and map are created on the first start only. stop clears the map but
                // keeps both objects, so later starts reuse them.
                if (elapsedValues == null) {
                    handler = new Handler();
                    elapsedValues = new HashMap<String, Long>();
                }
                // The key being present means a ticker is already scheduled, so a repeated start
                // neither resets the count nor posts a second ticker.
                if (!elapsedValues.containsKey("TimeElapseBuffer")) {
                    elapsedValues.put("TimeElapseBuffer", 0L);
                    ticker = new Runnable() {
                        @Override
                        public void run() {
                            // Adds 1000 to every stored key, then reposts itself, so it repeats
                            // until stop removes it.
                            for (String t : elapsedValues.keySet()) {
                                elapsedValues.put(t, elapsedValues.get(t) + 1000);
                            }
                            handler.postDelayed(ticker, 1000);
                        }
                    };
                    handler.postDelayed(ticker, 1000);
                }
            }
        }

        /**
         * Stopping clears the key, so the following start puts back 0 and schedules a fresh
         * ticker; the count begins again from zero.
         */
        public static void restart() {
            stop();
            start();
        }

        public static long getElapsed() {
            // Returns 0 before the first start and after stop.
            if (elapsedValues != null && elapsedValues.containsKey("TimeElapseBuffer")) {
                return elapsedValues.get("TimeElapseBuffer");
            } else {
                return 0;
            }
        }

        public static void stop() {
            // Calling stop before any start makes handler null, and the resulting exception is
            // caught and ignored. Clearing the map is what lets the next start schedule a ticker
            // again.
            try {
                handler.removeCallbacks(ticker);
                elapsedValues.clear();
                ticker = null;
            } catch (Exception ignored) {
            }
        }
    }
}
