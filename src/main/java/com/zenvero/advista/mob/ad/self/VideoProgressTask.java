/*
 * Polls the MediaPlayer of an NMPlayerView about once a second. Each run stores the position,
 * converts it to a percentage of the duration and passes it to the listeners. It re-posts itself
 * only while playing, so polling stops on pause, completion, release or a missing player until it
 * is posted again.
 */
package com.zenvero.advista.mob.ad.self;

import com.zenvero.advista.log.AdReporter;

/**
 * 视频进度轮询任务
 *
 * 核心职责：每秒更新一次播放进度，触发进度回调
 */
public class VideoProgressTask implements Runnable {

    public final NMPlayerView videoView;

    public VideoProgressTask(NMPlayerView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        // 停止任务
        if (videoView.isReleased) {
            return;
        }
        // 无播放器：停止
        if (null == videoView.mediaPlayer) {
            return;
        }
        try {
            // 更新当前播放位置
            videoView.currentPosition = videoView.mediaPlayer.getCurrentPosition();
            // With no positive duration the percentage cannot be computed, so the task stops
            // without rescheduling.
            if (videoView.duration > 0) {
                // Example: position 7,499 ms of 30,000 ms gives 24.99, which the int cast
                // truncates to 24.
                videoView.progress = (int) ((
                        videoView.currentPosition / (float) videoView.duration) * 100);
                videoView.notifyListeners(l -> {
                    l.onVideoProgress(videoView.progress);
                });
                // 播放中：继续轮询
                if (videoView.mediaPlayer.isPlaying()) {
                    videoView.postDelayed(this, 1000);
                }
            }
        } catch (Throwable t) {
            AdReporter.logException("NMPlayerView", t);
        }
    }
}
