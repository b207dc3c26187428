/*
 * Stand-in for cn.sharesdk.framework.PlatformDb of ShareSDK 2.x (Mob; share and third-party sign-in
 * service, not served here): the authorization a platform holds, here the signed-in user's id.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;

    PlatformDb() {
    }

    public String getUserId() {
        return userId;
    }

    void removeAccount() {
        userId = null;
    }
}
