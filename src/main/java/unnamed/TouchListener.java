/*
 * Adapts View.OnTouchListener to a single-argument onTouch that drops the view, and adds move and
 * reset callbacks.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchListener extends android.view.View.OnTouchListener
{
    @Override
    default boolean onTouch(android.view.View view, MotionEvent motion) {
        return onTouch(motion);
    }

    boolean onTouch(MotionEvent motion);
    void onTouchMove(MotionEvent motion);

    void reset();
}
