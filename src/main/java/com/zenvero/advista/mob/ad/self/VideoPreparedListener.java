/*
 * Links a prepared MediaPlayer to its NMPlayerView. It stores the duration and starts playback
 * unless the view was already released.
 */
package com.zenvero.advista.mob.ad.self;

import android.media.MediaPlayer;

/**
 * The video is ready: it starts playing and its progress is polled.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final NMPlayerView videoView;

    public VideoPreparedListener(NMPlayerView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // A release that came while the player was preparing wins, so this player is not started.
        if (videoView.isReleased) {
            return;
        }
        videoView.duration = mediaPlayer.getDuration();
        mediaPlayer.start();
        videoView.postDelayed(new VideoProgressTask(videoView), 1000);
    }
}
