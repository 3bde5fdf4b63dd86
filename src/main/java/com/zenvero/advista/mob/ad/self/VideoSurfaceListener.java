/*
 * Starts video playback for an NMPlayerView when its TextureView surface becomes available and
 * releases the view when the surface is destroyed. The first surface creates the MediaPlayer with
 * prepared, completion and error listeners. Each available surface then resets the player, sets
 * the data source and a new Surface, and prepares asynchronously. Playback therefore continues in
 * the prepared listener, not here. An empty URL is reported as error -1 instead.
 */
package com.zenvero.advista.mob.ad.self;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import com.zenvero.advista.log.AdReporter;

import adrender.VideoErrorListener;

/**
 * 视频渲染就绪监听器
 *
 * 核心职责：监听Surface就绪状态，触发媒体播放器初始化，是视频播放的启动入口
 */
public class VideoSurfaceListener implements
        TextureView.SurfaceTextureListener {

    public final NMPlayerView videoView;

    public VideoSurfaceListener(NMPlayerView videoView) {
        this.videoView = videoView;
    }

    /**
     * Surface可用回调：初始化/重启播放器并启动视频
     *
     * @param surfaceTexture 纹理
     * @param width          渲染区域宽度
     * @param height         渲染区域高度
     */
    @Override
    public final void onSurfaceTextureAvailable(
            SurfaceTexture surfaceTexture, int width, int height) {
        try {
            // 播放器已释放时不处理
            if (videoView.isReleased) {
                return;
            }
            // 无视频源：回调错误事件
            if (TextUtils.isEmpty(videoView.videoUrl)) {
                videoView.notifyError(-1);
                return;
            }
            // 初始化媒体播放器（首次/重建）
            if (videoView.mediaPlayer == null) {
                videoView.mediaPlayer = new MediaPlayer();
                // 准备完成监听
                videoView.mediaPlayer.setOnPreparedListener(new VideoPreparedListener(videoView));
                // 播放完成监听
                videoView.mediaPlayer.setOnCompletionListener(new VideoCompletionListener(videoView));
                // 错误监听（捕获播放异常）
                videoView.mediaPlayer.setOnErrorListener(new VideoErrorListener(videoView));
            }
            // 重置播放器状态（避免复用残留数据）
            if (videoView.mediaPlayer != null) {
                MediaPlayer mediaPlayer = videoView.mediaPlayer;
                // reset returns the player to the idle state that setDataSource requires, whatever
                // state playback or an error left it in.
                mediaPlayer.reset();
                // 重置播放完成标记
                videoView.isCompleted = false;
                // 设置视频源
                mediaPlayer.setDataSource(videoView.videoUrl);
                Surface surface = new Surface(surfaceTexture);
                mediaPlayer.setSurface(surface);
                // 异步准备播放（加载视频）
                mediaPlayer.prepareAsync();
                // Listeners hear about loading as soon as preparation is queued, before the video
                // is ready.
                videoView.notifyListeners(NativeVideoViewListener::onVideoLoading);
            }
        } catch (Throwable t) {
            // Failures in reset, setDataSource or prepareAsync are only logged; no error callback
            // reaches the listeners on this path.
            AdReporter.logException("NMPlayerView", t);
        }
    }

    /**
     * Surface尺寸变化回调（预留：未处理）
     *
     * @param surfaceTexture 纹理
     * @param width          新宽度
     * @param height         新高度
     */
    @Override
    public final void onSurfaceTextureSizeChanged(
            SurfaceTexture surfaceTexture, int width, int height) {
    }

    /**
     * Surface销毁回调：停止播放并释放播放器资源
     *
     * @param surfaceTexture 纹理
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(
            SurfaceTexture surfaceTexture) {
        videoView.release();
        // Returning true tells TextureView that the SurfaceTexture may be released now that the
        // player has been released.
        return true;
    }

    /**
     * Surface纹理更新回调（预留：未处理）
     *
     * @param surfaceTexture 纹理
     */
    @Override
    public final void onSurfaceTextureUpdated(
            SurfaceTexture surfaceTexture) {
    }
}
