package unnamed;

import android.content.Context;

/**
 * Loads the emoji metadata bundled with the app: none is bundled, so loading fails.
 */
public final class ItemView implements HolderOwner {
    public final Context context;

    public ItemView(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public final void load(LoadCallback callback) {
        callback.onError(new IllegalStateException("No bundled emoji font"));
    }
}
