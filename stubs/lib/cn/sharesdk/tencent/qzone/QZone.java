/*
 * Stand-in for cn.sharesdk.tencent.qzone.QZone of ShareSDK 2.x (Mob; share and third-party sign-in
 * service, not served here): the QZone platform; its client is not installed here.
 */
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable clientNotExist() {
        return new QQClientNotExistException();
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
