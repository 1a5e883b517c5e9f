/*
 * Interface for reporting a focused state and a checked state.
 */
package unnamed;

public interface StateQueryable
{
    boolean isFocusedState();
    
    boolean isChecked();
}
