/*
 * Holds one string key with its string value; both start null.
 */
package unnamed;

public final class LabelPair {
   public String key;
   public String value;
}
