/*
 * Packet handler that first lets the ValueBuffer base class process the buffer, then shows an
 * alert dialog whose message is the buffered byte value rendered as hex.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class DigestDialog extends ValueBuffer {
    @Override
    public final void handle(ByteBuffer buffer, int size, boolean skip, int mode) {
        super.handle(buffer, size, skip, mode);
        // When skip is set, the base class still consumes the data, but no dialog is shown.
        if (skip) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
        if (builder == null) {
            new ViewHelper().getTranslateX();
            return;
        }
        AlertDialog.Builder builder2 = builder.setTitle((CharSequence) null);
        byte[] bytes = (byte[]) this.value;
        MessageDigest messageDigest = CryptoUtil.digest;
        // The full array length is passed, so every byte of the value is rendered into the
        // message.
        String hex = CryptoUtil.toHex(bytes, bytes.length, 3);
        if (builder2 == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
        }
        AlertDialog.Builder builder3 = builder2.setMessage(hex);
        if (builder3 == null) {
            new BoardScreen().schedule(-1104L);
        } else {
            builder3.show();
        }
    }

    public DigestDialog() {
        super(3, (PacketContext) null);
    }
}
