/*
 * Button whose background is a StateListDrawable built from styled attributes, using either two
 * supplied drawables or two GradientDrawables made from fill colours, stroke colours and corner
 * radii, plus an optional text ColorStateList. The isSelected attribute moves the highlight from
 * the pressed state to the selected state. setEnabled and setEnabledWithColor show a grey or given
 * colour while disabled and restore stateDrawable when enabled.
 */
package com.renteto.parents.jerryschool.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.renteto.parents.jerryschool.R;

/**
 * 自定义带点击效果的Button
 */
public class CarouseButton extends Button {

    /**
     * strokeWidth keeps its 2 px default only on the one-argument path, since initAttrs reads it
     * again with the same fallback; cornerRadius also shapes the disabled backgrounds.
     */
    private int cornerRadius, strokeWidth = 2;
    private StateListDrawable stateDrawable;

    /**
     * Without attributes, the existing theme background becomes the only, catch-all entry of
     * stateDrawable so that setEnabled(true) can restore it; with no background, stateDrawable
     * stays null.
     */
    public CarouseButton(Context context) {
        super(context);
        Drawable defaultBackground = getBackground();
        if (defaultBackground != null) {
            stateDrawable = new StateListDrawable();
            stateDrawable.addState(new int[]{}, defaultBackground);
            setBackgroundDrawable(stateDrawable);
        }
    }

    public CarouseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CarouseButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // In the layout editor, no attributes are read and stateDrawable stays null.
        if (!isInEditMode()) {
            // 自定义属性值
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customButton);
            // 背景填充色
            int normalFillColor = typedArray.getColor(0, 0);
            // Attributes are read by position in R.styleable.customButton, so these indices must
            // follow that styleable's declared order; every colour defaults to 0, which the code
            // below treats as unset.
            int pressedFillColor = typedArray.getColor(1, 0);
            int strokeColor = typedArray.getColor(2, 0);
            // 圆角角度
            cornerRadius = typedArray.getDimensionPixelSize(5, 0);
            int leftTopRadius = typedArray.getDimensionPixelSize(6, 0);
            int leftBottomRadius = typedArray.getDimensionPixelSize(7, 0);
            int rightTopRadius = typedArray.getDimensionPixelSize(8, 0);
            int rightBottomRadius = typedArray.getDimensionPixelSize(9, 0);
            Drawable notPressedDrawable = typedArray.getDrawable(10);
            Drawable pressedDrawable = typedArray.getDrawable(11);
            boolean isSelected = typedArray.getBoolean(12, false);

            int defalutTextColor = typedArray.getColor(13, 0);
            int activeTextColor = typedArray.getColor(14, 0);

            strokeWidth = typedArray.getDimensionPixelSize(15, 2);
            int normalStrokeColor = typedArray.getColor(3, 0);
            int pressedStrokeColor = typedArray.getColor(4, 0);

            // All values are read before recycle, because the TypedArray must not be used
            // afterwards.
            typedArray.recycle();

            stateDrawable = new StateListDrawable();
            // Two supplied drawables take priority, and in that case the fill, stroke, radius and
            // text colour attributes are all ignored.
            if (notPressedDrawable != null && pressedDrawable != null) {
                if (isSelected) {
                    stateDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
                } else {
                    stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                }
                // StateListDrawable uses the first entry whose states match, and an empty array
                // matches every state, so this catch-all must be added after the pressed or
                // selected entry.
                stateDrawable.addState(new int[]{}, notPressedDrawable);
                setBackgroundDrawable(stateDrawable);
            } else {
                // 正常状态
                GradientDrawable normalDrawable = new GradientDrawable();
                normalDrawable.setColor(normalFillColor);
                // A uniform radius wins over per-corner radii; setCornerRadii takes x,y pairs
                // clockwise from the top-left, so leftTop 8 with the rest 0 rounds only the
                // top-left corner.
                if (cornerRadius != 0) {
                    // 4个角同时设置
                    normalDrawable.setCornerRadius(cornerRadius);
                } else if (leftTopRadius != 0 || leftBottomRadius != 0 || rightTopRadius != 0 || rightBottomRadius != 0) {
                    // 4个角分别设置
                    normalDrawable.setCornerRadii(new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius});
                }

                // The normal-state stroke colour overrides the shared strokeColor; a stroke of
                // strokeWidth is always applied, and with both colours at 0 it is fully
                // transparent.
                if (normalStrokeColor != 0) {
                    normalDrawable.setStroke(strokeWidth, normalStrokeColor);
                } else {
                    normalDrawable.setStroke(strokeWidth, strokeColor);
                }

                // 按下状态
                if (pressedFillColor != 0 || pressedStrokeColor != 0) {
                    // A highlighted entry exists only when a pressed fill or pressed stroke colour
                    // is set; otherwise the button keeps its normal look when pressed.
                    GradientDrawable pressedDrawable1 = new GradientDrawable();
                    pressedDrawable1.setColor(pressedFillColor);

                    if (cornerRadius != 0) {
                        pressedDrawable1.setCornerRadius(cornerRadius);
                    } else if (leftTopRadius != 0 || leftBottomRadius != 0 || rightTopRadius != 0 || rightBottomRadius != 0) {
                        pressedDrawable1.setCornerRadii(new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius});
                    }

                    if (pressedStrokeColor != 0) {
                        pressedDrawable1.setStroke(strokeWidth, pressedStrokeColor);
                    } else {
                        pressedDrawable1.setStroke(strokeWidth, strokeColor);
                    }

                    if (isSelected) {
                        stateDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable1);
                    } else {
                        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable1);
                    }
                }

                // Added last for the same first-match reason as the catch-all above.
                stateDrawable.addState(new int[]{}, normalDrawable);

                // 设置背景
                setBackgroundDrawable(stateDrawable);

                // button字体颜色不为空
                if (defalutTextColor != 0 && activeTextColor != 0) {
                    // Text colours apply only when both are non-zero; states are matched in order,
                    // so selected and pressed both get activeTextColor, and every other state gets
                    // the default colour.
                    int[][] states = new int[3][1];
                    states[0] = new int[]{android.R.attr.state_selected};
                    states[1] = new int[]{android.R.attr.state_pressed};
                    states[2] = new int[]{};
                    // 会按states数组的索引值,对应为其设置不同的textColor
                    setTextColor(new ColorStateList(states, new int[]{activeTextColor, activeTextColor, defalutTextColor}));
                }
            }
        }
    }

    /**
     * Disabling installs a gray_4 rounded rectangle when cornerRadius is set, or a flat gray_4
     * otherwise; enabling reinstalls stateDrawable, which clears the background when stateDrawable
     * is null.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            setBackgroundDrawable(stateDrawable);
        } else {
            if (cornerRadius != 0) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(getResources().getColor(R.color.gray_4));
                drawable.setCornerRadius(cornerRadius);
                setBackgroundDrawable(drawable);
            } else {
                setBackgroundColor(getResources().getColor(R.color.gray_4));
            }
        }
        super.setEnabled(enabled);
    }

    /**
     * Works like setEnabled, but color is a colour resource ID resolved through getResources(),
     * not a colour value.
     */
    public void setEnabledWithColor(boolean enabled, int color) {
        if (enabled) {
            setBackgroundDrawable(stateDrawable);
        } else {
            if (cornerRadius != 0) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(getResources().getColor(color));
                drawable.setCornerRadius(cornerRadius);
                setBackgroundDrawable(drawable);
            } else {
                setBackgroundColor(getResources().getColor(color));
            }
        }
        super.setEnabled(enabled);
    }
}
