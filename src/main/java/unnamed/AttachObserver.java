/*
 * Unregisters a layout watcher when a view leaves its window, then unregisters itself. On detach
 * it takes the ViewTreeObserver kept in the shared ObserverHolder and removes the holder's
 * LayoutWatcher from it. It then removes this listener from the view, so no later detach reaches
 * it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachObserver implements View.OnAttachStateChangeListener {
    public final ObserverHolder holder;

    public AttachObserver(ObserverHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onViewAttachedToWindow(View v) { }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        ViewTreeObserver observer = holder.observer;

        if (observer != null) {
            if (observer == null) {
                new PaintStyle().getTrimPathStart();
                return;
            }

            // A ViewTreeObserver that is no longer alive throws IllegalStateException on listener
            // calls, so the view's current observer takes its place and the holder keeps it for
            // later users.
            if (!observer.isAlive()) {
                ObserverHolder holder = this.holder;

                if (v != null) {
                    holder.observer = v.getViewTreeObserver();
                }
                else {
                    new ViewHelper().getGroupName();
                    return;
                }
            }

            ObserverHolder holder = this.holder;
            ViewTreeObserver observer2 = holder.observer;

            LayoutWatcher watcher = holder.watcher;

            if (observer2 != null) {
                observer2.removeGlobalOnLayoutListener(watcher);
            }
            else {
                new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffffc));
                return;
            }

            if (v != null) {
                v.removeOnAttachStateChangeListener(this);
                return;
            }
            else {
                new ByteUtils().flush();
                return;
            }
        }

        // With no stored observer there is no watcher to remove, so only this listener is dropped
        // from the view.
        v.removeOnAttachStateChangeListener(this);
    }
}
