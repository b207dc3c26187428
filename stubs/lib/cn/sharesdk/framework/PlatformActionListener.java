/*
 * Stand-in for cn.sharesdk.framework.PlatformActionListener of ShareSDK 2.x (Mob; share and third-party
 * sign-in service, not served here): the outcome of a platform action (share, user info).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
