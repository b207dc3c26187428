/*
 * Marks a method, readable by reflection at runtime, as the handler for a refused permission
 * request; requestCode defaults to -1 when omitted.
 */
package com.renteto.parents.jerryschool.utils.M.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 权限申请失败标注方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionDenied {
    int requestCode() default -1;
}
