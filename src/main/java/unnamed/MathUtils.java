package unnamed;

/**
 * Number helpers.
 */
public final class MathUtils {
    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
