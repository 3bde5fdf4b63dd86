/*
 * Holds the MediaPlayer state that is passed to VideoPreparedListener, VideoSurfaceListener and
 * VideoProgressTask; isReleased is the flag checked before the player is touched. pauseVideo
 * records whether the video was playing, so wasPlayingBeforePause can answer after the pause.
 * resumeVideo restarts playback and progress polling, and release or destroy end the player.
 */
package com.zenvero.advista.mob.ad.self;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.TextureView;

import com.zenvero.advista.log.AdReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Plays a self-render ad's video (videoUrl) on a TextureView; playback starts when the surface is
 * ready and is reported to the listeners.
 */
public class NMPlayerView extends TextureView {
    public final List<NativeVideoViewListener> listeners = new ArrayList<>();
    public MediaPlayer mediaPlayer;
    public String videoUrl;
    public boolean isCompleted;
    public boolean isReleased;
    public int currentPosition;
    public int duration;
    public int progress;
    private boolean playingBeforePause;

    public NMPlayerView(Context context) {
        super(context);
        setSurfaceTextureListener(new VideoSurfaceListener(this));
    }

    public void notifyListeners(Consumer<NativeVideoViewListener> action) {
        // Iterating a copy lets a listener add or remove listeners from inside its callback. A
        // listener that throws is logged, and the rest are still called.
        for (NativeVideoViewListener listener : new ArrayList<>(listeners)) {
            try {
                action.accept(listener);
            } catch (Throwable t) {
                AdReporter.logException("NMPlayerView", t);
            }
        }
    }

    public void notifyError(int code) {
        notifyListeners(l -> l.onVideoError(code));
    }

    public boolean wasPlayingBeforePause() {
        return mediaPlayer != null && !isReleased && (playingBeforePause || mediaPlayer.isPlaying());
    }

    public void pauseVideo() {
        if (mediaPlayer == null || isReleased) {
            return;
        }
        try {
            // Recorded before pausing, so a paused player still counts as having been playing.
            playingBeforePause = mediaPlayer.isPlaying();
            if (playingBeforePause) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            AdReporter.logException("NMPlayerView", e);
        }
    }

    public void resumeVideo() {
        if (mediaPlayer == null || isReleased || isCompleted) {
            return;
        }
        try {
            mediaPlayer.start();
            playingBeforePause = false;
            // Polling restarts one second later, as it does after onPrepared.
            postDelayed(new VideoProgressTask(this), 1000);
        } catch (IllegalStateException e) {
            AdReporter.logException("NMPlayerView", e);
        }
    }

    public void release() {
        // Set first, so an onPrepared that arrives later, and every method here, leaves the player
        // alone.
        isReleased = true;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Throwable t) {
                AdReporter.logException("NMPlayerView", t);
            }
            mediaPlayer = null;
        }
    }

    public void destroy() {
        release();
        // With the listeners and the surface listener cleared, this view sends no further
        // callbacks.
        listeners.clear();
        setSurfaceTextureListener(null);
    }
}
