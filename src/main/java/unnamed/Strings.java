package unnamed;

/** The message table, with string building helpers. */
public final class Strings extends TextTable {
    public static String build(String prefix, int value) {
        return prefix + value;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
