/*
 * Result callback that takes an EntryHost together with a LifecycleEvent.
 */
package unnamed;

public interface ResultCallback3 extends Result {
    void onResult(EntryHost entryHost, LifecycleEvent event);
}
