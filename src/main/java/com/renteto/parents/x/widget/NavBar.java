package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.bus.event.Counter;

/**
 * Bottom tab bar with five tabs: home page, category, timetable, mall and mine. Each tab is a
 * LinearLayout holding an icon and a text, and the checked pair marks the selected tab.
 */
public class NavBar extends LinearLayout {
    @Bind(R.id.homePageIcon)
    CheckedTextView homePageIcon;
    @Bind(R.id.homePageText)
    CheckedTextView homePageText;
    @Bind(R.id.homePage)
    LinearLayout homePage;
    @Bind(R.id.categoryIcon)
    CheckedTextView categoryIcon;
    @Bind(R.id.categoryText)
    CheckedTextView categoryText;
    @Bind(R.id.category)
    LinearLayout category;
    @Bind(R.id.timeTableIcon)
    CheckedTextView timeTableIcon;
    @Bind(R.id.timeTableText)
    CheckedTextView timeTableText;
    @Bind(R.id.timeTable)
    LinearLayout timeTable;
    @Bind(R.id.mineIcon)
    CheckedTextView mineIcon;
    @Bind(R.id.mineText)
    CheckedTextView mineText;
    @Bind(R.id.mine)
    LinearLayout mine;
    @Bind(R.id.mallIcon)
    CheckedTextView mallIcon;
    @Bind(R.id.mallText)
    CheckedTextView mallText;
    @Bind(R.id.mall)
    LinearLayout mall;
    @Bind(R.id.navbarRed) TextView navbarRed;

    /**
     * Index order is home page, category, timetable, mall, mine. onFinishInflate reads index 3 for
     * mall and 4 for mine, so entries must keep this order.
     */
    int[] firstTemplateIconRes = {
            R.drawable.navbar_homepage_button_templete_first_selector,
            R.drawable.navbar_category_button_templete_first_selector,
            R.drawable.navbar_timetable_button_templete_first_selector,
            R.drawable.navbar_mall_button_templete_first_selector,
            R.drawable.navbar_mine_button_templete_first_selector
    };
    int[] iconSelectorRes = {
            R.drawable.navbar_homepage_button_selector,
            R.drawable.navbar_category_button_selector,
            R.drawable.navbar_timetable_button_selector,
            R.drawable.navbar_mall_button_selector,
            R.drawable.navbar_mine_button_selector
    };
    int[] defaultIconRes = {
            R.drawable.navbar_homepage_button_selector,
            R.drawable.navbar_category_button_selector,
            R.drawable.navbar_timetable_button_selector,
            R.drawable.navbar_mall_button_selector,
            R.drawable.navbar_mine_button_selector
    };
    int[] textColorRes = {
            R.color.navbar_button_textcolor_templete_first_selector,
            R.color.navbar_button_textcolor_selector
    };

