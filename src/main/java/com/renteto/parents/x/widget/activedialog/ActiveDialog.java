/*
 * Shows advert pictures in a ViewPager inside a plain Dialog, after a delay, on the main thread.
 * The setters only store fields, so they must be called before show(). show() reads margin,
 * dimAmount and gravity once to size and place the window. Each page loads its picture with Glide
 * and passes a tap, with that page's AdInfo, to the listener. dismiss() removes any pending show
 * before closing, so dismissing during the delay keeps the dialog from appearing later.
 */
package com.renteto.parents.x.widget.activedialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;

import java.util.List;

/**
 * The home page's advert dialog: the adverts side by side in a pager; a tap reports the advert.
 */
public class ActiveDialog {
    private final Activity activity;
    private final List<AdInfo> ads;
    private final Dialog dialog;
    private OnAdClickListener listener;
    private int margin = 0;
    private int delay = 0;
    private float dimAmount = 0.5f;
    private int gravity = -1;
    /**
     * Bound to the main looper so the delayed show runs on the UI thread whichever thread calls
     * show(), and dismiss() can cancel it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ActiveDialog(Activity activity, List<AdInfo> ads) {
        this.activity = activity;
        this.ads = ads;
        this.dialog = new Dialog(activity);
        // The title feature has to be requested before content is set, and show() sets the content
        // later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public ActiveDialog setOnAdClickListener(OnAdClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ActiveDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public ActiveDialog setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public ActiveDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public ActiveDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Shows the dialog after the delay set.
     */
    public void show() {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ads.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Held final so the click listener below reports the advert of this page, not
                // whichever page is current at tap time.
                final AdInfo ad = ads.get(position);
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(activity).load(ad.getImageUrl()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onAdClick(v, ad);
                    }
                });
                // The pager leaves adding the view to instantiateItem; returning the same view as
                // the key matches the identity test in isViewFromObject.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The width is the screen width less the margin on both sides, and the height keeps a 3:4
        // ratio: a 1080-pixel screen with margin 60 gives 960 by 1280.
        int width = activity.getResources().getDisplayMetrics().widthPixels - 2 * margin;
        dialog.setContentView(pager, new ViewGroup.LayoutParams(width, width * 4 / 3));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            // Gravity is applied only when set to something other than these two values; otherwise
            // the window keeps the gravity it already has.
            if (gravity != -1 && gravity != -11) {
                params.gravity = gravity;
            }
            window.setAttributes(params);
            // dimAmount only takes effect while FLAG_DIM_BEHIND is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, because the activity may start finishing during
                // the delay; in that case the dialog is not shown.
                if (!activity.isFinishing()) dialog.show();
            }
        }, delay);
    }

    public void dismiss() {
        // Passing null removes every pending callback of this handler, including the delayed show.
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public interface OnAdClickListener {
        void onAdClick(View view, AdInfo adInfo);
    }
}
