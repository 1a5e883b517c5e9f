package unnamed;

/** A sprite whose files could not be set up. */
public final class SpriteInitException extends RuntimeException {
    public SpriteInitException(String message) {
        super(message);
    }
}
