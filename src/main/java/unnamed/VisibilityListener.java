/*
 * Callback interface with separate hooks for a view becoming hidden and becoming shown.
 */
package unnamed;

public interface VisibilityListener {
    void onHidden();

    void onShown();
}
