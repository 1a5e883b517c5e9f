/*
 * Decodes one kind of incoming server packet per instance and applies it to the client's shared
 * state. The constructor fixes a type selector, and each handle call switches on it: it records
 * the matching packet id, reads that packet's fields (if any) from the buffer in order, and,
 * unless releaseOnly is set, most cases push the result into global objects reached through
 * ClientMain. Those objects are the player's record table, the HUD's chat log, map view, letter
 * screens and NPC dialog, and the connection thread. Several cases translate raw bytes through
 * EmotionTypes lookup tables, guarded by isInTable, before using them. showStatus is a static
 * helper that two cases share to announce mode changes in chat.
 */
package unnamed;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One handler class covers many packet layouts. The behaviour of an instance depends only on the
 * type it was built with, so a dispatcher would hold one instance per type value.
 */
public class PacketDecoder4 extends PacketHandler {
    /**
     * Selector for the switch in handle; it is final, so an instance always decodes the same
     * layout. Values 0 to 28 pick explicit cases, and any other value, including negatives, falls
     * to the default case.
     */
    public final int type;

    /**
     * Compares up to three table-mapped statuses with the ones stored in the player's RecordTable.
     * For each status that differs, it stores the new value and posts a chat line of the form
     * prefix + label + " : " + text. A byte argument of (byte) 255 is -1 when read as a signed
     * byte, so it fails the >= 0 check and that block is skipped. This is how callers ask to
     * update only some of the modes.
     */
    public static void showStatus(short mapIndex, byte centerMode, byte rightMode) {
        SceneState sceneState = ClientMain.player;
        // The table is created on first use, so the records.leftMode, rightMode and centerMode
        // reads below can dereference it without a null check.
        if (sceneState.records == null) {
            sceneState.records = new RecordTable();
        }

        StringBuilder infoDisplay = new StringBuilder();
        MessageTableLoader messages = ClientMain.data.tables.messages;
        // Every null check in this method returns from the whole method, not just from one block.
        // A missing message table or chat log therefore also skips the later blocks and the
        // connection check at the end.
        if (messages == null) {
            return;
        }
        String mapMessage = messages.getText(292);
        infoDisplay.append(mapMessage);
        infoDisplay.append(" - ");

        // The shared prefix is kept as a String so that each block below can start a fresh builder
        // from it instead of appending to text left by an earlier block.
        String infoPrefix = infoDisplay.toString();

        // mapIndex is a short, so unlike the byte arguments it can index past 127. Its raw value
        // is mapped to a status through table 2, and only an in-range index is looked up.
        if (mapIndex >= 0 && mapIndex < EmotionTypes.getTable(2).length) {
            int infoStatus = EmotionTypes.getTable(2)[mapIndex];
            RecordTable records = ClientMain.player.records;
            // The comparison keeps repeated packets with the same status from posting the same
            // chat line again. Only a real change is announced.
            if (records.leftMode != infoStatus) {
                records.leftMode = infoStatus;
                infoDisplay = StringUtil.newBuilder(infoPrefix);
                messages = ClientMain.data.tables.messages;
                if (messages == null) {
                    return;
                }
                String modeLabel7 = messages.getText(293);
                infoDisplay.append(modeLabel7);
                infoDisplay.append(" : ");
                String modeStr = infoDisplay.toString();

                // Status 1 picks one message text, and any other mapped status picks the
                // alternative. The same two-way choice is repeated for the right and center modes
                // with their own message ids.
                if (infoStatus == 1) {
                    infoDisplay = StringUtil.newBuilder(modeStr);
                    messages = ClientMain.data.tables.messages;
                    modeLabel7 = messages.getText(288);
                } else {
                    infoDisplay = StringUtil.newBuilder(modeStr);
                    messages = ClientMain.data.tables.messages;
                    if (messages == null) {
                        return;
                    }
                    modeLabel7 = messages.getText(289);
                }

                infoDisplay.append(modeLabel7);
                String modeString = infoDisplay.toString();
                ChatLog chat = ClientMain.activity.hud.chatLog;
                if (chat == null) {
                    return;
                }
                chat.send(modeString, 0xFFFF00);
            }
        }

        // Here the label text is fetched before the status comparison, unlike the left-mode block,
        // so the message table is read even when nothing has changed.
        if (rightMode >= 0 && rightMode < EmotionTypes.getTable(2).length) {
            infoDisplay = StringUtil.newBuilder(infoPrefix);
            messages = ClientMain.data.tables.messages;
            if (messages == null) {
                return;
            }
            String modeLabel6 = messages.getText(294);
            infoDisplay.append(modeLabel6);
            infoDisplay.append(" : ");
            String modeStr = infoDisplay.toString();

            // rightMode indexes the same table 2 as mapIndex, so all three statuses share one
            // mapping from raw values to status codes.
            int infoStatus = EmotionTypes.getTable(2)[rightMode];
            RecordTable records = ClientMain.player.records;
            if (records.rightMode != infoStatus) {
                records.rightMode = infoStatus;
                if (infoStatus == 1) {
                    infoDisplay = StringUtil.newBuilder(modeStr);
                    messages = ClientMain.data.tables.messages;
                    modeLabel6 = messages.getText(290);
                } else {
                    infoDisplay = StringUtil.newBuilder(modeStr);
                    messages = ClientMain.data.tables.messages;
                    if (messages == null) {
                        return;
                    }
                    modeLabel6 = messages.getText(291);
                }

                infoDisplay.append(modeLabel6);
                String modeString = infoDisplay.toString();
                ChatLog chat = ClientMain.activity.hud.chatLog;
                if (chat == null) {
                    return;
                }
                chat.send(modeString, 0xFFFF00);
            }
        }

        // The center block is handled last, although its argument comes second in the signature.
        // The callers pass the third packet byte as rightMode and the second as centerMode.
        if (centerMode >= 0 && centerMode < EmotionTypes.getTable(2).length) {
            infoDisplay = StringUtil.newBuilder(infoPrefix);
            messages = ClientMain.data.tables.messages;
            if (messages == null) {
                return;
            }
            String modeLabel5 = messages.getText(739);
            infoDisplay.append(modeLabel5);
            infoDisplay.append(" : ");
            String modeStr = infoDisplay.toString();

            int infoStatus = EmotionTypes.getTable(2)[centerMode];
            RecordTable records = ClientMain.player.records;
            if (records.centerMode != infoStatus) {
                records.centerMode = infoStatus;
                if (infoStatus == 1) {
                    infoDisplay = StringUtil.newBuilder(modeStr);
                    messages = ClientMain.data.tables.messages;
                    modeLabel5 = messages.getText(740);
                } else {
                    infoDisplay = StringUtil.newBuilder(modeStr);
                    messages = ClientMain.data.tables.messages;
                    if (messages == null) {
                        return;
                    }
                    modeLabel5 = messages.getText(741);
                }

                infoDisplay.append(modeLabel5);
                String modeString = infoDisplay.toString();
                ChatLog chat = ClientMain.activity.hud.chatLog;
                if (chat == null) {
                    return;
                }
                chat.send(modeString, 0xFFFF00);
            }
        }

        // After the chat updates, an open connection object on the HUD is closed if it reports
        // ready. The field is read again before close so that the call is made on the current HUD
        // value.
        Controller controller = ClientMain.activity.hud.connection;
        if (controller == null) {
            return;
        }

        if (controller.isReady()) {
            controller = ClientMain.activity.hud.connection;
            if (controller == null) {
                return;
            }
            controller.close();
        }
    }

