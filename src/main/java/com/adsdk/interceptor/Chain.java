/*
 * Steps through a fixed list of interceptors that share one request and response. Each interceptor
 * passes on by calling proceed(this), and the chain ends at the last one or wherever an
 * interceptor stops calling.
 */
package com.adsdk.interceptor;

import com.adsdk.request.RequestContext;
import com.adsdk.response.ResponseContext;

import java.util.List;

/**
 * 拦截器链：proceed(current) 把请求与结果交给 current 之后的拦截器
 */
public class Chain {
    private final List<Interceptor> interceptors;
    private final RequestContext request;
    private final ResponseContext response;

    public Chain(List<Interceptor> interceptors, RequestContext request, ResponseContext response) {
        this.interceptors = interceptors;
        this.request = request;
        this.response = response;
    }

    public RequestContext request() {
        return request;
    }

    public ResponseContext response() {
        return response;
    }

    /** current 为 null 时从第一个拦截器开始 */
    public void proceed(Interceptor current) {
        // With [A, B, C], proceed(A) runs B and proceed(C) runs nothing. The lookup uses indexOf,
        // so an interceptor listed twice resumes after its first position.
        int next = current == null ? 0 : interceptors.indexOf(current) + 1;
        if (next < interceptors.size()) {
            interceptors.get(next).intercept(this);
        }
    }
}
