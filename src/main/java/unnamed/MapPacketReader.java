/*
 * Reads a packet header made of a type byte, an 8-byte session id, a 2-byte entry count, an 8-byte
 * dat id and an item count byte, in the incoming buffer's byte order. It then reads
 * packetBytesLength payload bytes. The payload is read little-endian from its start: a string read
 * with entryCount and 3, then itemCount entries, each read by an EntryReader and turned into an
 * EntryWrapper. The type index, session id, string, dat id and entries are then bound to the HUD's
 * letterRead screen.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class MapPacketReader extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buffer, int packetBytesLength, boolean isEmpty, int decompressedLength) {
        // The handler's packetId is set to 2539 at each call.
        this.packetId = 2539;
        int[] typeMap = ArrayFactory.createIntArray(3);
        byte typeCode;
        if (buffer == null) {
            Bundle savedInstanceState = new Bundle();
            new BundleHandler().onCreate(savedInstanceState);
            return;
        } else {
            typeCode = buffer.get();
        }
        long sessionId;
        if (buffer == null) {
            new PaintStyle().setFillColor(-5);
            return;
        } else {
            sessionId = buffer.getLong();
        }
        short entryCount;
        if (buffer == null) {
            new ViewAlphaHelper().setAlpha(0.0F);
            return;
        } else {
            entryCount = buffer.getShort();
        }
        long datId;
        if (buffer == null) {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        } else {
            datId = buffer.getLong();
        }
        ByteBuffer byteBuffer;
        if (buffer == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityResumed(activity);
            return;
        } else {
            byteBuffer = buffer;
        }
        byte itemCount = byteBuffer.get();
        // The payload is consumed before the isEmpty check, so the incoming buffer is left past
        // this packet in either case.
        byte[] rawPayload = new byte[packetBytesLength];
        if (buffer == null) {
            new ArgHandler().handle(-5);
            return;
        } else {
            buffer.get(rawPayload);
        }
        if (isEmpty) {
            return;
        }
        // Both counts are signed bytes, so an item count from 0x80 to 0xFF reads as negative and
        // is rejected; at most 127 entries are read. A type code outside typeMap's bounds also
        // ends the call without binding anything.
        if (typeCode < 0 || typeCode >= typeMap.length || itemCount < 0) {
            return;
        }
        int typeIndex = typeMap[typeCode];
        ByteBuffer payloadBuffer = ByteBuffer.wrap(rawPayload);
        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
        ByteBuffer orderedBuffer;
        if (payloadBuffer == null) {
            new ChunkHelper().flush();
            return;
        } else {
            orderedBuffer = payloadBuffer.order(byteOrder);
        }
        ByteBuffer resetBuffer;
        if (orderedBuffer == null) {
            new LayoutHelper().setVisible(false, false);
            return;
        } else {
            // The position is set back to 0, so reading starts at the payload's first byte.
            resetBuffer = (ByteBuffer) ((Buffer) orderedBuffer).position(0);
        }
        String charName = ByteUtils.readString(resetBuffer, entryCount, 3);
        EntryReader[] entryReaders = new EntryReader[itemCount];
        EntryWrapper[] entryWrappers = new EntryWrapper[itemCount];
        int idx = 0;
        while (idx < itemCount) {
            // Entries are read one after another from the shared buffer, so each reader starts
            // where the previous one stopped.
            entryReaders[idx] = new EntryReader(resetBuffer, false);
            if (entryReaders[idx] == null) {
                new ChunkHelper().reset();
                return;
            }
            entryWrappers[idx] = entryReaders[idx].toEntry();
            idx++;
        }
        LetterReadActivity screen = ClientMain.activity.hud.letterRead;
        if (screen == null) {
            int[] dummyArray = new int[5];
            LayoutHelper2 lh = new LayoutHelper2();
            new LinearLayoutManager()._̾͋ͩ(lh, dummyArray);
            return;
        }
        screen.bind(typeIndex, sessionId, charName, datId, entryWrappers);
    }
}
