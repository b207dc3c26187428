/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the WeChat SDK (payment/share service; the
 * served com.tencent.mm.opensdk has other package and member names). The IWXAPI it makes talks to no
 * WeChat client: none is installed here, so isWXAppInstalled() is false and sendReq sends nothing and
 * returns false, and no payment is made. A test may call setWXAppInstalledForTest(true): then the
 * client counts as installed and supporting the API, and sendReq accepts a registered app's complete
 * request (returns true); the payment's answer would come back through the app's WXPayEntryActivity.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private static volatile boolean wxAppInstalled;

    private WXAPIFactory() {
    }

    /**
     * For tests only: whether a WeChat client counts as installed.
     */
    public static void setWXAppInstalledForTest(boolean installed) {
        wxAppInstalled = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalWXAPI(appId);
    }

    private static final class LocalWXAPI implements IWXAPI {

        private String appId;

        LocalWXAPI(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String id) {
            if (!wxAppInstalled || id == null || id.length() == 0) {
                return false;
            }
            this.appId = id;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wxAppInstalled;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return wxAppInstalled;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return wxAppInstalled && appId != null && req != null && req.checkArgs();
        }
    }
}
