/*
 * Stand-in for cn.sharesdk.wechat.favorite.WechatFavorite of ShareSDK 2.x (Mob; share and third-party sign-in
 * service, not served here): the WeChat favourites platform; its client is not installed here.
 */
package cn.sharesdk.wechat.favorite;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {

    public static final String NAME = "WechatFavorite";

    public WechatFavorite(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable clientNotExist() {
        return new cn.sharesdk.wechat.utils.WechatClientNotExistException();
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
