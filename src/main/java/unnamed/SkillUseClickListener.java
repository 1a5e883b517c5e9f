/*
 * On click, sends an OutgoingPacket2 for the letter dialog's current record, built from its id,
 * its slot and 16, over the shared connection.
 */
package unnamed;

import android.view.View;

public final class SkillUseClickListener implements View.OnClickListener {
    public final LetterReadActivity letterDialog;

    public SkillUseClickListener(LetterReadActivity letterDialog) {
        this.letterDialog = letterDialog;
    }

    @Override
    public final void onClick(View view) {
        LetterReadActivity reader = this.letterDialog;
        EntryWrapper[] actions = reader.entries;
        // A packet is built and sent only when entries is non-null and has at least one element. A
        // click on an empty list does nothing.
        if (actions != null && actions.length >= 1) {
            ConnectionThread thread = ClientMain.connection;
            ItemRecord ref = reader.current;
            OutgoingPacket2 packet = new OutgoingPacket2(ref.id, ref.slot, 16);
            if (thread == null) {
                PaintStyle paint = new PaintStyle();
                paint.setStrokeAlpha(Float.intBitsToFloat(-3));
            } else {
                thread.send(packet);
            }
        }
    }
}
