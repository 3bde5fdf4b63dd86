/*
 * Runtime retention keeps values readable by reflection on an interceptor class; the annotation
 * applies only to types.
 */
package com.adsdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 拦截器的声明信息：values 为该拦截器处理的节点
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InterceptorInfo {
    int[] values();
}
