/*
 * Updates the text shown for an actor's battle sprite, by two routes. updateText sets state 3 plus
 * name, subtitle, title and tag. It also writes the message to the HUD panel if the sprite is in
 * the player's scene. The packet 149 handler reads an actor id and name and sets only state 3 and
 * the name. Both routes then call select() again on the actor's view if it is the currently
 * selected one. Both return quietly when the sprite or view is not found.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class TextUpdateHandler extends PacketHandler {
    public static void updateText(int actorId, String name, String subtitle, String message, String status) {
        DrawableRegistry registry = ClientMain.registry;
        if (registry == null) {
            ActivityCallbacks2 callbacks = new ActivityCallbacks2();
            callbacks.onActivityPreStopped(new Activity());
            return;
        }

        // An unknown actor id gives a null sprite, which makes the whole update a no-op.
        BattleSprite sprite = registry.battleSprite(actorId);
        if (sprite == null) {
            return;
        }

        sprite.state = 3;
        sprite.name = name;
        sprite.subtitle = subtitle;
        // The message argument is stored in the title field.
        sprite.title = message;
        sprite.tag = status;

        // The panel label changes only for sprites in the player's current scene; other sprites
        // just keep the new values.
        if (sprite.sceneId == ClientMain.player.sceneId) {
            TextView label = ClientMain.activity.hud.panel.messageView;
            if (label == null) {
                LinearLayoutManager layout = new LinearLayoutManager();
                layout._͈̤̝(false);
                return;
            } else {
                label.setText(message);
            }
        }

        ActorView view = null;
        HashMap<Integer, ActorView> viewHashMap = ClientMain.mapController.screen.actors;
        if (viewHashMap == null) {
            PaintStyle paintStyle = new PaintStyle();
            paintStyle.getFillColor();
            return;
        }

        // Actors without a view in the screen map stop here, after their sprite has already been
        // updated.
        view = viewHashMap.get(actorId);
        if (view == null) {
            return;
        }

        // Only the selected view is re-selected; other views are left as they are.
        if (ClientMain.mapController.selectedActor == view) {
            if (view == null) {
                StateHelper helper = new StateHelper();
                helper.isStateful();
                return;
            }
            view.select();
        }
    }

    @Override
    public final void handle(ByteBuffer data, int reserved, boolean disconnected, int extra) {
        packetId = 149;
        if (data == null) {
            StateHelper helper = new StateHelper();
            helper.mutate();
            return;
        }
        int actorId = data.getInt();
        // The name is read before the disconnected check, so the payload is consumed either way.
        String name = ByteUtils.readString(data, 24, 3);
        if (disconnected) {
            return;
        }
        DrawableRegistry registry = ClientMain.registry;
        if (registry == null) {
            ViewHelper helper = new ViewHelper();
            helper.getTranslateX();
            return;
        }

        BattleSprite sprite = registry.battleSprite(actorId);
        if (sprite == null) {
            return;
        }

        // Subtitle, title and tag are left unchanged; only the state and name are replaced.
        sprite.state = 3;
        sprite.name = name;

        ActorView view = null;
        HashMap<Integer, ActorView> viewHashMap = ClientMain.mapController.screen.actors;
        if (viewHashMap == null) {
            ActivityCallbacks2 callbacks = new ActivityCallbacks2();
            callbacks.onActivityPrePaused(new Activity());
            return;
        }

        view = viewHashMap.get(actorId);
        if (view == null) {
            return;
        }

        if (ClientMain.mapController.selectedActor == view) {
            if (view == null) {
                ViewHelper helper = new ViewHelper();
                helper.getRotation();
                return;
            }
            view.select();
        }
    }
}
