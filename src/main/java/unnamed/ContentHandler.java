package unnamed;

import android.view.View;

/**
 * Receives content given to a view; returns what it did not take (null when it took all).
 */
public interface ContentHandler {
    ClipResult handle(View view, ClipResult content);
}
