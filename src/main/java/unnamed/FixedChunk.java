package unnamed;

/**
 * A layout widget that keeps its own position when its container updates its children
 * (it is only moved with the container).
 */
public final class FixedChunk extends ErrorHandler {
}
