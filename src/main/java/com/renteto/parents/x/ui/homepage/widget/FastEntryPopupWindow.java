/*
 * Shows a quick-entry popup a quarter of the screen wide with four rows. Home and timetable reopen
 * MainActivity on the matching tab. Share opens a share popup at the bottom of the anchor view.
 * Consultation opens the dialer with a number chosen by AppConfig.environment. initView sends all
 * four rows to onClick, which dismisses this popup before doing anything else, so the dismiss
 * listener set in setupListeners has run before the next screen or popup appears.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.widget.adapter.MainPagerAdapter;
import com.renteto.parents.x.ui.homepage.entity.ShareContent;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.jerryschool.widget.SharePopupWindow;

public class FastEntryPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private View anchorView;
    private ShareContent item;

    public FastEntryPopupWindow(Activity activity, View anchor, ShareContent item) {
        super(activity);
        this.anchorView = anchor;
        this.item = item;
    }

    @Override
    protected int getPopupWidth() {
        // Integer division, so a 1080 px wide screen gives a 270 px wide popup, and any remainder
        // is dropped.
        return DisplayUtils.getScreenWidth(activity) / 4;
    }

    @Override
    protected int getPopupHeight() {
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the
        // inflated content.
        return -2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_fastentry;
    }

    @Override
    protected void initView(View v) {
        v.findViewById(R.id.tv_home).setOnClickListener(this);
        v.findViewById(R.id.tv_timetable).setOnClickListener(this);
        v.findViewById(R.id.tv_share).setOnClickListener(this);
        v.findViewById(R.id.tv_consultation).setOnClickListener(this);
    }

    @Override
    protected void setupListeners() {
        // PopupWindow holds a single dismiss listener, and super.setupListeners runs after this
        // call, so any dismiss listener the base class sets would replace this one.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtils.onPopupDismissed(activity);
            }
        });
        super.setupListeners();
    }

    @Override
    public void onClick(View view) {
        // PopupWindow.dismiss calls the dismiss listener synchronously, so
        // DisplayUtils.onPopupDismissed has already run when the branches below start an activity
        // or show another popup.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_home:
                MainActivity.startWithPageIndex(activity, MainPagerAdapter.homeTab);
                break;
            case R.id.tv_timetable:
                MainActivity.startWithPageIndex(activity, MainPagerAdapter.timetableTab);
                break;
            case R.id.tv_share:
                // The share popup is created on the first share click and then reused, so it
                // always carries the item passed to this popup's constructor.
                if (shareWindow == null) {
                    shareWindow = new SharePopupWindow(activity, item);
                }
                shareWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_consultation:
                //拨打电话
                switch (AppConfig.environment) {
                    case Jerry: {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0002"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                    break;
                    case TengFei: {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000003"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                    break;
                    case JiaYi: {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0001"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Lazily created share popup, held so that repeated share clicks reuse one instance.
     */
    private SharePopupWindow shareWindow;
}
