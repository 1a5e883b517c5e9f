package unnamed;

import android.view.MotionEvent;

public interface TouchListener
{
    boolean onTouch(MotionEvent motion);
    void onTouchMove(MotionEvent motion);

    void reset();
}
