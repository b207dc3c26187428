/*
 * Main screen that shows one of five tab fragments in a container above a bottom NavBar, driving a
 * pager adapter by hand instead of through a ViewPager. The adapter is only created after the
 * first global layout, because it needs the NavBar's measured height. NavBar taps call
 * showFragment directly, while new intents, resume and the MainTabController and IndexListener
 * callbacks go through selectTab, which also moves the NavBar highlight. A static receiver turns
 * connectivity and screen broadcasts into bus events, and pressing back twice within a second
 * exits the app.
 */
package com.renteto.parents.jerryschool.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.utils.ActivityStack;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.event.NetworkChangedEvent;
import com.renteto.parents.jerryschool.event.ScreenStateEvent;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.main.MainTabController;
import com.renteto.parents.jerryschool.ui.main.Refreshable;
import com.renteto.parents.jerryschool.utils.StatusBarUtils;
import com.renteto.parents.jerryschool.utils.ToastUtils;
import com.renteto.parents.jerryschool.utils.NetworkUtils;
import com.renteto.parents.x.widget.NavBar;
import com.renteto.parents.jerryschool.widget.adapter.MainPagerAdapter;
import com.renteto.parents.x.ui.KickOutManager;
import com.renteto.parents.x.ui.callback.IndexListener;
import com.renteto.parents.x.bus.event.Counter;

import rx.functions.Action1;

/**
 * Hosts the bottom-tab fragments. Tabs are indexes 0 to 4 (home, category, timetable, mall, mine)
 * in both navBar and pagerAdapter.
 */
public class MainActivity extends BaseMvpActivity implements MainTabController, MainView, IndexListener {

    /**
     * Not private, so MainActivity$$ViewBinder can assign it from R.id.navBar.
     */
    @Bind(R.id.navBar)
    NavBar navBar;
    @Bind(R.id.center_layout)
    FrameLayout container;

    /**
     * Null until the NavBar's first global layout, which is why onResume checks it before
     * re-selecting the tab.
     */
    private MainPagerAdapter pagerAdapter;
    /**
     * Written only by showFragment and by state restore, and saved under the key currentPosition.
     */
    private int currentIndex = 0;//当前选中的是底部第几个导航
    /**
     * Holds the fragment last returned by the adapter, and the category and timetable handlers
     * call refresh on it.
     */
    private Fragment currentFragment;

    /**
     * Maps each NavBar tap to its tab index and shows that fragment without calling back into the
     * NavBar select methods.
     */
    private NavBar.OnNavBarActionListener navBarListener = new NavBar.OnNavBarActionListener() {
        @Override
        public void onHomePageSelected() {
            showFragment(0);
        }

        @Override
        public void onCategorySelected() {
            showFragment(1);
            // Refreshes only while StatusBarUtils.darkModeApplied is false. currentFragment has
            // just been set by showFragment, so the refresh reaches the tapped tab.
            if (!StatusBarUtils.darkModeApplied) {
                if (currentFragment instanceof Refreshable)
                    ((Refreshable) currentFragment).refresh();
            }
        }

        @Override
        public void onTimeTableSelected() {
            showFragment(2);
            if (!StatusBarUtils.darkModeApplied) {
                if (currentFragment instanceof Refreshable)
                    ((Refreshable) currentFragment).refresh();
            }
        }

        @Override
        public void onMallSelected() {
            showFragment(3);
        }

        @Override
        public void onMineSelected() {
            showFragment(4);
        }
    };

    /**
     * 上次按返回键的时间
     */
    private long lastBackPressTime = 0;

