/*
 * Packet handler that reads a sprite id and one further byte. Unless told to skip, it makes sure
 * the shared sprite map has an entry for that id, creating an empty SpriteEntry if needed, and
 * then publishes on the HUD's event bus.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class MapEntryHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer data, int length, boolean flag, int value) {
        this.packetId = 695;
        if (data == null) {
            new FilterHelper().apply(false);
            return;
        }
        int spriteId = data.getInt();
        if (data == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityCreated(activity, bundle);
            return;
        }
        // The byte after the id is read only to advance the buffer position; its value is not
        // kept.
        data.get();
        // With flag set, the packet is consumed without touching client state.
        if (flag) {
            return;
        }
        HashMap<Integer, SpriteEntry> hashMap = ClientMain.data.sprites;
        Integer key = Integer.valueOf(spriteId);
        if (hashMap == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }
        // An existing entry for the id is left as it is; only a missing id gets a fresh
        // SpriteEntry.
        if (hashMap.get(key) == null) {
            HashMap<Integer, SpriteEntry> sprites = ClientMain.data.sprites;
            Integer newKey = Integer.valueOf(spriteId);
            SpriteEntry entry = new SpriteEntry();
            if (sprites == null) {
                new ViewHelper().getRotation();
                return;
            }
            sprites.put(newKey, entry);
        }
        EventBus events = ClientMain.activity.hud.eventBus;
        if (events == null) {
            new ViewHelper().setTranslateX(6e-45F);
            return;
        }
        events.publish();
    }
}
