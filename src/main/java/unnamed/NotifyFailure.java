package unnamed;

/**
 * Tells a font callback that its font could not be had.
 */
public final class NotifyFailure implements Runnable {
    public final FontCallback callback;

    public NotifyFailure(FontCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onFontRetrievalFailed();
    }
}
