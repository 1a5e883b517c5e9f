/*
 * Clears the screen's current animation only if it is still the one captured here, so a newer
 * animation set in the meantime is kept.
 */
package unnamed;

public final class ClearIfSameRunnable implements Runnable {
    public final BoardScreen screen;
    public final TimedAnimation animation;

    public ClearIfSameRunnable(BoardScreen screen, TimedAnimation animation) {
        this.screen = screen;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (screen.timedAnim == animation)
            screen.timedAnim = null;
    }
}
