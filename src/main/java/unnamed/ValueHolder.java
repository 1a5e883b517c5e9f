/*
 * Wraps a single mutable int value that is set at construction.
 */
package unnamed;

public final class ValueHolder {
    public int value;

    public ValueHolder(int currentValue) {
        value = currentValue;
    }
}
