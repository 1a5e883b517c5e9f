/*
 * Decodes a server notice from a ByteBuffer into a line of text and appends it to the HUD chat
 * log. handle reads a type, an amount and an item id, whose widths depend on
 * ClientMain.settings.longIds, then a message id, and looks that id up in ENTRIES to pick a
 * message table string. Some message ids fill that string with the amount or an item description
 * from ClientMain.data.items. Type 1 with message id 0 instead indexes a fixed nine-entry string
 * id list by the amount.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class MessageDecoder extends PacketHandler {
    // Pairs of message id and string table id
    public static final int[][] ENTRIES;

    static {
        // Message ids ascend but skip values, so an id with no row, such as 38, yields no text;
        // the row for 86 holds 0 because handle replaces that string with one chosen by the
        // amount.
        int[][] entries = new int[][]{new int[]{0, 205}, new int[]{1, 203}, new int[]{2, 204}, new int[]{3, 809}, new int[]{4, 220}, new int[]{5, 234}, new int[]{6, 240}, new int[]{7, 247}, new int[]{8, 248}, new int[]{9, 581}, new int[]{10, 286}, new int[]{11, 1397}, new int[]{12, 1399}, new int[]{13, 1400}, new int[]{14, 1401}, new int[]{15, 1402}, new int[]{16, 1403}, new int[]{17, 1412}, new int[]{18, 1413}, new int[]{19, 1414}, new int[]{20, 1415}, new int[]{21, 1416}, new int[]{22, 1417}, new int[]{23, 1418}, new int[]{24, 1426}, new int[]{25, 1865}, new int[]{26, 1428}, new int[]{27, 1429}, new int[]{28, 1930}, new int[]{29, 1933}, new int[]{30, 1938}, new int[]{31, 1434}, new int[]{32, 1435}, new int[]{33, 1436}, new int[]{34, 1949}, new int[]{35, 1953}, new int[]{36, 1952}, new int[]{37, 1440}, new int[]{40, 1451}, new int[]{43, 1454}, new int[]{50, 1463}, new int[]{51, 1475}, new int[]{52, 1476}, new int[]{54, 1477}, new int[]{57, 1520}, new int[]{60, 1523}, new int[]{71, 1537}, new int[]{72, 1539}, new int[]{73, 1561}, new int[]{74, 1563}, new int[]{79, 1749}, new int[]{80, 1824}, new int[]{81, 1825}, new int[]{82, 1826}, new int[]{83, 1955}, new int[]{84, 2467}, new int[]{85, 2553}, new int[]{86, 0}, new int[]{87, 2564}, new int[]{88, 2627}, new int[]{89, 2983}, new int[]{90, 2998}, new int[]{91, 3007}};
        ENTRIES = entries;
    }

    @Override  // unnamed.PacketHandler
    public final void handle(ByteBuffer buffer, int length, boolean isLast, int endOffset) {
        // Assigned first, so packetId is set even when the method returns early.
        this.packetId = 272;
        if (buffer == null) {
            new HashEntry().reset();
            return;
        }

        short type = buffer.getShort();
        int amount;
        // With longIds the amount is a signed 32-bit int; otherwise it is an unsigned 16-bit
        // value, so a raw short of -1 (0xFFFF) becomes 65535.
        if (ClientMain.settings.longIds) {
            if (buffer == null) {
                new BaseSet().getScaleY();
                return;
            }
            amount = buffer.getInt();
        } else {
            short raw = buffer.getShort();
            MessageDigest digest = CryptoUtil.digest;
            amount = raw & 0xffff;
        }

        int itemId;
        // The item id follows the same width rule and is read right after the amount.
        if (ClientMain.settings.longIds) {
            if (buffer == null) {
                new IdleTask().start();
                return;
            }
            itemId = buffer.getInt();
        } else {
            short raw = buffer.getShort();
            MessageDigest digest = CryptoUtil.digest;
            itemId = 0xffff & raw;
            if (buffer == null) {
                new SpareTask().begin();
                return;
            }
        }

        // One byte between the item id and the message id is read and discarded so the next read
        // lands on the message id.
        buffer.get();
        if (buffer == null) {
            new ShadowDrawable().getChangingConfigurations();
            return;
        }
        byte messageId = buffer.get();
        // When isLast is true the record is consumed but nothing is shown.
        if (isLast) {
            return;
        }

        ChatLog chatLog;
        String message;
        if (type != 1 || messageId != 0) {
            message = null;
            // The scan does not stop at a match; since each message id appears once in ENTRIES, at
            // most one row sets message, and an unlisted id leaves it null.
            for (int index = 0; index < ENTRIES.length; index++) {
                if (ENTRIES[index][0] != messageId) {
                    continue;
                }

                MessageTableLoader strings = ClientMain.data.tables.messages;
                int stringId = ENTRIES[index][1];
                if (strings == null) {
                    new BaseSet().setPivotY(Float.intBitsToFloat(0xfffffffa));
                    return;
                }
                message = strings.getString(stringId);
                // Id 71 fills two placeholders: the item description, then the amount.
                if (messageId == 71) {
                    Object[] args = new Object[2];
                    ItemSlotAdapter itemSlots = ClientMain.data.items;
                    if (itemSlots == null) {
                        new AndroidDispatcherFactory().getLoadPriority();
                        return;
                    }
                    args[0] = itemSlots.describe(itemId, true);
                    args[1] = amount;
                    message = String.format(message, args);
                } else if (messageId == 72) {
                    Object[] args = new Object[1];
                    ItemSlotAdapter itemSlots = ClientMain.data.items;
                    if (itemSlots == null) {
                        new StateDrawable().setVisible(true, false);
                        return;
                    }
                    args[0] = itemSlots.describe(itemId, true);
                    message = String.format(message, args);
                } else if (messageId == 85 && amount > 0) {
                    MessageTableLoader table = ClientMain.data.tables.messages;
                    if (table == null) {
                        new DeferredTask().launch();
                        return;
                    }
                    message = String.format(table.getString(2554), Integer.valueOf(amount));
                } else if (messageId == 74 && amount > 0) {
                    MessageTableLoader table = ClientMain.data.tables.messages;
                    if (table == null) {
                        new BaseSet().setScaleY(7e-45F);
                        return;
                    }
                    message = String.format(table.getString(1562), Integer.valueOf(amount));
                } else if (messageId == 73) {
                    MessageTableLoader table = ClientMain.data.tables.messages;
                    if (table == null) {
                        Activity activity = new Activity();
                        new LifecycleTracker().onActivityPaused(activity);
                        return;
                    }
                    message = String.format(table.getString(1560), Integer.valueOf(amount));
                } else if (messageId == 86) {
                    MessageTableLoader table = ClientMain.data.tables.messages;
                    if (table == null) {
                        new BackgroundTask().execute();
                        return;
                    }
                    message = table.getString(amount);
                } else if (messageId == 90 || messageId == 91) {
                    message = String.format(message, Integer.valueOf(amount));
                }
            }

            // No matching row means nothing is appended.
            if (message == null) {
                return;
            }
            chatLog = ClientMain.activity.hud.chatLog;
            if (chatLog == null) {
                new PathStyle().getStrokeColor();
                return;
            }
        } else {
            // The amount indexes this list, so only 0 to 8 are valid; amount 7 gives string id
            // 384, and anything outside returns silently.
            int[] stringIds = new int[]{160, 161, 162, 163, 164, 165, 166, 384, 1305};
            if (amount < 0 || amount >= 9) {
                return;
            }
            chatLog = ClientMain.activity.hud.chatLog;
            MessageTableLoader strings = ClientMain.data.tables.messages;
            int stringId = stringIds[amount];
            if (strings == null) {
                new BaseSet().getGroupName();
                return;
            }
            message = strings.getString(stringId);
        }

        // Both paths append with the same color value, 0xFF0000.
        chatLog.append(message, 0xFF0000);
    }
}
