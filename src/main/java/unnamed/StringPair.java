/*
 * Holds two strings, set together by the constructor and publicly writable.
 */
package unnamed;

public final class StringPair {

    public String first;
    public String second;

    public StringPair(String a, String b) {
        first = a;
        second = b;
    }
}
