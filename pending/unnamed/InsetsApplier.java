package unnamed;

import android.view.View;

public final class InsetsApplier implements InsetsListener {

    @Override
    public final ClipResult applyInsets(View v, ClipResult insets) {
        throw null;
    }
}
