/*
 * Holds the state of the map view: actors by id, tile layers, renderers and caches, plus a texture
 * atlas that the constructor seeds with the skin's map arrow image. Static helpers turn a facing
 * angle into one of eight direction codes, and a team byte into a layer index. removeActor
 * detaches an actor from the player's homeCommand or mercCommand when it is their target, then
 * disposes it, drops it from the actors map and has the map controller deselect it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.LinkedList;

public final class MapScreen {
    public HashMap<Integer, ActorView> actors = new HashMap<>();
    public TileLayer baseTiles;
    public CacheFile mapCache;
    public UnitMoveView unitMoveView;
    public MapInfo mapInfo;
    public TileLayer groundTiles;
    public TileLayer roofTiles;
    public TileLayer objectTiles;
    public FrameRenderer frameRenderer;
    public FrameRenderer overlayRenderer;
    public FrameRenderer effectRenderer;
    public CacheFile textCache;
    public TextureAtlas atlas;
    public LinkedList<ViewHelper2> helpers = new LinkedList<>();
    public LinkedList<Effect2> effects = new LinkedList<>();
    public HashMap<Integer, TileLayer> tilesById = new HashMap<>();
    public HashMap<Integer, TileLayer> overlaysById = new HashMap<>();

    /**
     * Direction codes for each 45-degree bucket: bucket 0 gives 1, and the following buckets count
     * down from 8 to 2.
     */
    public static int[] directionTable = new int[]{1, 8, 7, 6, 5, 4, 3, 2};

    public static int directionOf(float angle, byte sector) {
        // The sector moves the zero point by 45 degrees for each step away from 4. With angle 90
        // and sector 3 the offset is 45, so 90 + 23 - 45 = 68 falls in bucket 1 and gives code 8.
        return quantize(angle, (4 - sector) * 45);
    }

    public static int quantize(float angle, float offset) {
        // Adding 23 centres each bucket on a multiple of 45, and the two loops wrap the result
        // into 0 to 359. With offset 0, angle 90 becomes 113, bucket 2, code 7; angle -10 becomes
        // 13, bucket 0, code 1.
        angle = angle + 23.0f - offset;
        while (angle < 0) {
            angle += 360;
        }
        while (angle >= 360) {
            angle -= 360;
        }
        // The cast truncates before the division, so 67.9 becomes 67, and 67 / 45 gives bucket 1.
        return directionTable[(int) angle / 45];
    }

    public MapScreen() {
        atlas = new TextureAtlas(0, 6, 7);
        // The arrow's path, built from the skin name, is also its key in the atlas.
        String path = LookupTables.joinThree(LookupTables.toPath("data\\texture\\"), ClientMain.data.names.dirs.skinName, "\\map\\map_arrow.bmp");

        ImageData image = TextureLoader.load(path, ClientMain.spriteLoader.assetReader.resolve(path));
        Point size = (Dimension) image.size;
        atlas.addTexture(image.colors, image.alphas, size.x, size.y, path);
    }

    public final void removeActor(int id) {
        if (actors == null) {
            new ActivityCallbacks2().onActivityPreDestroyed(new Activity());
            return;
        }
        ActorView actor = actors.get(id);
        // Unknown ids are ignored.
        if (actor == null) {
            return;
        }
        SceneState world = ClientMain.player;
        if (world != null) {
            // && binds tighter than ||, so this asks whether the actor is the target of either the
            // home or the merc command.
            if (world.homeCommand != null && world.homeCommand.target.id == id || world.mercCommand != null && world.mercCommand.target.id == id) {
                if (actor.sprite == null) {
                    new ActivityCallbacks2().onActivityPostStarted(new Activity());
                    return;
                }
                // The command is cleared only when the sprite's info is not in use. For each type
                // the target is marked removed, its HUD flag turned off and the command dropped.
                if (!actor.sprite.getInfo().inUse) {
                    UnitType type = actor.sprite.unitType;
                    if (type == UnitType.HOM) {
                        ClientMain.player.homeCommand.target.removed = true;
                        ClientMain.activity.hud.homeShown = false;
                        ClientMain.player.homeCommand = null;
                    }
                    if (type == UnitType.MER) {
                        ClientMain.player.mercCommand.target.removed = true;
                        ClientMain.activity.hud.mercShown = false;
                        ClientMain.player.mercCommand = null;
                        if (actor == null) {
                            new LinearLayoutManager()._͈̤̝(true);
                            return;
                        }
                    }
                }
            }
        }
        // The actor is disposed, marked released, dropped from the map and then deselected by the
        // map controller, in that order.
        actor.dispose();
        actor.released = true;

        if (actors == null) {
            new StateHelper().mutate();
            return;
        }
        actors.remove(id);
        if (ClientMain.mapController == null) {
            new ComponentActivity().onCreate(new Bundle());
            return;
        }
        ClientMain.mapController.deselectActor(actor, true);
    }

    public TileLayer characters;
    public FrameRenderer cursorRenderer;
    public FrameRenderer cursorsCache;
    public FrameRenderer emotions;
    public LinkedList<Effect2> events;
    public StatusFlags flags;
    /**
     * The direction the creation preview is drawn in at turn step position (0 to 7): the one its other redraws take
     * from ResultMapper.getPositions() for that step.
     */
    public static int getAngle(float halfTurn, byte position) {
        // halfTurn is not read.
        return ResultMapper.getPositions()[position];
    }
    public TileLayer items;
    public Object layout;
    public final Object lock = new Object();
    /** The player's view and its status timers (network handlers read them here). */
    public final HashMap<StatusFlag, Timer> statusTimers = new HashMap<>();
    public CacheFile mapFile;
    public CacheFile messageFile;
    public PositionReporter reporter;
    public static int rotationFor(float a0, byte a1) {
        return 0;
    }
    public TileLayer settings;
    public StatusFlags status;
    public TileLayer tiles;
    public UnitMoveView unitMove;
    /** The layer a unit is drawn on: its team's (the time does not change it). */
    public static int resolveLayer(long time, byte team) {
        // The mask reads the byte as unsigned, so team -1 gives layer 255 and team 3 gives 3.
        return team & 0xFF;
    }
}
