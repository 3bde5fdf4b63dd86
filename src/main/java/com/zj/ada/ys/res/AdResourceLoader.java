/*
 * Declares the contract the ad module uses to fetch images, GIFs and video files for an
 * advertisement and to manage a set of preloaded budget images; @Keep stops code shrinking from
 * removing or renaming it. Image fetches come in two shapes: one takes an ImageView with an
 * optional AdvertisementInfo, a target size and an isStric flag, and the other takes a URL, a size
 * and an EzvizAdCacheData<String>. The blocking fetchers declare InterruptedException,
 * ExecutionException and TimeoutException, so a caller must handle a wait that can be interrupted,
 * fail or run out of time. Video lookups return a nullable File and take a StringBuffer next to
 * the URL or AdvertisementInfo, and one variant reports download progress through an optional
 * AdVideoDownloadListener. Budget images are preloaded in a batch after a delay in milliseconds at
 * a fixed width and height, read back as a Drawable through a call that can also throw
 * FileNotFoundException, and cleared by list.
 */
package com.zj.ada.ys.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.zj.ada.DetailState;
import com.zj.ada.ys.data.cache.EzvizAdCacheData;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.data.model.BudgetImages;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * focus:广告资源加载器
 **/
@Keep
public interface AdResourceLoader {


    /**
     * Unlike the getters, this returns nothing and delivers into a DetailState that pairs an
     * ImageView with a Drawable, yet it declares the same three checked exceptions, so a failed or
     * timed-out wait still reaches the caller.
     */
    void loadResourceTarget(@NotNull Context activity, @NotNull DetailState<ImageView, Drawable> target)
            throws InterruptedException, ExecutionException, TimeoutException;

    /**
     * focus: 获取Bitmap 比较耗时 在非主线程调用
     */
    @NotNull
    Bitmap getBitmap(@NotNull Context activity, @NotNull ImageView target, @Nullable AdvertisementInfo advertisementInfo, @NotNull String picUrl, int width, int height, boolean isStric) throws InterruptedException, ExecutionException, TimeoutException;

    /**
     * focus: 获取Bitmap 比较耗时 在非主线程调用
     */
    @NotNull
    Bitmap getBitmap(@NotNull Context activity, @NotNull String picUrl, int width, int height, @NotNull EzvizAdCacheData<String> cacheData) throws InterruptedException, ExecutionException, TimeoutException;


    /**
     * focus:获取Drawable  比较耗时 在非主线程调用
     */
    @NotNull
    Drawable getDrawable(@NotNull Context activity, @Nullable ImageView target, @Nullable AdvertisementInfo advertisementInfo, @NotNull String picUrl, int width, int height, boolean isStric) throws InterruptedException, ExecutionException, TimeoutException;

    /**
     * focus:获取Drawable  比较耗时 在非主线程调用
     */
    @NotNull
    Drawable getDrawable(@NotNull Context activity, @NotNull String picUrl, int width, int height, @NotNull EzvizAdCacheData<String> cacheData) throws InterruptedException, ExecutionException, TimeoutException;


    /**
     * focus:获取Gif Drawable  比较耗时 在非主线程调用
     */
    @NotNull
    Drawable getGifDrawable(@NotNull Context activity, @Nullable ImageView target, @Nullable AdvertisementInfo advertisementInfo, @NotNull String gifUrl, int width, int height, boolean isStric) throws InterruptedException, ExecutionException, TimeoutException;


    /**
     * focus: 获取图片file 比较耗时 在非主线程调用
     */
    @NotNull
    File getImageFile(@NotNull Context activity, @NotNull ImageView target, @Nullable AdvertisementInfo advertisementInfo, @NotNull String picUrl, int width, int height, boolean isStric) throws InterruptedException, ExecutionException, TimeoutException;


    /**
     * focus: 获取视频file
     */
    @Nullable
    File getVideoFile(@NotNull AdvertisementInfo advertisementInfo, @Nullable AdVideoDownloadListener videoDownloadListener, @NotNull StringBuffer picUrl);

    /**
     * focus: 获取视频file
     */
    @Nullable
    File getVideoFile(@NotNull String picUrl, @NotNull StringBuffer picUrltwo);

    /**
     * focus: 获取图片  比较耗时 在非主线程调用
     */
    @NotNull
    Drawable getBudgetCacheDrawable(@NotNull Context activity, @Nullable ImageView target, @Nullable AdvertisementInfo advertisementInfo, @NotNull List<BudgetImages> budgetImages, int width, int height, boolean isStric) throws FileNotFoundException, InterruptedException, ExecutionException, TimeoutException;

    /**
     * focus: 清除某些预加载的图片
     *
     * @param budgetImages
     */
    void clearBudgetCacheImage(@NotNull List<BudgetImages> budgetImages);

    /**
     * focus: 加载一些预置图片
     */
    void loadBudgetCacheImgList(@NotNull Context context, @NotNull List<BudgetImages> budgetImages, long delayMillisecond, int fixedWidth, int fixedHeight);



}
