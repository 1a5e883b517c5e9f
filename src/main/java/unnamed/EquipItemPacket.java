/*
 * Encodes and decodes one equip message and applies its result on the client. The three-argument
 * constructor sets mapKey, slot and itemId directly, while handle decodes them from a buffer.
 * Unless silent, handle then passes them to applyEquip with a success flag taken from a trailing
 * status byte. applyEquip works on static state under ClientMain: on failure it posts a table
 * message to the chat log. On success it updates the player's entry, slot selection, unit view,
 * equip effects and HUD category, then posts a confirmation built from the entry's name.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class EquipItemPacket implements ChunkParser {

   /**
    * Holds the table index plus 2, not the index itself.
    */
   public short mapKey;
   public short slot;
   public int itemId;

   public EquipItemPacket() {
   }

   @Override
   public void handle(ByteBuffer buffer, int position, boolean silent, int size) {
      this.mapKey = buffer.getShort();
      if(buffer == null) {
         new Routine().perform();
         return;
      }
      this.itemId = buffer.getInt();
      if(buffer == null) {
         new Procedure().invoke();
         return;
      }
      this.slot = buffer.getShort();
      if(buffer == null) {
         new VectorGroup().getTranslateY();
         return;
      }
      byte status = buffer.get();
      // When silent is set, the fields are still updated but no result is applied.
      if(!silent) {
         short key = this.mapKey;
         int id = this.itemId;
         // a status byte of 0 means the equip succeeded
         boolean success;
         if(status == 0) {
            success = true;
         } else {
            success = false;
         }

         applyEquip(key, id, success);
      }
   }

   /**
    * Stores index plus 2 as mapKey, and applyEquip subtracts the 2 again, so index 5 travels as 7
    * and comes back as 5; the casts keep only 16 bits, so values beyond the short range wrap.
    */
   public EquipItemPacket(int index, int slot, int itemId) {
      this.mapKey = (short)(index + 2);
      this.slot = (short)slot;
      this.itemId = itemId;
   }

   @Override
   public short getId() {
      // Fixed packet id; getPacketId returns the same value.
      return (short)2457;
   }

   public final short getPacketId() {
      return getId();
   }

   /** Measures the packet (a run over no bytes). */
   public final Packet3 parse() {
      return parse(null);
   }

   @Override
   public Packet3 parse(ByteBuffer buffer) {
      return PacketReader.readPacket(this, buffer);
   }

   /**
    * key is the wire value and effectId the item id from the packet; the single chat message is
    * posted only at the end, so any early return posts nothing.
    */
   public static void applyEquip(short key, int effectId, boolean success) {
      String message;
      int color;
      ChatLog chatLog;
      // Failure ignores key and effectId: the text comes from message table id 373, with the
      // literal passed as the alternative, and a fixed color value.
      if(!success) {
         chatLog = ClientMain.session.ui.chatLog;
         MessageTableLoader messages = ClientMain.data.tables.messages;
         if(messages == null) {
            Payload payload = new Payload();
            new Dispatcher().dispatch(payload);
            return;
         }

         message = messages.getMessageOr(373, "Failed to equip item");
         color = 16711680;
      } else {
         // the packet carries the table key offset by 2
         int index = key - 2;
         HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
         if(entries == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new StateSaveCallbacks().onActivitySaveInstanceState(activity, bundle);
            return;
         }

         // The map must hold the decoded index; the entry's effectId is overwritten with the
         // packet's item id before anything below reads it.
         EntryWrapper entry = entries.get(Integer.valueOf(index));
         entry.effectId = effectId;
         SlotTracker slots = ClientMain.session.ui.slots;
         int slot = entry.slot;
         if(slots == null) {
            new StateDrawable().mutate();
            return;
         }

         slots.select(slot);
         ActorView actorView = ClientMain.world.mapScreen.unitMove;
         if(actorView == null) {
            new StatefulDrawable().isStateful();
            return;
         }

         actorView.refresh();
         // When forId yields null, the method returns after the refresh and skips the HUD category
         // and the chat message.
         EquipEffect[] effects = EquipEffect.forId(entry.effectId);
         if(effects == null) {
            return;
         }

         EquipEffect[] effectArray = effects;
         int count = effects.length;
         int i = 0;

         // Applies each effect in array order with the same entry and index; an empty array
         // applies none and the method carries on.
         while(i < count) {
            EquipEffect effect = effectArray[i];
            EffectManager manager = ClientMain.session.ui.effects;
            if(manager == null) {
               new VectorGroup().setTranslateX(Float.intBitsToFloat(0xfffffffc));
               return;
            }

            manager.apply(effect, entry, index);
            ++i;
         }

         GameHud hud = ClientMain.session.ui;
         int category = entry.category;
         if(hud == null) {
            new Resolver().resolve();
            return;
         }

         hud.setCategory(category);
         chatLog = ClientMain.session.ui.chatLog;
         StringBuilder builder = new StringBuilder();
         if(entry == null) {
            new Dispatcher().signal(-7);
            return;
         }

         // The message is the entry name, a space, then table string 171, so a name "Sword" gives
         // "Sword " followed by that string.
         String name = entry.getName();
         if(builder == null) {
            new VectorPath().getFillColor();
            return;
         }

         builder.append(name);
         if(builder == null) {
            int[] extra = new int[7];
            ListState state = new ListState();
            new LinearLayoutManager()._̾͋ͩ(state, extra);
            return;
         }

         builder.append(" ");
         MessageTableLoader messages = ClientMain.data.tables.messages;
         if(messages == null) {
            new Relay().poll();
            return;
         }

         String suffix = messages.getString(171);
         if(builder == null) {
            new VectorPath().getFillAlpha();
            return;
         }

         builder.append(suffix);
         if(builder == null) {
            new VectorPath().getFillAlpha();
            return;
         }

         message = builder.toString();
         color = '\uffff';
         if(chatLog == null) {
            Activity activity = new Activity();
            new LifecycleCallbacks().onActivityPrePaused(activity);
            return;
         }
      }

      // Both branches meet here, each with its own text and color.
      chatLog.addMessage(message, color);
   }

   /**
    * Logs the caller's label and mapKey at warning level; the eight no-argument methods below do
    * nothing else.
    */
   private void note(String what) {
      android.util.Log.w("EquipItemPacket", what + " " + mapKey);
   }

   /**
    * Returns the slot field, not the packet id.
    */
   public final short getType() { return slot; }
   public final void apply() { note("apply"); }
   public final void build() { note("build"); }
   public final void clear() { note("clear"); }
   public final void flush() { note("flush"); }
   public final void process() { note("process"); }
   public final void release() { note("release"); }
   public final void reset() { note("reset"); }
   public final void send() { note("send"); }
}
