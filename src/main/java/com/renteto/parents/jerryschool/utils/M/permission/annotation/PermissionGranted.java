/*
 * Marks a method, readable by reflection at runtime, as the handler for a granted permission
 * request; requestCode defaults to -1 when omitted.
 */
package com.renteto.parents.jerryschool.utils.M.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 方法添加权限申请成功注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionGranted {
    int requestCode() default -1;
}
