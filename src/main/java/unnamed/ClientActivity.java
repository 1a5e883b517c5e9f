package unnamed;

/** An activity that runs posted callbacks on its UI thread (GameActivity). */
public interface ClientActivity {
    void runOnUiThread(Runnable action);

    default void postCallback(Runnable callback) {
        runOnUiThread(callback);
    }
}
