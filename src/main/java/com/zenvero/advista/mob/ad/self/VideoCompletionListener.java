/*
 * Handles MediaPlayer completion for an NMPlayerView: notifies its listeners, stores the player,
 * sets isCompleted and pauses, ignoring the IllegalStateException an invalid player state throws.
 */
package com.zenvero.advista.mob.ad.self;

import android.media.MediaPlayer;

/**
 * 播放完成监听器
 *
 * 核心职责：接收视频播放完成回调，触发完成事件
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final NMPlayerView videoView;

    public VideoCompletionListener(NMPlayerView videoView) {
        this.videoView = videoView;
    }

    /**
     * 播放完成回调：处理进度/事件
     *
     * @param mediaPlayer 媒体播放器
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        videoView.notifyListeners(NativeVideoViewListener::onVideoCompleted);
        videoView.mediaPlayer = mediaPlayer;
        videoView.isCompleted = true;
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
        }
    }
}
