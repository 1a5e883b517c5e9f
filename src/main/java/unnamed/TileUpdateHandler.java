/*
 * Handles packet 569, which carries one entry's id, level, exp, limit and a ready flag. On the
 * client side the entry is looked up by id in the world's homunSkills map, and is created and
 * stored there when absent. It is then updated with the new values along with its previous value,
 * and passed to hud.updateItem.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;

public final class TileUpdateHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer b, int packetId, boolean asServer, int n) {
        this.packetId = 569;

        if (b == null) {
            new ChunkHelper().flush();
            return;
        }

        // The payload is four shorts followed by one byte, 9 bytes in all, read in the buffer's
        // byte order.
        short emoteId = b.getShort();

        if (b == null) {
            new PaintStyle().setFillAlpha(1.0E-44f);
            return;
        }

        short emoteLevel = b.getShort();

        if (b == null) {
            new ErrorReporter().report();
            return;
        }

        short emoteExp = b.getShort();

        if (b == null) {
            Bundle y = new Bundle();
            Activity x = new Activity();
            new ActivityCallbacks().onActivitySaveInstanceState(x, y);
            return;
        }

        short emoteLimit = b.getShort();

        if (b == null) {
            new ActorView().show();
            return;
        }

        byte emoteUp = b.get();

        // The payload is read in full before this check, so the buffer advances by the same amount
        // on server and client.
        if (asServer)
            return;

        EmoteStateMap emotes = ClientMain.world.homunSkills;

        if (emotes == null) {
            Bundle y = new Bundle();
            Activity x = new Activity();
            new ActivityCallbacks().onActivitySaveInstanceState(x, y);
            return;
        }

        // A new ItemWrapper is stored under the id before it is updated, so later packets for the
        // same id find the same object.
        ItemWrapper currentSkill = emotes.getState(emoteId);

        if (currentSkill == null) {
            currentSkill = new ItemWrapper();
            emotes = ClientMain.world.homunSkills;

            if (emotes == null) {
                new Container().logError();
                return;
            }

            emotes.putState( emoteId, currentSkill );
        }

        // The old value is read before update and passed to it alongside the new level.
        int level = currentSkill.value;

        // Any nonzero byte counts as ready.
        boolean isReady = emoteUp != 0;

        if (currentSkill == null) {
            Bundle y = new Bundle();
            Activity x = new Activity();
            new ActivityCallbacks2().onActivitySaveInstanceState(x, y);
            return;
        }

        currentSkill.update(emoteId, level, emoteLevel, emoteExp, emoteLimit, isReady);

        final GameHud hud = ClientMain.activity.hud;

        if (hud == null) {
            new ActorView().show();
            return;
        }

        // The HUD receives the same wrapper object that is now held in the map.
        hud.updateItem(currentSkill);
    }
}
