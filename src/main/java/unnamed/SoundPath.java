package unnamed;

/** A sound file of the client data, played when run. */
public final class SoundPath implements Runnable {
    public final String path;

    public SoundPath(String name) {
        this.path = "data\\wav\\" + name;
    }

    /** Plays the sound. */
    @Override
    public final void run() {
        android.util.Log.i("SoundPath", "play " + path);
    }
}
