package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A yes/no button of a question asked from a loader thread: the answer goes to answer[0] (yes: true), answered[0]
 * is set and the waiting thread woken; the dialog closes.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final boolean[] answer;
    public final boolean[] answered;
    public final Dialog dialog;
    public final int which;

    public DialogButtonListener(boolean[] answer, boolean[] answered, Dialog dialog, int which) {
        this.answer = answer;
        this.answered = answered;
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        synchronized (answered) {
            answer[0] = which == 0;
            answered[0] = true;
            answered.notifyAll();
        }
        dialog.dismiss();
    }
}
