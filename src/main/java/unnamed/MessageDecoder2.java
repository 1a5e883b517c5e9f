/*
 * Decodes one message record from the buffer in a fixed field order. When isValid is false, it
 * passes all fields to RankingPacketHandler.storeEntry. The width of the third field depends on
 * ClientMain.settings.enabled, and reading the wrong width shifts every field after it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class MessageDecoder2 extends PacketHandler {
    @Override
    public final void handle(ByteBuffer data, int length, boolean isValid, int unused) {
        packetId = 0xA0B;

        if (data == null) {

            DataRequest req = new DataRequest();
            new ErrorHandler().report(req);
            return;

        }

        // The field order is: short type, an int, a 4- or 2-byte value, four single bytes, then
        // two readers over the rest of the buffer.
        short messageType = data.getShort();

        if (data == null) {

            new StateHelper().isStateful();
            return;

        }

        int pval1 = data.getInt();
        int p1;

        if (ClientMain.settings.enabled) {

            if (data == null) {

                Activity a = new Activity();
                new ActivityCallbacks2().onActivityPaused(a);
                return;

            }

            // With the setting on, this field is a full 4-byte int.
            p1 = data.getInt();

        }
        else {

            short tmp = data.getShort();
            MessageDigest sha256 = CryptoUtil.digest;
            // Otherwise it is a 2-byte field read as unsigned; masking with 0xFFFF turns a short
            // of -2 into 65534.
            p1 = tmp & 0xFFFF;

        }

        if (data == null) {

            Bundle b = new Bundle();
            Activity a = new Activity();
            new LifecycleHelper().onActivitySaveInstanceState(a, b);
            return;

        }

        byte c1 = data.get();

        if (data == null) {

            new ViewHelper().getPivotX();
            return;

        }

        byte c2 = data.get();

        if (data == null) {

            Activity a = new Activity();
            new ActivityCallbacks().onActivityPaused(a);
            return;

        }

        byte c3 = data.get();

        if (data == null) {

            Activity a = new Activity();
            new ActivityCallbacks2().onActivityStarted(a);
            return;

        }

        byte c4 = data.get();

        // Both readers are constructed over the same buffer, in this order.
        BufferReader2 s1 = new BufferReader2(data);
        ReaderB s2 = new ReaderB(data);

        // All fields are read before this check, so the buffer is consumed even when the entry is
        // not stored.
        if (!isValid) {

            RankingPacketHandler.storeEntry(messageType, pval1, p1, c1, c2, c3, c4, s1, s2);

        }
    }
}