    /**
     * Shared by all MainActivity instances, registered in initViews and unregistered in onDestroy.
     * Only a connectivity change with a network available posts NetworkChangedEvent, and a loss of
     * network is only logged.
     */
    private static BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {//网络状态变更
                if (NetworkUtils.isNetworkAvailable(context)) {
                    EventBus.post(new NetworkChangedEvent());
                    LogUtils.Logger.INSTANCE.debug(MainActivity.class.getSimpleName(), "Network status changed: active");
                } else {
                    LogUtils.Logger.INSTANCE.debug(MainActivity.class.getSimpleName(), "Network status changed: negative");
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                EventBus.post(new ScreenStateEvent(true));
                LogUtils.Logger.INSTANCE.debug(MainActivity.class.getSimpleName(), "Screen status changed: on");
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                EventBus.post(new ScreenStateEvent(false));
                LogUtils.Logger.INSTANCE.debug(MainActivity.class.getSimpleName(), "Screen status changed: off");
            }
        }
    };

    @Override
    protected BasePresenter2 createPresenter() {
        // Goes through newPresenter so that a subclass can return its own MainPresenter.
        return newPresenter();
    }

    protected MainPresenter newPresenter() {
        return new MainPresenter();
    }


    /**
     * The index travels in the MAIN_PAGE_INDEX extra, which onNewIntent reads to pick the tab.
     */
    public static void start(Activity activity, int index) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("MAIN_PAGE_INDEX", index);
        activity.startActivity(intent);
    }

    public static void startWithPageIndex(Activity activity, int index) {
        start(activity, index);
    }

    /**
     * From a notification: no Activity to start from, so a new task.
     */
    public static void startFromPush(Context context, Bundle extras) {
        // If extras is null, the intent is started with no extras.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Back to the main screen after the session was taken on another device; it then shows the
     * kick-out notice.
     */
    public static void startAfterKick(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("KICK_OUT", true);
        activity.startActivity(intent);
    }

    /**
     * The extra is removed before the dialog, so a later check of the same Intent object finds
     * false and shows no second dialog.
     */
    private void checkKickOut(Intent intent) {
        if (intent != null && intent.getBooleanExtra("KICK_OUT", false)) {
            intent.removeExtra("KICK_OUT");
            KickOutManager.showKickOutDialog(this);
        }
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * 设置全透明状态栏
     */
    @Override
    protected void setupWindow() {
        super.setupWindow();
        StatusBarUtils.setTransparentStatusBar(getActivity());
    }


    @Override
    protected void initViews() {
        LogUtils.Logger.INSTANCE.debug(MainActivity.class.getSimpleName(), "status bar height: " + StatusBarUtils.getStatusBarHeight(this));
        // Only warns with a toast, and setup continues without a network.
        checkNetworkAvailable();

        //navBar高度需要到onGlobalLayout以后才能获取到 获取到之后再创建ViewPagerAdapter
        navBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the adapter and listener are set up once and not
                // on every later layout pass.
                navBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The NavBar's measured height is valid once layout has run, and the adapter
                // receives it when it is built.
                pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), navBar.getMeasuredHeight());
                // The listener is attached only now, so taps made before the adapter exists reach
                // none of these handlers.
                navBar.setOnNavBarActionListener(navBarListener);
                selectTab(currentIndex);
            }
        });

        // This registration is paired with unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(statusReceiver, filter);
        // Checks the launching intent for KICK_OUT, and onNewIntent does the same for later
        // intents.
        checkKickOut(getIntent());
        // Every Counter event on the bus refreshes the NavBar red dot, and the counter's value is
        // ignored.
        addSubscription(EventBus.observe(Counter.class).subscribe(new Action1<Counter>() {
            @Override
            public void call(Counter counter) {
                navBar.refreshRedDot();
            }
        }));
    }

    private void checkNetworkAvailable() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "当前网络不可用，请检查网络设置");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without MAIN_PAGE_INDEX the current tab is re-selected. For example, a startAfterKick
        // intent leaves the tab unchanged and only triggers the kick-out check.
        selectTab(intent.getIntExtra("MAIN_PAGE_INDEX", currentIndex));
        checkKickOut(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The red dot is refreshed on every resume. The tab is re-selected only once the adapter
        // exists, since showFragment uses it.
        navBar.refreshRedDot();
        if (pagerAdapter != null)
            selectTab(currentIndex);
    }

    @Override
    public void selectTab(int index) {
        // An index outside 0 to 4 selects no tab but still reaches showFragment.
        switch (index) {
            case 0:
                navBar.selectHomePage();
                break;
            case 1:
                navBar.selectCategory();
                break;
            case 2:
                navBar.selectTimeTable();
                break;
            case 3:
                navBar.selectMall();
                break;
            case 4:
                navBar.selectMine();
                break;
        }
        showFragment(index);
    }

    @Override
    public void switchTab(int index) {
        // Both controller callbacks route to selectTab so the NavBar highlight and the shown
        // fragment stay matched.
        selectTab(index);
    }

    @Override
    public void onSelected(int index) {
        selectTab(index);
    }

    private void showFragment(int index) {
        currentIndex = index;
        // Makes, in PagerAdapter order, the calls a ViewPager would make on its adapter:
        // instantiateItem gets the tab's fragment, setPrimaryItem marks it current and
        // finishUpdate closes the update.
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(container, index);
        pagerAdapter.setPrimaryItem(container, index, fragment);
        pagerAdapter.finishUpdate(container);
        currentFragment = fragment;
    }


    /**
     * Back pressed twice within 1000 ms exits. For example, a first press at 10000 shows the toast
     * and stores 10000. A press at 10600 is 600 ms later and exits, while one at 11200 is 1200 ms
     * later and shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long current = System.currentTimeMillis();
            //两次返回键间隔不少于1秒或者第一次点击
            if (lastBackPressTime == 0 || (current - lastBackPressTime) >= 1000) {
                showToast("再按一次退出应用");
                lastBackPressTime = current;
                return true;
            } else {
                // Exiting finishes this activity, drops the force-logout listener and finishes
                // every activity in ActivityStack. The key event then still reaches
                // super.onKeyDown, as other keys do.
                finish();
                ForceLogoutManager.unsubscribeForceLogout();
                ActivityStack.getInstance().finishAll();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the tab index is restored. It is shown once the adapter exists.
        currentIndex = savedInstanceState.getInt("currentPosition", 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onRestoreInstanceState reads.
        outState.putInt("currentPosition", currentIndex);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pagerAdapter != null) {
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the shared receiver that initViews registered.
        unregisterReceiver(statusReceiver);
    }

}
