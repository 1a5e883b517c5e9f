package unnamed;

/**
 * An activity that holds its own lifecycle registry.
 */
public interface ActivityHost {
    AppLifecycleRegistry getDispatcher();
}
