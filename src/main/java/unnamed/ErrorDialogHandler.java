/*
 * Handles error dialog packet 0x840: it consumes the payload, then shows an alert whose text is
 * message 1812, or a size-mismatch notice when the length is not a multiple of 20. After showing
 * it, it clears the connection's pending request, then resets the character selection pager and
 * reloads it with its current characters.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

/**
 * Server message handler for 0x840 (Error dialog).
 */
public final class ErrorDialogHandler extends PacketHandler {

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean drain, int flags) {
        this.packetId = 0x840;

        byte[] src = new byte[length];
        if (buffer == null) {
            return;
        }

        // The full length is read before the drain check, so a drained packet still moves the
        // buffer past its payload.
        buffer.get(src);

        if (drain) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
        String title;
        // A length of 40 passes and shows message 1812; a length of 30 leaves remainder 10 and
        // shows the mismatch text.
        if ((length % 20) != 0) {
            title = "Data size mismatch, length % 20 != 0";
        } else {
            MessageTableLoader messages = ClientMain.world.data.messages;
            if (messages == null) {
                return;
            }
            title = messages.get(1812);
            if (builder == null) {
                return;
            }
        }

        builder.setMessage(title);
        if (builder == null) {
            return;
        }
        builder.show();
        ClientMain.connection.pendingRequest = null;
        CharSelectPager charSelectPager = ClientMain.activity.hud.charSelect;
        if (charSelectPager == null) {
            return;
        }
        charSelectPager.reset();
        CharSelectPager charSelectPager1 = ClientMain.activity.hud.charSelect;
        CharacterInfo[] itemArray = charSelectPager1.characters;
        if (charSelectPager1 == null) {
            return;
        }
        charSelectPager1.loadCharacters(itemArray, true);
    }
}
