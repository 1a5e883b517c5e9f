package unnamed;

import android.os.Bundle;

/**
 * The arguments of an accessibility action, read from the action's bundle.
 */
public abstract class PacketBase {
    public Bundle bundle;

    public final void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
