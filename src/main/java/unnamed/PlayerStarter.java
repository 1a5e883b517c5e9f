/*
 * Starts playback once the MediaPlayer is prepared, ignoring IllegalStateException from start.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlayerStarter implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException ex) {
        }
    }
}
