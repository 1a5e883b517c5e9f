package unnamed;

/** Plays the game's sound effects (through SoundFlags, made when first needed). */
public final class SoundPlayer {
    private SoundFlags player;

    public void play(String name, float volume) {
        if (player == null) player = new SoundFlags();
        player.play(name, volume);
    }

    /** Plays a sound effect at full volume (the count is how many times it is asked for; it plays once). */
    public void playSound(String name, int count) {
        play(name, 1f);
    }
}
