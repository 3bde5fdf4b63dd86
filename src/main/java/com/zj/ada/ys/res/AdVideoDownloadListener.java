package com.zj.ada.ys.res;

import androidx.annotation.Keep;

import com.zj.ada.ys.data.model.AdvertisementInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * focus:增加下载视频的监听
 **/
@Keep
public interface AdVideoDownloadListener {

    /**
     * focus:  开始下载视频
     */
    void downloadStart(@Nullable AdvertisementInfo advertisementInfo);

    /**
     * focus:  下载文件成功
     */
    void downloadSuccess(@Nullable AdvertisementInfo advertisementInfo);

    /**
     * focus:  下载文件失败
     */
    void downloadFailed(@Nullable AdvertisementInfo advertisementInfo, @NotNull String errMsg);
}
