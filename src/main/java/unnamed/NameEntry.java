/*
 * Plain mutable holder for a short code, a value and a name.
 */
package unnamed;

public final class NameEntry {
   public short code;
   public String value;
   public String name;
}
