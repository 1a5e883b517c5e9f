/*
 * Builds outgoing client packets: each constructor sets the opcode inherited from BasePacket2 and
 * writes a payload into the inherited buffer. In most overloads an int selector argument picks
 * among several packet shapes. Strings are run through CryptoUtil before they are written, and
 * several constructors set finished once the payload is complete. Some payloads read shared client
 * state from ClientMain, so that state must be in place before those requests are built.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ClientRequest extends BasePacket2 {
    public ClientRequest(int slot) {
        super();
        // Opcode-only requests: no payload is written, and any slot value not listed falls through
        // to opcode 125.
        switch (slot) {
            default -> packetId = 125;
            case 29 -> packetId = 298;
            case 27 -> packetId = 2116;
            case 26 -> packetId = 2122;
            case 14 -> packetId = 2520;
            case 28 -> packetId = 2249;
            case 21 -> packetId = 256;
            case 13 -> packetId = 2516;
            case 23 -> packetId = 2844;
            case 24 -> packetId = 753;
        }
    }

    public ClientRequest(String species, int slot) {
        super();
        switch (slot) {
            case 2 -> {
                packetId = 561;
                byte[] data = CryptoUtil.encodeFixed(species, 3, 24);
                buffer.put(data);
                // The pipe is flushed inside the constructor, right after this packet's payload
                // has been written to its own buffer.
                ClientMain.connection.flush();
            }
            case 5 -> {
                packetId = 226;
                byte[] data = CryptoUtil.encodeFixed(species, 3, 24);
                buffer.put(data);
            }
            default -> {
                packetId = 345;
                // The default shape writes the guild id, the account id and the character id, each as a 4-byte
                // int, then the string encoded with width argument 40 instead of 24.
                buffer.putInt(ClientMain.player.mode);
                buffer.putInt(ClientMain.player.id);
                buffer.putInt(ClientMain.player.selectedCharacter.charId);
                buffer.put(CryptoUtil.encodeFixed(species, 3, 40));
            }
        }
    }

    public ClientRequest(int slot, int from, EmptyHolder unused) {
        super();
        switch (from) {
            case 10 -> {
                packetId = 144;
                buffer.putInt(slot);
                buffer.put((byte) 0x01);
            }
            case 20 -> {
                packetId = 2010;
                buffer.putInt(slot);
            }
            case 17 -> {
                packetId = 252;
                buffer.putInt(slot);
            }
            case 25 -> {
                packetId = 2118;
                buffer.putShort((short) slot);
            }
            default -> {
                packetId = 376;
                // The value -1 passes through unchanged and is written as 0xFFFF. Any other value
                // is shifted by 2, so 3 is written as 5. The short cast keeps only the low 16
                // bits.
                if (slot != -1) {
                    slot += 2;
                }
                buffer.putShort((short) slot);
            }
        }
    }

    public ClientRequest() {
        super();
        packetId = 671;
        buffer.put((byte) 2);
    }

    public ClientRequest(int slot, byte from) {
        super();
        packetId = 184;
        buffer.putInt(slot);
        buffer.put(from);
    }

    public ClientRequest(int slot, int from) {
        super();
        packetId = 380;
        // Both values are shifted by 2 before the 16-bit cast, so (0, 1) is written as 2 then 3.
        buffer.putShort((short) (slot + 2));
        buffer.putShort((short) (from + 2));
    }

    public ClientRequest(int slot, String from) {
        super();
        packetId = 259;
        buffer.putInt(slot);
        buffer.put(CryptoUtil.encodeFixed(from, 3, 24));
    }

    public ClientRequest(short slot, short from, int value) {
        super();
        packetId = 672;
        buffer.putShort((short) slot);
        buffer.putShort((short) from);
        buffer.putInt(value);
    }

    public ClientRequest(int slot, boolean state, int from) {
        super();
        switch (from) {
            case 18 -> {
                packetId = 255;
                buffer.putInt(slot);
                // Selector 18 sends the flag as a 4-byte int; every other selector sends it as a
                // single byte.
                buffer.putInt(state ? 0x01 : 0x00);
            }
            default -> {
                packetId = 197;
                buffer.putInt(slot);
                buffer.put(state ? (byte) 0x01 : (byte) 0x00);
            }
        }
    }

    public ClientRequest(String party, boolean party_open, EquipItemPacket[] items) {
        super();
        packetId = 434;
        buffer.put(CryptoUtil.encodeFixed(party, 3, 80));
        buffer.put(party_open ? (byte) 0x01 : (byte) 0x00);
        // A null array sends only the encoded name and the flag. Each item adds 8 bytes in array
        // order: two shorts and an int.
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                EquipItemPacket item = items[i];
                ByteBuffer buf = buffer;
                buf.putShort(item.mapKey);
                buf.putShort(item.slot);
                buf.putInt(item.itemId);
            }
        }
        finished = true;
    }

    public ClientRequest(int[] slots, int[] from, int version) {
        super();
        switch (version) {
            case 15 -> {
                packetId = 2518;
                // from is read with the same counter, so it must be at least as long as slots or
                // an ArrayIndexOutOfBoundsException is thrown. This branch writes 8 bytes per
                // pair.
                for (int i = 0; i < slots.length; i++) {
                    buffer.putInt(slots[i])
                            .putInt(from[i]);
                }
                finished = true;
            }
            default -> {
                packetId = 201;
                for (int i = 0; i < slots.length; i++) {
                    // Only the slot value is shifted by 2 here; from is written unchanged, giving
                    // 4 bytes per pair.
                    buffer.putShort((short) (slots[i] + 2))
                            .putShort((short) from[i]);
                }
                finished = true;
            }
        }
    }

    public ClientRequest(String slot, String from, int index) {
        super();
        switch (index) {
            case 22 -> {
                packetId = 264;
                // The name gets the suffix " : " and its encoding is joined to the message bytes,
                // so name "a" with message "hi" sends "a : " followed by "hi". Both branches build
                // the same payload and differ only in opcode.
                byte[] name_enc = CryptoUtil.encodeText(slot + " : ", 3, false);
                byte[] msg_enc = CryptoUtil.encodeBytes(from);
                buffer.put(ByteUtils.concat(name_enc, msg_enc));
                finished = true;
            }
            default -> {
                packetId = 382;
                byte[] name_enc = CryptoUtil.encodeText(slot + " : ", 3, false);
                byte[] msg_enc = CryptoUtil.encodeBytes(from);
                buffer.put(ByteUtils.concat(name_enc, msg_enc));
                finished = true;
            }
        }
    }
}
