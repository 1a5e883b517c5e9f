/*
 * Timer that waits out totalMillis, then logs the state's entry index and passes the stored delete
 * date, view and state, together with the current time in seconds, to the owner's updateTimeState.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

public final class DeleteDateTimer extends CountDownTimer {

    public final CharacterPageAdapter owner;
    public final FrameAnimationState state;
    public final long deleteDate;
    public final TextView view;

    public DeleteDateTimer(
            CharacterPageAdapter owner,
            long totalMillis,
            FrameAnimationState state,
            long deleteDate,
            TextView view
    ) {
        // Ticks each 1000 ms, but onTick is empty, so only onFinish has any effect.
        super(totalMillis, 1000L);
        this.owner = owner;
        this.state = state;
        this.deleteDate = deleteDate;
        this.view = view;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    /**
     * Runs once, when the countdown ends; cancelling the timer before then means it never runs.
     */
    @Override
    public final void onFinish() {
        StringBuilder msg = LookupTables.newBuilder("delete_date = ");

        int index = state.entry.info.index;

        if (msg == null) {
            new ErrorHandler().handle();
            return;
        } else {
            msg.append(index);
            if (msg == null) {
                new BoardScreen().showCode(-24001L);
                return;
            }
        }

        Log.d("mLog", msg.toString());

        CharacterPageAdapter owner1 = this.owner;
        long deleteDate1 = this.deleteDate;
        TextView view1 = this.view;
        // Integer division truncates milliseconds to whole seconds, e.g. 123456 becomes 123.
        long now = System.currentTimeMillis() / 1000L;
        FrameAnimationState state1 = this.state;

        if (owner1 == null) {
            new ViewHelper().setPivotX(Float.intBitsToFloat(-2));
        } else {
            owner1.updateTimeState(deleteDate1, view1, now, state1);
        }
    }
}
