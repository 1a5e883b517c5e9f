package unnamed;

/**
 * Calls a method by name through reflection.
 */
public final class ReflectionHelper {
    /** Calls the object's public no-argument method; the fallback is returned when that fails. */
    public static Object callMethod(Object target, String name, Object fallback) {
        try {
            return target.getClass().getMethod(name).invoke(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return fallback;
        }
    }
}
