package com.zj.adb;

import android.content.Context;

import com.zj.adb.bean.ExtendChannel;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ZJFL ad SDK (no registry serves it): its entry point. Init succeeds for a non-empty app id. */
public final class ZJFLAdSdk {
    private static final ZJFLAdSdk INSTANCE = new ZJFLAdSdk();
    private static volatile boolean initSuccess;
    private final List<ExtendChannel> channels = new ArrayList<>();
    private String baseHttp;
    private String wxAppId;
    private boolean debug;
    private boolean initLoadLocation;

    public interface ZJFLInitCallback {
        void onInitResult(boolean result);
    }

    public static ZJFLAdSdk getInstance() {
        return INSTANCE;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public void initZJFL(Context context, String appId) {
        initZJFL(context, appId, null);
    }

    public void initZJFL(Context context, String appId, ZJFLInitCallback callback) {
        initSuccess = context != null && appId != null && !appId.isEmpty();
        if (callback != null) {
            callback.onInitResult(initSuccess);
        }
    }

    public void addChannel(ExtendChannel channel) {
        channels.add(channel);
    }

    public void setZJFLBaseHttp(String url) {
        baseHttp = url;
    }

    public void setZJFLWxAppId(String appId) {
        wxAppId = appId;
    }

    public void setZJFLDebug(boolean enabled) {
        debug = enabled;
    }

    public void setIsInitLoadLocation(boolean load) {
        initLoadLocation = load;
    }

    public void release() {
        channels.clear();
        initSuccess = false;
    }
}
