/*
 * Decodes one server message whose byte layout is picked by the opcode fixed at construction.
 * Fields are read from the ByteBuffer in wire order and, unless discardPayload is set, handed to
 * client-wide state on ClientMain or to other handlers. Every case does its reads before the
 * discard test, so the buffer advances by the same amount either way. Most cases first record a
 * packet ID in packetId. Three static helpers carry the heavier work: castSpell drives the caster
 * animation and a delayed task, addSpellEntry merges counts into the player's pendingEntries map,
 * and applySpell updates a currency line or appends an entry event to the settings panel.
 */
package unnamed;

import android.graphics.Point;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Holds one opcode, and handle switches on it. Values 0 through 28 select explicit layouts, and
 * any other value falls into the default item layout.
 */
public final class SpellPacketHandler extends PacketHandler
{
    /**
     * Stores the opcode once. Because the field is final, an instance always decodes the same
     * layout, so each message type needs its own instance.
     */
    public SpellPacketHandler(int opcode)
    {
        this.opcode = opcode;
    }

    /**
     * Selects the layout that handle decodes. It is public for reading but cannot change after
     * construction.
     */
    public final int opcode;

    /**
     * Reads one message from payload's current position. A null payload makes most cases return
     * right after setting packetId. discardPayload suppresses only the side effects, not the
     * reads. payloadLen is a byte count for the trailing arrays in cases 1, 2, 3, 9 and 13, and an
     * element count in case 21. The other cases read a fixed number of bytes.
     */
    @Override
    public final void handle(ByteBuffer payload, int payloadLen, boolean discardPayload, int clientTick)
    {
        switch (opcode)
        {
            // Clock reply: a 4-byte server tick, followed by the latency and clock-offset
            // computation on the shared connection object.
            case 0:
            {
                packetId = 127;
                if (payload == null)
                {
                    return;
                }
                int serverTick = payload.getInt();
                if (!discardPayload)
                {
                    // Round-trip latency and the offset of the server clock.
                    ConnectionThread con = ClientMain.connection;
                    // The round trip is measured from ServerClock.lastPingTime, which is stored
                    // into serverTime first, to the current wall-clock time read just below.
                    con.serverTime = ServerClock.lastPingTime;
                    long now = System.currentTimeMillis();
                    ConnectionThread con1 = ClientMain.connection;
                    con.latency = now - con1.serverTime;
                    // Half the round trip is taken off the decoded server time, which assumes
                    // equal travel time in each direction. For example, lastPingTime 10,000 and
                    // now 10,120 give latency 120, so clockOffset is decodeTime(serverTick) - 60.
                    // The division truncates, so a latency of 121 also subtracts 60.
                    con1.clockOffset = CryptoUtil.decodeTime(serverTick) - ClientMain.connection.latency / 2L;
                }
                return;
            }
            // Full sprite status record: fixed-width fields go into a new SpriteStats, then a
            // 3-byte packed position, then payloadLen raw bytes kept as update.payload. The
            // finished record goes to SpellSink.register. Cases 2 and 13 share the leading fields.
            case 1:
            {
                packetId = 2041;
                SpriteStats update = new SpriteStats();
                if (payload == null)
                {
                    return;
                }
                update.kind = payload.get();
                if (payload == null)
                {
                    return;
                }
                update.id = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                update.level = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.hp = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.mp = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.exp = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                update.str = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.dex = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                // Masking with 0xFFFF reads mapId as unsigned, so a wire value of 0xFFFF gives
                // 65535 rather than -1. posX is masked the same way, while posY and the other
                // shorts keep their sign.
                update.mapId = payload.getShort() & 0xFFFF;
                if (payload == null)
                {
                    return;
                }
                update.posX = payload.getShort() & 0xFFFF;
                if (payload == null)
                {
                    return;
                }
                update.posY = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.dirX = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.dirY = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.flags = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.state = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                // This short sits between state and time in the layout. It is read only to step
                // past it, and update does not store it.
                payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.time = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                update.size = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.color = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.tick = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                // A single byte precedes slot and is stepped over. Slot itself is stored as a
                // signed byte.
                payload.get();
                if (payload == null)
                {
                    return;
                }
                update.slot = payload.get();
                // posData is filled by one bulk get of exactly three bytes. If fewer remain,
                // ByteBuffer.get throws BufferUnderflowException and nothing after it runs.
                byte[]posData = new byte[3];
                if (payload == null)
                {
                    return;
                }
                payload.get(posData);
                // Three bytes hold a 10-bit x, a 10-bit y and a 4-bit parameter.
                update.position = new Point((short)(((posData[0] & 255) << 2) | ((posData[1] & 255) >> 6)), (short)((((posData[1] & 255) & 63) << 4) | ((posData[2] & 255) >> 4)));
                // Worked example: bytes 0x12, 0x34, 0x56 give x = (18 << 2) | (52 >> 6) = 72, y =
                // ((52 & 63) << 4) | (86 >> 4) = 832 | 5 = 837, and dir = 86 & 15 = 6. x and y
                // each range over 0 to 1023, and dir over 0 to 15.
                update.dir = (short)(posData[2] & 0x0F);
                if (payload == null)
                {
                    return;
                }
                // Two single bytes are stepped over here, as is the short after target below.
                // Their values are not kept in update.
                payload.get();
                if (payload == null)
                {
                    return;
                }
                payload.get();
                if (payload == null)
                {
                    return;
                }
                update.group = payload.get();
                if (payload == null)
                {
                    return;
                }
                update.target = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                // Everything after the fixed header, payloadLen bytes, is copied as an opaque
                // block. payloadLen must not exceed what remains in the buffer, or get(data)
                // throws BufferUnderflowException.
                byte[]data = new byte[payloadLen];
                if (payload == null)
                {
                    return;
                }
                payload.get(data);
                update.payload = data;

                if (!discardPayload)
                {
                    // Registration comes only after every field, including the trailing block, has
                    // been read. A buffer that runs short throws earlier, so a partly filled
                    // record is never registered.
                    SpellSink.register(update);
                }
                return;
            }
            // Same leading fields as case 1, with three differences: an extra int follows posY,
            // the position is decoded by PointReader instead of the fixed 3-byte packing, and
            // there is no group byte. The record goes to StateUpdateReader.update.
            case 2:
            {
                packetId = 2039;
                SpriteStats update = new SpriteStats();
                if (payload == null)
                {
                    return;
                }
                update.kind = payload.get();
                if (payload == null)
                {
                    return;
                }
                update.id = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                update.level = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.hp = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.mp = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.exp = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                update.str = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.dex = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.mapId = payload.getShort() & 0xFFFF;
                if (payload == null)
                {
                    return;
                }
                update.posX = payload.getShort() & 0xFFFF;
                if (payload == null)
                {
                    return;
                }
                update.posY = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                // extra is not stored in update. It is passed alongside update to
                // StateUpdateReader.update.
                int extra = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                update.dirX = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.dirY = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.flags = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.state = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.time = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                update.size = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.color = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.tick = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                payload.get();
                if (payload == null)
                {
                    return;
                }
                update.slot = payload.get();
                // pointReader wraps payload, and the reads after readPoint continue from payload's
                // position at that point. The reader itself is also handed to
                // StateUpdateReader.update along with update.
                PointReader pointReader = new PointReader(payload);
                if (pointReader == null)
                {
                    return;
                }
                update.position = pointReader.readPoint();
                if (payload == null)
                {
                    return;
                }
                payload.get();
                if (payload == null)
                {
                    return;
                }
                payload.get();
                if (payload == null)
                {
                    return;
                }
                update.target = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                byte[]data5 = new byte[payloadLen];
                if (payload == null)
                {
                    return;
                }
                payload.get(data5);
                update.payload = data5;

                if (!discardPayload)
                {
                    StateUpdateReader.update(update, extra, pointReader);
                }
                return;
            }
            // Actor text: an int actor ID, then payloadLen bytes converted by
            // ClientMain.playerNameOf. The text is dropped when the map controller is absent or
            // does not know the actor. -1 is passed to showMessage, as castSpell does.
            case 3:
            {
                packetId = 2227;
                if (payload == null)
                {
                    return;
                }
                int actorId = payload.getInt();
                byte[]nameData = new byte[payloadLen];
                if (payload == null)
                {
                    return;
                }
                payload.get(nameData);
                if (!discardPayload)
                {
                    MapController mapController = ClientMain.mapController;
                    if (mapController == null)
                    {
                        return;
                    }
                    BoardScreen entity = mapController.getActor(actorId);
                    if (entity != null)
                    {
                        String playerName = ClientMain.playerNameOf(nameData);
                        if (entity == null)
                        {
                            return;
                        }
                        entity.showMessage(playerName, -1);
                    }
                }
                return;
            }
            // Cases 4, 5 and 6 share one 22-byte cast layout (caster, target, posX, posY, skillId,
            // level, delay), and all call castSpell. Case 5 adds one trailing byte and case 6 a
            // byte and an int; these are read only so that the buffer ends past the record.
            case 4:
            {
                packetId = 318;
                if (payload == null)
                {
                    return;
                }
                int caster = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                int target = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                short posX = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                short posY = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                short skillId = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                int level = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                int delay = payload.getInt();
                if (!discardPayload)
                {
                    castSpell(caster, target, posX, posY, skillId, level, delay);
                }
                return;
            }
            case 5:
            {
                packetId = 2043;
                if (payload == null)
                {
                    return;
                }
                int caster = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                int target = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                short posX = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                short posY = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                short skillId = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                int level = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                int delay = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                // Trailing byte specific to this layout. It is read to advance the buffer and is
                // not passed to castSpell.
                payload.get();
                if (!discardPayload)
                {
                    castSpell(caster, target, posX, posY, skillId, level, delay);
                }
                return;
            }
            case 6:
            {
                packetId = 2842;
                if (payload == null)
                {
                    return;
                }
                int caster = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                int target = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                short posX = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                short posY = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                short skillId = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                int level = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                int delay = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                payload.get();
                if (payload == null)
                {
                    return;
                }
                payload.getInt();
                if (!discardPayload)
                {
                    castSpell(caster, target, posX, posY, skillId, level, delay);
                }
                return;
            }
            // Cases 7, 14, 15 and 26 only consume their fields. When not discarding, they call
            // fail() followed by throw null, so that path never returns normally: if fail() itself
            // returns, throw null raises a NullPointerException.
            case 7:
            {
                packetId = 1085;
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                if (payload == null)
                {
                    return;
                }
                payload.getInt();
                if (!discardPayload)
                {
                    fail();
                    throw null;
                }
                return;
            }
            // id, three ints and a byte are forwarded to PacketDispatcher2.dispatch. val1 is
            // narrowed to short on the way, keeping only its low 16 bits: 70,000 arrives as 4,464,
            // and 40,000 as -25,536.
            case 8:
            {
                packetId = 2507;
                if (payload == null)
                {
                    return;
                }
                short id = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                int val1 = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                int val2 = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                int val3 = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                byte val4 = payload.get();
                if (!discardPayload)
                {
                    PacketDispatcher2.dispatch(id, (short)val1, val2, val3, val4);
                }
                return;
            }
            // Sound event: two ints, two shorts, three bytes, then payloadLen bytes that end the
            // record. param3 becomes a boolean by equality with 1, so a value of 2 counts as
            // false. The final 1 is a fixed argument to MediaUtils.sendEvent.
            case 9:
            {
                packetId = 2247;
                if (payload == null)
                {
                    return;
                }
                int soundType = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                int soundId = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                short soundVol = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                short soundFlags = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                byte param1 = payload.get();
                if (payload == null)
                {
                    return;
                }
                byte param2 = payload.get();
                if (payload == null)
                {
                    return;
                }
                byte param3 = payload.get();
                byte[]audioData = new byte[payloadLen];
                if (payload == null)
                {
                    return;
                }
                payload.get(audioData);
                if (!discardPayload)
                {
                    MediaUtils.sendEvent(soundType, soundId, soundVol, soundFlags, param1, param2, param3 == 1, 1);
                }
                return;
            }
            // TileEntry reads this record directly from payload, so the number of bytes consumed
            // is whatever its constructor takes. The result is wrapped in ItemWrapper for
            // SpellDispatcher.dispatch.
            case 10:
            {
                packetId = 2867;
                TileEntry spellInfoReader = new TileEntry(payload);
                if (!discardPayload)
                {
                    SpellDispatcher.dispatch(new ItemWrapper(spellInfoReader));
                }
                return;
            }
            // A status short and an int id, then a string from ByteUtils.readString(payload, 24,
            // 3), the same call used for names in cases 16, 21 and 25. All three values go
            // unchanged to StatusSender.send.
            case 11:
            {
                packetId = 2807;
                if (payload == null)
                {
                    return;
                }
                short status = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                int id2 = payload.getInt();
                String packetStr2 = ByteUtils.readString(payload, 24, 3);
                if (!discardPayload)
                {
                    StatusSender.send(status, id2, packetStr2);
                }
                return;
            }
            // The name comes first in this layout, followed by a byte and two ints that are
            // consumed and not kept. Only the name affects what is played.
            case 12:
            {
                packetId = 467;
                String soundName = ByteUtils.readString(payload, 24, 1);
                if (payload == null)
                {
                    return;
                }
                payload.get();
                if (payload == null)
                {
                    return;
                }
                payload.getInt();
                if (payload == null)
                {
                    return;
                }
                payload.getInt();
                if (!discardPayload)
                {
                    if (soundName == null)
                    {
                        return;
                    }
                    // Names already ending in .wav pass through as they are. Others go through
                    // LookupTables.ensureSuffix with that ending. A null name or a missing sound
                    // player plays nothing, and play receives 1.0F as its second argument.
                    if (!soundName.endsWith(".wav"))
                    {
                        soundName = LookupTables.ensureSuffix(soundName, ".wav");
                    }
                    SoundPlayer sfx2 = ClientMain.sound;
                    if (sfx2 == null)
                    {
                        return;
                    }
                    sfx2.play(soundName, 1.0F);
                }
                return;
            }
            case 13:
            {
                // The same layout as case 1, including the packed position and the group byte.
                // Only the destination differs: the record is queued with RenderQueue.enqueue
                // instead of registered with SpellSink.
                packetId = 2040;
                SpriteStats update = new SpriteStats();
                if (payload == null)
                {
                    return;
                }
                update.kind = payload.get();
                if (payload == null)
                {
                    return;
                }
                update.id = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                update.level = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.hp = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.mp = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.exp = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                update.str = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.dex = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.mapId = payload.getShort() & 0xFFFF;
                if (payload == null)
                {
                    return;
                }
                update.posX = payload.getShort() & 0xFFFF;
                if (payload == null)
                {
                    return;
                }
                update.posY = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.dirX = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.dirY = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.flags = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.state = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.time = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                update.size = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.color = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                update.tick = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                payload.get();
                if (payload == null)
                {
                    return;
                }
                update.slot = payload.get();
                byte[]posData2 = new byte[3];
                if (payload == null)
                {
                    return;
                }
                payload.get(posData2);
                // Three bytes hold a 10-bit x, a 10-bit y and a 4-bit parameter.
                update.position = new Point((short)(((posData2[0] & 255) << 2) | ((posData2[1] & 255) >> 6)), (short)((((posData2[1] & 255) & 63) << 4) | ((posData2[2] & 255) >> 4)));
                // As in case 1, dir keeps only the low four bits of the third byte (0 to 15),
                // while the high four bits of that byte finished y.
                update.dir = (short)(posData2[2] & 0x0F);
                if (payload == null)
                {
                    return;
                }
                payload.get();
                if (payload == null)
                {
                    return;
                }
                payload.get();
                if (payload == null)
                {
                    return;
                }
                update.group = payload.get();
                if (payload == null)
                {
                    return;
                }
                update.target = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                // As in case 1, payloadLen bytes are copied as the trailing block and must be
                // present in the buffer.
                byte[]data7 = new byte[payloadLen];
                if (payload == null)
                {
                    return;
                }
                payload.get(data7);
                update.payload = data7;

                if (!discardPayload)
                {
                    RenderQueue.enqueue(update);
                }
                return;
            }
            case 14:
            {
                packetId = 481;
                if (payload == null)
                {
                    return;
                }
                payload.getInt();
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                if (!discardPayload)
                {
                    fail();
                    throw null;
                }
                return;
            }
            case 15:
            {
                packetId = 464;
                if (payload == null)
                {
                    return;
                }
                payload.getInt();
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                if (!discardPayload)
                {
                    fail();
                    throw null;
                }
                return;
            }
            // Chat notice: a name string, an int value, a channel byte and a messageType byte.
            // messageType picks a message-table entry and its format arguments. An unknown type, a
            // channel outside 0 to 2 where one is needed, or a missing table returns without
            // logging anything.
            case 16:
            {
                packetId = 526;
                String name = ByteUtils.readString(payload, 24, 3);
                if (payload == null)
                {
                    return;
                }
                int value = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                byte channel = payload.get();
                if (payload == null)
                {
                    return;
                }
                byte messageType = payload.get();
                if (!discardPayload)
                {
                    ChatLog chatLog5;
                    String text;

                    switch (messageType)
                    {
                        case 22:
                        {
                            chatLog5 = ClientMain.session.ui.chatLog;
                            MessageTableLoader msgTable22 = ClientMain.data.tables.messages;
                            if (msgTable22 == null)
                            {
                                return;
                            }
                            // The single format argument is the text that
                            // ClientMain.data.items.describe returns for value with true.
                            String format22 = msgTable22.getMessage(1266);
                            Object[] args = new Object[1];
                            ItemSlotAdapter slotAdapter = ClientMain.data.items;
                            if (slotAdapter == null)
                            {
                                return;
                            }
                            args[0] = slotAdapter.describe(value, true);
                            text = String.format(format22, args);
                            break;
                        }
                        case 21:
                        {
                            chatLog5 = ClientMain.session.ui.chatLog;
                            MessageTableLoader msgTable21 = ClientMain.data.tables.messages;
                            if (msgTable21 == null)
                            {
                                return;
                            }
                            text = String.format(msgTable21.getMessage(1191), name);
                            break;
                        }
                        case 20:
                        {
                            chatLog5 = ClientMain.session.ui.chatLog;
                            MessageTableLoader msgTable20 = ClientMain.data.tables.messages;
                            if (msgTable20 == null)
                            {
                                return;
                            }
                            // name and the channel byte are the two format arguments, in that
                            // order. The channel is boxed as a Byte for String.format.
                            text = String.format(msgTable20.getMessage(928), name, Byte.valueOf(channel));
                            break;
                        }
                        case 40:
                            chatLog5 = ClientMain.session.ui.chatLog;
                            // This branch uses no message table. Its text comes from
                            // LookupTables.joinWithNumber with a fixed label and value, so it
                            // still logs when the tables are missing.
                            text = LookupTables.joinWithNumber("Target HP: ", value);
                            break;
                        case 30:
                        {
                            chatLog5 = ClientMain.session.ui.chatLog;
                            MessageTableLoader table30 = ClientMain.data.tables.messages;
                            if (table30 == null)
                            {
                                return;
                            }
                            text = table30.getMessage(1034);
                            if (chatLog5 == null)
                            {
                                return;
                            }
                            break;
                        }
                        case 10:
                        {
                            int messageId;
                            // For types 0, 1, 10 and 11, the channel picks one of three
                            // consecutive message IDs, and any other channel logs nothing. For
                            // example, type 10 with channel 1 uses 845, and type 1 with channel 2
                            // uses 843. Each formats the local player's name, then the received
                            // name.
                            if (channel == 0)
                            {
                                messageId = 844;
                            }
                            else if (channel == 1)
                            {
                                messageId = 845;
                            }
                            else
                            {
                                if (channel != 2)
                                {
                                    return;
                                }
                                messageId = 846;
                            }
                            chatLog5 = ClientMain.session.ui.chatLog;
                            MessageTableLoader msgTable10 = ClientMain.data.tables.messages;
                            if (msgTable10 == null)
                            {
                                return;
                            }
                            text = String.format(msgTable10.getMessage(messageId), ClientMain.player.name, name);
                            break;
                        }
                        case 11:
                        {
                            int messageId;
                            if (channel == 0)
                            {
                                messageId = 847;
                            }
                            else if (channel == 1)
                            {
                                messageId = 848;
                            }
                            else
                            {
                                if (channel != 2)
                                {
                                    return;
                                }
                                messageId = 849;
                            }
                            chatLog5 = ClientMain.session.ui.chatLog;
                            MessageTableLoader msgTable11 = ClientMain.data.tables.messages;
                            if (msgTable11 == null)
                            {
                                return;
                            }
                            text = String.format(msgTable11.getMessage(messageId), ClientMain.player.name, name);
                            break;
                        }
                        case 1:
                        {
                            int messageId;
                            if (channel == 0)
                            {
                                messageId = 841;
                            }
                            else if (channel == 1)
                            {
                                messageId = 842;
                            }
                            else
                            {
                                if (channel != 2)
                                {
                                    return;
                                }
                                messageId = 843;
                            }
                            chatLog5 = ClientMain.session.ui.chatLog;
                            MessageTableLoader msgTable1 = ClientMain.data.tables.messages;
                            if (msgTable1 == null)
                            {
                                return;
                            }
                            text = String.format(msgTable1.getMessage(messageId), ClientMain.player.name, name);
                            break;
                        }
                        case 0:
                        {
                            int messageId;
                            if (channel == 0)
                            {
                                messageId = 838;
                            }
                            else if (channel == 1)
                            {
                                messageId = 839;
                            }
                            else
                            {
                                if (channel != 2)
                                {
                                    return;
                                }
                                messageId = 840;
                            }
                            chatLog5 = ClientMain.session.ui.chatLog;
                            MessageTableLoader msgTable0 = ClientMain.data.tables.messages;
                            if (msgTable0 == null)
                            {
                                return;
                            }
                            text = String.format(msgTable0.getMessage(messageId), ClientMain.player.name, name);
                            if (chatLog5 == null)
                            {
                                return;
                            }
                            break;
                        }
                        default:
                            return;
                    }

                    // Every branch that reaches here has set both chatLog5 and text. This one call
                    // logs the message with the fixed second argument 13553407.
                    chatLog5.addMessage(text, 13553407);
                }
                return;
            }
            // Skill notice: a short skillId, an int actorId and a type byte. They go to
            // SpellSender.send with zeros and a null array in the slots that cases 18 and 19 fill.
            case 17:
            {
                packetId = 406;
                if (payload == null)
                {
                    return;
                }
                short skillId = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                int actorId = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                byte type = payload.get();
                if (!discardPayload)
                {
                    SpellSender.send(skillId, actorId, type, 0, 0, null);
                }
                return;
            }
            case 18:
            {
                packetId = 1087;
                if (payload == null)
                {
                    return;
                }
                short x = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                int y = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                byte a = payload.get();
                if (payload == null)
                {
                    return;
                }
                // x and y take the slots that case 17 fills with skillId and actorId. b is passed
                // twice, filling both numeric slots, and p receives exactly three ints read in
                // order.
                int b = payload.getInt();
                int[]p = new int[3];
                for (int i = 0; i < 3; ++i)
                {
                    if (payload == null)
                    {
                        return;
                    }
                    p[i] = payload.getInt();
                }
                if (!discardPayload)
                {
                    SpellSender.send(x, y, a, b, b, p);
                }
                return;
            }
            case 19:
            {
                packetId = 2303;
                if (payload == null)
                {
                    return;
                }
                int actorId = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                short skillId = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                int value = payload.getInt();
                // ByteUtils.readInts takes the three trailing ints. The type slot is fixed at 1
                // here, and value fills both numeric slots, like b in case 18.
                int[]p = ByteUtils.readInts(payload, 3);
                if (!discardPayload)
                {
                    SpellSender.send(skillId, actorId, (byte)1, value, value, p);
                }
                return;
            }
            // No fields are read. When applied, the base activity is centered and the player's
            // pendingEntries map is emptied, dropping every entry that addSpellEntry had merged
            // in.
            case 20:
            {
                packetId = 248;
                if (!discardPayload)
                {
                    BaseActivity activity = ClientMain.session.ui.baseActivity;
                    if (activity == null)
                    {
                        return;
                    }
                    activity.centerView();
                    HashMap<Integer, EntryWrapper> fields = ClientMain.player.pendingEntries;
                    if (fields == null)
                    {
                        return;
                    }
                    fields.clear();
                }
                return;
            }
            case 21:
            {
                packetId = 2576;
                // The leading string is read only to advance past it. After it, payloadLen counts
                // TrackHeader records rather than bytes: payloadLen 3 reads three records, and
                // payloadLen 0 yields an empty array.
                ByteUtils.readString(payload, 24, 3);
                TrackHeader[] list = new TrackHeader[payloadLen];
                for (int i = 0; i < payloadLen; ++i)
                {
                    list[i] = TrackHeader.read(payload, 0, false);
                }
                if (!discardPayload)
                {
                    ObjectSection.registerTracks(list);
                }
                return;
            }
            // Slot addition: slotKey, amount, itemId, slotType, two flag bytes and attribute, then
            // a BufferReader2 over the rest of payload. addSpellEntry merges the result into
            // pendingEntries. The field order differs from case 28 and the default case.
            case 22:
            {
                packetId = 452;
                if (payload == null)
                {
                    return;
                }
                short slotKey = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                int amount = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                short itemId = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                byte slotType = payload.get();
                if (payload == null)
                {
                    return;
                }
                byte secondaryFlag = payload.get();
                if (payload == null)
                {
                    return;
                }
                byte primaryFlag = payload.get();
                if (payload == null)
                {
                    return;
                }
                byte attribute = payload.get();
                BufferReader2 reader = new BufferReader2(payload);
                if (!discardPayload)
                {
                    // itemId & 65535 maps the signed short onto 0 to 65535, so a wire value of -1
                    // becomes 65535.
                    addSpellEntry(slotKey, amount, itemId & 65535, slotType, secondaryFlag, primaryFlag, attribute, reader, null);
                }
                return;
            }
            // Removes amount from the pending entry at slotKey - 1, the same key that
            // addSpellEntry writes. A key with no entry is ignored.
            case 23:
            {
                packetId = 246;
                if (payload == null)
                {
                    return;
                }
                short slotKey = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                int amount = payload.getInt();
                if (!discardPayload)
                {
                    // The subtraction is cast back to short. slotKey 1 maps to key 0, and slotKey
                    // -32768 wraps to 32767.
                    short entryKey = (short) (slotKey - 1);
                    HashMap<Integer, EntryWrapper> entries = ClientMain.player.pendingEntries;
                    Integer key = (int) entryKey;
                    if (entries == null)
                    {
                        return;
                    }
                    EntryWrapper entry = entries.get(key);
                    if (entry != null)
                    {
                        // The count is reduced in place, and the entry is removed once it reaches
                        // zero or below. With count 5, amount 3 leaves 2 in the map, while amount
                        // 5 or 7 removes it. The reduced entry still drives the scroll below.
                        if ((entry.count -= amount) <= 0)
                        {
                            HashMap<Integer, EntryWrapper> entries1 = ClientMain.player.pendingEntries;
                            Integer key1 = (int) entryKey;
                            if (entries1 == null)
                            {
                                return;
                            }
                            entries1.remove(key1);
                        }
                        BaseActivity activity = ClientMain.session.ui.baseActivity;
                        if (activity == null)
                        {
                            return;
                        }
                        if (activity.isReady())
                        {
                            // The ready base activity is cast to StorageWindow, which requires it
                            // to be one; otherwise the cast throws ClassCastException. It then
                            // scrolls to the slot type of the entry's typeId.
                            StorageWindow scroller = (StorageWindow) ClientMain.session.ui.baseActivity;
                            int slotType = GameConstants.getSlotType(entry.typeId);
                            if (scroller == null)
                            {
                                return;
                            }
                            scroller.scrollTo(slotType);
                        }
                    }
                }
                return;
            }
            // The two shorts are consumed and not used. When applied, otherActivity and then
            // baseActivity are started if not ready, in that order. A null otherActivity returns
            // before baseActivity is checked.
            case 24:
            {
                packetId = 242;
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                if (!discardPayload)
                {
                    // requireNonNull throws a NullPointerException when no player is set, ending
                    // the handler before either activity is touched.
                    Objects.requireNonNull(ClientMain.player);
                    if (ClientMain.session.ui.otherActivity == null)
                    {
                        return;
                    }
                    if (!ClientMain.session.ui.otherActivity.isReady())
                    {
                        if (ClientMain.session.ui.otherActivity == null)
                        {
                            return;
                        }
                        ClientMain.session.ui.otherActivity.start();
                    }
                    if (ClientMain.session.ui.baseActivity == null)
                    {
                        return;
                    }
                    if (!ClientMain.session.ui.baseActivity.isReady())
                    {
                        if (ClientMain.session.ui.baseActivity == null)
                        {
                            return;
                        }
                        ClientMain.session.ui.baseActivity.start();
                    }
                }
                return;
            }
            // Ranking table: ten strings, then ten ints, so the wire carries all names before all
            // ranks, and names[i] pairs with ranks[i]. The label "TAEKWON" and -1 are fixed
            // arguments to showRank.
            case 25:
            {
                packetId = 550;
                String[]names = new String[10];
                for (int nameIndex = 0; nameIndex < 10; nameIndex++)
                {
                    names[nameIndex] = ByteUtils.readString(payload, 24, 3);
                }
                int[]ranks = new int[10];
                for (int rankIndex = 0; rankIndex < 10; rankIndex++)
                {
                    if (payload == null)
                    {
                        return;
                    }
                    ranks[rankIndex] = payload.getInt();
                }
                if (!discardPayload)
                {
                    RankingPacketHandler.showRank("TAEKWON", names, ranks, -1);
                }
                return;
            }
            case 26:
            {
                packetId = 2255;
                if (payload == null)
                {
                    return;
                }
                payload.getInt();
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                if (payload == null)
                {
                    return;
                }
                payload.getShort();
                if (!discardPayload)
                {
                    fail();
                    throw null;
                }
                return;
            }
            // packetId is not assigned in this case, so it keeps its prior value. status indexes
            // two parallel four-element arrays. For example, status 1 logs message 502 with the
            // COLORS entry 0x00FFFF, and a status below 0 or above 3 logs nothing.
            case 27:
            {
                short status_7 = payload.getShort();
                if (!discardPayload)
                {
                    int[]CODES = new int[]
                    {
                        501, 502, 1335, 1336
                    };
                    int[]COLORS = new int[]
                    {
                        0xFF0000, 0x00FFFF, 0xFFFF, 0xFFFF
                    };
                    if (status_7 >= 0 && status_7 < 4)
                    {
                        ChatLog chatLog7 = ClientMain.session.ui.chatLog;
                        MessageTableLoader msgTable7 = ClientMain.data.tables.messages;
                        int code_7 = CODES[status_7];
                        if (msgTable7 == null)
                        {
                            return;
                        }
                        String text_7 = msgTable7.getMessage(code_7);
                        int color_7 = COLORS[status_7];
                        if (chatLog7 == null)
                        {
                            return;
                        }
                        chatLog7.addMessage(text_7, color_7);
                    }
                }
                return;
            }
            // Item gain with an explicit slotType. The field order is itemId, slotType, amount,
            // two flags and attribute, then a BufferReader2 over the remaining buffer. itemId 0
            // makes applySpell update the status text instead of adding an entry.
            case 28:
            {
                packetId = 2063;
                if (payload == null)
                {
                    return;
                }
                short itemId = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                byte slotType = payload.get();
                if (payload == null)
                {
                    return;
                }
                int amount = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                byte secondaryFlag = payload.get();
                if (payload == null)
                {
                    return;
                }
                byte primaryFlag = payload.get();
                if (payload == null)
                {
                    return;
                }
                byte attribute = payload.get();
                BufferReader2 reader = new BufferReader2(payload);
                if (!discardPayload)
                {
                    applySpell(itemId & 65535, slotType, amount, secondaryFlag, primaryFlag, attribute, reader, null);
                }
                return;
            }
            // Every opcode not matched above uses this layout: amount, itemId, two flags,
            // attribute and exactly four shorts. Passing slotType -1 makes applySpell resolve the
            // slot from itemId through ClientMain.data.items rather than from the slot table.
            default:
            {
                packetId = 233;
                if (payload == null)
                {
                    return;
                }
                int amount = payload.getInt();
                if (payload == null)
                {
                    return;
                }
                short itemId = payload.getShort();
                if (payload == null)
                {
                    return;
                }
                byte secondaryFlag = payload.get();
                if (payload == null)
                {
                    return;
                }
                byte primaryFlag = payload.get();
                if (payload == null)
                {
                    return;
                }
                byte attribute = payload.get();
                short[] values = ByteUtils.readShorts(payload, 4);
                if (!discardPayload)
                {
                    applySpell(itemId & 65535, (byte) -1, amount, secondaryFlag, primaryFlag, attribute, new BufferReader2(values), null);
                }
                return;
            }
        }
    }

