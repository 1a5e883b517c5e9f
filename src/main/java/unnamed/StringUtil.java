package unnamed;

public final class StringUtil {
    public static StringBuilder builder(String start) {
        return LookupTables.createBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return LookupTables.createBuilder(start);
    }

    public static String concat(String a, int b) {
        return LookupTables.concatInt(a, b);
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return LookupTables.appendAndGet(builder, a, b);
    }
}
