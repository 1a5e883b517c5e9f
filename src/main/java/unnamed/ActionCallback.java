/*
 * Single-method callback: onAction takes no arguments and returns nothing.
 */
package unnamed;

public interface ActionCallback {

    void onAction();
}
