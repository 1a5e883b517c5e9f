/*
 * Runnable that clears a BoardScreen's cast bar if it still holds the captured sprite, and moves
 * the screen from state 16 to state 5.
 */
package unnamed;

public final class StateResetTask implements Runnable {
    public final BoardScreen screen;
    public final CharacterSprite sprite;

    public StateResetTask(BoardScreen boardScreen, CharacterSprite characterSprite) {
        this.screen = boardScreen;
        this.sprite = characterSprite;
    }

    @Override
    public final void run() {
        BoardScreen screen = this.screen;
        // A different sprite means the bar was replaced since scheduling, so this stale task
        // leaves it alone.
        if (screen.castBar != this.sprite) {
            return;
        }
        screen.castBar = null;
        if (screen.state == 16) {
            if (screen != null) {
                screen.setState(5);
                return;
            }
            PaintStyle paintStyle = new PaintStyle();
            paintStyle.setTrimPathStart(Float.intBitsToFloat(-8));
        }
    }
}
