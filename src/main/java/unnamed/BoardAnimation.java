package unnamed;

/** An animation played on a board for its time. */
public final class BoardAnimation {
    public final BoardScreen board;
    public final TimedAnimation animation;

    public BoardAnimation(BoardScreen board, TimedAnimation animation) {
        this.board = board;
        this.animation = animation;
    }
}
