/*
 * Passes a MediaPlayer error's what code, but not its extra code, to the player view's
 * notifyError.
 */
package adrender;

import android.media.MediaPlayer;

import com.zenvero.advista.mob.ad.self.NMPlayerView;

/**
 * A player error ends the video with that error.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    private final NMPlayerView videoView;

    public VideoErrorListener(NMPlayerView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        videoView.notifyError(what);
        // Returning true marks the error as handled, so MediaPlayer won't also call its completion
        // listener.
        return true;
    }
}