    @Override
    public void handle(ByteBuffer data, int count, boolean releaseOnly, int extra) {

        switch (type) {
            case 0:
            {
                packetId = 0x104;

                if (data == null) {
                    return;
                }
                // The fixed numeric fields take 4 + 4 + 2 + 2 + 1 = 13 bytes, in this order,
                // before the three strings are read. Their read order must match the packet layout
                // exactly.
                int objectId = data.getInt();
                int protoId = data.getInt();
                short animationId = data.getShort();
                short order = data.getShort();
                byte animation = data.get();
                String name = ByteReader.readString(data, 24, 3);
                String sprite = ByteReader.readString(data, 24, 3);
                String tile = ByteReader.readString(data, 16, 1);

                if (!releaseOnly) {
                    // Passing (byte) 255 for the two trailing arguments supplies the same -1
                    // marker that showStatus uses for a skipped mode.
                    ScreenUpdateHandler.updateScreen(objectId, protoId, animationId, order, animation, name, sprite, tile, (byte) 255, (byte) 255);
                }
                break;
            }
            case 1:
            {
                packetId = 0x101;

                if (data == null) {
                    return;
                }
                short mapIndex = data.getShort();
                // The second short is read only to move past it; its value is not used.
                data.getShort();

                if (!releaseOnly) {
                    // Only the map index is meaningful here. With both mode bytes set to -1,
                    // showStatus can change at most leftMode.
                    showStatus(mapIndex, (byte) 255, (byte) 255);
                }
                break;
            }
            case 2:
            {
                packetId = 0x7D8;

                if (data == null) {
                    return;
                }
                short mapIndex = data.getShort();
                data.getShort();
                // In this layout two status bytes follow the two shorts. Their order in the packet
                // is second byte → centerMode and third byte → rightMode in showStatus.
                byte coordinates2 = data.get();
                byte coordinates3 = data.get();

                if (!releaseOnly) {
                    showStatus(mapIndex, coordinates2, coordinates3);
                }
                break;
            }
            case 3:
            {
                packetId = 0x809;

                if (data == null) {
                    return;
                }
                // These reads exist only to advance the buffer past the packet body. None of the
                // values is kept.
                data.getInt();
                ByteReader.readString(data, 24, 3);
                data.getInt();
                data.getShort();
                data.getShort();
                ByteReader.skip(data, 6);

                if (!releaseOnly) {
                    unsupported();
                    throw null;
                }
                break;
            }
            case 4:
            {
                packetId = 0x80B;

                if (data == null) {
                    return;
                }
                // Consumes the 4-byte body and discards it.
                data.getInt();

                if (!releaseOnly) {
                    unsupported();
                    throw null;
                }
                break;
            }
            case 5:
            {
                packetId = 0x80A;

                if (data == null) {
                    return;
                }
                // Consumes a 4-byte value and then skips 6 bytes, neither of which is used.
                data.getInt();
                ByteReader.skip(data, 6);

                if (!releaseOnly) {
                    unsupported();
                    throw null;
                }
                break;
            }
            case 6:
            {
                packetId = 0x107;

                if (data == null) {
                    return;
                }
                // The object id, x and y are read first so that the member list and the map marker
                // both receive the same coordinates.
                int objectId = data.getInt();
                short x = data.getShort();
                short y = data.getShort();

                if (!releaseOnly) {
                    RecordTable records = ClientMain.player.records;
                    if (records != null) {
                        // This is a linear search over the member array. It stops at the first
                        // member whose id matches, and null slots are skipped. If no member
                        // matches, nothing is updated, but the marker step below still runs.
                        for (int i = 0; i < records.members.length; ++i) {
                            Member member = records.members[i];
                            if (member != null && member.id == objectId) {
                                member.x = x;
                                member.y = y;
                                break;
                            }
                        }

                        MapView mapView = ClientMain.activity.hud.mapView;
                        if (mapView != null) {
                            // A marker is placed only when both coordinates are positive. A zero
                            // or negative value in either one, for example (0, 15), removes the
                            // object's marker instead.
                            if (x > 0 && y > 0) {
                                RecordTable currentTable = ClientMain.player.records;
                                if (currentTable == null) {
                                    return;
                                }
                                // The marker gets the member's position from the table's key
                                // index, so the map view can tell members apart by index as well
                                // as by id.
                                int memberIndex = currentTable.indexOfKey(objectId);
                                mapView.setMarker(objectId, x, y, memberIndex);
                                // This return ends handle immediately. It has the same effect as
                                // the break, because nothing follows the switch.
                                return;
                            }
                            mapView.removeMarker(objectId);
                        }
                    }
                }
                break;
            }
            case 7:
            {
                packetId = 0xB1D;

                if (!releaseOnly) {
                    ConnectionThread adapterHolder = ClientMain.connection;
                    // This packet has no body to read. It only sends a fixed request back through
                    // the connection thread.
                    ClientRequest command = new ClientRequest(23);
                    if (adapterHolder == null) {
                        return;
                    }
                    adapterHolder.submit(command);
                }
                break;
            }
            case 8:
            {
                packetId = 0x19A;

                if (data == null) {
                    return;
                }
                // Three ints are consumed and discarded. The only effect is switching the HUD to
                // mode 2.
                data.getInt();
                data.getInt();
                data.getInt();

                if (!releaseOnly) {
                    ClientMain.activity.hud.mode = 2;
                }
                break;
            }
            case 9:
            {
                packetId = 0x2B4;

                if (data == null) {
                    return;
                }
                int playerId = data.getInt();

                if (!releaseOnly) {
                    // The sprite cache is keyed by boxed id. Removing an id that is absent leaves
                    // the map unchanged, and the event is still published afterwards.
                    HashMap<Integer, SpriteEntry> spriteMap = ClientMain.data.sprites;
                    if (spriteMap == null) {
                        return;
                    }
                    spriteMap.remove(Integer.valueOf(playerId));

                    EventBus events = ClientMain.activity.hud.eventBus;
                    if (events == null) {
                        return;
                    }
                    events.publish();
                }
                break;
            }
            case 10:
            {
                packetId = 0x446;

                if (data == null) {
                    return;
                }
                // Consumes one int and four shorts, 4 + 8 = 12 bytes, without using them.
                data.getInt();
                data.getShort();
                data.getShort();
                data.getShort();
                data.getShort();

                if (!releaseOnly) {
                    unsupported();
                    throw null;
                }
                break;
            }
            case 11:
            {
                packetId = 0x9FA;

                if (data == null) {
                    return;
                }
                // A leading short is skipped. After it, count fixed-size headers follow back to
                // back.
                data.getShort();
                ChunkHeader[] chunkHeaders = new ChunkHeader[count];

                // Each header takes 4 + 4 + 2 + 2 = 12 bytes, so count = 3 consumes 36 bytes after
                // the leading short. With count = 0, an empty array is passed on.
                for (int i = 0; i < count; ++i) {
                    ChunkHeader chunkHeader = new ChunkHeader();
                    chunkHeader.offset = data.getInt();
                    chunkHeader.size = data.getInt();
                    chunkHeader.flags = data.getShort();
                    chunkHeader.extra = data.getShort();

                    chunkHeaders[i] = chunkHeader;
                }

                if (!releaseOnly) {
                    PacketSender.send(chunkHeaders);
                }
                break;
            }
            case 12:
            {
                packetId = 0x8C0;

                if (data == null) {
                    return;
                }
                int index = data.getInt();
                data.getShort();

                // RecordEntry is constructed straight from the shared buffer, so each constructor
                // must leave the position at the start of the next entry for this loop to stay
                // aligned.
                RecordEntry[] records = new RecordEntry[count];
                for (int i = 0; i < count; ++i) {
                    records[i] = new RecordEntry(data);
                }
                if (!releaseOnly) {
                    RecordSender.send(index, records);
                }
                break;
            }
            case 13:
            {
                packetId = 0xA2B;

                if (data == null) {
                    return;
                }
                // This case and the next read the same three-int layout under different packet ids
                // and forward it to the same board update.
                int blockIndex = data.getInt();
                int blockOffset = data.getInt();
                int dataSize = data.getInt();
                if (!releaseOnly) {
                    BoardUpdater.updateBoard(blockIndex, blockOffset, dataSize);
                }
                break;
            }
            case 14:
            {
                packetId = 0xB6E;

                if (data == null) {
                    return;
                }
                int blockIndex1 = data.getInt();
                int blockOffset1 = data.getInt();
                int dataSize1 = data.getInt();
                if (!releaseOnly) {
                    BoardUpdater.updateBoard(blockIndex1, blockOffset1, dataSize1);
                }
                break;
            }
            case 15:
            {
                packetId = 0xB15;

                if (data == null) {
                    return;
                }
                // Two ints are consumed. This case has no other effect, whether or not releaseOnly
                // is set.
                data.getInt();
                data.getInt();
                break;
            }
            case 16:
            {
                packetId = 0xA39;

                if (data == null) {
                    return;
                }
                data.getInt();
                if (!releaseOnly) {
                    ConnectionThread adapterHolder = ClientMain.connection;
                    // After reading and discarding one int, this case only queues a fixed outgoing
                    // packet on the connection thread, and only when not releaseOnly.
                    OutgoingPacket packet = new OutgoingPacket(-1, 7);
                    if (adapterHolder == null) {
                        return;
                    }
                    adapterHolder.submit(packet);
                }
                break;
            }
            case 17:
            {
                packetId = 0x9FE;

                // Table 3 maps the raw slot byte to the slot value that is stored on ItemRecord. A
                // byte outside the table leaves the UI unchanged.
                int[] emotionTable = EmotionTypes.getTable(3);
                if (data == null) {
                    return;
                }
                byte slotIndex = data.get();
                long index1 = data.getLong();
                if (!releaseOnly && isInTable(emotionTable, slotIndex)) {
                    int slot2 = emotionTable[slotIndex];
                    LetterReadActivity letterRead = ClientMain.activity.hud.letterRead;
                    ItemRecord current = letterRead.current;
                    // The reader is hidden only when the letter it is showing matches both the
                    // 8-byte id and the mapped slot. Any other letter stays open and the list is
                    // left as it is.
                    if (current != null && current.id == index1 && current.slot == slot2) {
                        letterRead.hide();
                        ViewPagerScreen pager = ClientMain.activity.hud.viewPager;
                        if (pager == null) {
                            return;
                        }
                        ListView listView = pager.getPage(slot2).listView;
                        if (listView == null) {
                            return;
                        }
                        ItemListAdapter adapter = (ItemListAdapter) listView.getAdapter();
                        ArrayList<ItemRecord> newItems = new ArrayList<>();

                        // The adapter's rows are copied into a new list, leaving out every row
                        // whose item id equals index1.
                        for (int i = 0; i < ((ItemRow[]) adapter.items).length; ++i) {
                            if (((ItemRow[]) adapter.items)[i].item.id != index1) {
                                ItemRecord item = ((ItemRow[]) adapter.items)[i].item;
                                newItems.add(item);
                            }
                        }

                        // The pager is refreshed only when at least one row was removed, so no
                        // list rebuild happens if the id was already gone.
                        if (newItems.size() != ((ItemRow[]) adapter.items).length) {
                            pager.setItems(newItems);
                        }
                    }
                }
                break;
            }
            case 18:
            {
                packetId = 0x9FC;

                if (data == null) {
                    return;
                }
                // The 8-byte id comes first and the two table-3 bytes follow. Both bytes must map
                // inside the table before any message is posted.
                long index2 = data.getLong();
                int[] emotionTable1 = EmotionTypes.getTable(3);
                byte slotIndex = data.get();
                int[] emotionTable2 = EmotionTypes.getTable(3);
                byte emotionIndex = data.get();
                if (!releaseOnly && isInTable(emotionTable1, slotIndex) && isInTable(emotionTable2, emotionIndex)) {
                    int slot3 = emotionTable1[slotIndex];
                    int emotion = emotionTable2[emotionIndex];
                    ChatLog chat = ClientMain.activity.hud.chatLog;
                    MessageTableLoader table2 = ClientMain.data.tables.messages;
                    // The message id shown in chat comes from the mapped second byte, not from the
                    // raw byte.
                    int messageId = EmotionNames.getName(emotion);
                    if (table2 == null) {
                        return;
                    }
                    String message = table2.getText(messageId);
                    if (chat == null) {
                        return;
                    }
                    chat.send(message, 0xFFFF00);
                    LetterReadActivity letterRead = ClientMain.activity.hud.letterRead;
                    ItemRecord current = letterRead.current;
                    // If the open letter is the one named by id and slot, its item list is
                    // replaced with an empty array. The chat message is posted in either case.
                    if (current != null && current.id == index2 && current.slot == slot3) {
                        EntryWrapper[] entries = new EntryWrapper[0];
                        letterRead.updateItems(entries);
                    }
                }
                break;
            }
            case 19:
            {
                packetId = 0xAC2;

                if (data == null) {
                    return;
                }
                // One byte is skipped. Then exactly count bytes are copied out, so the entries
                // below are parsed from a private little-endian buffer and not from the shared
                // one.
                data.get();
                byte[] bytes = new byte[count];
                data.get(bytes);
                if (!releaseOnly) {
                    // The Buffer cast makes position(0) resolve through java.nio.Buffer, and the
                    // result is cast back to ByteBuffer for the reads.
                    ByteBuffer packetBuffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)).position(0);
                    ArrayList<ItemRecord> items = new ArrayList<>();

                    // Entries have variable length because the label length is read from the
                    // stream. The loop runs until position reaches count. Each entry is 1 + 8 + 1
                    // + 1 bytes, then the name, then a 4-byte int and a 2-byte length followed by
                    // the label.
                    while (packetBuffer.position() < count) {
                        ItemRecord item = new ItemRecord();
                        int[] emotionTable = EmotionTypes.getTable(3);

                        byte slotIndex = packetBuffer.get();
                        item.id = packetBuffer.getLong();
                        item.active = packetBuffer.get() != 0;
                        item.kind = packetBuffer.get();
                        item.name = ByteReader.readString(packetBuffer, 24, 3);
                        item.x = packetBuffer.getInt();
                        item.label = ByteReader.readString(packetBuffer, packetBuffer.getShort(), 3);
                        // An entry whose slot byte is outside table 3 is still fully read, which
                        // keeps the following entries aligned, but it is not added to the list.
                        if (isInTable(emotionTable, slotIndex)) {
                            item.slot = emotionTable[slotIndex];
                            items.add(item);
                        }
                    }

                    ViewPagerScreen pager = ClientMain.activity.hud.viewPager;
                    if (pager == null) {
                        return;
                    }
                    pager.setItems(items);
                }
                break;
            }
            case 20:
            {
                packetId = 0x9F0;

                // Unlike the previous case, one slot byte applies to every entry, and the entry
                // count is given in the header instead of being implied by the byte length.
                int[] emotionTable = EmotionTypes.getTable(3);
                if (data == null) {
                    return;
                }
                byte slotIndex = data.get();
                // Masking with 255 reads the count as unsigned, so a byte of -1 means 255 entries,
                // not a negative count that would skip the loop.
                int entryCount = data.get() & 255;
                data.get();
                byte[] bytes = new byte[count];
                data.get(bytes);
                if (!releaseOnly && isInTable(emotionTable, slotIndex)) {
                    int slot = emotionTable[slotIndex];
                    ByteBuffer packetBuffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)).position(0);
                    ArrayList<ItemRecord> items = new ArrayList<>();

