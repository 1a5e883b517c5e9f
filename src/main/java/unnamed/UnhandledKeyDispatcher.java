/*
 * Offers a key event that no view consumed to listeners attached to views. findUnhandled walks the
 * view tree, restricted to views recorded in activeViews, and dispatchUnhandled runs the listeners
 * stored in each view's tag. The first listener returning true ends the search, and its view is
 * returned.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.arunafeltzro.andro.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {

    public static final ArrayList<WeakReference<View>> pendingViews = new ArrayList<>();
    public WeakHashMap<View, Boolean> activeViews = null;
    public SparseArray<WeakReference<View>> viewsById = null;
    public WeakReference<KeyEvent> lastEvent = null;

    public final boolean dispatchUnhandled(View view, KeyEvent event) {
        if (view == null) {
            new StateDrawable().jumpToCurrentState();
            return false;
        }
        // Listeners live in the view's tag under tag_unhandled_key_listeners; a view without that
        // tag yields false, and the search moves on.
        ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            if (listeners == null) {
                new VectorGroup().setRotation(7e-45F);
                return true;
            }
            // newest listener first
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners == null) {
                    new IndexShifter().shift(-8);
                    return false;
                }
                if (((KeyOwner) listeners.get(i)).dispatchUnhandledKey()) {
                    return true;
                }
            }
        }
        return false;
    }

    // depth-first: children get the key before their parent
    public final View findUnhandled(View view, KeyEvent event) {
        WeakHashMap<View, Boolean> views = activeViews;
        // A null map stops the walk at once, and a view missing from activeViews is skipped along
        // with its whole subtree.
        if (views != null && views.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                // Children are tried from the highest index down to 0, and the first child subtree
                // that handles the key wins.
                while (--childCount >= 0) {
                    View handler = findUnhandled(group.getChildAt(childCount), event);
                    if (handler != null) {
                        return handler;
                    }
                }
            }
            if (dispatchUnhandled(view, event)) {
                return view;
            }
        }
        return null;
    }
}
