package unnamed;

public final class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return LookupTables.createBuilder(start);
    }

    public static StringBuilder start(String start) {
        return LookupTables.createBuilder(start);
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return LookupTables.appendAndGet(builder, a, b);
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return LookupTables.appendAndGet(builder, a, b);
    }
}
