/*
 * Registers itself with the given registry under the key androidx.savedstate.Restarter. When
 * saveState is called, it copies the entries of savedClasses into a Bundle under
 * classes_to_restore.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

public final class SavedClassesProvider implements SavedStateProvider {
    public final HashSet savedClasses = new HashSet();

    public SavedClassesProvider(ResultSnapshot savedStateRegistry) {
        savedStateRegistry.register("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        // The copy follows HashSet iteration order, so the list order is unspecified;
        // putStringArrayList expects the raw set to hold only Strings.
        ArrayList arrayList = new ArrayList(this.savedClasses);
        if (bundle == null) {
            new AlphaHolder().getAlpha();
            return new Bundle();
        }
        Bundle bundle2 = bundle;
        bundle2.putStringArrayList("classes_to_restore", arrayList);
        return bundle2;
    }
}
