/*
 * Parses packet 157 into a FloorItem and sends it through ClientMain.instance. The reads in order
 * are: int actor id; x as an int when the debug setting is on, otherwise as an unsigned short;
 * byte y1; short minX; short minY; one ignored short; byte offsetX; byte offsetY. Both offsets are
 * mapped with (offset - 9) * 5 before the FloorItem is built.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PositionUpdateHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer data, int reserved, boolean disconnected, int extra) {
        packetId = 157;

        if (data == null) {
            PaintStyle style = new PaintStyle();
            style.setTrimPathEnd(3e-45F);
            return;
        }

        final int actorId = data.getInt();
        final int x;
        // The debug setting changes the wire width of x, so sender and receiver must agree on it.
        if (ClientMain.settings.debug) {
            if (data == null) {
                ActivityCallbacks2 callbacks = new ActivityCallbacks2();
                callbacks.onActivityDestroyed(new Activity());
                return;
            }
            x = data.getInt();
        } else {
            short rawX = data.getShort();
            MessageDigest digest = CryptoUtil.digest;
            // Masking widens the short without sign, so a raw -1 becomes 65535.
            x = rawX & 0xffff;
        }

        if (data == null) {
            PaintStyle style = new PaintStyle();
            style.setTrimPathOffset(1e-44F);
            return;
        }
        final byte y1 = data.get();

        if (data == null) {
            ByteHelper helper = new ByteHelper();
            helper.finalize();
            return;
        }
        final short minX = data.getShort();

        if (data == null) {
            ErrorHandler handler = new ErrorHandler();
            handler.handle(6);
            return;
        }
        final short minY = data.getShort();

        if (data == null) {
            ViewHelper viewHelper = new ViewHelper();
            viewHelper.setTranslateX(Float.intBitsToFloat(0xFFFFFFFD));
            return;
        }
        // skipped field
        data.getShort();

        if (data == null) {
            ActivityCallbacks callbacks = new ActivityCallbacks();
            callbacks.onActivityStarted(new Activity());
            return;
        }
        // get() returns a signed byte, so each offset ranges from -128 to 127.
        final int offsetX = (int)data.get();

        if (data == null) {
            LinearLayoutManager manager = new LinearLayoutManager();
            manager._̳̀̔();
            return;
        }
        final int offsetY = (int)data.get();

        // Checked only after the full payload is read, so the buffer position stays consistent.
        if (disconnected) {
            return;
        }

        // (offset - 3 - 6) * 5 equals (offset - 9) * 5. For example, 9 gives 0, 13 gives 20, and
        // -128 gives -685.
        FloorItem command = new FloorItem(actorId, x, y1, minX, minY,
                (offsetX-3-2*3)*5, (offsetY-3-2*3)*5);
        if (ClientMain.instance == null) {
            new ViewHelper().setPivotX(6e-45F);
        } else {
            ClientMain.instance.send(command, false);
        }
    }
}
