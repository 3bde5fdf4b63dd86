/*
 * An implementation hands off by calling chain.proceed(this).
 */
package com.adsdk.interceptor;

/**
 * 拦截器：处理链上的当前结果，处理不了时交给下一个
 */
public interface Interceptor {
    void intercept(Chain chain);
}
