package unnamed;

public final class StringUtils {
    public static StringBuilder builderOf(String start) {
        return LookupTables.createBuilder(start);
    }

    public static StringBuilder builderOf(String a, String b) {
        return LookupTables.buildPair(a, b);
    }

    public static StringBuilder startBuilder(String start) {
        return LookupTables.createBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return LookupTables.createBuilder(start);
    }

    public static String concat(String a, String b) {
        return LookupTables.concat(a, b);
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return LookupTables.appendAndGet(builder, a, b);
    }

    public static String concatInt(String a, int b) {
        return LookupTables.concatInt(a, b);
    }

    public static String joinPath(StringBuilder builder, String a, String b) {
        return LookupTables.appendAndGet(builder, a, b);
    }

    /** An action (numbered from 1, as the other enum values here) as its index in the sprite's actions. */
    public static int actionIndex(int action) {
        return ArrayFactory.ordinal(action);
    }

    /** The name with the variant suffix (e.g. "_미니", "베이비") put on its end. */
    public static String replaceSuffix(String name, String suffix) {
        return name.endsWith(suffix) ? name : name + suffix;
    }
}
