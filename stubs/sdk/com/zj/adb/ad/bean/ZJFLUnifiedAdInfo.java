package com.zj.adb.ad.bean;

import android.content.Context;
import android.view.View;

import com.zj.adb.ZJFLUnifiedADContainer;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ZJFL ad SDK (no registry serves it): a filled template ad with its material. */
public class ZJFLUnifiedAdInfo extends ZJFLAdInfo {
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final List<String> imgList;
    private final int patternType;
    private ZJFLUnifiedADContainer boundView;

    public ZJFLUnifiedAdInfo(String title, String desc, String iconUrl, List<String> imgList, int patternType) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imgList = imgList == null ? new ArrayList<>() : imgList;
        this.patternType = patternType;
    }

    public void bindZJFLAdToView(Context context, ZJFLUnifiedADContainer container, List<View> clickViews) {
        bindZJFLAdToView(context, container, clickViews, null);
    }

    public void bindZJFLAdToView(Context context, ZJFLUnifiedADContainer container, List<View> clickViews, List<View> otherViews) {
        boundView = container;
    }

    public String getZJFLTitle() {
        return title;
    }

    public String getZJFLDesc() {
        return desc;
    }

    public String getZJFLIconUrl() {
        return iconUrl;
    }

    public List<String> getZJFLImgList() {
        return imgList;
    }

    public String getZJFLImgUrl() {
        return imgList.isEmpty() ? "" : imgList.get(0);
    }

    public int getZJFLAdPatternType() {
        return patternType;
    }
}
