/*
 * Stands in for a list in one of three states: loading (progress bar only), empty (icon and
 * message) or error (icon, message and retry button). Messages and icons come from XML attributes,
 * with the app's defaults when an attribute is missing. The many showEmpty and showError names all
 * lead to the same two states. One click listener, set on both the whole layout and the retry
 * button, calls the refresh listener unless the progress bar is visible, so taps during loading
 * are ignored.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * The page shown in place of a list: loading, empty (an icon and a message) or error (a message and a
 * retry button). A tap on the page in the empty or error state asks the listener to refresh.
 */
public class EmptyPageLayout extends FrameLayout {
    private final ImageView iconView;
    private final TextView messageView;
    private final TextView retryButton;
    private final ProgressBar progressBar;
    /**
     * setMessageText also changes this, so the next showEmpty uses the new text.
     */
    private String emptyMessage;
    private String errorMessage;
    private int emptyIcon;
    private int errorIcon;
    private EmptyPageRefreshListener listener;

    public EmptyPageLayout(Context context) {
        this(context, null);
    }

    public EmptyPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become this layout's own, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_empty_page, this, true);
        iconView = (ImageView) findViewById(R.id.emptyPageIcon);
        messageView = (TextView) findViewById(R.id.emptyPageMessage);
        retryButton = (TextView) findViewById(R.id.emptyPageRetry);
        progressBar = (ProgressBar) findViewById(R.id.emptyPageProgress);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyPageLayout);
        emptyMessage = a.getString(R.styleable.EmptyPageLayout_emptyMessage);
        errorMessage = a.getString(R.styleable.EmptyPageLayout_errorMessage);
        // A missing icon attribute falls back to the base empty or error picture.
        emptyIcon = a.getResourceId(R.styleable.EmptyPageLayout_emptyIcon, R.mipmap.base_empty_page);
        errorIcon = a.getResourceId(R.styleable.EmptyPageLayout_errorIcon, R.mipmap.base_error_page);
        a.recycle();
        // getString gives null for an absent attribute, so the app's default strings are filled in
        // here.
        if (emptyMessage == null) {
            emptyMessage = context.getString(R.string.base_empty);
        }
        if (errorMessage == null) {
            errorMessage = context.getString(R.string.base_load_error);
        }
        OnClickListener refresh = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is visible from showLoading until the next show call, so no
                // refresh can be asked for while a load is running.
                if (listener != null && progressBar.getVisibility() != VISIBLE) {
                    listener.onRefresh();
                }
            }
        };
        setOnClickListener(refresh);
        // The retry button takes its own clicks, so it gets the same listener; otherwise a tap on
        // it would not reach the layout's listener.
        retryButton.setOnClickListener(refresh);
    }

    public void setOnRefreshListener(EmptyPageRefreshListener listener) {
        this.listener = listener;
    }

    public void setMessageText(String message) {
        emptyMessage = message;
        // The text on screen changes at once, whatever the state; in the error state this replaces
        // the error text until the next show call.
        messageView.setText(message);
    }

    public void setEmptyMessage(int resId) {
        setMessageText(getContext().getString(resId));
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        // Hiding the icon, message and retry button leaves only the progress bar.
        progressBar.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
        messageView.setVisibility(GONE);
        retryButton.setVisibility(GONE);
    }

    public void showEmpty() {
        show(emptyIcon, emptyMessage, false);
    }

    public void show() {
        showEmpty();
    }

    public void showEmptyPage() {
        showEmpty();
    }

    public void showEmptyState() {
        showEmpty();
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void showError() {
        show(errorIcon, errorMessage, true);
    }

    public void showErrorPage() {
        showError();
    }

    public void showErrorState() {
        showError();
    }

    public void showErrorView() {
        showError();
    }

    public void showNetworkError() {
        showError();
    }

    public void showRetry() {
        showError();
    }

    /**
     * Shared by both states: it hides the progress bar, shows the icon and the message, and shows
     * the retry button only when retry is true.
     */
    private void show(int icon, String message, boolean retry) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(icon);
        messageView.setVisibility(VISIBLE);
        messageView.setText(message);
        retryButton.setVisibility(retry ? VISIBLE : GONE);
    }

    public interface EmptyPageRefreshListener {
        void onRefresh();
    }

    public interface OnRefreshListener extends EmptyPageRefreshListener {
    }

    public interface OnRetryListener extends EmptyPageRefreshListener {
        void onRetry();

        /**
         * Implementers write only onRetry; this default forwards the layout's onRefresh call to
         * it.
         */
        @Override
        default void onRefresh() {
            onRetry();
        }
    }
}
