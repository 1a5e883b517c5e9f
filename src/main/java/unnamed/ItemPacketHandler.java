/*
 * Parses an item-gain packet and turns it into a chat message and an update to the player's stored
 * item entries. handle reads every field in a fixed order, skips processing when the packet is
 * proxied, and otherwise passes the fields on. processItemMessage maps the category to a result
 * code: codes 1 and 4 post a cyan gain line and store the item, while other codes post a red
 * failure line.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;

public final class ItemPacketHandler extends PacketHandler {
    public static void processItemMessage(int rawItemId, short quantity, int slotIndex, byte isGold, byte showNotice, byte forceGainMsg, BufferReader2 itemData, int itemId, byte family, byte category, int money, short resultCode, ReaderB hotkeyPacket, byte tId, short rId) {
        ItemSlotAdapter adapter = ClientMain.data.items;
        boolean isAltInventory = isGold > 0;

        String itemName = adapter.describe(slotIndex, isAltInventory);
        if (itemName != null) itemName = itemName.replace('_', ' ');

        ChatLog chatLog;
        int messageId;
        // Breaking out of this block jumps to the red failure line with the chosen messageId, and
        // the return inside the block skips that line.
        failed:
        {
            if (category >= 0 && category < ResultMapper.getCodes().length) {
                int messageCode = ResultMapper.getCodes()[category];
                if (messageCode != 1 && messageCode != 4) {
                    chatLog = ClientMain.activity.hud.chatLog;
                    messageId = ResultMapper.getMessageId(messageCode);
                    break failed;
                }
                chatLog = ClientMain.activity.hud.chatLog;
                String message = String.format(ClientMain.data.tables.messages.getMessageOr(ResultMapper.getMessageId(messageCode), "You got %s (%d)."), itemName, quantity);
                chatLog.addMessage(message, 0x00FFFF);
            }
            // A negative category skips the gain line but still passes this check and stores the
            // entry, while a category past the table ends with message 54.
            if (category < ResultMapper.getCodes().length) {
                // Entries are keyed by the raw id minus 2, so raw id 10 is stored under 8.
                final int key = rawItemId - 2;
                EntryWrapper item = new EntryWrapper(slotIndex, quantity, forceGainMsg, LookupTables.getNames()[family], (showNotice != 0), (isGold != 0), (tId != 0), itemId, 0, rId, itemData, money, hotkeyPacket);
                HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;

                // a new entry adds up with the one already stored under the same key
                EntryWrapper existingEntry = entries.get(key);
                if (existingEntry != null) {
                    // If the stored entry has a count of 3 and the new one has 4, the replacing
                    // entry holds 7.
                    item.count += existingEntry.count;
                }
                ClientMain.player.entries.put(key, item);

                GameHud hud = ClientMain.activity.hud;
                hud.slotState.select(item.slot);
                hud.placeAt(item.typeId, item.count);

                if ((hud.baseActivity != null) && (hud.baseActivity.isReady())) {
                    ClientMain.activity.hud.baseActivity.show(slotIndex);
                }
                return;
            }
            chatLog = ClientMain.activity.hud.chatLog;
            messageId = 54;
        }
        String message = ClientMain.data.tables.messages.getMessageOr(messageId, "Failed to get item");
        chatLog.addMessage(message, 0xFF0000);
    }

    @Override
    public final void handle(ByteBuffer packetX, int offset, boolean isProxied, int decoderSeed) {
        this.packetId = 724;

        if (packetX == null) return;
        // Each get advances the buffer, so moving any read shifts every later field.
        short slotIndex = packetX.getShort();

        if (packetX == null) return;
        short itemId = packetX.getShort();

        if (packetX == null) return;
        short quantity = packetX.getShort();

        if (packetX == null) return;
        byte isGold = packetX.get();

        if (packetX == null) return;
        byte showNotice = packetX.get();

        if (packetX == null) return;
        byte forceGainMsg = packetX.get();
        BufferReader2 itemData = new BufferReader2(packetX);

        if (packetX == null) return;
        short resultCode = packetX.getShort();

        if (packetX == null) return;
        byte tId = packetX.get();

        if (packetX == null) return;
        byte category = packetX.get();

        if (packetX == null) return;
        int money = packetX.getInt();

        if (packetX == null) return;
        short extendItemId = packetX.getShort();

        // A proxied packet is still read in full but is not processed.
        if (isProxied) {
            return;
        }
        MessageDigest digest = CryptoUtil.digest;
        // Masking with 0xffff gives the unsigned value of the short, so -1 becomes 65535.
        processItemMessage(slotIndex, itemId, 0xffff & quantity, isGold, showNotice, forceGainMsg, itemData, resultCode, tId, category, money, extendItemId, null, (byte) 0, (short) 0);
    }
}
