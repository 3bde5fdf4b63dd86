/*
 * Describes one native ad on top of EzvizClientBidding: text, source, logo, image, icon, video and
 * extra-info accessors, int codes for material and interaction type, and a validity check. A
 * caller binds the ad to views with registerViewForInteraction, passing a container, click and
 * creative view lists, a logo view and an AdInteractionListener for show, click and close events.
 * CustomizeVideo lets a custom player report start, pause, resume, error and completion with
 * playback positions, and AdController mutes, pauses and resumes video. VideoStatus, MaterialType
 * and InteractionType hold named int constants for video progress, material kind and interaction
 * action.
 */
package com.zj.ada.ys.biz.nativead;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.zj.ada.ys.biz.EzvizClientBidding;
import com.zj.ada.ys.biz.EzvizImageInfo;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every accessor returning an object is marked nullable, so callers must check each result; only
 * the int and boolean getters always yield a value.
 */
@Keep
public interface EzvizNativeAdInfo extends EzvizClientBidding {

    /** 获取广告标题 **/
    @Nullable
    String getTitle();
    /** 广告描述 **/
    @Nullable
    String getDesc();
    /** 获取广告SDK平台 **/
    @Nullable
    String getAdSource();
    /** 获取素材类型 **/
    int getMaterialType();
    /** 获取广告交互类型 **/
    int getInteractionType();
    /** 获取广告logo **/
    @Nullable
    Bitmap getAdLogo();
    /** 广告logo URL **/
    @Nullable
    String getAdLogoUrl();
    /** 广告图片地址 **/
    @Nullable
    String getImageUrl();
    /** 广告图片显示完整信息 **/
    @Nullable
    List<EzvizImageInfo> getImageList();
    /** 获取 广告ICON地址 **/
    @Nullable
    String getIconUrl();

    /** 获取 广告action button text **/
    @Nullable
    String getActionButtonText();
    /** 第三方视频渲染 **/
    @Nullable
    View getVideoView();
    /**视频地址**/
    @Nullable
    String getVideoUrl();
    /**视频封面**/
    @Nullable
    EzvizImageInfo getVideoCoverImage();
    /** 获取视频宽度**/
    int getVideoWidth();
    /** 获取视频高度**/
    int getVideoHeight();
    /**视频时长**/
    int getVideoDuration();
    /**视频当前已播放时长**/
    int getVideoCurrentPosition();
    /**获取视频静音状态**/
    boolean getVideoMute();
    /**广告类型特定拓展字段**/
    @Nullable
    Map<String, Object> getMediaExtraInfo();
    /**广告是否有效**/
    boolean isAdValid();

    /**
     * 注册广告
     *
     * @param container  父布局，一般为渲染广告的view父布局
     * @param clickViews 可点击view列表
     * @param creativeViews 会被渲染的view列表
     */
    void registerViewForInteraction(
            @Nullable Activity activity, @Nullable ViewGroup container,
            @Nullable List<? extends View> clickViews, @Nullable List<? extends View> creativeViews, @Nullable View ezvizAdLogo,
            @Nullable AdInteractionListener adInteractionListener);

    /**
     * 获取广告交互回调
     */
    @Nullable
    AdInteractionListener getAdInteractionListener();

    /**
     * 获取广告主素材的定制化视频播放组件
     */
    @Nullable
    CustomizeVideo getCustomizeVideo();

    /**
     * 获取广告控制器
     */
    @Nullable
    AdController getAdController();

    /**
     * 视频状态
     */
    @Keep
    final class VideoStatus {
        /**
         * Playback progress marks as percentages: 0 at start, 25, 50 and 75 at the quarters, 100
         * at completion; 200 lies above the percentage range so termination cannot be mistaken for
         * progress.
         */
        public static final int VIDEO_STATUS_PLAY_START = 0;
        public static final int VIDEO_STATUS_PLAY_ONE_QUARTER = 25;
        public static final int VIDEO_STATUS_PLAY_MIDDLE = 50;
        public static final int VIDEO_STATUS_PLAY_THREE_QUARTER = 75;
        public static final int VIDEO_STATUS_PLAY_COMPLETE = 100;
        public static final int VIDEO_STATUS_PLAY_TERMINAL = 200;


