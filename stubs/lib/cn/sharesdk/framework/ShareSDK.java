/*
 * Stand-in for cn.sharesdk.framework.ShareSDK of ShareSDK 2.x (Mob; share and third-party sign-in
 * service, not served here): gives one Platform object per platform name.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<String, Platform>();
    private static Context appContext;

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized Platform getPlatform(Context context, String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            Context c = appContext != null ? appContext : context.getApplicationContext();
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat(c);
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments(c);
            } else if (WechatFavorite.NAME.equals(name)) {
                platform = new WechatFavorite(c);
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ(c);
            } else if (QZone.NAME.equals(name)) {
                platform = new QZone(c);
            } else if (ShortMessage.NAME.equals(name)) {
                platform = new ShortMessage(c);
            } else {
                // Only these six names give a platform in this stub, and any other name gives
                // null, while ShareSDK itself serves many more platforms.
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
