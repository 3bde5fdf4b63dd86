/*
 * The two outcomes of one OAID lookup: the OAID string, or an OaidException.
 */
package com.welbetia.sdk.handler;

import com.welbetia.sdk.oaid.OaidException;

/**
 * OAID 获取结果：成功给出 OAID，失败给出原因
 */
public interface OaidResultHandler {
    void onResult(String oaid);

    void onError(OaidException error);
}
