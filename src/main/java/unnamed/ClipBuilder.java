package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * The content of a ClipResult kept in fields, where the platform has no ContentInfo.
 */
public final class ClipBuilder implements ContentInfoImpl {
    public final ClipData clip;
    public final int source;
    public final int flags;
    public final Uri linkUri;
    public final Bundle extras;

    public ClipBuilder(ClipDataItemHolder holder) {
        this.clip = holder.data;
        this.source = holder.index;
        this.flags = holder.flags;
        this.linkUri = holder.uri;
        this.extras = holder.extras;
    }

    @Override
    public final ClipData getClip() {
        return clip;
    }

    @Override
    public final int getSource() {
        return source;
    }

    @Override
    public final int getFlags() {
        return flags;
    }

    @Override
    public final Uri getLinkUri() {
        return linkUri;
    }

    @Override
    public final Bundle getExtras() {
        return extras;
    }

    @Override
    public final ContentInfo toContentInfo() {
        return null;
    }

    @Override
    public final String toString() {
        return "ContentInfoCompat{clip=" + clip.getDescription() + ", source=" + source + ", flags=" + flags
                + (linkUri == null ? "" : ", hasLinkUri(" + linkUri.toString().length() + ")")
                + (extras == null ? "" : ", hasExtras") + "}";
    }
}
