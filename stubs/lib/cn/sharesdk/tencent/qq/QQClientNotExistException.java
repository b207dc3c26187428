/*
 * Stand-in for cn.sharesdk.tencent.qq.QQClientNotExistException of ShareSDK 2.x (Mob; share and third-party sign-in service, not served
 * here): reported when the QQ client is not installed.
 */
package cn.sharesdk.tencent.qq;

public class QQClientNotExistException extends Exception {

    public QQClientNotExistException() {
        super("QQClientNotExistException");
    }
}
