package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;

/**
 * Loads the emoji metadata from a font provider; without the provider installed, loading fails.
 */
public final class DataAdapter implements HolderOwner {
    public final Context context;
    public final DataSource request;

    public DataAdapter(Context context, DataSource request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public final void load(LoadCallback callback) {
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(request.providerAuthority, 0);
        if (provider == null || !request.providerPackage.equals(provider.packageName)) {
            callback.onError(new IllegalStateException("No font provider " + request.providerAuthority));
            return;
        }
        callback.onError(new IllegalStateException("Font provider fonts are not read: " + request.query));
    }
}
