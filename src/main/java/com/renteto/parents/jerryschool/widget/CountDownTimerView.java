/*
 * Counts a TextView down in one-second steps. start arms a Handler runnable that subtracts 1000 ms
 * per run, shows the prefix plus mm:ss, and reports to an optional CountDownListener. Once less
 * than a second remains, the countdown finishes and shows finishedText. stop, which also runs on
 * detach, removes the pending runnable without resetting the remaining time.
 */
package com.renteto.parents.jerryschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;

public class CountDownTimerView extends TextView {
    private final String defaultPrefix = "", defaultSuffix = "", defaultSeparator = ":", defaultFinished = "";

    private String prefix;
    private String suffix;
    private String separator;
    private String finishedText;

    private long remainingMillis = 0;//倒计时剩余毫秒数
    /**
     * Grows by 1000 per tick and is not reset by start or setCountDownMilliSeconds, so it
     * accumulates across runs.
     */
    private long totalMillis = 0;//已倒计时毫秒数

    private boolean idle = true;
    private Handler handler;
    private Runnable tickRunnable;

    private CountDownListener listener;

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in R.styleable.CountDownTimerView, so the indices must
        // follow its declared order; each missing string gets a default, with ":" as the
        // separator.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerView);
        if (a != null) {
            prefix = a.getString(0);
            finishedText = a.getString(1);
            separator = a.getString(2);
            suffix = a.getString(3);
            if (prefix == null)
                prefix = defaultPrefix;
            if (finishedText == null)
                finishedText = defaultFinished;
            if (separator == null)
                separator = defaultSeparator;
            if (suffix == null)
                suffix = defaultSuffix;
            a.recycle();
        }
    }


    /**
     * Only stores the value; a running countdown uses it from its next tick onward.
     */
    public void setCountDownMilliSeconds(long milliSeconds) {
        this.remainingMillis = milliSeconds;
    }

    /**
     * 开启倒计时
     */
    public void start(long milliSeconds){
        setCountDownMilliSeconds(milliSeconds);
        start();
    }

    public void start() {
        // A zero or negative time finishes at once, calling onFinish and showing finishedText.
        if (remainingMillis <= 0) {
            finish(false);
        } else {
            if (handler == null) {
                // new Handler() binds to the calling thread's Looper, so the first start must come
                // from a thread that has one.
                handler = new Handler();
            }
            // If a countdown is already running, this call returns without posting a second
            // runnable.
            if (idle) {
                idle = false;
            } else {
                return;
            }
            tickRunnable = new Runnable() {

                @Override
                public void run() {
                    // The first run is posted with no delay, so the text appears at once, already
                    // one second lower: start(3000) shows 00:02, 00:01 and 00:00, then finishes a
                    // second later. A remainder under 1000 ms is dropped: 2500 ticks to 1500 and
                    // 500, then finishes.
                    if (remainingMillis >= 1000) {
                        remainingMillis -= 1000;
                        totalMillis += 1000;
                        handler.postDelayed(tickRunnable, 1000);
                        if (listener != null) {
                            listener.onTick(1000);
                        }
                        CountDownTimerView.this.setText(prefix + getSurplusTime());
                    } else {
                        finish(false);
                    }
                }
            };
            handler.postDelayed(tickRunnable, 0);
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    /**
     * The int cast applies to remainingMillis before dividing, and minutes never wrap into hours,
     * so 125000 ms gives 2 and 5, shown as 02, the separator, 05 and the suffix.
     */
    private String getSurplusTime() {
        int minute = (int) this.remainingMillis / 1000 / 60;
        String minuteSt = minute + separator;
        if (minute < 10) {
            minuteSt = "0" + minuteSt;
        }
        int second = (int) this.remainingMillis / 1000 % 60;
        String secondSt = second + suffix;
        if (second < 10) {
            return minuteSt + "0" + secondSt;
        } else {
            return minuteSt + secondSt;
        }
    }

    private void finish(boolean isCanceled) {
        if (listener != null) {
            // Both callers pass false, so only onFinish is reached; the listener is called before
            // the pending tick is removed and the text is replaced.
            if (isCanceled) {
                listener.onCancel();
            } else {
                listener.onFinish();
            }
        }
        stop();
        setText(finishedText);
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        // No listener is called and remainingMillis is kept, so a later start() resumes from the
        // remaining time.
        idle = true;
        if (handler != null && tickRunnable != null) {
            handler.removeCallbacks(tickRunnable);
        }
    }

    public void setCountDownDelegate(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * 获取倒计时总共的时长
     *
     * @return 倒计时总共的时长
     */
    public long getTotalCountDownMillSeconds() {
        return totalMillis;
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Removes the pending runnable so it stops rescheduling itself after the view leaves
            // the window.
            stop();
        } catch (Exception e) {
        }
        super.onDetachedFromWindow();
    }

    public interface CountDownListener {
        public void onStart();

        public void onFinish();

        public void onCancel();

        /**
         * The shown caller always passes 1000 as tickTime.
         */
        public void onTick(int tickTime);
    }

    /**
     * Empty defaults, so callers override only the callbacks they need.
     */
    public abstract static class CountDownListenerAdapter implements CountDownListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onTick(int tickTime) {

        }
    }
}
