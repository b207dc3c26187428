/*
 * Requests Android runtime permissions for a support Fragment and answers through annotated
 * methods found by reflection. A caller sets the fragment with `with` or `target`, sets
 * `permissions` and `requestCode`, then calls `request`. Permissions already held are dropped from
 * the request. If none remain, the granted handlers run at once and no system dialog is shown.
 * Otherwise the fragment receives the system's answer and must pass it to `dispatch`. `dispatch`
 * calls the denied handlers for the first refused permission, or the granted handlers when every
 * permission was allowed.
 */
package com.renteto.parents.common.M.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.renteto.parents.jerryschool.utils.M.permission.annotation.PermissionDenied;
import com.renteto.parents.jerryschool.utils.M.permission.annotation.PermissionGranted;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions from a fragment, and routes the answer to the fragment's method
 * annotated with @PermissionGranted or @PermissionDenied for the same request code. A request
 * whose permissions are all held already goes straight to the granted method.
 */
public class PermissionManager {
    private Fragment fragment;
    /**
     * Starts as an empty array, so calling request without setting permissions finds nothing
     * missing and goes straight to the granted handlers.
     */
    private String[] permissions = new String[0];
    private int requestCode;

    public static PermissionManager getInstance() {
        return new PermissionManager();
    }

    public static PermissionManager newInstance() {
        return new PermissionManager();
    }

    public PermissionManager with(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public PermissionManager target(Fragment fragment) {
        return with(fragment);
    }

    public PermissionManager permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionManager requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * with or target must be called first, since the checks use the fragment's activity. For
     * example, asking for Permission.Group.LOCATION while only coarse location is held sends the
     * system a request for fine location alone.
     */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            invokeGranted(fragment, requestCode);
        } else {
            fragment.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    /**
     * Called from onRequestPermissionsResult with its arguments.
     */
    public static void dispatch(Object target, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, which Android delivers when a request is interrupted, calls no handler
        // at all.
        if (grantResults.length == 0) {
            return;
        }
        // Stops at the first refused permission. The denied handlers therefore run once, with that
        // permission, even when several permissions were refused.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                invokeDenied(target, requestCode, permissions[i]);
                return;
            }
        }
        invokeGranted(target, requestCode);
    }

    private static void invokeGranted(Object target, int requestCode) {
        // getMethods returns only public methods, including inherited ones, so a handler must be
        // public. Every method whose request code matches is run, and reflection gives no fixed
        // order among them.
        for (Method method : target.getClass().getMethods()) {
            PermissionGranted granted = method.getAnnotation(PermissionGranted.class);
            if (granted != null && granted.requestCode() == requestCode) {
                invoke(method, target);
            }
        }
    }

    private static void invokeDenied(Object target, int requestCode, String permission) {
        for (Method method : target.getClass().getMethods()) {
            PermissionDenied denied = method.getAnnotation(PermissionDenied.class);
            if (denied != null && denied.requestCode() == requestCode) {
                // A denied handler that takes one parameter receives the refused permission; a
                // handler with no parameters is called without arguments.
                if (method.getParameterTypes().length == 1) {
                    invoke(method, target, permission);
                } else {
                    invoke(method, target);
                }
            }
        }
    }

    private static void invoke(Method method, Object target, Object... args) {
        // Reflection errors become unchecked exceptions. For a failure inside the handler, the
        // handler's own exception is wrapped in a RuntimeException instead of the reflection
        // wrapper.
        try {
            method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
