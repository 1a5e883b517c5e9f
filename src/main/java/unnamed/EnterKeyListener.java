/*
 * Turns the Enter key into either sending a chat room's input or confirming an input dialog,
 * depending on which constructor built the listener. Each constructor sets one of dialog and room
 * and leaves the other null.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final InputDialog dialog;
    public final ChatRoomActivity room;

    /**
     * Used for dialogs; room stays null, so onKey takes the dialog branch.
     */
    public EnterKeyListener(InputDialog dialog) {
        this.dialog = dialog;
        this.room = null;
    }

    // In a chat room, Enter sends the line typed.
    public EnterKeyListener(ChatRoomActivity room) {
        this.dialog = null;
        this.room = room;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {

            if (event == null) {
                new PaintStyle().getFillColor();
                return true;
            }

            // Acting only on ACTION_UP makes each Enter press fire once, while the ACTION_DOWN
            // event falls through and returns false. A room, when set, takes precedence over the
            // dialog.
            if (event.getAction() == KeyEvent.ACTION_UP && room != null) {
                room.sendInput();
                return true;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // The confirm listener is clicked with the dialog's own button before submit()
                // runs.
                dialog.confirmListener.onClick(dialog.button);
                if (dialog == null) {
                    new ByteUtils().release();
                    return false; }

                dialog.submit();
                return true;
            }
        }

        return false;
    }
}
