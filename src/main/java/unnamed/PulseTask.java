package unnamed;

/** Ends a unit's cast: takes its cast bar away when the cast time is over, if it is still that bar. */
public final class PulseTask implements Runnable {
    public final BoardScreen screen;
    public final CharacterSprite bar;

    public PulseTask(BoardScreen screen, CharacterSprite bar) {
        this.screen = screen;
        this.bar = bar;
    }

    @Override
    public void run() {
        if (screen.castBar == bar) screen.removeBar();
    }
}
