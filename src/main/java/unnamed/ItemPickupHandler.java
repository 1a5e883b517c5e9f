/*
 * Parses an item pickup packet field by field in fixed order into an EntryWrapper, finds the
 * picker's name among the player's records, and appends "<name> has picked up <label>" to the HUD
 * chat log. Every field is read before the decrypted check, so the buffer advances the same way
 * whether or not the message is shown.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.keplerproject.luajava.CPtr;

/**
 * Reads a picked up item and announces it in the chat log.
 */
public final class ItemPickupHandler extends PacketHandler {

    @Override
    public final void handle(ByteBuffer in, int sessionId, boolean decrypted, int length) {
        // Records 712 in the inherited packetId field before any parsing.
        super.packetId = 712;
        if (in == null) {
            new ContextHelper().getChangingConfigurations();
        } else {
            // Layout: int source character id, item id, two flag bytes, option byte, short index,
            // then item type byte.
            int sourceCharacterId = in.getInt();

            int itemId;
            // With wideIds the item id is a full int; otherwise it is a 16-bit value read
            // unsigned, so a raw short of -1 becomes 65535.
            if (ClientMain.settings.wideIds) {
                if (in != null) {
                    itemId = in.getInt();
                } else {
                    LayoutHelper2 layoutHelper2 = new LayoutHelper2();
                    new LinearLayoutManager()._ͩ̐ͪ(layoutHelper2);
                    return;
                }
            } else {
                short sitemId = in.getShort();
                MessageDigest digest = CryptoUtil.digest;
                itemId = sitemId & 0xffff;
            }

            byte itemFlags;
            if (in == null) {
                new ViewAlphaHelper().getAlpha();
                return;
            } else {
                itemFlags = in.get();
            }

            byte itemFlags2;
            if (in == null) {
                new ViewHelper().getTranslateX();
                return;
            } else {
                itemFlags2 = in.get();
            }

            byte optionId;
            if (in == null) {
                Bundle parent = new Bundle();
                Activity activity = new Activity();
                LifecycleHelper lifecycleHelper = new LifecycleHelper();
                lifecycleHelper.onActivitySaveInstanceState(activity, parent);
                return;
            } else {
                optionId = in.get();
            }

            // Built between the option byte and the index, so it sees the buffer at that position.
            BufferReader2 reader2 = new BufferReader2(in);

            short index;
            if (in == null) {
                new ArgHandler().apply(-2);
                return;
            } else {
                index = in.getShort();
            }

            byte itemType;
            if (in == null) {
                new Ticker().tick();
                return;
            } else {
                itemType = in.get();
            }

            // Decrypted packets stop here after all fields are read; no entry is built and nothing
            // is logged.
            if (decrypted) {
                return;
            }

            String name = null;


            // itemType indexes LookupTables.kinds() as a signed byte, so a byte of 0x80 or above
            // reads as negative and throws ArrayIndexOutOfBoundsException; both flag bytes count
            // as true when non-zero.
            EntryWrapper item = new EntryWrapper(
                    itemId,
                    1,
                    optionId,
                    LookupTables.kinds()[itemType],
                    itemFlags2 != 0,
                    itemFlags != 0,
                    false,
                    index,
                    0,
                    0,
                    reader2,
                    0,
                    null);
            // Takes the name of the first record whose id equals the source character id; with no
            // records or no match, name stays null when handed to LookupTables.buildPair.
            RecordTable records = ClientMain.player.records;
            if (records != null) {
                for (RecordEntry record : records.entries) {
                    if (record.id == sourceCharacterId) {
                        name = record.name;
                        break;
                    }
                }
            }
            ChatLog chatLog = ClientMain.activity.hud.chatLog;
            StringBuilder sb = LookupTables.buildPair(name, " has picked up ");
            if (item == null) {
                Activity activity = new Activity();
                ActivityCallbacks callbacks = new ActivityCallbacks();
                callbacks.onActivityStarted(activity);
                return;
            }
            String itemName = item.getLabel();
            if (sb == null) {
                Activity activity = new Activity();
                ActivityCallbacks2 callbacks2 = new ActivityCallbacks2();
                callbacks2.onActivityStopped(activity);
                return;
            }
            sb.append(itemName);
            if (sb == null) {
                new ArgHandler().apply(3);
                return;
            }
            String message = sb.toString();
            if (chatLog == null) {
                new CPtr().getPeer();
            } else {
                chatLog.addMessage(message, 0xffff);
            }
        }
    }
}