    public NavBar(Context context) {
        super(context, null);
    }

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are added here so they already exist when the inflater that created this view
        // calls onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.widget_navbar, this, true);
    }


    private Resources resources;
    private OnNavBarActionListener listener;
    private ColorStateList textColors;
    /**
     * Starts as the home page tab, so tapping home page is ignored until another tab has been
     * selected.
     */
    private int selectedId = R.id.homePage;
    /**
     * True between ACTION_DOWN and ACTION_UP on a tab, while the other tabs are unclickable.
     */
    private boolean touchLocked = false;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because every view field is null until this call.
        ButterKnife.bind(this);
        resources = ParentApplication.getInstance().getResources();

        switch (AppConfig.templet) {
            case templet001:
                //图标
                homePageIcon.setBackgroundResource(firstTemplateIconRes[0]);
                categoryIcon.setBackgroundResource(firstTemplateIconRes[1]);
                timeTableIcon.setBackgroundResource(firstTemplateIconRes[2]);
                mallIcon.setBackgroundResource(firstTemplateIconRes[3]);
                mineIcon.setBackgroundResource(firstTemplateIconRes[4]);
                //文字
                textColors = resources.getColorStateList(R.color.navbar_button_textcolor_templete_first_selector);
                // A null list leaves the layout's own text colours in place.
                if (textColors != null) {
                    homePageText.setTextColor(textColors);
                    categoryText.setTextColor(textColors);
                    timeTableText.setTextColor(textColors);
                    mallText.setTextColor(textColors);
                    mineText.setTextColor(textColors);
                }
                break;
            default:
                //图标
                homePageIcon.setBackgroundResource(iconSelectorRes[0]);
                categoryIcon.setBackgroundResource(iconSelectorRes[1]);
                timeTableIcon.setBackgroundResource(iconSelectorRes[2]);
                mallIcon.setBackgroundResource(iconSelectorRes[3]);
                mineIcon.setBackgroundResource(iconSelectorRes[4]);
                //文字
                textColors = resources.getColorStateList(R.color.navbar_button_textcolor_selector);
                if (textColors != null) {
                    homePageText.setTextColor(textColors);
                    categoryText.setTextColor(textColors);
                    timeTableText.setTextColor(textColors);
                    mallText.setTextColor(textColors);
                    mineText.setTextColor(textColors);
                }
                break;
        }

        // Only one listed environment shows the mall tab. Every other value, including unlisted
        // ones, hides it, and a GONE tab gets no touches.
        switch (AppConfig.environment) {
            case JiaYi:
            case TengFei:
                mall.setVisibility(GONE);
                break;
            case Jerry:
                mall.setVisibility(VISIBLE);
                break;
            default:
                mall.setVisibility(GONE);
                break;
        }

        homePage.setOnClickListener(clickListener);
        category.setOnClickListener(clickListener);
        timeTable.setOnClickListener(clickListener);
        mine.setOnClickListener(clickListener);
        mall.setOnClickListener(clickListener);
        // touchListener returns false, so the tab's click still fires after it.
        homePage.setOnTouchListener(touchListener);
        category.setOnTouchListener(touchListener);
        timeTable.setOnTouchListener(touchListener);
        mall.setOnTouchListener(touchListener);
        mine.setOnTouchListener(touchListener);
    }

    public void refreshRedDot() {
        // The null check must come first, since comparing a null Integer with 0 would throw on
        // unboxing. A zero or negative count also hides the dot.
        if (Counter.pending != null) {
            if (Counter.pending > 0) {
                navbarRed.setText(Counter.pending.toString());
                navbarRed.setVisibility(VISIBLE);
            } else {
                navbarRed.setVisibility(GONE);
            }
        } else {
            navbarRed.setVisibility(GONE);
        }
    }

    /**
     * While one tab is held down, the others are made unclickable so a second tab can't be
     * selected in the same gesture. Lifting restores them all.
     */
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!touchLocked) {
                        touchLocked = true;
                        setTabsClickable(v.getId(), false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchLocked) {
                        touchLocked = false;
                        setTabsClickable(-1, true);
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Sets every tab to clickable, then forces excludeId back to clickable. Passing -1 matches no
     * tab and applies clickable to all five.
     */
    private void setTabsClickable(int excludeId, boolean clickable) {
        homePage.setClickable(clickable);
        category.setClickable(clickable);
        timeTable.setClickable(clickable);
        mine.setClickable(clickable);
        mall.setClickable(clickable);
        switch (excludeId) {
            case R.id.homePage:
                homePage.setClickable(true);
                break;
            case R.id.category:
                category.setClickable(true);
                break;
            case R.id.timeTable:
                timeTable.setClickable(true);
                break;
            case R.id.mall:
                mall.setClickable(true);
                break;
            case R.id.mine:
                mine.setClickable(true);
                break;
        }
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing until a listener is set, and ignores a tap on the already selected tab.
            if (listener != null && selectedId != v.getId()) {
                // The listener runs after the old checks are cleared but before the new tab is
                // checked and selectedId changes. Inside the callback no tab is checked and
                // selectedId still names the previous tab.
                clearChecked();
                switch (v.getId()) {
                    case R.id.homePage:
                        listener.onHomePageSelected();
                        break;
                    case R.id.category:
                        listener.onCategorySelected();
                        break;
                    case R.id.timeTable:
                        listener.onTimeTableSelected();
                        break;
                    case R.id.mall:
                        listener.onMallSelected();
                        break;
                    case R.id.mine:
                        listener.onMineSelected();
                        break;
                }
                checkTab(v.getId());
                selectedId = v.getId();
            }
        }
    };

    private void clearChecked() {
        homePageText.setChecked(false);
        homePageIcon.setChecked(false);
        categoryText.setChecked(false);
        categoryIcon.setChecked(false);
        timeTableText.setChecked(false);
        timeTableIcon.setChecked(false);
        mallText.setChecked(false);
        mallIcon.setChecked(false);
        mineText.setChecked(false);
        mineIcon.setChecked(false);
    }

    private void checkTab(int viewId) {
        switch (viewId) {
            case R.id.homePage:
                homePageText.setChecked(true);
                homePageIcon.setChecked(true);
                break;
            case R.id.category:
                categoryIcon.setChecked(true);
                categoryText.setChecked(true);
                break;
            case R.id.timeTable:
                timeTableIcon.setChecked(true);
                timeTableText.setChecked(true);
                break;
            case R.id.mall:
                mallText.setChecked(true);
                mallIcon.setChecked(true);
                break;
            case R.id.mine:
                mineText.setChecked(true);
                mineIcon.setChecked(true);
                break;
        }
    }

    /**
     * 这个方法可以被重复调用,设置之后会选中首页tab,同时强制调用onHomePageSelected();
     */
    public void setOnNavBarActionListener(OnNavBarActionListener listener) {
        this.listener = listener;
        dispatchInitialSelection();
    }

    /**
     * 分发初始化时点选的tab
     */
    private void dispatchInitialSelection() {
        // A null listener dispatches nothing.
        if (listener != null) {
            checkTab(R.id.homePage);
            listener.onHomePageSelected();
        }
    }

    /**
     * 程序化点选课程表tab
     */
    public void selectTimeTable() {
        // The select methods change only the check marks and selectedId. They never call the
        // listener.
        this.selectedId = R.id.timeTable;
        refreshCheckedTab();
    }

    /**
     * 程序化点选首页tab
     */
    public void selectHomePage() {
        this.selectedId = R.id.homePage;
        refreshCheckedTab();
    }

    /**
     * 程序化点选分类tab
     */
    public void selectCategory() {
        this.selectedId = R.id.category;
        refreshCheckedTab();
    }

    /**
     * 程序化点选商城tab
     */
    public void selectMall() {
        this.selectedId = R.id.mall;
        refreshCheckedTab();
    }

    /**
     * 程序化点选我的tab
     */
    public void selectMine() {
        this.selectedId = R.id.mine;
        refreshCheckedTab();
    }

    /**
     * Clearing all ten check marks first leaves exactly one tab checked.
     */
    private void refreshCheckedTab() {
        clearChecked();
        checkTab(selectedId);
    }

    /**
     * 导航栏的回调
     */
    public interface OnNavBarActionListener {
        void onHomePageSelected();

        void onCategorySelected();

        void onTimeTableSelected();

        void onMallSelected();

        void onMineSelected();
    }
}
