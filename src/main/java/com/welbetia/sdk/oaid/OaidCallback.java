package com.welbetia.sdk.oaid;

import com.welbetia.sdk.handler.OaidResultHandler;

/**
 * 调用方传给 OaidProvider.doGet 的回调，结果在主线程送达
 */
public interface OaidCallback extends OaidResultHandler {
}