                    // Each entry reads y and then x, one int more than the layout of the previous
                    // case, so the two parsers are not interchangeable.
                    for (int i = 0; i < entryCount; ++i) {
                        ItemRecord item = new ItemRecord();
                        item.slot = slot;
                        item.id = packetBuffer.getLong();
                        item.active = packetBuffer.get() != 0;
                        item.kind = packetBuffer.get();
                        item.name = ByteReader.readString(packetBuffer, 24, 3);
                        item.y = packetBuffer.getInt();
                        item.x = packetBuffer.getInt();
                        item.label = ByteReader.readString(packetBuffer, packetBuffer.getShort(), 3);
                        items.add(item);
                    }

                    ViewPagerScreen pager = ClientMain.activity.hud.viewPager;
                    if (pager == null) {
                        return;
                    }
                    pager.setItems(items);
                }
                break;
            }
            case 21:
            {
                packetId = 0xA0A;

                String slot4 = ByteReader.readString(data, 24, 3);
                if (data == null) {
                    return;
                }
                byte error = data.get();
                // A non-zero byte takes the branch that resets the compose screen, and zero posts
                // message 2605 to chat.
                boolean success = error != 0;

                if (!releaseOnly) {
                    GameHud clan = ClientMain.activity.hud;
                    if (success) {
                        // On the reset path, the recipient field is filled with the string read
                        // from the packet, and the fee, the title and all attachments are then
                        // cleared.
                        TextView recipientView = clan.letterWrite.toField;
                        if (recipientView == null) {
                            return;
                        }
                        recipientView.setText(slot4);
                        LetterWriteActivity letterWrite = ClientMain.activity.hud.letterWrite;
                        letterWrite.baseFee = 0L;

                        TextView titleView = letterWrite.titleField;
                        if (titleView == null) {
                            return;
                        }
                        titleView.setText((CharSequence) null);

                        // Five attachment slots are cleared. An item id of -1 marks a slot as
                        // empty, which is the value the lookup in case 22 fails to match.
                        for (int i = 0; i < 5; ++i) {
                            letterWrite.attachments[i] = null;
                            letterWrite.itemIds[i] = -1;

                            TextView countView = letterWrite.itemLabels[i];
                            if (countView == null) {
                                return;
                            }
                            countView.setText((CharSequence) null);
                            ImageView iconView = letterWrite.itemIcons[i];
                            if (iconView == null) {
                                return;
                            }
                            iconView.setImageBitmap(null);
                        }

                        LetterWriteActivity current = ClientMain.activity.hud.letterWrite;
                        if (current == null) {
                            return;
                        }
                        // The tax is recomputed after every slot is emptied, so that it reflects
                        // the cleared attachments.
                        current.updateTax();
                    } else {
                        ChatLog chat = clan.chatLog;
                        MessageTableLoader table = ClientMain.data.tables.messages;
                        if (table == null) {
                            return;
                        }
                        String message = table.getText(2605);
                        if (chat == null) {
                            return;
                        }
                        int color = 0xFF0000;
                        chat.send(message, color);
                    }
                }
                break;
            }
            case 22:
            {
                packetId = 0x9F7;

                if (data == null) {
                    return;
                }
                // The first byte is reduced to 0 or 1. A non-zero byte leads into the path that
                // removes the attachment, and zero posts message 2603.
                int error = data.get() != 0 ? 1 : 0;
                short maxSlots = data.getShort();
                short currentCount = data.getShort();
                short totalCount = data.getShort();

                if (!releaseOnly) {
                    if (error != 0) {
                        // The slot key is the first short minus 2. For example, a value of 5 gives
                        // key 3, which is searched for in itemIds and also used as the key into
                        // the player's entries map.
                        short x = (short) (maxSlots - 2);
                        LetterWriteActivity letterWrite = ClientMain.activity.hud.letterWrite;
                        EntryWrapper removed = null;
                        int index = 0;

                        // This is a linear search for the first attachment slot holding the key.
                        // When the loop runs off the end, index equals the array length, and the
                        // report below is sent instead of a removal.
                        while (index < letterWrite.itemIds.length && letterWrite.itemIds[index] != x) {
                            ++index;
                        }

                        if (index == letterWrite.itemIds.length) {
                            ErrorReporter.report(StringUtil.concat("rodex write remove failed to find item with index ", x));
                        } else {
                            EntryWrapper target = letterWrite.attachments[index];
                            if (target == null) {
                                ErrorReporter.report("rodex write item/idex desync");
                            } else {
                                // The returned amount is subtracted from the attachment. For
                                // example, 10 held with 4 returned leaves 6, and the label shows
                                // "6". Returning all 10 leaves 0, and the slot is then emptied.
                                int remainingItems = target.count - currentCount;
                                target.count = remainingItems;
                                TextView countView;
                                String countText;
                                // When the count drops to zero or below, the slot is freed: its id
                                // goes back to -1, its icon is cleared and its label is set to an
                                // empty string.
                                if (remainingItems < 1) {
                                    letterWrite.itemIds[index] = -1;
                                    letterWrite.attachments[index] = null;
                                    ImageView iconView = letterWrite.itemIcons[index];
                                    if (iconView == null) {
                                        return;
                                    }
                                    iconView.setImageBitmap(null);
                                    countView = letterWrite.itemLabels[index];
                                    countText = "";
                                } else {
                                    countView = letterWrite.itemLabels[index];
                                    countText = String.valueOf(remainingItems);
                                    if (countView == null) {
                                        return;
                                    }
                                }
                                countView.setText(countText);

                                letterWrite.updateTax();
                                removed = target;
                            }
                        }

                        // The returned amount goes back to the player's entries. It is added to an
                        // existing entry with the same key, or the removed wrapper is stored with
                        // just the returned count.
                        HashMap<Integer, EntryWrapper> slots = ClientMain.player.entries;
                        Integer slotKey = (int) x;
                        if (slots == null) {
                            return;
                        }
                        EntryWrapper existing = slots.get(slotKey);
                        if (existing != null) {
                            existing.count += currentCount;
                        } else {
                            removed.count = currentCount;
                            slots.put(slotKey, removed);
                        }

                        SlotTracker slotBar = ClientMain.activity.hud.slots;
                        int targetIndex = removed.slot;
                        if (slotBar == null) {
                            return;
                        }
                        slotBar.advance(targetIndex);
                        LetterWriteActivity currentWrite = ClientMain.activity.hud.letterWrite;
                        if (currentWrite == null) {
                            return;
                        }
                        // The third short is passed on as the new weight after the item moves.
                        currentWrite.updateWeight(totalCount);
                    } else {
                        ChatLog chat = ClientMain.activity.hud.chatLog;
                        MessageTableLoader table = ClientMain.data.tables.messages;
                        if (table == null) {
                            return;
                        }
                        String errorMessage = table.getText(2603);
                        if (chat == null) {
                            return;
                        }
                        int color = 0xFFFF00;
                        chat.send(errorMessage, color);
                    }
                }
                break;
            }
            case 23:
            {
                packetId = 0x9FD;

                // This case maps its byte through table 5, unlike the table-3 lookups used by the
                // neighbouring letter cases.
                int[] emotionTable3 = EmotionTypes.getTable(5);
                if (data == null) {
                    return;
                }
                byte opCodeIndex = data.get();
                if (!releaseOnly && isInTable(emotionTable3, opCodeIndex)) {
                    int opCodeRaw = emotionTable3[opCodeIndex];
                    SessionHandler sessionHandler = ClientMain.activity.hud.sessionHandler;
                    SceneState sceneState = ClientMain.player;
                    if (sessionHandler == null) {
                        return;
                    }
                    // The session is bound to the player's scene state before the chat message is
                    // posted and the compose screen is hidden.
                    sessionHandler.bind(sceneState);

                    ChatLog chat = ClientMain.activity.hud.chatLog;
                    MessageTableLoader table3 = ClientMain.data.tables.messages;
                    // The chat text id comes from EmotionNames.getPair applied to the mapped
                    // value.
                    int message = EmotionNames.getPair(opCodeRaw);
                    int color = 0xFFFF00;
                    if (table3 == null) {
                        return;
                    }
                    String opCode = table3.getText(message);
                    if (chat == null) {
                        return;
                    }
                    chat.send(opCode, color);
                    LetterWriteActivity letterWrite = ClientMain.activity.hud.letterWrite;
                    if (letterWrite == null) {
                        return;
                    }
                    letterWrite.hide();
                }
                break;
            }
            case 24:
            {
                packetId = 0x9FB;

                if (data == null) {
                    return;
                }
                long paramA = data.getLong();
                int[] emotionTable4 = EmotionTypes.getTable(3);
                byte paramBIndex = data.get();
                int[] emotionTable5 = EmotionTypes.getTable(3);
                byte paramCIndex = data.get();
                if (!releaseOnly && isInTable(emotionTable4, paramBIndex) && isInTable(emotionTable5, paramCIndex)) {
                    int paramB = emotionTable4[paramBIndex];
                    int paramC = emotionTable5[paramCIndex];
                    ChatLog chat = ClientMain.activity.hud.chatLog;
                    MessageTableLoader table4 = ClientMain.data.tables.messages;
                    // The second mapped byte chooses the result message. The first byte is the
                    // slot used in the match against the open letter.
                    int message = EmotionNames.getResultName(paramC);

                    if (table4 == null) {
                        return;
                    }
                    String errorMessage = table4.getText(message);
                    int color = 0xFFFF00;

                    if (chat == null) {
                        return;
                    }
                    chat.send(errorMessage, color);
                    LetterReadActivity letterRead = ClientMain.activity.hud.letterRead;
                    ItemRecord current = letterRead.current;
                    // The open letter is updated to 0 only when both its id and its slot match the
                    // packet.
                    if (current != null && current.id == paramA && current.slot == paramB) {
                        letterRead.updateZeny(0L);
                    }
                }
                break;
            }
            case 25:
            {
                packetId = 0xA14;

                if (data == null) {
                    return;
                }
                int index = data.getInt();
                short value1 = data.getShort();
                short value2 = data.getShort();

                if (!releaseOnly) {
                    LetterWriteActivity letterWrite = ClientMain.activity.hud.letterWrite;
                    if (letterWrite == null) {
                        return;
                    }
                    // The update is forwarded with a null payload. Case 26 uses the same update
                    // call with a string.
                    letterWrite.update(index, value1, value2, null);
                }
                break;
            }
            case 26:
            {
                packetId = 0xA49;

                if (data == null) {
                    return;
                }
                int updateType = data.getInt();
                short value1 = data.getShort();
                short value2 = data.getShort();
                String payload = ByteReader.readString(data, 24, 3);

                if (!releaseOnly) {
                    // Type 0 only posts message 2616. Any other type, negative ones included, is
                    // passed to the compose screen together with the 24-byte string.
                    if (updateType == 0) {
                        ChatLog chat = ClientMain.activity.hud.chatLog;
                        MessageTableLoader table5 = ClientMain.data.tables.messages;
                        if (table5 == null) {
                            return;
                        }
                        String message = table5.getText(2616);
                        if (chat == null) {
                            return;
                        }
                        chat.send(message, 0xFFFF00);
                    } else {
                        LetterWriteActivity letterWrite = ClientMain.activity.hud.letterWrite;
                        if (letterWrite == null) {
                            return;
                        }
                        letterWrite.update(updateType, value1, value2, payload);
                    }
                }
                break;
            }
            case 27:
            {
                packetId = 0xB6;

                if (data == null) {
                    return;
                }
                // The int is consumed and not used. The button is reconfigured the same way
                // whatever its value.
                data.getInt();
                if (!releaseOnly) {
                    NpcDialog npcDialog = ClientMain.activity.hud.npcDialog;
                    if (npcDialog.button == null) {
                        return;
                    }
                    npcDialog.button.setText("Close");
                    npcDialog.button.setVisibility(View.VISIBLE);
                    npcDialog.button.setOnClickListener(npcDialog.closeListener);
                }
                break;
            }
            case 28:
            {
                packetId = 0xB4;

                if (data == null) {
                    return;
                }
                int id = data.getInt();
                // The dialog text is a raw block of count bytes that follows the id. It is turned
                // into a String by CryptoUtil.decode with the same length.
                byte[] bytes = new byte[count];
                data.get(bytes);

                if (!releaseOnly) {
                    NpcDialog npcDialog = ClientMain.activity.hud.npcDialog;

                    String text = CryptoUtil.decode(bytes, count, 3);
                    if (npcDialog.textView == null) {
                        return;
                    }
                    // When the dialog is still empty, the button is hidden with INVISIBLE, which
                    // keeps its layout space. This happens only when the first chunk of text
                    // arrives.
                    if (npcDialog.textView.getText() == null || npcDialog.textView.getText().length() < 1) {
                        if (npcDialog.button == null) {
                            return;
                        }
                        npcDialog.button.setVisibility(View.INVISIBLE);
                    }

                    TextView textView = npcDialog.textView;
                    // Each chunk is appended with a trailing newline, so consecutive packets build
                    // up the dialog line by line instead of replacing it.
                    Spanned formattedText = ClanInfo.format(text + "\n", false);
                    textView.append(formattedText);

                    // The id from the packet is stored on the dialog before show is called.
                    npcDialog.slot = id;
                    npcDialog.show();
                }
                break;
            }
            default:
            {
                // The default case handles every type not listed above. It reads one int and sets
                // the button up to advance to the next page.
                packetId = 0xB5;

                if (data == null) {
                    return;
                }
                data.getInt();

                if (!releaseOnly) {
                    NpcDialog npcDialog = ClientMain.activity.hud.npcDialog;
                    if (npcDialog.button == null) {
                        return;
                    }
                    npcDialog.button.setText("Next");
                    npcDialog.button.setVisibility(View.VISIBLE);
                    npcDialog.button.setOnClickListener(npcDialog.nextListener);
                }
                break;
            }
        }
    }

    /**
     * Accepts only a non-null table and an index from 0 up to length - 1. A byte cannot exceed
     * 127, so any entries beyond index 127 can never be reached from here, and negative bytes such
     * as -1 are always rejected.
     */
    private static boolean isInTable(int[] table, byte index) {
        return table != null && index >= 0 && index < table.length;
    }

    /**
     * Stores the selector that handle switches on. No parsing happens until handle is called.
     */
    public PacketDecoder4(int type) {
        super();
        this.type = type;
    }
}
