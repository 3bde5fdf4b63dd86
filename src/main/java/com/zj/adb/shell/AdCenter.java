package com.zj.adb.shell;

import android.content.Context;

import com.zj.adb.ZJFLAdSdk;
import com.zj.adb.bean.ExtendChannel;

/**
 * 广告核心
 *
 */
public final class AdCenter {

    // 单例对象
    private static final AdCenter INSTANCE = new AdCenter();
    // 内部广告代理构建类
    private final ZJFLAdSdk mDelegate;

    public interface InitCallback {
        void initialized(boolean ok);
    }

    /**
     * INSTANCE is created eagerly, so ZJFLAdSdk.getInstance() runs once, when AdCenter is first
     * loaded, and every caller shares that delegate.
     */
    private AdCenter() {
        this.mDelegate = ZJFLAdSdk.getInstance();
    }

    /**
     * 初始化广告平台
     * @param context 上下文
     * @param appId 应用id
     */
    public void initialize(Context context, String appId) {
        mDelegate.initZJFL(context, appId);
    }

    /**
     * 初始化广告平台
     * @param context 上下文
     * @param appId 应用id
     * @param callback 结果回调
     */
    public void initialize(Context context, String appId, final InitCallback callback) {
        // A null callback is passed on as null instead of being wrapped, so the adapter is never
        // built around a missing callback.
        mDelegate.initZJFL(context, appId, callback == null ? null : new ZJFLAdSdk.ZJFLInitCallback() {
            @Override
            public void onInitResult(boolean result) {
                callback.initialized(result);
            }
        });
    }

    /**
     * 单例对象实例
     * @return 广告核心对象
     */
    public static AdCenter instance() {
        return INSTANCE;
    }

    /**
     * 绑定基础服务url
     * @param url url服务
     */
    public void bindBaseUrl(String url) {
        mDelegate.setZJFLBaseHttp(url);
    }

    /**
     * 绑定微信对应的appid
     * @param appid 应用id
     */
    public void bindWeChatAppId(String appid) {
        mDelegate.setZJFLWxAppId(appid);
    }

    /**
     * 广告渠道
     * @param zjFLChannel 渠道类
     */
    public void channel(ExtendChannel zjFLChannel) {
        mDelegate.addChannel(zjFLChannel);
    }

    /**
     * 对debug的设置
     * @param enabled 是否允许debug
     */
    public void debug(boolean enabled) {
        mDelegate.setZJFLDebug(enabled);
    }

    /**
     * 销毁sdk
     */
    public void destroy() {
        mDelegate.release();
    }

    /**
     * 设置是否在初始化时加载定位
     * @param iLoLa 是否加载定位
     */
    public void initLocation(boolean iLoLa) {
        mDelegate.setIsInitLoadLocation(iLoLa);
    }

    /**
     * 判断广告平台是否初始化成功
     * @return true表示初始化成功，反之失败
     */
    public boolean isInitialized() {
        // This is a static call on ZJFLAdSdk, so the result does not come from mDelegate.
        return ZJFLAdSdk.isInitSuccess();
    }

    /**
     * 获取广告真实的代理对象
     * @return 真实代理对象
     */
    public ZJFLAdSdk original() {
        // Calls made on the returned object go around this wrapper.
        return mDelegate;
    }
}
