/*
 * share looks up the platform by the strategy's name, attaches a new ShareCallback, and then
 * passes parameters that the same strategy builds from the ShareContent. There is one strategy per
 * target: SMS, WeChat chat, WeChat favourites, WeChat Moments, QQ and QZone. None of them keeps
 * state.
 */
package com.renteto.parents.jerryschool.utils;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qq.QQClientNotExistException;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.renteto.parents.jerryschool.utils.ToastUtils;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.ui.homepage.entity.ShareContent;

import java.util.HashMap;

/**
 * Builds share parameters per platform through a ShareStrategy and reports the outcome to the user
 * through ToastUtils.
 */
public class ShareUtils {
    /**
     * Picks its toast text from the platform type: WeChat favourites get the "saved to favourites"
     * wording, and every other platform gets the share wording.
     */
    private static class ShareCallback implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (platform instanceof WechatFavorite) {
                ToastUtils.show("收藏成功!");
            } else {
                ToastUtils.show("分享成功!");
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // The generic failure text is the fallback. Only the missing or outdated client errors
            // for WeChat and QQ get their own message.
            String erroMsg = "分享失败";
            if (throwable instanceof WechatClientNotExistException ||
                    throwable instanceof WechatTimelineNotSupportedException) {
                erroMsg = ("目前您的微信版本过低或未安装微信，需要安装微信才能使用");
            } else if (throwable instanceof QQClientNotExistException ||
                    throwable instanceof cn.sharesdk.tencent.qzone.QQClientNotExistException) {
                erroMsg = ("QQ 版本过低或者没有安装，需要升级或安装QQ才能使用");
            }
            ToastUtils.show(erroMsg);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (platform instanceof WechatFavorite) {
                ToastUtils.show("取消收藏");
            } else {
                ToastUtils.show("取消分享！");
            }
        }
    }

    /**
     * share uses getPlatformName to find the platform and createShareParams to build its content,
     * so both must refer to the same platform.
     */
    public interface ShareStrategy {
        Platform.ShareParams createShareParams(ShareContent shareContent);

        String getPlatformName();
    }

    public static class SmsShare implements ShareStrategy {
        @Override
        public Platform.ShareParams createShareParams(ShareContent shareContent) {
            // The link goes in as the SMS body text, and the content's own text is not used.
            Platform.ShareParams shareParams = new ShortMessage.ShareParams();
            shareParams.setTitle(shareContent.getTitle());
            shareParams.setImageUrl(shareContent.getImageUrl());
            shareParams.setText(shareContent.getUrl());
            return shareParams;
        }

        @Override
        public String getPlatformName() {
            return ShortMessage.NAME;
        }
    }

    public static class WechatShare implements ShareStrategy {
        @Override
        public Platform.ShareParams createShareParams(ShareContent shareContent) {
            Platform.ShareParams shareParams = new Wechat.ShareParams();
            // SHARE_WEBPAGE sends a link card built from the title, text, image and url.
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareContent.getTitle());
            shareParams.setText(shareContent.getText());
            // The image is set only when non-empty, so a missing image URL leaves the field unset.
            if (!TextUtils.isEmpty(shareContent.getImageUrl()))
                shareParams.setImageUrl(shareContent.getImageUrl());
            shareParams.setUrl(shareContent.getUrl());
            return shareParams;
        }

        @Override
        public String getPlatformName() {
            return Wechat.NAME;
        }
    }

    public static class WechatFavoriteShare implements ShareStrategy {
        @Override
        public Platform.ShareParams createShareParams(ShareContent shareContent) {
            Platform.ShareParams shareParams = new WechatFavorite.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareContent.getTitle());
            shareParams.setText(shareContent.getText());
            if (!TextUtils.isEmpty(shareContent.getImageUrl()))
                shareParams.setImageUrl(shareContent.getImageUrl());
            shareParams.setUrl(shareContent.getUrl());
            return shareParams;
        }

        @Override
        public String getPlatformName() {
            return WechatFavorite.NAME;
        }
    }

    public static class WechatMomentsShare implements ShareStrategy {
        @Override
        public Platform.ShareParams createShareParams(ShareContent shareContent) {
            Platform.ShareParams shareParams = new WechatMoments.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareContent.getTitle());
            shareParams.setText(shareContent.getText());
            // Unlike the chat and favourites strategies, Moments sets the image URL even when it
            // is empty or null.
            shareParams.setImageUrl(shareContent.getImageUrl());
            shareParams.setUrl(shareContent.getUrl());
            return shareParams;
        }

        @Override
        public String getPlatformName() {
            return WechatMoments.NAME;
        }
    }

    public static class QqShare implements ShareStrategy {

        @Override
        public Platform.ShareParams createShareParams(ShareContent shareContent) {
            Platform.ShareParams shareParams = new QQ.ShareParams();
            // A null or empty title falls back to "分享" ("Share").
            if (!TextUtils.isEmpty(shareContent.getTitle()))
                shareParams.setTitle(shareContent.getTitle());
            else
                shareParams.setTitle("分享");
            // The same url is used both as the title link and as the plain url.
            shareParams.setTitleUrl(shareContent.getUrl());
            shareParams.setImageUrl(shareContent.getImageUrl());
            shareParams.setUrl(shareContent.getUrl());
            shareParams.setText(shareContent.getText());
            return shareParams;
        }

        @Override
        public String getPlatformName() {
            return QQ.NAME;
        }
    }

    public static class QZoneShare implements ShareStrategy {

        @Override
        public Platform.ShareParams createShareParams(ShareContent shareContent) {
            Platform.ShareParams shareParams = new QZone.ShareParams();
            if (!TextUtils.isEmpty(shareContent.getTitle()))
                shareParams.setTitle(shareContent.getTitle());
            else
                shareParams.setTitle("分享");

            // QZone gets the url as both the site url and the title url, and no plain url is set.
            shareParams.setSiteUrl(shareContent.getUrl());
            shareParams.setTitleUrl(shareContent.getUrl());
            shareParams.setText(shareContent.getText());
            shareParams.setImageUrl(shareContent.getImageUrl());
            return shareParams;
        }

        @Override
        public String getPlatformName() {
            return QZone.NAME;
        }
    }

    /**
     * The listener is attached before share is called, so this share's outcome reaches
     * ShareCallback. Nothing is returned, and the result arrives only through the callback.
     */
    public static void share(ShareStrategy shareStrategy, ShareContent shareContent) {
        Platform platform = ShareSDK.getPlatform(ParentApplication.getContext(), shareStrategy.getPlatformName());
        platform.setPlatformActionListener(new ShareCallback());
        platform.share(shareStrategy.createShareParams(shareContent));
    }
}
