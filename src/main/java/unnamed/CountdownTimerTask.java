/*
 * Counts down once over the given span, ticking each second without doing anything. On finish it
 * passes four values to the screen's updateDeleteState: the stored completion time, the slot's
 * date view, the slot's animation state and the current time in seconds.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class CountdownTimerTask extends CountDownTimer
{
    public final CharacterSelectScreen screen;
    public final long deadline;
    public final int index;

    public CountdownTimerTask(CharacterSelectScreen cSelectScreen, long millisInFuture, long completionTime, int slotIndex)
    {
        super(millisInFuture, 1000L);
        screen = cSelectScreen;
        deadline = completionTime;
        index = slotIndex;
    }

    @Override
    public final void onTick(long millisRemaining)
    {
    }

    @Override
    public final void onFinish()
    {
        CharacterSelectScreen screenRef = screen;
        long endTime = deadline;
        TextView view = screenRef.slots[index].dateView;
        // Truncates to whole seconds, so 5999 ms becomes 5.
        long now = System.currentTimeMillis() / 1000L;
        FrameAnimationState state = screen.slots[index].state;
        if(screenRef != null)
            screenRef.updateDeleteState(endTime, view, now, state);
        else new LayoutHelper().ensureLayout();
    }
}
