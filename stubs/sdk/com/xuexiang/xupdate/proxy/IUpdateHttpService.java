/*
 * Stand-in for XUpdate's http service interface (com.xuexiang.xupdate.proxy.IUpdateHttpService),
 * which no registry serves: the app's http client that XUpdate downloads through. Only the download
 * part that the UpdateManager stand-in uses.
 */
package com.xuexiang.xupdate.proxy;

import java.io.File;

public interface IUpdateHttpService {

    /** Downloads url into path/fileName; progress is a fraction (0..1) of total bytes. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
