/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout of SwipeToLoadLayout (Aspsine, JitPack
 * only, not served here): a layout around a scrolling target that refreshes when pulled down at its top
 * and loads more when pulled up at its bottom, or when setRefreshing(true) / setLoadingMore(true) is
 * called; setRefreshing(false) / setLoadingMore(false) end it. Like the library it finds its children
 * by the ids swipe_refresh_header, swipe_target and swipe_load_more_footer, lays them out in the
 * classic style (header above the target, footer below it, all moved by the pull) and drives the
 * header's and footer's SwipeTrigger steps. Header and footer are optional here: without them the
 * listeners are still called. It moves without animation; the start and the end of a refresh or a
 * load are posted to the view's message queue.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Touch moves and setRefreshing/setLoadingMore share one mStatus: DEFAULT, then a SWIPING state
 * (prepare shows a SwipeTrigger header or footer), then REFRESHING or LOADING_MORE (the target is
 * pinned at the trigger height and the listener called), and reset returns to DEFAULT. A drag
 * moves the target by half the finger distance; with no measured header and density 2 the trigger
 * is 128 px, so a 300 px drag gives offset 150 and a release starts refreshing. mAutoLoading stops
 * a touch release from starting or cancelling a programmatic start before its posted runnable
 * runs.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 3;
    private static final int STATUS_LOADING_MORE = 4;

    private static final float DRAG_RATIO = 0.5f;
    private static final int DEFAULT_TRIGGER_DP = 64;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mStatus = STATUS_DEFAULT;
    private boolean mAutoLoading;
    private int mTargetOffset;
    private final int mTouchSlop;
    private final int mDefaultTrigger;
    private float mInitDownY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findChild("swipe_refresh_header");
        mTargetView = findChild("swipe_target");
        mFooterView = findChild("swipe_load_more_footer");
        if (mHeaderView instanceof SwipeTrigger) {
            mHeaderView.setVisibility(GONE);
        }
        if (mFooterView instanceof SwipeTrigger) {
            mFooterView.setVisibility(GONE);
        }
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mStatus == STATUS_DEFAULT) {
                mAutoLoading = true;
                prepare(mHeaderView, STATUS_SWIPING_TO_REFRESH);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mStatus == STATUS_SWIPING_TO_REFRESH && mAutoLoading) {
                            mAutoLoading = false;
                            startRefreshing();
                        }
                    }
                });
            }
        } else {
            mAutoLoading = false;
            if (mStatus == STATUS_REFRESHING) {
                finish(mHeaderView);
            } else if (mStatus == STATUS_SWIPING_TO_REFRESH) {
                reset(mHeaderView);
            }
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mStatus == STATUS_DEFAULT) {
                mAutoLoading = true;
                prepare(mFooterView, STATUS_SWIPING_TO_LOAD_MORE);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mStatus == STATUS_SWIPING_TO_LOAD_MORE && mAutoLoading) {
                            mAutoLoading = false;
                            startLoadingMore();
                        }
                    }
                });
            }
        } else {
            mAutoLoading = false;
            if (mStatus == STATUS_LOADING_MORE) {
                finish(mFooterView);
            } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
                reset(mFooterView);
            }
        }
    }

    private void prepare(View trigger, int status) {
        if (trigger instanceof SwipeTrigger) {
            trigger.setVisibility(VISIBLE);
            ((SwipeTrigger) trigger).onPrepare();
        }
        mStatus = status;
    }

    private void startRefreshing() {
        if (mHeaderView instanceof SwipeTrigger) {
            ((SwipeTrigger) mHeaderView).onRelease();
        }
        mStatus = STATUS_REFRESHING;
        setTargetOffset(getRefreshTrigger());
        if (mHeaderView instanceof SwipeRefreshHeaderLayout) {
            ((SwipeRefreshHeaderLayout) mHeaderView).onRefresh();
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadingMore() {
        if (mFooterView instanceof SwipeTrigger) {
            ((SwipeTrigger) mFooterView).onRelease();
        }
        mStatus = STATUS_LOADING_MORE;
        setTargetOffset(-getLoadMoreTrigger());
        if (mFooterView instanceof SwipeLoadMoreFooterLayout) {
            ((SwipeLoadMoreFooterLayout) mFooterView).onLoadMore();
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Shows the trigger's complete step, then returns to the default state.
     */
    private void finish(final View trigger) {
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).complete();
        }
        final int finishing = mStatus;
        post(new Runnable() {
            @Override
            public void run() {
                if (mStatus == finishing) {
                    reset(trigger);
                }
            }
        });
    }

    private void reset(View trigger) {
        mStatus = STATUS_DEFAULT;
        setTargetOffset(0);
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onReset();
            trigger.setVisibility(GONE);
        }
    }

    private int getRefreshTrigger() {
        return mHeaderView != null && mHeaderView.getMeasuredHeight() > 0 ? mHeaderView.getMeasuredHeight() : mDefaultTrigger;
    }

    private int getLoadMoreTrigger() {
        return mFooterView != null && mFooterView.getMeasuredHeight() > 0 ? mFooterView.getMeasuredHeight() : mDefaultTrigger;
    }

    private boolean canRefresh() {
        return mRefreshListener != null || mHeaderView != null;
    }

    private boolean canLoadMore() {
        return mLoadMoreListener != null || mFooterView != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startSwipingIfPulled(ev.getY() - mInitDownY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mInitDownY;
                startSwipingIfPulled(dy);
                if (mStatus == STATUS_SWIPING_TO_REFRESH) {
                    int offset = Math.max(0, (int) (dy * DRAG_RATIO));
                    setTargetOffset(offset);
                    if (mHeaderView instanceof SwipeTrigger) {
                        ((SwipeTrigger) mHeaderView).onSwipe(offset, false);
                    }
                } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
                    int offset = Math.min(0, (int) (dy * DRAG_RATIO));
                    setTargetOffset(offset);
                    if (mFooterView instanceof SwipeTrigger) {
                        ((SwipeTrigger) mFooterView).onSwipe(offset, false);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mStatus == STATUS_SWIPING_TO_REFRESH && !mAutoLoading) {
                    if (mTargetOffset >= getRefreshTrigger()) {
                        startRefreshing();
                    } else {
                        reset(mHeaderView);
                    }
                } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE && !mAutoLoading) {
                    if (-mTargetOffset >= getLoadMoreTrigger()) {
                        startLoadingMore();
                    } else {
                        reset(mFooterView);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startSwipingIfPulled(float dy) {
        if (mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            return !mAutoLoading;
        }
        if (mStatus != STATUS_DEFAULT || mTargetView == null) {
            return false;
        }
        if (dy > mTouchSlop && canRefresh() && !mTargetView.canScrollVertically(-1)) {
            prepare(mHeaderView, STATUS_SWIPING_TO_REFRESH);
            return true;
        }
        if (dy < -mTouchSlop && canLoadMore() && !mTargetView.canScrollVertically(1)) {
            prepare(mFooterView, STATUS_SWIPING_TO_LOAD_MORE);
            return true;
        }
        return false;
    }

    private void setTargetOffset(int offset) {
        mTargetOffset = offset;
        layoutChildren();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (mTargetView != null) {
            measureChildWithMargins(mTargetView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            width += mTargetView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height += mTargetView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        if (mFooterView != null) {
            measureChildWithMargins(mFooterView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int targetBottom = top;
        if (mTargetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            int targetLeft = left + lp.leftMargin;
            int targetTop = top + lp.topMargin + mTargetOffset;
            mTargetView.layout(targetLeft, targetTop, targetLeft + mTargetView.getMeasuredWidth(),
                    targetTop + mTargetView.getMeasuredHeight());
            targetBottom = targetTop + mTargetView.getMeasuredHeight() + lp.bottomMargin;
        }
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int headerLeft = left + lp.leftMargin;
            int headerBottom = top + mTargetOffset - lp.bottomMargin;
            mHeaderView.layout(headerLeft, headerBottom - mHeaderView.getMeasuredHeight(),
                    headerLeft + mHeaderView.getMeasuredWidth(), headerBottom);
        }
        if (mFooterView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mFooterView.getLayoutParams();
            int footerLeft = left + lp.leftMargin;
            int footerTop = targetBottom + lp.topMargin;
            mFooterView.layout(footerLeft, footerTop, footerLeft + mFooterView.getMeasuredWidth(),
                    footerTop + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
