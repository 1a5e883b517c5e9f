package unnamed;

/**
 * Run once the emoji support has loaded (apply) or failed to.
 */
public abstract class BaseFilterTask {
    public abstract void apply();

    public void onFailed(Throwable throwable) {
    }
}
