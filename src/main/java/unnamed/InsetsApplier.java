/*
 * ContentHandler whose handle call always ends by throwing NullPointerException.
 */
package unnamed;

import android.view.View;

public final class InsetsApplier implements ContentHandler {

    @Override
    public final ClipResult handle(View v, ClipResult insets) {
        throw null;
    }
}
