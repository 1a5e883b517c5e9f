/*
 * Turns server packets into client actions, mostly on the heads-up display, chat log, player state
 * and connection. The constructor fixes an opcode, and handle switches on it: each branch records
 * a packet id, reads its fields from the buffer, and then acts only when the flag z is false. Each
 * branch reads its payload before checking z, so the buffer position moves the same way whether or
 * not the packet takes effect. showRank and storeEntry are static helpers that handle uses for
 * ranking text and stored entries. Most branches work through the static state reachable from
 * ClientMain.
 */
package unnamed;

import android.graphics.Point;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class RankingPacketHandler extends PacketHandler {
    /**
     * Chosen once in the constructor and never changed. It picks the handle branch: 0 through 28
     * each have their own case, and any other value falls to the default block parser.
     */
    public final int opcode;

    public RankingPacketHandler(int i) {
        this.opcode = i;
    }

    /**
     * Writes a ranking table to the chat log as a header, one line per name, a separator, the
     * caller's own points and a closing separator. It loops over strArr.length, so iArr must be at
     * least as long as strArr. Passing -1 for i means the player's stored myPoint is shown in its
     * place.
     */
    public static void showRank(String str, String[] strArr, int[] iArr, int i) {
        ChatLog chatLog = ClientMain.activity.hud.chatLog;
        StringBuilder sb = new StringBuilder();
        sb.append("=== ");
        sb.append(str);
        sb.append(" RANK ===");
        chatLog.addLine(sb.toString(), 11927477);
        for (int i2 = 0; i2 < strArr.length; i2++) {
            // The chat log is read again from the activity before each line is added, not kept
            // from the header step.
            chatLog = ClientMain.activity.hud.chatLog;
            Object[] objArr = new Object[3];
            objArr[0] = Integer.valueOf(i2 + 1);
            objArr[1] = strArr[i2];
            objArr[2] = Integer.valueOf(iArr[i2]);
            // Ranks start at 1, and the name is right-aligned in 24 columns. For example, index 0
            // with name "abc" and 150 points gives "[  1 ]" followed by "abc" padded to 24
            // characters, then " : 150 POINT".
            chatLog.addLine(String.format("[ %2d ] %24s : %d POINT", objArr), 11927477);
        }
        chatLog = ClientMain.activity.hud.chatLog;
        chatLog.addLine("=====================", 11927477);
        chatLog = ClientMain.activity.hud.chatLog;
        StringBuilder sb3 = LookupTables.newBuilder("MY POINT : ");
        // -1 works as a marker for "use the player's own value". Cases 13 and 21 pass it, so they
        // always show myPoint.
        if (i == -1) {
            i = ClientMain.player.myPoint;
        }
        sb3.append(i);
        sb3.append(" POINT");
        chatLog.addLine(sb3.toString(), 11927477);
        chatLog = ClientMain.activity.hud.chatLog;
        chatLog.addLine("=====================", 11927477);
    }

    @Override
    public final void handle(ByteBuffer byteBuffer, int i, boolean z, int i2) {
        switch (this.opcode) {
            case 0:
                packetId = -28638;
                if (z) {
                    return;
                }
                // The decoder is enabled before the reply is sent, so it is already active for
                // whatever comes back.
                ClientMain.connection.packetDecoder.setEnabled(true);
                ClientMain.connection.send(new OutgoingPacket(null, null, ClientMain.nextId()));
                return;
            case 1:
                packetId = -28665;
                if (!z) {
                    // Sends its reply only when z is false; no payload is read first.
                    ClientMain.connection.send(new OutgoingPacket(2));
                    break;
                }
                break;
            case 2:
                packetId = 112;
                // The status byte is read before the z check so that it is consumed even when the
                // reply is ignored.
                byte b = byteBuffer.get();
                if (z) {
                    return;
                }
                // A nonzero status is only logged; the toast below is shown in either case.
                if (b != 0) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("unexpected chardelete reply ");
                    sb3.append(b);
                    Logger.log(sb3.toString());
                }
                Toast.makeText(ClientMain.activity, ClientMain.data.tables.messages.get(302), 1).show();
                return;
            case 3:
                packetId = 111;
                return;
            case 4:
                packetId = 2756;
                // The first three ints are kept and later given to RankingWriter. The fourth int,
                // a 26-length string, a 16-length string and a trailing byte are read only to move
                // past them; the byte b2 between the strings is kept.
                int i3 = byteBuffer.getInt();
                int i4 = byteBuffer.getInt();
                int i5 = byteBuffer.getInt();
                byteBuffer.getInt();
                ByteUtils.readString(byteBuffer, 26, 2);
                byte b2 = byteBuffer.get();
                ByteUtils.readString(byteBuffer, 16, 2);
                byteBuffer.get();
                RankEntry[] rankEntryArr = new RankEntry[i];
                int i6 = 0;
                // Parses i rank records in order. Each record is an int for points, a short for
                // rank, a 20-length name and a short for level, followed by two skipped shorts and
                // 128 skipped bytes. With i of 0, an empty array is written.
                while (i6 < i) {
                    RankEntry rankEntry = new RankEntry();
                    rankEntry.points = byteBuffer.getInt();
                    rankEntry.rank = byteBuffer.getShort();
                    rankEntry.name = ByteUtils.readString(byteBuffer, 20, 3);
                    rankEntry.level = byteBuffer.getShort();
                    byteBuffer.getShort();
                    byteBuffer.getShort();
                    ByteUtils.skip(byteBuffer, 128);
                    rankEntryArr[i6] = rankEntry;
                    i6++;
                }
                if (!z) {
                    RankingWriter.write(i3, i4, i5, b2, rankEntryArr);
                    return;
                }
                return;
            case 5:
                packetId = 2474;
                short status = byteBuffer.getShort();
                long longValue = byteBuffer.getLong();
                int intValue = byteBuffer.getInt();
                if (z) {
                    return;
                }
                // Status 0 updates both money views, the player's zeny and the session binding.
                // Statuses 1 and 3 each show their own red chat message, and any other value shows
                // a third message.
                if (status == 0) {
                    TextView longView = ClientMain.activity.hud.base.inBankValue;
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(String.valueOf(longValue));
                    sb4.append(" z");
                    longView.setText(sb4.toString());
                    TextView intView = ClientMain.activity.hud.base.onHandValue;
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(String.valueOf(intValue));
                    sb5.append(" z");
                    intView.setText(sb5.toString());
                    // Only the int value is stored in player.zeny; the long value goes to the bank
                    // view alone.
                    ClientMain.player.zeny = intValue;
                    SessionHandler sessionHandler = ClientMain.activity.hud.sessionHandler;
                    // Rebinding the session comes after zeny is updated, so the binding sees the
                    // new amount.
                    sessionHandler.bind(ClientMain.player);
                    return;
                }
                if (status == 1) {
                    ClientMain.activity.hud.chatLog.addLine(ClientMain.data.tables.messages.get(2456), 16711680);
                    return;
                } else if (status == 3) {
                    ClientMain.activity.hud.chatLog.addLine(ClientMain.data.tables.messages.get(2490), 16711680);
                    return;
                } else {
                    ClientMain.activity.hud.chatLog.addLine(ClientMain.data.tables.messages.get(2455), 16711680);
                    return;
                }
            case 6:
                packetId = 2489;
                // The short is consumed and nothing else is done.
                byteBuffer.getShort();
                return;
            case 7:
                packetId = 2072;
                final int i7 = byteBuffer.getInt();
                int i8 = byteBuffer.getInt();
                int i9 = byteBuffer.getInt();
                // All i raw entries are parsed before the z check so the buffer is consumed.
                // Building the wrappers and changing the UI happen only when z is false.
                RawEntry[] rawEntryArr = new RawEntry[i];
                for (int i10 = 0; i10 < i; i10++) {
                    rawEntryArr[i10] = new RawEntry(byteBuffer);
                }
                if (z) {
                    return;
                }
                final EntryWrapper[] entryWrapperArr = new EntryWrapper[i];
                final int[] iArr = new int[i];
                // Fills two arrays index for index: wrapper k and score k describe the same raw
                // entry, and the first adapter expects them that way.
                for (int i11 = 0; i11 < i; i11++) {
                    entryWrapperArr[i11] = rawEntryArr[i11].toEntry();
                    iArr[i11] = rawEntryArr[i11].score;
                }
                final ItemListActivity itemListActivity = ClientMain.activity.hud.itemList;
                // The title joins a message-table string with the battle sprite name of the
                // registry entry found under i7. That lookup must exist, or the chained calls
                // fail.
                itemListActivity.titleView.setText(new StringBuilder().append(ClientMain.data.tables.messages.get(1738)).append(" - ").append(ClientMain.registry.sprites.get(Integer.valueOf(i7)).getBattleSprite().name).toString());
                itemListActivity.nameView.setText(ClientMain.data.tables.messages.get(169));
                itemListActivity.countView.setText(ClientMain.data.tables.messages.get(1734));
                itemListActivity.scoreView.setText(new StringBuilder().append(ClientMain.data.tables.messages.get(1857)).append(" ").append(CryptoUtil.format(i9)).append(" Z").toString());
                itemListActivity.setZeny(ClientMain.player.zeny);
                // The list is cleared and code, id and points are set before the new adapter is
                // attached.
                itemListActivity.clear();
                itemListActivity.code = i9;
                itemListActivity.id = i7;
                itemListActivity.points = i8;
                final InventoryAdapter inventoryAdapter = new InventoryAdapter(entryWrapperArr, iArr);
                itemListActivity.listView.setAdapter(inventoryAdapter);

                final ArrayList<EntryWrapper> arrayList = new ArrayList<>();
                final ArrayList<Integer> arrayList2 = new ArrayList<>();
                final ArrayList<Integer> arrayList3 = new ArrayList<>();
                // Builds a second list from the player's own entries whose id matches an item in
                // the first adapter. For each match it keeps a copy of the wrapper, the player's
                // map key and the price of the matched item. For example, if the player holds id
                // 501 under key 7 and the adapter lists 501 at price 40, the lists gain copy, 7
                // and 40. The inner loop stops at the first match, so a duplicate id in the
                // adapter only contributes its first price.
                for (final Map.Entry<Integer, EntryWrapper> entry : ClientMain.player.entries.entrySet()) {
                    final EntryWrapper entryWrapper = entry.getValue();
                    if (entryWrapper != null) {
                        for (int i12 = 0; i12 < i; ++i12) {
                            if (entryWrapper.id == inventoryAdapter.items.get(i12).entry.id) {
                                arrayList.add(entryWrapper.copy());
                                arrayList2.add(entry.getKey());
                                arrayList3.add(inventoryAdapter.items.get(i12).price);
                                break;
                            }
                        }
                    }
                }
                final InventoryAdapter adapter = new InventoryAdapter(arrayList, arrayList2, arrayList3);
                itemListActivity.listView5.setAdapter(adapter);
                // The third list is emptied, and refresh runs only after both adapters are in
                // place.
                itemListActivity.listView6.setAdapter(null);
                itemListActivity.refresh();
                return;
            case 8:
                packetId = 2487;
                byteBuffer.getShort();
                if (!z) {
                    // Like case 1, a reply goes out only when z is false; the leading short is
                    // just skipped.
                    ClientMain.connection.send(new OutgoingPacket2(4));
                    return;
                }
                return;
            case 9:
                packetId = 453;
                short entryKey = byteBuffer.getShort();
                int entryValue = byteBuffer.getInt();
                short entryType = byteBuffer.getShort();
                // The four bytes are passed to storeEntry in the order they were read. After them,
                // the rest of the buffer is handed to BufferReader2.
                byte b3 = byteBuffer.get();
                byte b4 = byteBuffer.get();
                byte b5 = byteBuffer.get();
                byte b6 = byteBuffer.get();
                BufferReader2 entryReader = new BufferReader2(byteBuffer);
                if (!z) {
                    // Masking with 65535 reads the signed short as unsigned, so a raw value of -1
                    // becomes 65535.
                    storeEntry(entryKey, entryValue, 65535 & entryType, b3, b4, b5, b6, entryReader, null);
                    return;
                }
                return;
            case 10:
                packetId = 160;
                short itemKey = byteBuffer.getShort();
                short itemValue = byteBuffer.getShort();
                short itemType = byteBuffer.getShort();
                byte b7 = byteBuffer.get();
                byte b8 = byteBuffer.get();
                byte b9 = byteBuffer.get();
                // Reads exactly four shorts, which are wrapped in a BufferReader2 for the item
                // call. The extra fields that this shorter form does not carry are passed to the
                // item call as zero or null.
                short[] sArr = new short[4];
                for (int i15 = 0; i15 < 4; i15++) {
                    sArr[i15] = byteBuffer.getShort();
                }
                short itemExtra = byteBuffer.getShort();
                byte b10 = byteBuffer.get();
                byte b11 = byteBuffer.get();
                if (!z) {
                    ItemPacketHandler.processItemMessage(itemKey, itemValue, 65535 & itemType, b7, b8, b9, new BufferReader2(sArr), itemExtra, b10, b11, 0, (short) 0, null, (byte) 0, (short) 0);
                    return;
                }
                return;
            case 11:
                packetId = 2572;
                short fullKey = byteBuffer.getShort();
                short fullValue = byteBuffer.getShort();
                short fullType = byteBuffer.getShort();
                byte b12 = byteBuffer.get();
                byte b13 = byteBuffer.get();
                byte b14 = byteBuffer.get();
                // The reader is built from the buffer between the three bytes and the trailing int
                // fields, so the reads that follow depend on how far it has advanced.
                BufferReader2 bufferReader2 = new BufferReader2(byteBuffer);
                int fullExtra = byteBuffer.getInt();
                byte b15 = byteBuffer.get();
                byte b16 = byteBuffer.get();
                int fullExtra2 = byteBuffer.getInt();
                short fullExtra3 = byteBuffer.getShort();
                ReaderB readerB = new ReaderB(byteBuffer);
                if (!z) {
                    // Unlike case 10, this form passes its own int fields and a ReaderB instead of
                    // zeros and null.
                    ItemPacketHandler.processItemMessage(fullKey, fullValue, 65535 & fullType, b12, b13, b14, bufferReader2, fullExtra, b15, b16, fullExtra2, fullExtra3, readerB, (byte) 0, (short) 0);
                    return;
                }
                return;
            case 12:
                packetId = 2865;
                // The state reader is built from the buffer before the z check so the payload is
                // consumed either way.
                final StateReader stateReader = new StateReader(byteBuffer);
                if (!z) {
                    StateRegistry.register(new EmoteState(stateReader));
                    return;
                }
                return;
            case 13:
                packetId = 538;
                String[] names = new String[10];
                final int[] points = new int[10];
                // All ten names are read first and then all ten point values, so the two arrays
                // share the same index for each ranked entry.
                for (int n = 0; n < 10; ++n) {
                    names[n] = ByteUtils.readString(byteBuffer, 24, 3);
                }
                for (int n2 = 0; n2 < 10; ++n2) {
                    points[n2] = byteBuffer.getInt();
                }
                if (!z) {
                    showRank("ALCHEMIST", names, points, -1);
                    return;
                }
                return;
            case 14:
                packetId = 316;
                // The slot index on the wire is offset by 2. For example, a raw value of 5 gives
                // index 3.
                final int n3 = byteBuffer.getShort() - 2;
                if (!z) {
                    final EntryWrapper entryWrapper2 = ClientMain.player.rankEntries.get(n3);
                    // If the entry already exists, it is marked and assigned to its slot. If not,
                    // the index is kept in pendingRank so it can be applied later.
                    if (entryWrapper2 != null) {
                        entryWrapper2.state = 32768;
                        ClientMain.activity.hud.slotState.select(entryWrapper2.slot);
                        ClientMain.activity.hud.slots.assign(ItemKind.AMMO, entryWrapper2, n3);
                        return;
                    }
                    ClientMain.player.pendingRank = n3;
                    return;
                }
                return;
            case 15:
                packetId = 747;
                // Cases 15 and 16 read the same fields, except that this one also skips a trailing
                // short.
                byteBuffer.getInt();
                final byte[] keyBytes = new byte[3];
                byteBuffer.get(keyBytes);
                final byte first = byteBuffer.get();
                final byte second = byteBuffer.get();
                byteBuffer.getShort();
                if (!z) {
                    final byte[] pair = { first, second };
                    // The connection is marked connected before the display action is posted, and
                    // busy is set before the request is queued.
                    ClientMain.connection.connected = true;
                    final GameHud hud = ClientMain.activity.hud;
                    // Throws a NullPointerException right here if the display is missing, before
                    // any action is posted.
                    Objects.requireNonNull(hud);
                    ClientMain.activity.post(new HudAction(hud, 6));
                    final PointReader pointReader = new PointReader(keyBytes);
                    ClientMain.connection.setBusy(true);
                    ClientMain.taskQueue.enqueue(new TaskRequest(pointReader));
                    return;
                }
                return;
            case 16:
                packetId = 115;
                byteBuffer.getInt();
                final byte[] keyBytes2 = new byte[3];
                byteBuffer.get(keyBytes2);
                // Same sequence as case 15, but with no trailing short in the payload.
                final byte first2 = byteBuffer.get();
                final byte second2 = byteBuffer.get();
                if (!z) {
                    final byte[] pair2 = { first2, second2 };
                    ClientMain.connection.connected = true;
                    final GameHud hud2 = ClientMain.activity.hud;
                    Objects.requireNonNull(hud2);
                    ClientMain.activity.post(new HudAction(hud2, 6));
                    final PointReader pointReader2 = new PointReader(keyBytes2);
                    ClientMain.connection.setBusy(true);
                    ClientMain.taskQueue.enqueue(new TaskRequest(pointReader2));
                    return;
                }
                return;
            case 17:
                packetId = 2070;
                final int screenId = byteBuffer.getInt();
                if (!z) {
                    final BoardScreen screen = ClientMain.mapController.find(screenId);
                    // The animator starts only when the screen, its animator and its target all
                    // exist. Otherwise the packet has no effect.
                    if (screen != null && screen.animator != null && screen.animator.target != null) {
                        // Any existing callback is cleared before start, so none stays attached
                        // when the animation begins.
                        if (screen.animator.callback != null) {
                            screen.animator.callback = null;
                        }
                        screen.animator.start();
                        return;
                    }
                    return;
                }
                return;
            case 18:
                packetId = 327;
                final short e1 = byteBuffer.getShort();
                final short e2 = byteBuffer.getShort();
                // The third short and the 24-length string are read only to skip past them.
                byteBuffer.getShort();
                final short e3 = byteBuffer.getShort();
                final short e4 = byteBuffer.getShort();
                final short e5 = byteBuffer.getShort();
                ByteUtils.readString(byteBuffer, 24, 3);
                final byte flag = byteBuffer.get();
                if (!z) {
                    // The flag counts as true only when it is positive; zero and negative bytes
                    // both give false.
                    final EmoteState emoteState = new EmoteState(e1, e2, e3, e4, e5, flag > 0);
                    ClientMain.activity.hud.addEmote(emoteState, e3, null);
                    return;
                }
                return;
            case 19:
                packetId = 2811;
                // Reads i ints as the score list.
                final int[] scores = ByteUtils.readInts(byteBuffer, i);
                if (!z) {
                    ScoreSink.submit(scores);
                    return;
                }
                return;
            case 20:
                packetId = 2470;
                final long long1 = byteBuffer.getLong();
                final short short1 = byteBuffer.getShort();
                if (!z) {
                    if (short1 == 0) {
                        ClientMain.activity.hud.base.inBankValue.setText(new StringBuilder().append(String.valueOf(long1)).append(" z").toString());
                    }
                    else {
                        if (short1 == 1) {
                            ClientMain.activity.hud.chatLog.addLine(ClientMain.data.tables.messages.get(2455), 16711680);
                        }
                        else if (short1 == 2) {
                            ClientMain.activity.hud.chatLog.addLine(ClientMain.data.tables.messages.get(3032), 16711680);
                        }
                        ClientMain.activity.hud.base.onRefresh();
                    }
                }
                return;
            case 21:
                packetId = 537;
                final String[] names2 = new String[10];
                final int[] points2 = new int[10];
                for (int n10 = 0; n10 < 10; ++n10) {
                    names2[n10] = ByteUtils.readString(byteBuffer, 24, 3);
                }
                for (int n11 = 0; n11 < 10; ++n11) {
                    points2[n11] = byteBuffer.getInt();
                }
                if (!z) {
                    showRank("BLACKSMITH", names2, points2, -1);
                    return;
                }
                return;
            case 22:
                packetId = 465;
                byteBuffer.getInt();
                byteBuffer.getInt();
                byteBuffer.getInt();
                if (!z) {
                    abort();
                    throw null;
                }
                return;
            case 23:
                packetId = 2258;
                final int spriteId = byteBuffer.getInt();
                final short posX = byteBuffer.getShort();
                final short posY = byteBuffer.getShort();
                if (!z) {
                    final BaseSprite sprite = ClientMain.registry.get(spriteId);
                    if (sprite != null) {
                        // The point only carries the coordinates; the two extra place arguments
                        // are passed as zero.
                        final Point point = new Point((int)posX, (int)posY);
                        sprite.place(point.x, point.y, 0, 0);
                    }
                    return;
                }
                return;
            case 24:
                packetId = 451;
                final int color = byteBuffer.getInt();
                byteBuffer.getShort();
                byteBuffer.getShort();
                byteBuffer.getShort();
                byteBuffer.getShort();
                // The text takes exactly i bytes after four skipped shorts. OR-ing the color with
                // 0xFF000000 sets its top byte, so 0x00123456 becomes 0xFF123456.
                final byte[] textBytes = new byte[i];
                byteBuffer.get(textBytes);
                if (!z) {
                    ClientMain.activity.hud.showText(CryptoUtil.decode(textBytes, i, 3), 0xFF000000 | color);
                    return;
                }
                return;
            case 25:
                packetId = 1036;
                final int color2 = byteBuffer.getInt();
                byteBuffer.getShort();
                byteBuffer.getShort();
                byteBuffer.getShort();
                byteBuffer.getShort();
                // Same layout and display as case 24; only the recorded packet id differs.
                final byte[] textBytes2 = new byte[i];
                byteBuffer.get(textBytes2);
                if (!z) {
                    ClientMain.activity.hud.showText(CryptoUtil.decode(textBytes2, i, 3), 0xFF000000 | color2);
                    return;
                }
                return;
            case 26:
                packetId = 154;
                final byte[] textBytes3 = new byte[i];
                byteBuffer.get(textBytes3);
                if (!z) {
                    final GameActivity activity = ClientMain.activity;
                    // Unlike cases 24 and 25, this case first checks that both the activity and
                    // the display exist, and shows nothing if either is missing.
                    if (activity != null && activity.hud != null) {
                        activity.hud.showText(CryptoUtil.decode(textBytes3, i, 3), -256);
                        return;
                    }
                    return;
                }
                return;
            case 27:
                packetId = 290;
                final TrackHeader[] headers = new TrackHeader[i];
                // Reads i headers with a second argument of 4. Case 28 reads the same way with 0.
                for (int k = 0; k < i; ++k) {
                    headers[k] = TrackHeader.read(byteBuffer, 4, false);
                }
                if (!z) {
                    EntryRegistry.register(headers);
                    return;
                }
                return;
            case 28:
                packetId = 2575;
                final TrackHeader[] headers2 = new TrackHeader[i];
                for (int k = 0; k < i; ++k) {
                    headers2[k] = TrackHeader.read(byteBuffer, 0, false);
                }
                if (!z) {
                    EntryRegistry.register(headers2);
                    return;
                }
                return;
            default:
                packetId = 291;
                final ParsedBlock[] blocks = new ParsedBlock[i];
                // Any opcode above 28 ends up here and reads i blocks with a second argument of 5.
                for (int k = 0; k < i; ++k) {
                    blocks[k] = ParsedBlock.read(byteBuffer, 5, false);
                }
                if (!z) {
                    BatchUpdateReader.applyBatch(blocks);
                    return;
                }
                return;
        }
    }

    /**
     * Wraps the fields in an EntryWrapper, choosing one value by indexing the lookup table with b,
     * and stores it in player.extras under the key s minus 2, kept to short range. If that key
     * already held an entry, the old points are added to the new one. It then resizes the slot
     * state to 4.
     */
    public static void storeEntry(short s, int i, int i2, byte b, byte b2, byte b3, byte b4, BufferReader2 bufferReader2, ReaderB readerB) {
        EntryWrapper entryWrapper = new EntryWrapper(i2, i, b4, LookupTables.table()[b], b3 != (byte) 0, b2 != (byte) 0, false, 0, 0, 0, bufferReader2, 0, readerB);
        // The cast to short wraps the shifted key. For example, s of 10 gives key 8.
        EntryWrapper previous = ClientMain.player.extras.put((int) ((short) (s - 2)), entryWrapper);
        if (previous != null) {
            // The replaced entry's points are carried over, so repeated stores under one key add
            // up rather than overwrite.
            entryWrapper.points = entryWrapper.points + previous.points;
        }
        SlotStateHolder slotStateHolder = ClientMain.activity.hud.slotState;
        slotStateHolder.resize(4);
    }
}
