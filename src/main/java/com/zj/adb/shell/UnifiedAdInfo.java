/*
 * Wraps an SDK template ad, exposing its title, description, icon, images and pattern, and binding
 * it to a container view. Each accessor checks the delegate first. The string getters fall back to
 * an empty string, while imageList and pattern fall back to null, so callers must handle both
 * forms. bindToView hands the container and views to the SDK only when both the delegate and the
 * container are present.
 */
package com.zj.adb.shell;

import android.content.Context;
import android.view.View;

import com.zj.adb.ZJFLUnifiedADContainer;
import com.zj.adb.ad.bean.ZJFLUnifiedAdInfo;

import java.util.List;

/**
 * 模版广告对象
 *
 */
public final class UnifiedAdInfo extends AdInfo {

    // 内部辅助对象，内部的ad对象
    private final ZJFLUnifiedAdInfo mUnifiedDelegate;

    public UnifiedAdInfo(ZJFLUnifiedAdInfo unifiedAdInfo) {
        super(unifiedAdInfo);
        this.mUnifiedDelegate = unifiedAdInfo;
    }

    @Override
    public ZJFLUnifiedAdInfo original() {
        return mUnifiedDelegate;
    }

    /**
     * 和view进行绑定
     * @param context 上下文
     * @param codeView 专属view
     * @param views 模版布局的其他view对象
     */
    public void bindToView(Context context, ZJFLUnifiedADContainer codeView, List<View> views) {
        // A null delegate or a null container makes the bind silently do nothing. The views list
        // itself is not checked, so a null or empty list reaches the SDK as given.
        if (mUnifiedDelegate != null) {
            if (codeView != null) {
                mUnifiedDelegate.bindZJFLAdToView(context, codeView, views);
            }
        }
    }

    /**
     * 和view进行绑定
     * @param context 上下文
     * @param codeView 专属view
     * @param views view模版中可点击的布局
     * @param list 模版布局的其他view对象
     */
    public void bindToView(Context context, ZJFLUnifiedADContainer codeView, List<View> views, List<View> list) {
        // Uses the same guards as the three-argument form; views is the clickable list and list
        // holds the other template views, and both are passed on in that order.
        if (mUnifiedDelegate != null) {
            if (codeView != null) {
                mUnifiedDelegate.bindZJFLAdToView(context, codeView, views, list);
            }
        }
    }

    /**
     * 模版广告的描述信息
     * @return 描述信息
     */
    public String description() {
       if (mUnifiedDelegate == null) {
           return "";
       }
       // Only the missing-delegate case yields an empty string; whatever the SDK returns,
       // including null, is passed through.
       return mUnifiedDelegate.getZJFLDesc();
    }

    /**
     * 模版广告中icon的url
     * @return icon的url地址
     */
    public String iconUrl() {
        if (mUnifiedDelegate == null) {
            return "";
        }
        return mUnifiedDelegate.getZJFLIconUrl();
    }

    /**
     * 模版广告的大图list地址
     * @return 大图url的list
     */
    public List<String> imageList() {
        if (mUnifiedDelegate == null) {
            // Unlike the string getters, this returns null rather than an empty list when there is
            // no delegate.
            return null;
        }
        return mUnifiedDelegate.getZJFLImgList();
    }

    /**
     * 模版中单个广告图片的地址
     * @return 大图的url地址
     */
    public String imageUrl() {
        if (mUnifiedDelegate == null) {
            return "";
        }
        return mUnifiedDelegate.getZJFLImgUrl();
    }

    /**
     * 模版广告的样式类型
     * @return 样式信息
     */
    public UnifiedPattern pattern() {
        if (mUnifiedDelegate == null) {
            return null;
        }
        // The SDK's raw pattern value is converted through UnifiedPattern.from; with no delegate
        // the result is null rather than any pattern constant.
        return UnifiedPattern.from(mUnifiedDelegate.getZJFLAdPatternType());
    }

    /**
     * 模版广告中的title
     * @return 标题
     */
    public String title() {
        if (mUnifiedDelegate == null) {
            return "";
        }
        return mUnifiedDelegate.getZJFLTitle();
    }
}
