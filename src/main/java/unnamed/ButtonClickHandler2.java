/*
 * Turns a click on one of six stat buttons into the matching Entity value and sends it through
 * ClientMain.connection as an OutgoingPacket2. A click on any other view is logged and sends
 * nothing.
 */
package unnamed;

import android.view.View;

public final class ButtonClickHandler2 implements View.OnClickListener {
    public final StatusActivity activity;

    @Override
    public final void onClick(View view) {
        Entity entity;
        StatusActivity statusActivity = activity;
        // The views are compared by identity, so the activity fields must hold the same View
        // instances this listener is attached to.
        if (view == statusActivity.button1) {
            entity = Entity.STR;
        } else if (view == statusActivity.button01) {
            entity = Entity.AGI;
        } else if (view == statusActivity.button02) {
            entity = Entity.VIT;
        } else if (view == statusActivity.button03) {
            entity = Entity.INT;
        } else if (view == statusActivity.button04) {
            entity = Entity.DEX;
        } else if (view == statusActivity.button05) {
            entity = Entity.LUK;
        } else {
            // Returning here means an unknown view never sends a packet.
            Logger.log("Unexpected view pressed " + view);
            return;
        }
        ClientMain.connection.send(new OutgoingPacket2(entity));
    }

    public ButtonClickHandler2(StatusActivity statusActivity) {
        this.activity = statusActivity;
    }
}
