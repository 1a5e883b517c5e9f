package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Keyboard content kept in fields.
 */
public final class ClipDataLegacyImpl implements ClipDataImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ClipDataLegacyImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public final Uri getContentUri() {
        return contentUri;
    }

    @Override
    public final ClipDescription getDescription() {
        return description;
    }

    @Override
    public final Uri getLinkUri() {
        return linkUri;
    }
}
