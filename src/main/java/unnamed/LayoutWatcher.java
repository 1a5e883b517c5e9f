package unnamed;

import android.view.ViewTreeObserver;

/**
 * Told each time a view tree is laid out.
 */
public interface LayoutWatcher extends ViewTreeObserver.OnGlobalLayoutListener {
}
