/*
 * Keeps one MenuItemModel reference, fixed at construction, behind the Marker5 type.
 */
package unnamed;

public final class DelegatingWrapper implements Marker5 {
    public final MenuItemModel target;

    public DelegatingWrapper(MenuItemModel delegateTarget) {
        target = delegateTarget;
    }
}
