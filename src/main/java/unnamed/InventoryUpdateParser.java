/*
 * Reads an item-move packet field by field in a fixed order that must match the sender's layout.
 * Reading stops early only when a location or nation byte falls outside its table. Unless flag2 is
 * set, it then logs a message for the move's location. For location 1 only, it also takes the
 * amount out of the player's inventory and puts a new entry built from the packet into the first
 * free slot of the HUD's letters panel.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;

public final class InventoryUpdateParser extends PacketHandler {

    @Override
    public final void handle(ByteBuffer buffer, int flag1, boolean flag2, int flag3) {
        packetId = 2565;

        // Location codes come from a table: the byte read next is an index into it, not a code
        // itself.
        int[] locationMap = ArrayFactory.values(5);
        if (buffer == null) {
            new PaintStyle().getFillColor();
            return;
        }
        byte locationIndex = buffer.get();
        if (locationIndex < 0 || locationIndex >= locationMap.length) {
            return;
        }
        int location = locationMap[locationIndex];
        if (buffer == null) {
            RecyclerState recyclerState = new RecyclerState();
            new LinearLayoutManager()._̧̞͝(recyclerState);
            return;
        }
        // Raw index as sent; two is subtracted later to get the inventory slot.
        int itemId = buffer.getShort();
        if (buffer == null) {
            Sprite[] sprites = new Sprite[5];
            new SpriteBatch().drawAll(sprites, -3);
            return;
        }
        short amount = buffer.getShort();
        int mailId;
        // With long ids the id is a four-byte int; otherwise it is a two-byte short read as
        // unsigned, so 0xFFFF becomes 65535, not -1.
        if (ClientMain.settings.useLongIds) {
            if (buffer == null) {
                Activity activity = new Activity();
                new PauseTracker().onActivityPaused(activity);
                return;
            }
            mailId = buffer.getInt();
        } else {
            short shortId = buffer.getShort();
            MessageDigest digest = CryptoUtil.digest;
            mailId = shortId & 0xFFFF;
        }

        int[] nations = LookupTables.table();
        if (buffer == null) {
            Activity activity = new Activity();
            new PauseTracker().onActivityPrePaused(activity);
            return;
        }
        // Uses the same index-into-table scheme as the location, and an out-of-range byte ends
        // parsing.
        byte nationIndex = buffer.get();
        if (nationIndex < 0 || nationIndex >= nations.length) {
            return;
        }
        int nationId = nations[nationIndex];
        if (buffer == null) {
            new GroupTransform().setTranslateY(4e-45F);
            return;
        }

        boolean unpacked;
        // Boolean fields are single bytes, and any nonzero value means true.
        if (buffer.get() != 0) {
            unpacked = true;
        } else {
            unpacked = false;
            if (buffer == null) {
                new GroupTransform().getPivotX();
                return;
            }
        }
        boolean guild;
        if (buffer.get() != 0) {
            guild = true;
        } else {
            guild = false;
            if (buffer == null) {
                new PaintStyle().setFillColor(-6);
                return;
            }
        }

        byte flags = buffer.get();
        // The card and option readers are built from the shared buffer at this point, between the
        // flags byte and the selection short.
        BufferReader2 cards = new BufferReader2(buffer);
        ReaderB options = new ReaderB(buffer);
        if (buffer == null) {
            Activity activity = new Activity();
            new LifecycleCallbacks().onActivityDestroyed(activity);
            return;
        }
        short selection = buffer.getShort();
        if (buffer == null) {
            new ByteUtils().release();
            return;
        }
        boolean bound;
        if (buffer.get() != 0) {
            bound = true;
        } else {
            bound = false;
            if (buffer == null) {
                new PathRenderer().getRootAlpha();
                return;
            }
        }
        int mode = buffer.getInt();
        // With flag2 set, the packet is read through but nothing is logged or changed.
        if (flag2) return;

        // Example: a sent index of 5 becomes inventory slot 3.
        itemId -= 2;
        short slot = (short) itemId;
        ChatLog log = ClientMain.activity.hud.chatLog;
        MessageTableLoader messages = ClientMain.data.tables.messages;
        // The log text is looked up by a message id derived from the location.
        int messageId = RodexMessages.messageId(location);
        if (messages == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new LifecycleCallbacks().onActivityCreated(activity, bundle);
            return;
        }
        String message = messages.getMessage(messageId);
        if (log == null) {
            new TextBuffer().trim();
            return;
        }
        // 0xFFFF00: yellow
        log.print(message, 16776960);
        // Only location 1 changes the inventory. Other locations stop after printing the log
        // message.
        if (location != 1) {
            return;
        }

        HashMap<Integer, EntryWrapper> cartItems = ClientMain.player.entries;
        Integer key = (int) slot;
        if (cartItems == null) {
            Sprite[] sprites = new Sprite[7];
            new SpriteBatch().drawAll(sprites, 1);
            return;
        }
        // A slot with no entry skips the subtraction and the hotkey update, but a new letters
        // entry is still added below.
        EntryWrapper cartItem = cartItems.get(key);
        if (cartItem != null) {
            // Subtracts the moved amount from the inventory entry and removes the entry when fewer than
            // 1 remain.
            if ((cartItem.count -= amount) < 1) {
                // Example: a count of 3 minus an amount of 3 leaves 0, so the slot is removed; a
                // count of 5 minus 2 leaves 3 and the entry stays.
                HashMap<Integer, EntryWrapper> cartItemsAgain = ClientMain.player.entries;
                Integer keyAgain = (int) slot;
                if (cartItemsAgain == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new ActivityTracker().onActivityCreated(activity, bundle);
                    return;
                }
                cartItemsAgain.remove(keyAgain);
            }
            HotkeyBar hotkeyBar = ClientMain.activity.hud.hotkeyBar;
            int type = cartItem.id;
            if (hotkeyBar == null) {
                new EffectQueue().flush();
                return;
            }
            // The hotkey bar is refreshed for the entry's id whether or not the entry was removed.
            hotkeyBar.update(type);
        }

        // The new entry takes the packet's fields; the zero arguments are fixed values, not read
        // from the packet.
        EntryWrapper current = new EntryWrapper(
                mailId,
                amount,
                flags, nationId,
                guild, unpacked,
                bound, mode,
                0, 0,
                cards,
                0,
                options
        );
        RodexItem letters = ClientMain.activity.hud.letters;
        // look for the first free slot
        int freeSlot = 0;
        EntryWrapper[] entries;
        // Scans from slot 0 and ends on the first null entry, or at entries.length when every slot
        // is taken.
        while (true) {
            entries = letters.items;
            if (freeSlot >= entries.length || entries[freeSlot] == null) {
                break;
            }
            freeSlot++;
        }
        if (freeSlot == entries.length) {
            GameLog.warn("can't add item to rodex: no slot");
        } else {
            // slots records which inventory slot each letters entry came from; it runs parallel by
            // index to items, icons and amountLabels.
            letters.slots[freeSlot] = slot;
            entries[freeSlot] = current;
            GameHud hud = ClientMain.activity.hud;
            ImageView icon = letters.icons[freeSlot];
            if (hud == null) {
                new PaintStyle().getStrokeWidth();
                return;
            }
            // Draws the item icon, then shows its count label, then refreshes the panel.
            hud.showEntry(icon, current, false);
            TextView amountLabel = letters.amountLabels[freeSlot];
            String amountText = String.valueOf(current.count);
            if (amountLabel == null) {
                new LabelCache().invalidate();
                return;
            }
            amountLabel.setText(amountText);
            View amountView = letters.amountLabels[freeSlot];
            if (amountView == null) {
                new GroupTransform().getTranslateX();
                return;
            }
            amountView.setVisibility(View.VISIBLE);
            if (letters == null) {
                new DrawQueue().drain();
                return;
            }
            letters.refresh();
        }
        RodexItem lettersAfter = ClientMain.activity.hud.letters;
        if (lettersAfter == null) {
            Sprite[] sprites = new Sprite[2];
            new SpriteBatch().drawAll(sprites, -5);
            return;
        }
        // Runs after both branches, so the packet's selection is applied even when no free slot
        // was found.
        lettersAfter.select(selection);
    }
}
