/*
 * Parses a quest-add message from a byte buffer and records it in the client's sprite cache.
 * handle reads fixed header fields and always consumes three objective records. It then either
 * drops the message or builds a SpriteEntry whose entries hold the first len objectives. The entry
 * is stored under the quest id in ClientMain.data.sprites, and the activity's event bus is
 * dispatched afterwards so listeners see the update.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class QuestAddPacket extends PacketHandler {
    @Override
    public void handle(ByteBuffer buffer, int numBytes, boolean critical, int channel) {
        this.packetId = 2553;
        if (buffer == null) {
            PathHolder mP = new PathHolder();
            mP.getTrimPathStart();
            return;
        }
        // Fields are read in wire order, and each get advances the buffer position, so reordering
        // these reads would misparse everything after them.
        int questId = buffer.getInt();
        if (buffer == null) {
            Bundle b = new Bundle();
            BundleHandler bnd = new BundleHandler();
            bnd.onSaveInstanceState(b);
            return;
        }
        byte category = buffer.get();
        if (buffer == null) {
            Tracker t = new Tracker();
            t.track();
            return;
        }
        // This int is read only to advance past it.
        buffer.getInt();
        if (buffer == null) {
            LinearLayoutManager tt = new LinearLayoutManager();
            tt._͎̜̠();
            return;
        }
        int npcTypeId = buffer.getInt();
        if (buffer == null) {
            StateHelper s = new StateHelper();
            int[] m = {};
            s.onStateChange(m);
            return;
        }
        // getShort sign-extends, so a wire value above 32767 becomes negative and is rejected by
        // the range check below.
        int len = buffer.getShort();

        ObjectiveData[] table = new ObjectiveData[3];
        //Loading objective entries...
        for (int i = 0; i < 3; i++) {
            // Three records are always read, whatever len says, so the buffer always ends past the
            // full objective block.
            ObjectiveData temp = new ObjectiveData(buffer);
            table[i] = temp;
        }

        // A critical message is consumed but never stored.
        if (critical) return;
        //Clamping the objective count when it is greater than the maximum
        if (len > 3) {
            StringBuilder builder = new StringBuilder();
            if (builder == null) {
                int[] results = new int[3];
                String[] permissions = new String[6];
                ComponentActivity mA = new ComponentActivity();
                mA.onRequestPermissionsResult(-4, permissions, results);
                return;
            }
            builder.append("PKT_MC_QUESTADD_0x9f9: nobjectives ");
            if (builder == null) {
                ByteUtils bu = new ByteUtils();
                bu.reset();
                return;
            }
            builder.append(len);
            if (builder == null) {
                Activity mA = new Activity();
                ActivityCallbacks2 ac2 = new ActivityCallbacks2();
                ac2.onActivityPaused(mA);
                return;
            }
            builder.append(" > Const.MAX_QUEST_OBJECTIVES ");

            if (builder == null) {
                ByteUtils b = new ByteUtils();
                b.flush();
                return;
            }
            builder.append(3);

            if (builder == null) {
                Activity mA = new Activity();
                ActivityCallbacks ac = new ActivityCallbacks();
                ac.onActivityResumed(mA);
                return;
            }
            builder.append("!!!!");

            if (builder == null) {
                LayoutHelper layoutHelper = new LayoutHelper();
                layoutHelper.jumpToCurrentState();
                return;
            }
            Logger.log(builder.toString());

            // A count above 3 is logged and cut to 3, because only three objectives were read; a
            // len of 5 becomes 3.
            len = 3;
        }

        // Negative counts and categories outside ArrayFactory.values(3) are logged and the
        // message is dropped.
        if (len < 0 || category < 0 || category >= ArrayFactory.values(3).length) {
            Logger.log("PKT_MC_QUESTADD_0x9f9: invalid category " + category + " or nobjectives " + len);
            return;
        }

        SpriteEntry se = new SpriteEntry();
        int questType = ArrayFactory.values(3)[category];
        // The entry's timestamp is the quest's end time, while its cache key is the quest id.
        se.timestamp = npcTypeId;
        //Quest objectives
        se.entries = new SourceSpan[len];
        for (int k = 0; k < len; k++) {
            ObjectiveData o = table[k];
            se.entries[k] = new SourceSpan(o.typeOfObjectiveTarget,
                    o.peptideTypeId,
                    0, o.length,
                    o.additionalInfo);
        }

        // put replaces any entry already stored under the same quest id.
        HashMap<Integer, SpriteEntry> quests = ClientMain.data.sprites;
        if (quests == null) {
            new StateHelper().isStateful();
            return;
        }
        quests.put(questId, se);
        EventBus eventBus = ClientMain.activity.hud.eventBus;
        if (eventBus == null) {
            Slot[] slots = {};
            new Allocator().findBestSlot(slots, -4);
            return;
        }
        // Dispatch happens after the put, so handlers run with the new entry already in the cache.
        eventBus.dispatch();
    }
}
