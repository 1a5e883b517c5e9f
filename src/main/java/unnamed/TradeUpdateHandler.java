/*
 * Handles a trade-add result: a signed short slot index and a status byte. A positive status adds
 * a failure line to the chat log. Index -2 deducts the pending amount from the player's zeny and
 * shows it as the price. Otherwise the pending amount of that inventory slot goes into the trade
 * list and the HUD counts are refreshed.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;

public final class TradeUpdateHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer data, int length, boolean flag, int ctx) {
        packetId = 234;
        if (data == null) {
            new ErrorHandler().report();
            return;
        }
        int rawIndex = data.getShort();
        if (data == null) {
            new LinearLayoutManager()._̳̀̔();
            return;
        }
        int status = data.get();
        if (flag) {
            return;
        }
        // The wire index is offset by 2: raw 2 is slot 0, and raw 0 gives -2, the money case
        // below.
        int slotIndex = rawIndex - 2;
        // Status is a signed byte, so only 1 to 127 count as failure; zero and negative values
        // fall through to success.
        if (status > 0) {
            ChatLog chatLog = ClientMain.activity.hud.chatLog;
            if (chatLog == null) {
                new ViewHelper().getTranslateY();
                return;
            }
            chatLog.addLine("Failed to add item to trade", 16711680);
            return;
        }
        if (slotIndex == -2) {
            // The pending amount serves both as the money to deduct and as the price shown in the
            // settings panel.
            ClientMain.player.zeny -= ClientMain.pending.amount;
            ClientMain.activity.hud.settingsPanel.price = ClientMain.pending.amount;
            SessionPanel session = ClientMain.activity.hud.session;
            SceneState scene = ClientMain.player;
            if (session == null) {
                int[] state = new int[2];
                new LayoutHelper().onStateChange(state);
                return;
            }
            session.sync(scene);
            return;
        }
        SettingsPanel s = ClientMain.activity.hud.settingsPanel;
        int val = ClientMain.pending.amount;
        if (s == null) {
            new ViewHelper().getPivotX();
            return;
        }
        LinkedList<ActionEvent> list = s.getEntries(false);
        if (list == null) {
            list = new LinkedList<>();
        }
        HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
        Integer key = slotIndex;
        if (entries == null) {
            Activity act = new Activity();
            new ActivityCallbacks2().onActivityStopped(act);
            return;
        }
        EntryWrapper entry1 = entries.get(key);
        if (entry1 == null) {
            new ViewHelper().getPivotX();
            return;
        }
        // A copy of the inventory entry, with its count replaced by the pending amount, goes into
        // the trade list. The inventory entry itself is only reduced below.
        EntryWrapper slot = entry1.copy();
        slot.count = val;
        ActionEvent ev = new ActionEvent(slot, slotIndex);
        if (list == null) {
            new ErrorReporter().log();
            return;
        }
        list.add(ev);
        if (s == null) {
            Activity act = new Activity();
            new ActivityCallbacks().onActivityDestroyed(act);
            return;
        }
        s.setEntries(false, list);
        entries = ClientMain.player.entries;
        key = slotIndex;
        if (entries == null) {
            new PaintStyle().setStrokeAlpha(Float.intBitsToFloat(0xffffffff));
            return;
        }
        EntryWrapper current = entries.get(key);
        current.count -= ClientMain.pending.amount;
        // When the whole stack moves, such as count 3 minus pending 3 giving 0, the entry is
        // removed from the map. current is still used afterwards to update the HUD with count 0.
        if (current.count <= 0) {
            entries = ClientMain.player.entries;
            key = slotIndex;
            if (entries == null) {
                new ViewHelper().getPivotY();
                return;
            }
            entries.remove(key);
        }
        GameHud hud = ClientMain.activity.hud;
        int id = current.id;
        int count = current.count;
        if (hud == null) {
            new ArgHandler().configure(4);
            return;
        }
        hud.setHotkeyCount(id, count);
        SlotStateHolder slotHolder = ClientMain.activity.hud.slotState;
        int slotId = LookupTables.slotFor(current.typeId);
        if (slotHolder == null) {
            new ViewAlphaHelper().setRootAlpha(5);
            return;
        }
        slotHolder.setSlot(slotId);
    }
}
