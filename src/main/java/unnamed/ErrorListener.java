package unnamed;

import java.util.EventListener;

/**
 * Told when a protocol client meets an error.
 */
public interface ErrorListener extends EventListener {
    void onError();
}
