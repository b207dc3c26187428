/*
 * Stand-in for cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException of ShareSDK 2.x (Mob; share and third-party sign-in service, not served
 * here): reported when the WeChat client cannot share to Moments.
 */
package cn.sharesdk.wechat.utils;

public class WechatTimelineNotSupportedException extends Exception {

    public WechatTimelineNotSupportedException() {
        super("WechatTimelineNotSupportedException");
    }
}
