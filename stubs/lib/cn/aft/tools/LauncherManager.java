/*
 * Stand-in for cn.aft.tools.LauncherManager of the AFT library (congtaowang/AFT, not published in any
 * registry): holds the app-wide Launcher (a LauncherImpl until the app sets its own).
 */
package cn.aft.tools;

public final class LauncherManager {

    private static Launcher launcher = new LauncherImpl();

    private LauncherManager() {
    }

    public static Launcher getLauncher() {
        return launcher;
    }

    public static void setLauncher(Launcher newLauncher) {
        Assert.notNull(newLauncher);
        launcher = newLauncher;
    }
}
