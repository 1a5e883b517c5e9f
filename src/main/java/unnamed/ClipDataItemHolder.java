/*
 * Collects a ClipData and an item index at construction, plus optional flags, a link Uri and
 * extras through the ClipSpec setters; build passes this holder to a ClipBuilder and wraps that
 * builder in a ClipResult.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ClipDataItemHolder implements ClipSpec
{
    public ClipData data;
    public int index;
    public int flags;
    public Uri uri;
    public Bundle extras;

    public ClipDataItemHolder(ClipData clipData, int i) {
        data = clipData;
        index = i;
    }

    @Override
    public final ClipResult build() {
        return new ClipResult(new ClipBuilder(this));
    }

    @Override
    public final void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public final void setLinkUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final void setExtras(Bundle bundle) {
        this.extras = bundle;
    }
}
