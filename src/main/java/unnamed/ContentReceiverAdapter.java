/*
 * Adapts the platform content-receive callback to a ContentHandler by wrapping the incoming
 * ContentInfo and converting back whatever the handler returns.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

public final class ContentReceiverAdapter implements OnReceiveContentListener {
    public final ContentHandler action;

    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        ClipResult contentInfoCompat = new ClipResult(new ContentInfoWrapper(contentInfo));
        ClipResult rejects = action.handle(view, contentInfoCompat);
        if (rejects == null)
            return null;
        // Getting the same wrapper back returns the original ContentInfo without conversion; a
        // null result passes through as null.
        if (rejects == contentInfoCompat)
            return contentInfo;
        return rejects.compat.toContentInfo();
    }

    public ContentReceiverAdapter(ContentHandler action) {
        this.action = action;
    }
}
