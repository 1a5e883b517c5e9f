package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * The content of a ClipResult: a clip, where it came from, its flags, link and extras.
 */
public interface ContentInfoImpl {
    ClipData getClip();

    int getSource();

    int getFlags();

    Uri getLinkUri();

    Bundle getExtras();

    /** The platform content info, or null when there is none behind it. */
    ContentInfo toContentInfo();
}
