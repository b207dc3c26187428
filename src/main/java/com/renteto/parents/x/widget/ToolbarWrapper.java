/*
 * Inflates its own layout into the Toolbar, which gives it a centred title, a right text button
 * and a right image button. It fills them from the centerTitle, rightText and rightIcon XML
 * attributes. setTitle is redirected to the centred title once that view exists. The text button
 * is hidden when its text is empty. The image button is shown by any call to setRightImage.
 * Callers attach click handlers through the two getters.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * The screens' title bar: a Toolbar with a centred title, a text button and an image button on the
 * right. Each button is shown once it is given a text or an image.
 */
public class ToolbarWrapper extends Toolbar {
    private TextView centerTitle;
    private TextView rightTextButton;
    private ImageView rightImageButton;

    public ToolbarWrapper(Context context) {
        this(context, null);
    }

    public ToolbarWrapper(Context context, AttributeSet attrs) {
        // Uses the theme's toolbarStyle as the default style, as a plain Toolbar would.
        this(context, attrs, R.attr.toolbarStyle);
    }

    public ToolbarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this Toolbar before they
        // are looked up by id below.
        LayoutInflater.from(context).inflate(R.layout.widget_toolbar_wrapper, this, true);
        centerTitle = (TextView) findViewById(R.id.toolbarCenterTitle);
        rightTextButton = (TextView) findViewById(R.id.toolbarRightText);
        rightImageButton = (ImageView) findViewById(R.id.toolbarRightImage);
        // From the one-argument constructor attrs is null, and every lookup then returns its
        // default, so getString returns null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolbarWrapper);
        setCenterTitle(a.getString(R.styleable.ToolbarWrapper_centerTitle));
        // A missing rightText attribute passes null, which hides the text button.
        setRightText(a.getString(R.styleable.ToolbarWrapper_rightText));
        // 0 means the attribute is absent. The image button then keeps the visibility set in the
        // layout.
        int rightIcon = a.getResourceId(R.styleable.ToolbarWrapper_rightIcon, 0);
        if (rightIcon != 0) {
            setRightImage(rightIcon);
        }
        // Returns the TypedArray to the system. No attribute may be read after this line.
        a.recycle();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Toolbar's own constructor can call setTitle before the fields here are assigned. Until
        // centerTitle exists, the title goes to Toolbar's built-in title.
        if (centerTitle == null) {
            super.setTitle(title);
        } else {
            setCenterTitle(title);
        }
    }

    public void setCenterTitle(CharSequence title) {
        // No null check. This is only valid once the constructor has found centerTitle.
        centerTitle.setText(title);
    }

    public void setCenterTitle(int resId) {
        centerTitle.setText(resId);
    }

    public TextView getCenterTitle() {
        return centerTitle;
    }

    public void setRightText(CharSequence text) {
        rightTextButton.setText(text);
        // A null or empty text hides the button, and any other text shows it.
        rightTextButton.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setRightImage(int resId) {
        rightImageButton.setImageResource(resId);
        // The image button becomes visible on every call, whatever resource is passed.
        rightImageButton.setVisibility(View.VISIBLE);
    }

    public TextView getRightTextButton() {
        return rightTextButton;
    }

    public ImageView getRightImageButton() {
        return rightImageButton;
    }
}
