/*
 * Footer for the pull-up load-more gesture that swaps its text, progress bar and success icon as
 * the swipe layout calls its hooks. onSwipe shows a hint that depends on how far the footer is
 * pulled. onLoadMore shows the progress bar. complete() swaps the progress bar for the success
 * icon, and onPrepare and onReset hide the icon again.
 */
package com.renteto.parents.jerryschool.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.renteto.parents.jerryschool.R;

public class ClassicLoadMoreFooter extends SwipeLoadMoreFooterLayout {
    private TextView loadMoreText;
    private ImageView successIcon;
    private ProgressBar progressBar;

    /**
     * A field initializer runs after the View super constructor, so getResources() is already
     * usable. The value is the pull distance that switches the hint text.
     */
    private int footerHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);

    public ClassicLoadMoreFooter(Context context) {
        this(context, null);
    }

    public ClassicLoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicLoadMoreFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The ids must exist in the inflated layout; otherwise the view fields stay null and the
        // later hooks fail.
        loadMoreText = (TextView) findViewById(R.id.tvLoadMore);
        successIcon = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {
        successIcon.setVisibility(GONE);
    }

    @Override
    public void onSwipe(int y, boolean isComplete) {
        // Once the swipe is complete, the icons from complete() are left as they are.
        if (!isComplete) {
            successIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // y is negative while pulling up. For example, with footerHeight 60, y = -70 shows the
            // release hint and y = -30 shows the pull hint.
            if (-y >= footerHeight) {
                loadMoreText.setText("松开加载更多");
            } else {
                loadMoreText.setText("上拉加载");
            }
        }
    }

    @Override
    public void onLoadMore() {
        loadMoreText.setText("努力加载中...");
        // Stays visible until complete() or the next incomplete onSwipe hides it.
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void complete() {
        progressBar.setVisibility(View.GONE);
        successIcon.setVisibility(VISIBLE);
    }

    @Override
    public void onReset() {
        successIcon.setVisibility(GONE);
    }
}
