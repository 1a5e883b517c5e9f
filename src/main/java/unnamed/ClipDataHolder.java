/*
 * Holds a clip-data implementation chosen by platform level: SDK 25 and up gets the
 * ClipDataApi24Impl variant, older releases get the legacy one, both built from the same three
 * values.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;

public final class ClipDataHolder {
    public final ClipDataImpl impl;

    public ClipDataHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new ClipDataApi24Impl(contentUri, description, linkUri);
        } else {
            this.impl = new ClipDataLegacyImpl(contentUri, description, linkUri);
        }
    }

    /**
     * Wraps an implementation that already exists without checking the SDK level.
     */
    public ClipDataHolder(ClipDataImpl impl) {
        this.impl = impl;
    }
}
