package com.renteto.parents.utils;

import com.renteto.parents.x.ParentApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * Ties push messages to the logged-in parent: the push alias is the parent id.
 */
public class PushAliasUtils {
    private static final int ALIAS_SEQUENCE = 1;

    public static void setAlias(String parentId) {
        JPushInterface.setAlias(ParentApplication.getContext(), ALIAS_SEQUENCE, parentId);
    }

    public static void clearAlias() {
        JPushInterface.deleteAlias(ParentApplication.getContext(), ALIAS_SEQUENCE);
    }
}
