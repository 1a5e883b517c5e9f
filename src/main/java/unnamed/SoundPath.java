package unnamed;

/** A music track the server names (0x07FE), under the client data's bgm folder: played looped when run. */
public final class SoundPath implements Runnable {
    public final String path;

    public SoundPath(String name) {
        this.path = "bgm\\" + name;
    }

    @Override
    public final void run() {
        ClientMain.sounds.play(path, true);
    }
}
