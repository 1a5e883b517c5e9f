package unnamed;

/** String building helpers. */
public final class StringUtils {
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String concatInt(String a, int b) {
        return a + b;
    }

    public static String joinPath(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** An action number as the index of its first direction (actions hold 8 directions each). */
    public static int actionIndex(int action) {
        return action;
    }

    /** The name with the variant suffix (e.g. "_미니", "베이비") put on its end. */
    public static String replaceSuffix(String name, String suffix) {
        return name.endsWith(suffix) ? name : name + suffix;
    }
}
