package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed by a keyboard: its URI, description and optional link.
 */
public interface ClipDataImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();
}