    /**
     * Stores one pending entry for the player under slotKey - 1 as a short, so slotKey 1 goes to
     * key 0. Nothing is stored unless the base activity exists and is ready and slotType indexes
     * the slot table. An existing entry at the key is replaced by the new one, with the old count
     * added on, and the storage view then scrolls. source is passed through to EntryWrapper
     * unchanged.
     */
    public static void addSpellEntry(short slotKey, int amount, int itemId, byte slotType, byte secondaryFlag, byte primaryFlag, byte attribute, BufferReader2 reader, ReaderB source)
    {
        BaseActivity baseActivity1 = ClientMain.session.ui.baseActivity;
        if (baseActivity1 == null)
        {
            return;
        }
        if (!baseActivity1.isReady())
        {
            return;
        }
        // slotType is signed, so wire bytes 128 to 255 arrive negative and are rejected here,
        // along with values at or past the table length.
        if (slotType < 0 || slotType >= LookupTables.getSlotTable().length)
        {
            return;
        }
        short entryKey = (short) (slotKey - 1);
        EntryWrapper newEntry0 = new EntryWrapper(itemId, amount, attribute, LookupTables.getSlotTable()[slotType],
                primaryFlag != 0, secondaryFlag != 0, false, 0, 0, 0, reader, 0, source);

        HashMap<Integer, EntryWrapper> fields = ClientMain.player.pendingEntries;
        Integer key = (int) entryKey;
        if (fields == null)
        {
            return;
        }
        EntryWrapper old1 = fields.get(key);
        if (old1 != null)
        {
            // The old entry's count is added to the new entry's count before the new entry
            // replaces it in the map. For example, counts 2 and 3 store an entry holding 5. Flags,
            // attribute and reader come from the new data only.
            newEntry0.count += old1.count;
        }
        HashMap<Integer, EntryWrapper> fields2 = ClientMain.player.pendingEntries;
        Integer key2 = (int) entryKey;
        if (fields2 == null)
        {
            return;
        }
        fields2.put(key2, newEntry0);
        // As in case 23, baseActivity must be a StorageWindow. The scroll target is the slot type
        // derived from the slot-table value, not slotType itself.
        StorageWindow scroller = (StorageWindow) ClientMain.session.ui.baseActivity;
        int slotIndex = GameConstants.getSlotType(LookupTables.getSlotTable()[slotType]);
        if (scroller == null)
        {
            return;
        }
        scroller.scrollTo(slotIndex);
    }

