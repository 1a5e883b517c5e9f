/*
 * Passes every unhandled key event to the owner's dispatchUnhandledKey, ignoring the view and
 * event, and returns its result as whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyHandler implements View.OnUnhandledKeyEventListener {
    public final KeyOwner owner;

    public UnhandledKeyHandler(KeyOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        return owner.dispatchUnhandledKey();
    }
}
