/*
 * Owner that wraps a AppLifecycleOwner, which LifecycleFragment notifies on start and
 * resume.
 */
package unnamed;

public final class RegistryOwner implements Owner {
    public final AppLifecycleOwner lifecycle;

    public RegistryOwner(AppLifecycleOwner lifecycle) {
        this.lifecycle = lifecycle;
    }
}
