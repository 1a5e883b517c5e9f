/*
 * Reads a character name and level from a packet. Unless the packet is flagged malformed, it
 * stores the name in the session and shows a dialog whose message combines both values with entry
 * 94 of the message table. The dialog's accept, decline and cancel actions are wired to separate
 * listener objects created here, so the responses to the user's choice live in those classes.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

/**
 * Packet 500: shows the received name and level in an accept/decline dialog.
 */
public final class LevelInfoDialog extends PacketHandler {
    @Override
    public final void handle(final ByteBuffer packetData, final int payloadLength, final boolean malformed, final int receivedSize) {
        // packetId is assigned on every call.
        packetId = 500;
        // The name comes from a 24-byte field decoded by ByteUtils.readString.
        final String CHAR_NAME = ByteUtils.readString(packetData, 24, 3);
        if (packetData == null) {
            new ChatLogHelper().flush();
            return;
        }
        // Four bytes between name and level are read and dropped to keep alignment. The level that
        // follows is a signed short.
        packetData.getInt();
        if (packetData == null) {
            new ErrorReporter().report();
            return;
        }
        final short CHAR_LEVEL = packetData.getShort();

        // All fields are consumed before this check. A malformed packet still advances the buffer
        // but leaves the session untouched and shows no dialog.
        if (malformed) return;

        // Store name in current session
        ClientMain.session.playerName = CHAR_NAME;

        // Build message
        AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
        // With name Hero, level 42 and message entry text T, the built message is "(Hero) Lv 42
        // T".
        StringBuilder messageBuilder = new StringBuilder();
        if (messageBuilder == null) {
            new PaintStyle().setStrokeAlpha(4.0E-45F);
            return;
        }
        messageBuilder.append("(");
        if (messageBuilder == null) {
            new ChatLogHelper().flush();
            return;
        }
        messageBuilder.append(CHAR_NAME);
        if (messageBuilder == null) {
            new StateHelper().isStateful();
            return;
        }
        messageBuilder.append(") Lv ");
        if (messageBuilder == null) {
            new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(0xfffffff8));
            return;
        }
        // append(short) writes the level in decimal, so a negative level shows with a minus sign.
        messageBuilder.append(CHAR_LEVEL);
        if (messageBuilder == null) {
            new ActorView().reset();
            return;
        }
        messageBuilder.append(" ");
        MessageTableLoader mt = ClientMain.data.tables.messages;
        if (mt == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        // Entry 94 is fetched from loaded message data and appended after the separating space.
        String tmp = mt.getMessage(94);
        if (messageBuilder == null) {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        messageBuilder.append(tmp);
        if (messageBuilder == null) {
            new ActivityCallbacks().onActivityStopped(new Activity());
            return;
        }
        String fullMessage = messageBuilder.toString();

        if (builder == null) {
            new PaintStyle().getFillColor();
            return;
        }
        builder.setMessage(fullMessage);
        DialogConfirmListener dialogConfirmListener = new DialogConfirmListener();
        if (builder == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
        }
        // Button labels are fixed English strings, unlike the message text, which partly comes
        // from the message table.
        builder.setPositiveButton("Accept", dialogConfirmListener);
        DialogClickListener7 declineListener = new DialogClickListener7();
        if (builder == null) {
            new ViewHelper().getPivotY();
            return;
        }
        builder.setNegativeButton("Decline", declineListener);
        CancelHandler cancelHandler = new CancelHandler();
        if (builder == null) {
            new ChunkHelper().load();
            return;
        }
        builder.setOnCancelListener(cancelHandler);
        if (builder == null) {
            new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffffd));
            return;
        }
        // show() creates and displays the dialog in one call, using the activity context the
        // builder was made with.
        builder.show();
    }
}
