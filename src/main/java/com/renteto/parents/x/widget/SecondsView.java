/*
 * Runs a 60-second CountDownTimer that disables the view and shows the remaining seconds each
 * second. stop cancels the timer, puts back the text the view had before start, and re-enables it.
 * stop runs at the end of the countdown and when the view leaves its window. The four alias
 * methods only forward to start and stop.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.renteto.parents.x.R;

/**
 * The "get SMS code" button: once started it is disabled and counts down 60 seconds, then becomes
 * clickable again with its first text.
 */
public class SecondsView extends AppCompatTextView {
    private static final long SECONDS = 60;

    private CharSequence idleText;
    private CountDownTimer timer;

    public SecondsView(Context context) {
        super(context);
    }

    public SecondsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecondsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Calling stop first cancels any running countdown and puts the idle text back. idleText
        // then captures that text, not a "seconds left" text.
        stop();
        idleText = getText();
        setEnabled(false);
        // 60 000 ms in total, with a tick every 1000 ms.
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. 59 998 ms left gives (59998 + 999) / 1000 = 60, and
                // 500 ms left gives 1, so 0 is never shown.
                setText(getContext().getString(R.string.base_seconds_left, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                stop();
            }
        }.start();
    }

    public void stop() {
        // Does nothing when no countdown runs, so a repeated stop call cannot overwrite the text
        // with a stale idleText.
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(idleText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer so it does not keep ticking on a view that is no longer shown.
        stop();
        super.onDetachedFromWindow();
    }

    public void startCountdown() {
        start();
    }

    public void startCountDown() {
        start();
    }

    public void stopCountdown() {
        stop();
    }

    public void stopCountDown() {
        stop();
    }
}
