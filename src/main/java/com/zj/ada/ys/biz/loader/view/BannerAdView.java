/*
 * Contract for a carousel banner view: it hands out its view, root view, optional logo and image
 * views, renders an optional drawable list for a display type and size, then starts playback and
 * is released, while OnItemSelectListener receives selected positions.
 */
package com.zj.ada.ys.biz.loader.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.zj.ada.ys.biz.param.DisplayType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 轮播广告view,纸片，展示逻辑
 */
 public interface BannerAdView {
     interface OnItemSelectListener{
         public void onItemSelect(int position);
     }
     @NotNull
     View getView();
     @NotNull
     View getRootView();
     @Nullable
     ImageView getLogoView();
     @NotNull
     List<ImageView> getImageViews();
     void render(@NotNull DisplayType displayType, int width, int height,@Nullable  List<? extends Drawable> darwables);
     void startPlay();
     void release();
}
