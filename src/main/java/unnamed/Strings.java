package unnamed;

public final class Strings {
    public static String build(String prefix, int value) {
        return LookupTables.concatInt(prefix, value);
    }

    public static StringBuilder builder(String start) {
        return LookupTables.createBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return LookupTables.createBuilder(start);
    }

    public static String concat(String a, String b) {
        return LookupTables.concat(a, b);
    }

    public static String concat3(String a, String b, String c) {
        return LookupTables.joinThree(a, b, c);
    }
}
