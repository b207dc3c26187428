/*
 * Stand-in for com.tencent.bugly.BuglyStrategy of Bugly (Tencent crash report and upgrade service; the
 * served AAR loads native code and talks to Tencent's servers): the options of Bugly.init, here the
 * distribution channel.
 */
package com.tencent.bugly;

public class BuglyStrategy {

    private String appChannel;

    public BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }

    public String getAppChannel() {
        return appChannel;
    }
}