            /**
             * Single shared instance; the constructor is private, so the class is used through its
             * static constants.
             */
            @NotNull
            public static final VideoStatus INSTANCE = new VideoStatus();

        private VideoStatus() {
        }

    }

    /**
     * 广告主素材类型
     */
    @Keep
    final class MaterialType {

        /**
         * UNKNOWN is 0, the value an unassigned int field takes, so an unfilled material type
         * reads as unknown.
         */
        public static final int UNKNOWN = 0;
        public static final int SINGLE_IMG = 1;
        public static final int GROUP_IMG = 2;
        public static final int VIDEO = 3;
        public static final int LIVE = 4;


            @NotNull
            public static final MaterialType INSTANCE = new MaterialType();

        private MaterialType() {
        }

    }

    /**
     * 广告交互动作类型
     */
    @Keep
    final class InteractionType {

        /**
         * Action codes run from 0 to 3, with 0 meaning the action is not known.
         */
        public static final int UNKNOWN = 0;
        public static final int DOWNLOAD = 1;
        public static final int LANDING_PAGE = 2;
        public static final int DEEP_LINK = 3;


            @NotNull
            public static final InteractionType INSTANCE = new InteractionType();

        private InteractionType() {
        }

    }

    /**
     * 广告主素材定制化视频播放组件
     */
    @Keep
    interface CustomizeVideo {



        /**
         * 广告开始播放视频时，调用该接口进行视频状态上报
         */
        void reportVideoStart();

        /**
         * 广告暂停播放视频时，调用该接口进行视频状态上报
         */
        void reportVideoPause(long pausePosition);

        /**
         * 广告继续播放视频时，调用该接口进行视频状态上报
         */
        void reportVideoResume(long resumePosition);


        /**
         * 广告播放异常时，调用该接口进行视频状态上报
         * @param errorCode 错误码
         */
        void reportVideoError(long playPosition,int errorCode,  int extraCode);

        /**
         * 广告播放完成时，调用该接口进行视频状态上报
         */
        void reportVideoComplete();

        /**
         * The one method here that is not a report: it returns a nullable video URL.
         */
        @Nullable
        String getVideoUrl();
    }

    /**
     * 广告控制器
     */
    @Keep
    interface AdController {

        /**
         * 设置视频播放静音状态
         *
         * @param mute true：静音，false：不静音
         */
        void setVideoMute(boolean mute);

        /**
         * 暂停广告主素材的视频播放
         */
        void pauseVideo();

        /**
         * 继续广告主素材的视频播放
         */
        void resumeVideo();

    }

    /**
     * 广告交互回调
     */
    @Keep
    interface AdInteractionListener {

        /**
         * 当创意view曝光后调用
         */
        void onAdShow(@Nullable EzvizNativeAdInfo ad);

        /**
         * 当创意view被点击后调用
         */
        void onAdClick(@Nullable EzvizNativeAdInfo ad);

        /**
         * 点击广告的关闭按钮
         */
        void onAdClose(@Nullable EzvizNativeAdInfo ad);

        /**
         * Static no-op bodies for the three callbacks, each taking the listener as $this; none
         * reads its arguments, so calling any of them has no effect.
         */
        final class DefaultImpls {
            public static void onAdShow(@NotNull AdInteractionListener $this, @Nullable EzvizNativeAdInfo ad) {
            }

            public static void onAdClick(@NotNull AdInteractionListener $this, @Nullable EzvizNativeAdInfo ad) {
            }

            public static void onAdClose(@NotNull AdInteractionListener $this,  @Nullable EzvizNativeAdInfo adNativeInfo) {
            }
        }


    }


}
