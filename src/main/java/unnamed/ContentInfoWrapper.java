package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * The content of a ClipResult held by a platform ContentInfo.
 */
public final class ContentInfoWrapper implements ContentInfoImpl {
    public final ContentInfo info;

    public ContentInfoWrapper(ContentInfo info) {
        this.info = info;
    }

    @Override
    public final ClipData getClip() {
        return info.getClip();
    }

    @Override
    public final int getSource() {
        return info.getSource();
    }

    @Override
    public final int getFlags() {
        return info.getFlags();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public final Bundle getExtras() {
        return info.getExtras();
    }

    @Override
    public final ContentInfo toContentInfo() {
        return info;
    }

    @Override
    public final String toString() {
        return "ContentInfoCompat{" + info + "}";
    }
}
