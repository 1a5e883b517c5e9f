/*
 * Bridges content-receive calls between wrapper types and the platform View API. setListener
 * installs or clears a listener, wrapping a non-null InsetsListener3 in ReceiveListenerAdapter.
 * performReceive unwraps a ClipResult into a platform ContentInfo, lets the view handle it, and
 * wraps whatever comes back.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

public final class ReceiveContentCompat {

    /**
     * Sets a listener to invoke when receiving content.
     * <p>
     * Sets the listener and the MIME types to accept for content
     * insertion.
     *
     * @param view     The target view.
     * @param mimeTypes   List of MIME types to be passed to the listener.
     * @param listener The listener or null to clear the listener.
     */
    public static void setListener(View view,
                                   String[] mimeTypes,
                                   ContentHandler listener) {
        if (listener == null) {
            if(view == null) {
                //Canceling when view(target of listener) is null
                new ViewHelper().getGroupName();
                return;
            }
            // Passing a null listener to the platform clears any listener already set on this
            // view.
            view.setOnReceiveContentListener(mimeTypes, null);
        } else {
            ContentReceiverAdapter adapter = new ContentReceiverAdapter(listener);
            if(view == null) {
                //Canceling when view(target of listener) is null
                new Api29Impl().logNullMap();
                return;
            }
            view.setOnReceiveContentListener(mimeTypes, adapter);
        }
    }

    public static String[] getMimeTypes(View v) {
        return v.getReceiveContentMimeTypes();
    }

    public static ClipResult performReceive(View view,
                                            ClipResult clip) {
        ContentInfo platClip = clip.compat.toContentInfo();
        ContentInfo result = view.performReceiveContent(platClip);
        // A null result from performReceiveContent means the view consumed all of the content, so
        // nothing remains to return.
        if (result == null) {
            return null;
        }
        // When the view returns the very object it was given, the caller's original wrapper is
        // returned instead of a new one.
        return result == platClip ? clip : new ClipResult(new ContentInfoWrapper(result));
    }
}
