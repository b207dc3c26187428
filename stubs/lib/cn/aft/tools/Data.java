/*
 * Stand-in for cn.aft.tools.Data of the AFT library (congtaowang/AFT, not published in any registry):
 * null-safe sizes of collections and maps.
 */
package cn.aft.tools;

import java.util.Collection;
import java.util.Map;

public final class Data {

    private Data() {
    }

    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int getSize(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }
}
