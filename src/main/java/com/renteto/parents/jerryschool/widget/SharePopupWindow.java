/*
 * Shows a full-width, wrap-height popup with six share icons for one ShareContent. The size,
 * layout and view-binding hooks feed BasePopupWindow. showAtLocation dims the activity before
 * showing, and the dismiss listener installed in setupWindow restores it, so the dim ends whenever
 * the popup closes. A tap on an icon maps its view id to a ShareUtils target class, passes the
 * stored content to ShareUtils.share, and then dismisses the window.
 */
package com.renteto.parents.jerryschool.widget;

import android.app.Activity;
import com.renteto.parents.x.widget.BasePopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.aft.tools.Screen;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.homepage.entity.ShareContent;
import com.renteto.parents.jerryschool.utils.ShareUtils;

public class SharePopupWindow extends BasePopupWindow implements View.OnClickListener {

    ImageView wechatMoments;//微信朋友圈

    ImageView wechat;//微信好友

    ImageView qqZone;//QQ空间

    ImageView qq;//QQ

    ImageView shortMessage;//短信

    ImageView wechatFavorite;//微信收藏
    
    /**
     * Set once by the constructor and passed unchanged to every share call in onClick.
     */
    private ShareContent shareInfo;

    public SharePopupWindow(Activity activity, ShareContent shareContent) {
        super(activity);
        this.shareInfo=shareContent; 
    }

    @Override
    protected int contentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int contentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int layoutResId() {
        return R.layout.popupwindow_share;
    }

    @Override
    protected void initViews(View view) {
        // Views are looked up through getContentView() rather than the view parameter, so the
        // content view must already be set when initViews runs.
        wechatMoments = (ImageView) getContentView().findViewById(R.id.wechat_moment);
        wechat = (ImageView) getContentView().findViewById(R.id.wechat);
        qqZone = (ImageView) getContentView().findViewById(R.id.qq_zone);
        qq = (ImageView) getContentView().findViewById(R.id.qq);
        shortMessage = (ImageView) getContentView().findViewById(R.id.short_message);
        wechatFavorite = (ImageView) getContentView().findViewById(R.id.wechat_favorite);

        // All six icons share this one listener, and onClick tells them apart by view id.
        wechatMoments.setOnClickListener(this);
        wechat.setOnClickListener(this);
        qqZone.setOnClickListener(this);
        qq.setOnClickListener(this);
        shortMessage.setOnClickListener(this);
        wechatFavorite.setOnClickListener(this);
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        // A PopupWindow dismiss listener fires on every dismissal, whether from onClick or any
        // other route, so the dim from showAtLocation is always undone.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Screen.becomeNormal(activity);
            }
        });
    }

    @Override
    public void showAtLocation(View anchor,int gravity, int x, int y) {
        // Dims to a factor of 0.5 before the window appears; the onDismiss listener from
        // setupWindow reverses it.
        Screen.becomeDark(activity, 0.5f);
        super.showAtLocation(anchor,gravity, x, y);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechat_moment:
                ShareUtils.share(new ShareUtils.WechatMomentsShare(),shareInfo);
                break;
            case R.id.wechat:
                ShareUtils.share(new ShareUtils.WechatShare(),shareInfo);
                break;
            case R.id.qq_zone:
                ShareUtils.share(new ShareUtils.QZoneShare(),shareInfo);
                break;
            case R.id.qq:
                ShareUtils.share(new ShareUtils.QqShare(),shareInfo);
                break;
            case R.id.short_message:
                ShareUtils.share(new ShareUtils.SmsShare(),shareInfo);
                break;
            case R.id.wechat_favorite:
                ShareUtils.share(new ShareUtils.WechatFavoriteShare(),shareInfo);
                break;
            // An unknown id shares nothing but still falls through to dismiss() below.
            default:
                break;
        }
        // Runs after the share call for every id, so the popup closes once a target is picked.
        dismiss();
    }
}
