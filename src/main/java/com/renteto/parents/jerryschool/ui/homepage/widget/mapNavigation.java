/*
 * Filter bar with three tabs: location, classes and order. Tapping a tab toggles its checked flag,
 * restyles all three labels through setTextColor and reports the new flag to the
 * CategoryItemListener. After a tap that checks a tab, that tab is the only one checked, because
 * the other two flags are cleared. The two-argument constructor inflates the layout and binds
 * fields through ButterKnife, and onFinishInflate attaches the click handler. The set*Text methods
 * set a label and its flag without calling the listener.
 */
package com.renteto.parents.jerryschool.ui.homepage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class mapNavigation extends LinearLayout{

    @Bind(R.id.tv_location_choose) CheckedTextView tvLocationChoose;
    @Bind(R.id.oneCategory) RelativeLayout oneCategory;
    @Bind(R.id.tv_classes_choose) TextView tvClassesChoose;
    @Bind(R.id.twoCategory) RelativeLayout twoCategory;
    @Bind(R.id.tv_order_choose) TextView tvOrderChoose;
    @Bind(R.id.threeCategory) RelativeLayout threeCategory;

    /**
     * At most one flag is true after a tap; the set*Text methods may overwrite any of them
     * directly.
     */
    private boolean locationChecked = false;
    private boolean classesChecked = false;
    private boolean orderChecked = false;

    /**
     * The nested interface below, with its three toggle callbacks.
     */
    private CategoryItemListener categoryItemListener;

    public mapNavigation(Context context) {
        super(context);
    }

    public mapNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be attached to this view before ButterKnife.bind, which looks up its
        // child ids.
        LayoutInflater.from(context).inflate(R.layout.map_searchlist_item, this, true);
        ButterKnife.bind(this);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These are the same containers ButterKnife bound in the constructor. Clicks are attached
        // only here, so the tabs respond only once inflation has finished.
        oneCategory = (RelativeLayout)findViewById(R.id.oneCategory);
        twoCategory = (RelativeLayout)findViewById(R.id.twoCategory);
        threeCategory = (RelativeLayout)findViewById(R.id.threeCategory);

        oneCategory.setOnClickListener(categoryClickListener);
        twoCategory.setOnClickListener(categoryClickListener);
        threeCategory.setOnClickListener(categoryClickListener);
    }

    private View.OnClickListener categoryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // With no listener set, a tap changes neither the flags nor the colors.
            if (categoryItemListener != null) {
                switch (v.getId()) {
                    case R.id.oneCategory:
                        // Highlighting one tab resets the look and the flags of the other two.
                        if (!locationChecked) {
                            setTextColor(0);
                            locationChecked = true;
                            classesChecked = orderChecked = false;
                        } else {
                            // Tapping the checked tab again unchecks it and restores all three
                            // labels to the default style through index 3.
                            setTextColor(3);
                            locationChecked =false;
                        }
                        categoryItemListener.onLocationToggled(locationChecked);
                        break;

                    case R.id.twoCategory:
                        if (!classesChecked) {
                            setTextColor(1);
                            classesChecked = true;
                            // E.g. with location checked, tapping classes calls setTextColor(1),
                            // sets classesChecked and clears locationChecked. The listener gets
                            // onClassesToggled(true), and onLocationToggled is not called.
                            locationChecked = orderChecked = false;
                        } else {
                            setTextColor(3);
                            classesChecked =false;
                        }
                        categoryItemListener.onClassesToggled(classesChecked);
                        break;

                    case R.id.threeCategory:
                        if (!orderChecked) {
                            // Index 2 highlights the order label.
                            setTextColor(2);
                            orderChecked = true;
                            locationChecked = classesChecked = false;
                        } else {
                            setTextColor(3);
                            orderChecked =false;
                        }
                        categoryItemListener.onOrderToggled(orderChecked);
                        break;
                    default:break;
                }
            }
        }
    };

    /**
     * 设置文本和箭头的颜色
     * */
    public void setTextColor(int darfleft) {

        // Indices 0, 1 and 2 give the location, classes or order label the selected color and the
        // loc_select icon, and give the other two the default color and loc_default. Index 3
        // resets all three labels, and any other value changes nothing. Both drawables are loaded
        // again on every call.
        Drawable left = this.getResources().getDrawable(R.mipmap.loc_select);
        Drawable right = this.getResources().getDrawable(R.mipmap.loc_default);

        //这一步必须要做,否则不会显示.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());

        if (darfleft == 0) {
            tvLocationChoose.setTextColor(getResources().getColor(R.color.search_clear_textcolor)); //设置text的颜色
            tvLocationChoose.setCompoundDrawables(null, null, left, null); //设置箭头

            tvClassesChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色
            tvClassesChoose.setCompoundDrawables(null, null, right, null); //设置箭头

            tvOrderChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色
            tvOrderChoose.setCompoundDrawables(null, null, right, null); //设置箭头
        } else if (darfleft ==1) {
            tvClassesChoose.setTextColor(getResources().getColor(R.color.search_clear_textcolor)); //设置text的颜色
            tvClassesChoose.setCompoundDrawables(null, null, left, null); //设置箭头

            tvLocationChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色
            tvLocationChoose.setCompoundDrawables(null, null, right, null); //设置箭头

            tvOrderChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色
            tvOrderChoose.setCompoundDrawables(null, null, right, null); //设置箭头
        }
        else if (darfleft ==2) {
            tvOrderChoose.setTextColor(getResources().getColor(R.color.search_clear_textcolor)); //设置text的颜色
            tvOrderChoose.setCompoundDrawables(null, null, left, null); //设置箭头

            tvClassesChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色
            tvClassesChoose.setCompoundDrawables(null, null, right, null); //设置箭头

            tvLocationChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色
            tvLocationChoose.setCompoundDrawables(null, null, right, null); //设置箭头
        } else if (darfleft==3) {
            tvLocationChoose.setCompoundDrawables(null, null, right, null); //设置箭头
            tvLocationChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色

            tvClassesChoose.setCompoundDrawables(null, null, right, null); //设置箭头
            tvClassesChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色

            tvOrderChoose.setCompoundDrawables(null, null, right, null); //设置箭头
            tvOrderChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色

        }

        }

    public void setLocationText(String text, boolean checked){
        // Stores checked as given but always draws the label in the default style, so the look
        // does not follow the flag. The listener is not called.
        locationChecked = checked;
        Drawable right = this.getResources().getDrawable(R.mipmap.loc_default);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tvLocationChoose.setText(text);
        tvLocationChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色
        tvLocationChoose.setCompoundDrawables(null, null, right, null); //设置箭头
    }

    public void setClassesText(String text, boolean checked){
        // Works like setLocationText, for the classes tab.
        classesChecked = checked;
        Drawable right = this.getResources().getDrawable(R.mipmap.loc_default);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tvClassesChoose.setText(text);

        tvClassesChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色
        tvClassesChoose.setCompoundDrawables(null, null, right, null); //设置箭头
    }


    public void setOrderText(String text, boolean checked){
        // Works like setLocationText, for the order tab.
        orderChecked = checked;
        Drawable right = this.getResources().getDrawable(R.mipmap.loc_default);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tvOrderChoose.setText(text);

        tvOrderChoose.setTextColor(getResources().getColor(R.color.search_textcolor)); //设置text的颜色tvOrderChoose
        tvOrderChoose.setCompoundDrawables(null, null, right, null); //设置箭头
    }


    /**
     * Passing null makes the click handler ignore taps.
     */
    public void setCategoryItemListener(CategoryItemListener categoryItemListener){
        this.categoryItemListener = categoryItemListener;
    }

    /**
     * Each callback gets the tab's flag after the toggle: true when the tap checked it, false when
     * it unchecked it. The tabs cleared by checking another get no callback.
     */
    public interface CategoryItemListener {
        void onLocationToggled(boolean checked);
        void onClassesToggled(boolean checked);
        void onOrderToggled(boolean checked);
    }
}
