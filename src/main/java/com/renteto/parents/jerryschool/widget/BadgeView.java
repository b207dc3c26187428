package com.renteto.parents.jerryschool.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {

    private Context context;

    private static Animation hideAnimation;
    private static Animation showAnimation;

    private boolean customBackground = false;

    /**
     * Target view for the badge.
     */
    private View target;

    /**
     * Badge position.
     */
    private int badgePosition;

    /**
     * Badge margin around the badge (Default: 5dp)
     */
    private int badgeMargin;

    /**
     * Color of the badge.
     */
    private int badgeColor;

    /**
     * Indicates if badge is shown or not.
     */
    private boolean shown;

    /**
     * Default background for the badge.
     */
    private ShapeDrawable background;

    /**
     * Index of the tab when the target is a TabWidget.
     */
    private int tabIndex;

    /**
     * Badge constructor with a target view.
     *
     * @param context
     * @param target View the view
     */
    public BadgeView(Context context, View target) {
        this(context, null, android.R.attr.textViewStyle, target, 0);
    }

    /**
     * Badge constructor with a target view and a tab index.
     *
     * @param context
     * @param attrs
     * @param target
     * @param tabIndex
     */
    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex) {
        super(context, attrs, defStyle);
        init(context, target, tabIndex);
    }

    public BadgeView(Context context) {
        this(context, (AttributeSet) null, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }


    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    /**
     * Initializes badge.
     *
     * @param context
     * @param target
     * @param tabIndex
     */
    private void init(Context context, View target, int tabIndex) {
        this.context = context;
        this.target = target;
        this.tabIndex = tabIndex;
        // apply defaults (position 2: top right)
        this.badgePosition = 2;
        this.badgeMargin = dpToPx(5);
        this.badgeColor = Color.RED;

        // set default font weight to bold!
        setTypeface(Typeface.DEFAULT_BOLD);

        // set default padding
        int paddingPixels = dpToPx(5);
        this.setPadding(paddingPixels, 0, paddingPixels, 0);
        // set default color to white
        this.setTextColor(Color.WHITE);

        // initialize default animations
        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(200);

        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(200);

        // set shown to false
        this.shown = false;

        // bind badge to target view
        if (this.target != null) {
            applyToTarget(this.target);
        } else {
            show();
        }
    }

    /**
     * Applies the badge around the target view.
     */
    private void applyToTarget(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewParent viewParent = view.getParent();
        // create an empty frame layout instance
        FrameLayout frameLayout = new FrameLayout(context);
        if (view instanceof TabWidget){
             target = ((TabWidget) view).getChildTabViewAt(this.tabIndex);
            ((ViewGroup)target).addView(frameLayout,new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            this.setVisibility(View.GONE);
            frameLayout.addView(this);
        }else {
            ViewGroup parent = (ViewGroup) viewParent;
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(frameLayout, index, layoutParams);
            // add target view to frame
            frameLayout.addView(view);
            // makes sure badge is not showing
            this.setVisibility(View.GONE);
            // add badge
            frameLayout.addView(this);
            parent.invalidate();
        }
    }

    /**
     * Shows badge on the target.
     */
    public void show() {
        show(false, null);
    }

    /**
     * Hide badge on the target.
     *
     * @param animate whether to animate the hide
     */
    public void hide(boolean animate) {
        this.hide(animate, BadgeView.hideAnimation);
    }

    /**
     * Shows badge on the target with animation.
     *
     * @param anim            Animation the animation of the show
     * @param animOut         Animation the animation of the hide
     */
    public void show(Animation anim, Animation animOut) {
        show(true, anim, animOut);
    }

    public void toggle(Animation animIn, Animation animOut) {
        if (shown) {
            hide(animOut != null, animOut);
        } else {
            show(animIn != null, animIn);
        }
    }

    private ShapeDrawable createCircleBackground() {
        return new CircleDrawable(context, badgeMargin);
    }

    /**
     * Shows the badge with or without animation.
     *
     * @param animate
     * @param anim
     */
    private void show(boolean animate, Animation anim) {
        if (this.getBackground() == null) {
            if (background == null && customBackground) {
                background = createCircleBackground();
            } else
                background = getDefaultBackground();
            setBackgroundDrawable(background);
        }
        applyLayoutParams();
        if (animate)
            this.startAnimation(anim);
        this.setVisibility(View.VISIBLE);
        this.shown = true;
    }

    /**
     * Hides the badge with or without animation.
     *
     * @param animate
     * @param anim
     */
    private void hide(boolean animate, Animation anim) {
        if (animate) {
            this.startAnimation(anim);
        }
        this.setVisibility(View.GONE);
        this.shown = false;
    }

    /**
     * Shows the badge with or without animation.
     *
     * @param animate
     * @param show
     * @param hide
     */
    private void show(boolean animate, Animation show, Animation hide) {
        this.show(animate && (show != null), show);
    }

    /**
     * Returns the default background for the badge.
     *
     * @return ShapeDrawable the default background for the badge
     */
    private ShapeDrawable getDefaultBackground() {
        int r = dpToPx(8);
        float[] outerR = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(badgeColor);
        return drawable;
    }

    /**
     * Set the layout parameters of the view.
     */
    private void applyLayoutParams() {

        FrameLayout.LayoutParams
                layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 1: top left, 2: top right, 3: bottom left, 4: bottom right, 5: top right without margin
        switch (badgePosition) {

            case 1:
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                layoutParams.setMargins(badgeMargin, badgeMargin, 0, 0);
                break;
            case 2:
                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                layoutParams.setMargins(0, badgeMargin, badgeMargin, 0);
                break;

            case 3:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                layoutParams.setMargins(badgeMargin, 0, 0, badgeMargin);
                break;
            case 4:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                layoutParams.setMargins(0, 0, badgeMargin, badgeMargin);
                break;
            case 5:
                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                layoutParams.setMargins(0, 0, 0, 0);
                break;
        }
        this.setLayoutParams(layoutParams);
    }

    /**
     * Is badge shown in target view?
     *
     * @return boolean
     */
    @Override
    public boolean isShown() {
        return this.shown;
    }

    /**
     * Returns target view
     *
     * @return View
     */
    public View getTarget() {
        return this.target;
    }

    /**
     * Set the position of the badge in the target view.
     *
     * @param badgePosition Position (1 to 5, see applyLayoutParams)
     */
    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
    }

    /**
     * Set badge's margin
     *
     * @param badgeMargin px
     */
    public void setBadgeMargin(int badgeMargin) {
        this.badgeMargin = badgeMargin;
    }

    /**
     * Set badge's color
     *
     * @param badgeColor Color
     */
    public void setBadgeBackgroundColor(int badgeColor) {
        this.badgeColor = badgeColor;
        this.background = getDefaultBackground();
        setBackgroundDrawable(this.background);
    }

    /**
     * Converts dp to px
     *
     * @param dp
     * @return
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    class CircleDrawable extends ShapeDrawable {

        private Paint paint;

        private Context context;
        private int size;

        public CircleDrawable(Context context, int size) {
            this.context = context;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(badgeColor);
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawCircle(badgeMargin / 2, badgeMargin / 2,
                    size / 2, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }


        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

    }

}
