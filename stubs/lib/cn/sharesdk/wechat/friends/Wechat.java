/*
 * Stand-in for cn.sharesdk.wechat.friends.Wechat of ShareSDK 2.x (Mob; share and third-party sign-in
 * service, not served here): the WeChat friends platform; its client is not installed here.
 */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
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
