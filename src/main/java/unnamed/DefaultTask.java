package unnamed;

/** A task that does nothing. */
public final class DefaultTask implements Runnable {
    @Override
    public void run() {
    }
}