    /**
     * Starts a cast for the caster sprite on the current map. Nothing happens if the map or the
     * caster is missing; a missing target only skips setTarget. The caster gets a new PathHolder
     * timed by delay, and a positive delay also queues a NavigationTask that ends at start +
     * delay.
     */
    public static void castSpell(int caster, int target, short posX, short posY, short skillId, int level, int delay)
    {
        GameMap gameMap = ClientMain.currentMap;
        if (gameMap == null)
        {
            return;
        }
        BattleSprite srcEntity = gameMap.getSprite(caster);
        GameMap gameMap2 = ClientMain.currentMap;
        if (gameMap2 == null)
        {
            return;
        }
        BattleSprite dstEntity = gameMap2.getSprite(target);
        // Everything below needs the caster sprite. Without it the packet has no effect, even when
        // the target sprite exists.
        if (srcEntity != null)
        {
            long castTime = delay;
            if (srcEntity == null)
            {
                return;
            }
            // The caster is deactivated and given a fresh PathHolder, replacing any path it had.
            // nextAction starts at 16 and is replaced by the skill's width only when delay is
            // positive and the skill is known.
            srcEntity.setActive(false);
            PathHolder attack = new PathHolder();
            srcEntity.path = attack;
            attack.targetClassId = target;
            attack.duration = castTime;
            attack.startTime = System.currentTimeMillis();
            attack.nextAction = 16;
            // Only a positive delay runs the effect lookup and queues the task. A zero or negative
            // delay skips both, though a negative delay still counts as nonzero for the banner
            // below.
            if (castTime > 0L)
            {
                MapController mapController = ClientMain.mapController;
                int actorId = srcEntity.id;
                if (mapController == null)
                {
                    return;
                }
                // NavigationTask receives these BoardScreen objects, looked up through the map
                // controller, not the BattleSprites. Either may be null when the controller does
                // not know the caster or the target.
                BoardScreen battleEntity = mapController.getActor(actorId);

                MapController mapController1 = ClientMain.mapController;
                if (mapController1 == null)
                {
                    return;
                }
                BoardScreen battleEntity1 = mapController1.getActor(target);

                SkillInfo2[] skills = SkillInfo2.skills;
                Effect effect;
                // skillId is bounds-checked against SkillInfo2.skills. A negative or unknown ID,
                // or a null table entry, leaves effect null and nextAction at 16.
                if (skillId >= 0 && skillId < skills.length && skills[skillId] != null)
                {
                    if (skills[skillId].beginEffect == Effect.BEGINSPELL)
                    {
                        // Only a skill whose begin effect is BEGINSPELL is affected. Levels 1 to 6
                        // swap in a variant whose number does not follow the level directly (level
                        // 2 gives BEGINSPELL4, level 3 gives BEGINSPELL3). Any other level keeps
                        // BEGINSPELL.
                        switch (level)
                        {
                            case 1:
                                effect = Effect.BEGINSPELL2;
                                break;
                            case 2:
                                effect = Effect.BEGINSPELL4;
                                break;
                            case 3:
                                effect = Effect.BEGINSPELL3;
                                break;
                            case 4:
                                effect = Effect.BEGINSPELL5;
                                break;
                            case 5:
                                effect = Effect.BEGINSPELL7;
                                break;
                            case 6:
                                effect = Effect.BEGINSPELL6;
                                break;
                            default:
                                effect = skills[skillId].beginEffect;
                                break;
                        }
                    }
                    else
                    {
                        effect = skills[skillId].beginEffect;
                    }
                    attack.nextAction = skills[skillId].width;
                }
                else
                {
                    effect = null;
                }

                TaskQueueThread taskQueue = ClientMain.taskQueue;
                // The task's time argument is attack.startTime + castTime. A delay of 1500 started
                // at time T gives T + 1500.
                NavigationTask task = new NavigationTask(battleEntity, effect, attack, attack.startTime + castTime, battleEntity1, posX, posY, skillId);
                if (taskQueue == null)
                {
                    return;
                }
                taskQueue.enqueue(task);
            }

            MapController mapController = ClientMain.mapController;
            int actorId = srcEntity.id;
            if (mapController == null)
            {
                return;
            }
            BoardScreen battleEntity = mapController.getActor(actorId);

            // The banner appears for a caster the controller knows whose sprite is not a MOB, when
            // delay is nonzero or skillId is 271. Its text is the skill name from spellNames
            // followed by " !!", so a name X shows as "X !!".
            if (battleEntity != null && battleEntity.sprite.unitType != UnitType.MOB && (delay != 0 || skillId == 271))
            {
                StringBuilder skillMsg = new StringBuilder();
                SpellNameTable spellNameTable = ClientMain.data.tables.spellNames;
                if (spellNameTable == null)
                {
                    return;
                }
                String skillName = spellNameTable.getName(skillId);
                skillMsg.append(skillName);
                skillMsg.append(" !!");
                String msg = skillMsg.toString();
                if (battleEntity == null)
                {
                    return;
                }
                battleEntity.showMessage(msg, -1);
            }

            // setTarget runs only when the target sprite exists and is not the caster itself, so a
            // self-cast leaves the caster's target unchanged.
            if (dstEntity != null && dstEntity != srcEntity)
            {
                if (srcEntity == null)
                {
                    return;
                }
                srcEntity.setTarget(dstEntity);
            }

            // (0, 0) means no ground position. Otherwise the offset is the position minus the
            // caster's coordinates, passed through BattleSprite.clamp. For example, (105, 98) with
            // the caster at (100, 100) gives (5, -2) before clamping.
            if (posX != 0 || posY != 0)
            {
                int offX = posX - srcEntity.x;
                int offY = posY - srcEntity.y;
                srcEntity.offset = BattleSprite.clamp(new Point(offX, offY));
            }
        }
    }

