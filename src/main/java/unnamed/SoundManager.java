package unnamed;

import android.util.Log;

/** Plays the sound effects of the game by file name. */
public final class SoundManager {
    public String lastSound;

    public final void playSound(String name, float volume) {
        lastSound = name;
        Log.i("SoundManager", name + " at " + volume);
    }
}
