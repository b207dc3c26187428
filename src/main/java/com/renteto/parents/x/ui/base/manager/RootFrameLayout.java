/*
 * Stacks one child view per screen state and shows one at a time, keyed in viewsByType by the
 * ViewState constants. A StatusLayoutManager supplies every setting, so setStatusLayoutManager
 * must run before any other method reads manager. The success and content layouts are inflated up
 * front. The empty, error and loading stubs are added as children and inflated only the first time
 * their state is requested. switchTo makes the chosen view visible, hides the rest and reports
 * each change to the manager's ViewStateListener.
 */
package com.renteto.parents.x.ui.base.manager;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.app.wrapper.R;

public class RootFrameLayout extends FrameLayout {
    private StatusLayoutManager manager;
    /**
     * A type is present only once its view exists, which is how ensureLayout knows a stub was
     * already inflated.
     */
    private SparseArray<View> viewsByType = new SparseArray<>();
    /**
     * Read when the empty layout is first inflated; after that, setEmptyText updates the view.
     */
    public String emptyText;
    /**
     * Applied to the empty view's icon on first inflation; 0 keeps the layout's own icon.
     */
    public int iconRes;
    /**
     * Null until the empty layout is inflated, and until then setEmptyText does nothing.
     */
    private TextView emptyTextView;

    public RootFrameLayout(Context context) {
        super(context);
    }

    public RootFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatusLayoutManager(StatusLayoutManager manager) {
        this.manager = manager;
        addLayoutViews();
    }

    /**
     * A zero id or null stub means that state was not configured and is skipped. Stubs must get
     * this parent before ensureLayout inflates them, because a ViewStub replaces itself in its
     * parent when inflated and fails without one.
     */
    public void addLayoutViews() {
        if (manager.successLayoutId != 0) {
            inflateLayout(manager.successLayoutId, ViewState.SUCCESS);
        }
        if (manager.contentLayoutId != 0) {
            inflateLayout(manager.contentLayoutId, ViewState.CONTENT);
        }
        if (manager.errorStub != null) {
            this.addView(manager.errorStub);
        }
        if (manager.loadingStub != null) {
            this.addView(manager.loadingStub);
        }
        if (manager.emptyStub != null) {
            this.addView(manager.emptyStub);
        }
    }

    public void inflateLayout(@LayoutRes int layoutId, int type) {
        // A null parent drops the XML root's layout params, so addView gives it the FrameLayout
        // default of match_parent both ways.
        View inflate = LayoutInflater.from(manager.context).inflate(layoutId, null);
        viewsByType.put(type, inflate);
        this.addView(inflate);
    }

    /**
     * Shows the SUCCESS view, which StatusLayoutManager.showContent relies on, and does nothing
     * when no success layout was set.
     */
    public void showLoading() {
        if (viewsByType.get(ViewState.SUCCESS) != null) {
            switchTo(ViewState.SUCCESS);
        }
    }

    /**
     * Per ensureLayout, the empty state inflates the manager's errorStub, and nothing changes when
     * that stub is null.
     */
    public void showEmpty() {
        if (ensureLayout(ViewState.EMPTY))
            switchTo(ViewState.EMPTY);
    }

    public void showError() {
        if (ensureLayout(ViewState.ERROR))
            switchTo(ViewState.ERROR);
    }

    public void showProgress() {
        if (ensureLayout(ViewState.LOADING))
            switchTo(ViewState.LOADING);
    }

    /**
     * onShow fires on every call, even for a view that is already visible, while onHide fires only
     * for views not already GONE. Example: with SUCCESS registered, showing EMPTY twice gives one
     * onHide for SUCCESS and two onShow calls for EMPTY. If type has no view, all views end up
     * hidden.
     */
    private void switchTo(int type) {
        for (int i = 0; i < viewsByType.size(); i++) {
            int key = viewsByType.keyAt(i);
            View view = viewsByType.valueAt(i);
            if (key == type) {
                view.setVisibility(View.VISIBLE);
                if (manager.viewStateListener != null) {
                    manager.viewStateListener.onShow(view, key);
                }
            } else {
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                    if (manager.viewStateListener != null) {
                        manager.viewStateListener.onHide(view, key);
                    }
                }
            }
        }
    }

    public void setEmptyText(String emptyTextRes) {
        if (emptyTextView != null) {
            // Null or empty text is ignored and the previous text stays.
            if (TextUtils.isEmpty(emptyTextRes)) return;
            emptyText = emptyTextRes;
            emptyTextView.setText(emptyText);
        }
    }

    /**
     * Returns true when a view for type exists or its stub was just inflated, and false when the
     * needed stub is null. Storing the view right after inflating keeps each stub to a single
     * inflate, which a ViewStub requires.
     */
    private boolean ensureLayout(int type) {
        boolean ensure = true;
        if (viewsByType.get(type) == null) {
            switch (type) {
                case ViewState.EMPTY:
                    if (manager.errorStub != null) {
                        // The layout must contain views with ids icon and message; iconRes and
                        // emptyText are applied only when nonzero and non-null.
                        View inflate = manager.errorStub.inflate();
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
                        emptyTextView = (TextView) inflate.findViewById(R.id.message);
                        if (iconRes != 0) imageView.setImageResource(iconRes);
                        if (emptyText != null) emptyTextView.setText(emptyText);
                        bindRetryClick(inflate, manager.emptyLayoutId);
                        viewsByType.put(type, inflate);
                    } else {
                        ensure = false;
                    }
                    break;
                case ViewState.ERROR:
                    // The error state inflates the manager's emptyStub.
                    if (manager.emptyStub != null) {
                        View inflate = manager.emptyStub.inflate();
                        bindRetryClick(inflate, manager.errorLayoutId);
                        viewsByType.put(type, inflate);
                    } else {
                        ensure = false;
                    }
                    break;
                case ViewState.LOADING:
                    if (manager.loadingStub != null) {
                        View inflate = manager.loadingStub.inflate();
                        bindRetryClick(inflate, manager.loadingLayoutId);
                        viewsByType.put(type, inflate);
                    } else {
                        ensure = false;
                    }
                    break;
            }
        }
        return ensure;
    }

    public void bindRetryClick(View parent, int layoutId) {
        // A nonzero manager.retryViewId wins; otherwise the layoutId argument is used as the view
        // id to look up.
        int retryViewId = manager.retryViewId == 0 ? retryViewId = layoutId : manager.retryViewId;
        View retryView = parent.findViewById(retryViewId);
        // No listener is bound when that view is absent or no RetryListener was set.
        if (retryView != null && manager.retryListener != null) {
            retryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.retryListener.onRetry();
                }
            });
        }
    }
}
