/*
 * Plain data holder for one hotkey's rule entries, identifiers, labels, flags and integer arrays.
 */
package unnamed;

public final class HotkeyInfo {
    public Rule[] entries;
    public int id;
    public String label;
    public String name;
    public int priority;
    public String description = "";
    public boolean enabled;
    public int[] values;
    public int[] counts;
}
