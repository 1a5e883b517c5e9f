/*
 * Decodes one incoming packet: it reads an event-type byte and an entity id, then, unless hasFlag
 * is set, acts on the id. For event type 0 it formats message 592 with the item's name and adds it
 * to the chat log. For any other type it finds the entity's slot among the player's entries and
 * passes both to the chat log's update. A missing buffer, table, item adapter, entry map or chat
 * log takes a fallback call instead of the normal step.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class DataPacketHandler extends PacketHandler {

    @Override
    public final void handle(ByteBuffer buffer, int arg0, boolean hasFlag, int nothing) {
        byte eventType;
        int entityId;
        // Set before any read, so even an early return leaves packetId assigned.
        this.packetId = 419;

        int cacheSlot;

        if (buffer != null) {
            eventType = buffer.get();
        } else {
            new ChatLogHelper().record();
            return;
        }

        if (!ClientMain.settings.wide) {

            // Narrow ids are two bytes read as unsigned, so bytes 0xFF 0xFE give 65534 rather than
            // -2. The wide setting reads a full four-byte signed int instead.
            entityId = buffer.getShort() & 0xFFFF;

        } else if (buffer != null) {

            entityId = buffer.getInt();

        } else {

            new ViewHelper().getTranslateY();
            return;
        }



        // When hasFlag is true, both values are still read and the buffer still advances, but
        // nothing else happens.
        if (!hasFlag) {
            if (eventType == 0) {
                MessageTableLoader messageTableLoader = ClientMain.data.tables.messages;

                if (messageTableLoader != null) {

                    String pattern = messageTableLoader.getString(592);
                    Object[] arrayOfObject = new Object[1];

                    ItemSlotAdapter currencyTableLoader = ClientMain.data.items;
                    if (currencyTableLoader != null) {
                        // The item name for the id is the only argument given to the format
                        // pattern.
                        arrayOfObject[0] = currencyTableLoader.getName(entityId, true);

                        String message = String.format(pattern, arrayOfObject);
                        ChatLog chatLog = ClientMain.activity.hud.chatLog;


                        if (chatLog != null) {
                            int color = 16711680;
                            chatLog.addLine(message, color);
                        } else {
                            new ErrorHandler().failUnknown();
                        }

                    } else {
                        new ViewHelper().setRotation(8e-45F);
                    }

                    return;
                }

                new ErrorHandler().failNone();
                return;
            }

            HashMap<Integer, EntryWrapper> postList = ClientMain.player.entries;
            if (postList != null) {


                // Stays 0 when no entry has a matching id. The scan stops at the first match, in
                // the HashMap's unspecified value order.
                cacheSlot = 0;

                for (EntryWrapper post : postList.values()) {
                    if (post.id == entityId) {
                        cacheSlot = post.slot;
                        break;
                    }
                }



                ChatLog chatLog2 = ClientMain.activity.hud.chatLog;

                if (chatLog2 != null) {
                    chatLog2.update(entityId, cacheSlot);
                } else {
                    new StateHelper().onStateChange(new int[5]);
                }


                return;
            }
            new ErrorHandler().failRequest(new DataRequest());
        }
    }
}
