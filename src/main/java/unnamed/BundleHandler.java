package unnamed;

import android.os.Bundle;

/** Keeps the state it is created with and writes it into the bundle it is asked to save into. */
public final class BundleHandler {
    public Bundle state;

    public void onCreate(Bundle bundle) { state = bundle; }
    public void onSaveInstanceState(Bundle bundle) {
        if (state != null) {
            bundle.putAll(state);
        }
    }
}
