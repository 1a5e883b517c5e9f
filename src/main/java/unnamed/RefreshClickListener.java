/*
 * Button handler that, when the letter activity's zeny is at least 1, sends an OutgoingPacket2
 * over the client connection. The packet holds the current letter's id and slot and the constant
 * 22.
 */
package unnamed;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener
{
    public final LetterReadActivity activity;

    public RefreshClickListener(LetterReadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.zeny < 1) return;

        ConnectionThread connection = ClientMain.connection;
        OutgoingPacket2 nextMailPacket = new OutgoingPacket2(this.activity.current.id, this.activity.current.slot, 22);
        if (connection == null)
        {
            new ViewHelper().setRotation(1.0E-44F);
            return;
        }
        connection.send(nextMailPacket);
    }
}
