package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ClipResult.
 */
public interface ClipSpec {
    ClipResult build();

    void setFlags(int flags);

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);
}
