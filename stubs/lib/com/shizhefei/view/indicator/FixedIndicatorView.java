/*
 * Stand-in for com.shizhefei.view.indicator.FixedIndicatorView of ViewPagerIndicator (shizhefei,
 * jcenter only, not served here): a horizontal row of tab views from an Indicator.IndicatorAdapter,
 * sharing the width equally; clicking a tab selects it, the selected tab is set selected, the
 * transition listener gets each tab's select percent and the scroll bar is drawn under the current tab.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;
    boolean splitEqually = true;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildTabs();
        }
    };

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = indexOfChild(v);
            if (position < 0) {
                return;
            }
            int preSelect = currentItem;
            setCurrentItem(position, true);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(v, position, preSelect);
            }
        }
    };

    public FixedIndicatorView(Context context) {
        super(context);
        init();
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuildTabs();
    }

    private void rebuildTabs() {
        int oldCount = getChildCount();
        View[] oldViews = new View[oldCount];
        for (int i = 0; i < oldCount; i++) {
            oldViews[i] = getChildAt(i);
        }
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, i < oldCount ? oldViews[i] : null, this);
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            addView(tab, tabLayoutParams(tab.getLayoutParams()));
            tab.setOnClickListener(tabClickListener);
        }
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollPosition = currentItem;
        scrollOffset = 0;
        updateTabs();
    }

    private LayoutParams tabLayoutParams(ViewGroup.LayoutParams source) {
        LayoutParams lp;
        if (source instanceof LayoutParams) {
            lp = new LayoutParams((LayoutParams) source);
        } else if (source instanceof MarginLayoutParams) {
            lp = new LayoutParams((MarginLayoutParams) source);
            lp.gravity = Gravity.CENTER_VERTICAL;
        } else if (source != null) {
            lp = new LayoutParams(source);
            lp.gravity = Gravity.CENTER_VERTICAL;
        } else {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        if (splitEqually) {
            lp.width = 0;
            lp.weight = 1;
        } else if (lp.width == LayoutParams.MATCH_PARENT || lp.width == LayoutParams.WRAP_CONTENT) {
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.weight = 1;
        }
        return lp;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        updateTabs();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        int count = getChildCount();
        if (count == 0) {
            currentItem = Math.max(0, item);
            return;
        }
        currentItem = Math.max(0, Math.min(item, count - 1));
        scrollPosition = currentItem;
        scrollOffset = 0;
        updateTabs();
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public View getItemView(int position) {
        return position >= 0 && position < getChildCount() ? getChildAt(position) : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (onTransitionListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                float percent = 0;
                if (i == position) {
                    percent = 1 - positionOffset;
                } else if (i == position + 1) {
                    percent = positionOffset;
                }
                onTransitionListener.onTransition(getChildAt(i), i, percent);
            }
        }
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == currentItem);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tab, i, i == currentItem ? 1 : 0);
            }
        }
        invalidate();
    }

    /**
     * Left edge and width of the bar between tab scrollPosition and the next one.
     */
    int[] scrollBarBounds() {
        View tab = getChildAt(scrollPosition);
        if (tab == null) {
            return null;
        }
        float left = tab.getLeft();
        float width = tab.getWidth();
        View next = getChildAt(scrollPosition + 1);
        if (next != null && scrollOffset > 0) {
            left += (next.getLeft() - tab.getLeft()) * scrollOffset;
            width += (next.getWidth() - tab.getWidth()) * scrollOffset;
        }
        return new int[]{(int) left, (int) width};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null) {
            return;
        }
        int[] bounds = scrollBarBounds();
        if (bounds == null) {
            return;
        }
        int width = scrollBar.getWidth(bounds[1]);
        int height = scrollBar.getHeight(getHeight());
        if (width <= 0 || height <= 0) {
            return;
        }
        View slide = scrollBar.getSlideView();
        slide.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        slide.layout(0, 0, width, height);
        int save = canvas.save();
        // The bar is always drawn along the bottom edge here. The library's indicator places the
        // bar by the gravity the ScrollBar reports, such as top, centre or bottom.
        canvas.translate(bounds[0] + (bounds[1] - width) / 2f, getHeight() - height);
        slide.draw(canvas);
        canvas.restoreToCount(save);
    }
}
