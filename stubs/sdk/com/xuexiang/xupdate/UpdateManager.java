/*
 * Stand-in for XUpdate's UpdateManager (com.xuexiang.xupdate.UpdateManager), which no registry
 * serves: downloads a url into the builder's apk cache dir through the http service given to
 * XUpdate.setIUpdateHttpService, and reports start, progress (percent) and the finished file, or the
 * error, to the listener on the main thread. Only the members the app calls.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

public class UpdateManager {

    private final Context context;
    private final String apkCacheDir;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String downloadingUrl;

    UpdateManager(Builder builder) {
        this.context = builder.context;
        this.apkCacheDir = builder.apkCacheDir != null ? builder.apkCacheDir
                : builder.context.getCacheDir().getAbsolutePath();
    }

    public void download(String url, final OnFileDownloadListener listener) {
        IUpdateHttpService service = XUpdate.get().httpService;
        if (service == null) {
            main.post(() -> listener.onError(new IllegalStateException("no IUpdateHttpService set")));
            return;
        }
        downloadingUrl = url;
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) name = "download.apk";
        new File(apkCacheDir).mkdirs();
        service.download(url, apkCacheDir, name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                main.post(listener::onStart);
            }

            @Override
            public void onProgress(float progress, long total) {
                main.post(() -> listener.onProgress(progress * 100f, total));
            }

            @Override
            public void onSuccess(File file) {
                // The listener's answer is whether to install; the app installs the file itself.
                main.post(() -> listener.onCompleted(file));
            }

            @Override
            public void onError(Throwable throwable) {
                main.post(() -> listener.onError(throwable));
            }
        });
    }

    public void cancelDownload() {
        IUpdateHttpService service = XUpdate.get().httpService;
        if (service != null && downloadingUrl != null) {
            service.cancelDownload(downloadingUrl);
        }
    }

    public static class Builder {
        final Context context;
        String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
