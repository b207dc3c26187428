/*
 * Stand-in for cn.aft.tools.Assert of the AFT library (congtaowang/AFT, not published in any registry).
 */
package cn.aft.tools;

public final class Assert {

    private Assert() {
    }

    public static void notNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("argument can not be null");
        }
    }
}
