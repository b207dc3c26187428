/*
 * Stand-in for cn.sharesdk.wechat.moments.WechatMoments of ShareSDK 2.x (Mob; share and third-party sign-in
 * service, not served here): the WeChat Moments platform; its client is not installed here.
 */
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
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
