/*
 * Stand-in for XUpdate's download listener (com.xuexiang.xupdate.service.OnFileDownloadListener),
 * which no registry serves. progress is a percentage (0..100) of total bytes.
 */
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
