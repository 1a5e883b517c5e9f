/*
 * Mutable holder for one name string.
 */
package unnamed;

public final class NameHolder {
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
