package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a layout watcher on a view's tree until the view leaves its window.
 */
public final class ObserverHolder {
    public ViewTreeObserver observer;
    public final LayoutWatcher watcher;

    public ObserverHolder(View view, LayoutWatcher watcher) {
        this.watcher = watcher;
        this.observer = view.getViewTreeObserver();
        this.observer.addOnGlobalLayoutListener(watcher);
        view.addOnAttachStateChangeListener(new AttachObserver(this));
    }
}
