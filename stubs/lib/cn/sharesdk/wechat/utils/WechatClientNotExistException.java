/*
 * Stand-in for cn.sharesdk.wechat.utils.WechatClientNotExistException of ShareSDK 2.x (Mob; share and third-party sign-in service, not served
 * here): reported when the WeChat client is not installed.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {

    public WechatClientNotExistException() {
        super("WechatClientNotExistException");
    }
}