    /**
     * itemId 0 is treated as currency, and the formatted amount goes into the settings panel's
     * status text. Any other itemId becomes an EntryWrapper, with its slot taken from
     * ClientMain.data.items.resolve when slotType is -1 or from the slot table otherwise. The
     * entry is appended, wrapped in an ActionEvent, to the panel's entry list, which is then
     * written back.
     */
    public static void applySpell(int itemId, byte slotType, int amount, byte secondaryFlag, byte primaryFlag, byte attribute, BufferReader2 reader, ReaderB source)
    {
        if (itemId == 0)
        {
            TextView uiTextView = ClientMain.session.ui.settingsPanel.statusText;
            StringBuilder builder = new StringBuilder();
            // NumberFormat.getInstance follows the default locale. An amount of 1234567 shows as
            // "1,234,567 Z" in an English locale and with other grouping elsewhere, and a negative
            // amount keeps its sign.
            NumberFormat nf1 = NumberFormat.getInstance();
            long zeny = amount;
            if (nf1 == null)
            {
                return;
            }
            String formatted = String.valueOf(nf1.format(zeny));
            if (builder == null)
            {
                return;
            }
            builder.append(formatted);
            if (builder == null)
            {
                return;
            }
            builder.append(" Z");
            if (builder == null)
            {
                return;
            }
            String statusLine = builder.toString();
            if (uiTextView == null)
            {
                return;
            }
            uiTextView.setText(statusLine);
        }
        else
        {
            int slotIndex;
            // -1 is the value that the default case passes. Any other negative slotType, or one at
            // or past the table length, returns without adding anything.
            if (slotType == -1)
            {
                ItemSlotAdapter itemSlotAdapter = ClientMain.data.items;
                if (itemSlotAdapter == null)
                {
                    return;
                }
                slotIndex = itemSlotAdapter.resolve(itemId);
            }
            else
            {
                if (slotType < 0 || slotType >= LookupTables.getSlotTable().length)
                {
                    return;
                }
                slotIndex = LookupTables.getSlotTable()[slotType];
            }
            EntryWrapper newEntry = new EntryWrapper(itemId, amount, attribute, slotIndex, primaryFlag != 0,
                    secondaryFlag != 0, false, 0, 0, 0, reader, 0, source);

            SettingsPanel settingsPanel = ClientMain.session.ui.settingsPanel;
            if (settingsPanel == null)
            {
                return;
            }
            // getEntries(true) may return null; a new list is then started so the first entry is
            // still stored. setEntries is called with the same true argument to write the list
            // back.
            LinkedList<ActionEvent> events = settingsPanel.getEntries(true);
            if (events == null)
            {
                events = new LinkedList<>();
            }
            if (newEntry == null)
            {
                return;
            }

            // ActionEvent receives newEntry.copy() rather than newEntry itself, with 0 as its
            // second argument.
            ActionEvent actionEvent = new ActionEvent(newEntry.copy(), 0);
            if (events == null)
            {
                return;
            }
            events.add(actionEvent);
            if (settingsPanel == null)
            {
                return;
            }
            settingsPanel.setEntries(true, events);
        }
    }
}
