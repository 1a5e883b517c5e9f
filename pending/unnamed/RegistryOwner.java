/*
 * Owner that wraps a ProcessLifecycleTracker, which LifecycleFragment notifies on start and
 * resume.
 */
package unnamed;

public final class RegistryOwner implements Owner {
    public final ProcessLifecycleTracker lifecycle;

    public RegistryOwner(ProcessLifecycleTracker lifecycle) {
        this.lifecycle = lifecycle;
    }
}
