/*
 * Pull-to-refresh header that shows an arrow and text while pulling, a looping GIF runner while
 * refreshing, and a success image when done. onSwipe compares the pull distance with headerHeight
 * and rotates the arrow once per crossing, using armed to remember its direction. complete() and
 * onReset clear armed and restore the views. Every instance shares one GifDrawable and one
 * MultiCallback from RunnerHolder. Each view registers with the MultiCallback in onFinishInflate
 * and unregisters in onDetachedFromWindow. onPrepare and onRelease are also forwarded to an
 * optional SwipeTrigger.
 */
package com.renteto.parents.jerryschool.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.MultiCallback;

public class RefreshHeaderView extends SwipeRefreshHeaderLayout {
    private ImageView arrowImage;
    private ImageView successImage;
    private ImageView runnerImage;
    private TextView refreshText;
    /**
     * True while the arrow is turned up past the threshold, so each rotation plays once per
     * crossing rather than on every swipe step.
     */
    private boolean armed = false;

    /**
     * Pull distance that arms the header.
     */
    private int headerHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_twitter);
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;
    /**
     * Optional; receives only onPrepare and onRelease.
     */
    private SwipeTrigger triggerDelegate;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both animations are loaded once per header and reused for every crossing.
        rotateUpAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshText = (TextView) findViewById(R.id.tvRefresh);
        arrowImage = (ImageView) findViewById(R.id.ivArrow);
        successImage = (ImageView) findViewById(R.id.ivSuccess);
        runnerImage = (ImageView) findViewById(R.id.gifRunner);

        // The drawable is shared by all headers and may be null if creating it failed. The view is
        // also registered with the shared MultiCallback until onDetachedFromWindow removes it.
        this.runnerImage.setImageDrawable(RunnerHolder.getRunnerDrawable());
        RunnerHolder.getRunnerLoader().addView(runnerImage);
    }

    @Override
    public void onRefresh() {
        // While refreshing, only the runner is visible.
        successImage.setVisibility(GONE);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(GONE);
        runnerImage.setVisibility(VISIBLE);
        refreshText.setVisibility(GONE);
    }

    @Override
    public void onPrepare() {
        Log.d("TwitterRefreshHeader", "onPrepare()");
        if (triggerDelegate != null) {
            triggerDelegate.onPrepare();
        }
    }

    @Override
    public void onSwipe(int y, boolean isComplete) {
        // After completion the success state from complete() is left alone.
        if (!isComplete) {
            arrowImage.setVisibility(View.VISIBLE);
            runnerImage.setVisibility(View.GONE);
            successImage.setVisibility(View.GONE);
            // For example, with headerHeight 100, y = 120 arms the header and turns the arrow up,
            // and a later y = 80 turns it back down and disarms. At exactly y = 100 neither branch
            // runs, so the text and arrow stay as they were.
            if (y > headerHeight) {
                refreshText.setText("松开刷新内容");
                if (!armed) {
                    // Clearing first stops any rotation still running before the opposite one
                    // starts.
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUpAnimation);
                    armed = true;
                }
            } else if (y < headerHeight) {
                if (armed) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateDownAnimation);
                    armed = false;
                }
                refreshText.setText("下拉刷新");
            }
        }
    }

    @Override
    public void onRelease() {
        Log.d("TwitterRefreshHeader", "onRelease()");
        if (triggerDelegate != null) {
            triggerDelegate.onRelease();
        }
    }

    @Override
    public void complete() {
        // Reset so the next pull starts disarmed and the first crossing turns the arrow up again.
        armed = false;
        successImage.setVisibility(VISIBLE);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(GONE);
        runnerImage.setVisibility(GONE);
        refreshText.setVisibility(GONE);
        // The text is set while hidden. onReset shows it again, still reading this, until the next
        // incomplete onSwipe replaces it.
        refreshText.setText("完成");
    }

    @Override
    public void onReset() {
        armed = false;
        successImage.setVisibility(GONE);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(GONE);
        runnerImage.setVisibility(GONE);
        refreshText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the view registered in onFinishInflate from the shared MultiCallback.
        RunnerHolder.getRunnerLoader().removeView(runnerImage);
    }

    public void setTriggerDelegate(SwipeTrigger triggerDelegate) {
        this.triggerDelegate = triggerDelegate;
    }

    /**
     * Lazily creates the single runner GifDrawable shared by every header, and rebuilds it if it
     * has been recycled.
     */
    private static class RunnerHolder {
        private static GifDrawable runnerDrawable = null;
        private static final MultiCallback runnerLoader = new MultiCallback();

        public static GifDrawable getRunnerDrawable() {
            // Double-checked creation: the null test is repeated inside the class lock so that
            // only one thread builds the drawable.
            if (runnerDrawable == null) {
                synchronized (RunnerHolder.class) {
                    if (runnerDrawable == null) {
                        try {
                            // Any exception during creation is swallowed and leaves the field
                            // null, and the method then returns null.
                            runnerDrawable = new GifDrawable(ParentApplication.getContext().getResources(), R.drawable.ic_refresh_header_runner);
                            // Resetting and restarting at the end of each loop keeps the runner
                            // animating.
                            runnerDrawable.addAnimationListener(new AnimationListener() {
                                @Override
                                public void onAnimationCompleted(int loopNumber) {
                                    System.out.println("gif重置");
                                    runnerDrawable.reset();
                                    runnerDrawable.start();
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }
            } else {
                // A recycled drawable is discarded and rebuilt the same way under the lock.
                if (runnerDrawable.isRecycled()) {//重新创建drawable
                    runnerDrawable = null;
                    synchronized (RunnerHolder.class) {
                        if (runnerDrawable == null) {
                            try {
                                runnerDrawable = new GifDrawable(ParentApplication.getContext().getResources(), R.drawable.ic_refresh_header_runner);
                                runnerDrawable.addAnimationListener(new AnimationListener() {
                                    @Override
                                    public void onAnimationCompleted(int loopNumber) {
                                        runnerDrawable.reset();
                                        runnerDrawable.start();
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            // May be null if creation threw an exception.
            return runnerDrawable;
        }

        /**
         * One MultiCallback shared by all headers.
         */
        public static MultiCallback getRunnerLoader() {
            return runnerLoader;
        }
    }
}
