/*
 * Stand-in for cn.sharesdk.tencent.qzone.QQClientNotExistException of ShareSDK 2.x (Mob; share and third-party sign-in service, not served
 * here): reported when the QQ client is not installed (for QZone).
 */
package cn.sharesdk.tencent.qzone;

public class QQClientNotExistException extends Exception {

    public QQClientNotExistException() {
        super("QQClientNotExistException");
    }
}
