/*
 * Callback contract for video ad state: load and playback failures pass an int code with a
 * message, while load success, play start and play end pass the AdResourceDisplay, and load
 * success also passes its width and height.
 */
package com.zj.ada.ys.res;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
/**
 * focus:增加视频加载的状态
 **/
public interface AdVideoLoadListener {

    void onAdVideoPlayFail(int errorCode, @NotNull String errorMessage);

    void onAdVideoPlayEnd(@NotNull AdResourceDisplay adResourceDisplay);

    void onVideoLoadFail(int errorCode, @NotNull String errorMessage);

    void onVideoLoadSuccess(@NotNull AdResourceDisplay adResourceDisplay, int width, int height);

    void onAdVideoPlayStart(@NotNull AdResourceDisplay adResourceDisplay);
}
