package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Keyboard content held by the platform's InputContentInfo.
 */
public final class ClipDataApi24Impl implements ClipDataImpl {
    public final InputContentInfo info;

    public ClipDataApi24Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }
}
