/*
 * Runnable that stops the parent of the holder's view from intercepting touch events. The view
 * then keeps receiving the current gesture. It reads the view at run time, not at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ParentTouchRunnable implements Runnable
{
    public final TouchHolder holder;
    
    @Override
    public void run() {
        final View view = this.holder.view;
        if (view == null) {
            final LayoutInput layoutInput = new LayoutInput();
            new LinearLayoutManager()._̤̿̔(layoutInput);
            return;
        }
        final ViewParent parent = view.getParent();
        // A view with no parent, for example one not attached, is left untouched.
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }
    
    public ParentTouchRunnable(final TouchHolder holder) {
        this.holder = holder;
    }
}
