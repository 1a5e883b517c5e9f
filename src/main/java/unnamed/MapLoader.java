/*
 * Starts and runs the map thread. Static enter raises the entry count and starts a thread named
 * "map". That thread runs StateTask steps 4 and 7 on the main thread and points the
 * MapController's fields at its screen, renderer and actors. It then runs a MapLoader, which
 * decodes the map data and builds the map screen's layers, caches, cursor sprites and ground map,
 * and it places the player and runs step 9. After that it loops every 50 ms: it registers drained
 * units, handles queued world events, and posts a frame tick plus the replay of packets kept for
 * units placed since the last turn. Packets about units not yet placed wait in waiting by unit id
 * (keep), and add moves them to placed; both collections share the waiting lock.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.roworkshop.ro.natives;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class MapLoader implements Runnable {
    /**
     * The map name given to GroundMap. asset1 to asset5 are asset names that AssetReader loads
     * after the ground map.
     */
    public final String mapName;
    public final String asset1;
    public final String asset2;
    public final String asset3;
    public final String asset4;
    public final String asset5;
    /**
     * Index 0 is set to true only when run gets through every step. The caller's own array is
     * written, so the caller can see that loading finished.
     */
    public final boolean[] loaded;

    @Override
    public final void run() {
        String mapPath = mapName;
        String path1 = asset1;
        String path2 = asset2;
        String path3 = asset3;
        String path4 = asset4;
        String path5 = asset5;
        boolean[] flags = loaded;
        CharacterInfo info;
        try {
            // Decodes the data returned by the native call into ClientMain.decodedMap. Any failure
            // here ends the process with status 1, so the steps below always run on decoded data.
            ClientMain.decodedMap = MapDecoder.decode(natives.procpacketrecv(null, -1, null, null, 0), null, true, false, 0, null);
        } catch (Throwable e) {
            System.exit(1);
        }
        // A missing map screen fails here with a NullPointerException, before any layer is built.
        MapScreen mapScreen = ClientMain.world.mapScreen;
        Objects.requireNonNull(mapScreen);

        // Four layers are built in turn (background sprites, characters, items, settings), each
        // replacing the matching field of the map screen. The background uses SpriteStats with id
        // 1002, 5 frames and limit 10000000, at level 1.
        int bgTexId = 1002;
        int bgFrameCount = 5;
        int bgAlphaLimit = 10000000;
        int bgLevel = 1;
        SpriteStats mapStats = new SpriteStats();
        mapStats.frames = bgFrameCount;
        mapStats.id = bgTexId;
        mapStats.limit = bgAlphaLimit;
        SpriteSource mapBackgroundSource = new SpriteSource(mapStats, bgLevel);
        SpriteSource tempSource = mapBackgroundSource;
        mapScreen.tiles = new TileLayer(tempSource);

        int charTexId = 40;
        int charFrameCount = 1;
        int charAlphaLimit = 150;
        int charLevel = 1;
        // The CharacterInfo gets width 0, height and depth both 1 (charFrameCount is used for
        // both), x 40, y 53 and z 150.
        info = new CharacterInfo();
        info.width = 0;
        info.height = charFrameCount;
        info.depth = charFrameCount;
        info.x = (short) charTexId;
        info.y = 53;
        info.z = charAlphaLimit;
        BaseScene characterScene = new BaseScene(info, 1000000, 0, 0);
        BaseScene tempScene = characterScene;
        mapScreen.characters = new TileLayer(tempScene);

        int tileTexId = 48;
        // The item layer's SpriteStats gets id 48 and frames -1, with its limit left unset, at
        // level 2.
        int tileFrameCount = -1;
        int tileLevel = 2;
        SpriteStats tileStats = new SpriteStats();
        tileStats.frames = tileFrameCount;
        tileStats.id = tileTexId;
        SpriteSource tileBackgroundSource = new SpriteSource(tileStats, tileLevel);
        SpriteSource tempTileSource = tileBackgroundSource;
        mapScreen.items = new TileLayer(tempTileSource);

        MapSettings mapSettings = new MapSettings(0, 512, (byte) 0, 0, 0, 0, 0);
        MapSettings tempSettings = mapSettings;
        mapScreen.settings = new TileLayer(tempSettings);

        StringBuilder emotionBuilder = new StringBuilder();
        // The map file path is the data directory, a backslash, then the configured map file name;
        // for example, dataDir "data" and mapFileName "map" give "data\map".
        String emotionDir = ClientMain.data.config.paths.dataDir;
        if (emotionBuilder != null) {
            emotionBuilder.append(emotionDir);
            if (emotionBuilder != null) {
                emotionBuilder.append("\\");
                String emotionSubDir = ClientMain.data.config.paths.mapFileName;
                if (emotionBuilder != null) {
                    emotionBuilder.append(emotionSubDir);
                    if (emotionBuilder != null) {
                        String emotionPath = emotionBuilder.toString();
                        mapScreen.mapFile = new CacheFile(emotionPath, false, false);

                        String messagePath = StringHelper.concat(new StringBuilder(),
                                ClientMain.data.config.paths.dataDir, "\\msg");
                        mapScreen.messageFile = new CacheFile(messagePath, false, false);

                        // Each id of the message cache is decoded in place by ByteUtils.decodeId,
                        // once per load, because the cache is opened anew just above. An empty ids
                        // array is left as it is.
                        int msgIdx = 0;
                        while (true) {
                            int[] rawIds = mapScreen.messageFile.ids;
                            if (msgIdx >= rawIds.length) {
                                break;
                            }
                            rawIds[msgIdx] = ByteUtils.decodeId(rawIds[msgIdx]);
                            msgIdx++;
                        }

                        String emotionFilePath = StringHelper.concat(new StringBuilder(),
                                ClientMain.data.config.paths.dataDir, "\\emotion");
                        // The emotion cache is opened with its second flag true, unlike the
                        // message cache.
                        CacheFile emotionCache = new CacheFile(emotionFilePath, true, false);
                        mapScreen.emotions = new FrameRenderer(emotionCache);

                        // "cursors" is opened twice: once with false for cursorsCache, and once
                        // with true and prepared for cursorRenderer. Only the prepared one feeds
                        // the sprite loads below.
                        CacheFile cursorCache = new CacheFile("cursors", false, false);
                        mapScreen.cursorsCache = new FrameRenderer(cursorCache);

                        CacheFile tempCursorCache = new CacheFile("cursors", true, false);
                        CacheFile finalCursorCache;
                        if (tempCursorCache != null) {
                            tempCursorCache.prepare();
                            finalCursorCache = tempCursorCache;
                            mapScreen.cursorRenderer = new FrameRenderer(finalCursorCache);

                            // Cursor sprites 17, 19, 7 and 22 are each loaded at 50 by 50 from the
                            // cursor renderer into the matching field. The loader and the renderer
                            // are read from ClientMain again before each load.
                            int frameW = 50;
                            int frameH = 50;
                            SpriteBitmapLoader game1 = ClientMain.spriteLoader;
                            FrameRenderer renderer1 = ClientMain.world.mapScreen.cursorRenderer;
                            Dimension dim1 = new Dimension(frameW, frameH);
                            if (game1 != null) {
                                game1.sprite17 = game1.loadSprite(renderer1, 17, dim1);
                                SpriteBitmapLoader game2 = ClientMain.spriteLoader;
                                FrameRenderer renderer2 = ClientMain.world.mapScreen.cursorRenderer;
                                Dimension dim2 = new Dimension(frameW, frameH);
                                if (game2 != null) {
                                    game2.sprite19 = game2.loadSprite(renderer2, 19, dim2);
                                    SpriteBitmapLoader game3 = ClientMain.spriteLoader;
                                    FrameRenderer renderer3 = ClientMain.world.mapScreen.cursorRenderer;
                                    Dimension dim3 = new Dimension(frameW, frameH);
                                    if (game3 != null) {
                                        game3.sprite7 = game3.loadSprite(renderer3, 7, dim3);
                                        SpriteBitmapLoader game4 = ClientMain.spriteLoader;
                                        FrameRenderer renderer4 = ClientMain.world.mapScreen.cursorRenderer;
                                        Dimension dim4 = new Dimension(frameW, frameH);
                                        if (game4 != null) {
                                            game4.sprite22 = game4.loadSprite(renderer4, 22, dim4);
                                            try {
                                                // A LuaScriptException passes through as it is. Any
                                                // other exception becomes a LoadException naming the
                                                // map and the cause; map "prt" with cause "no file"
                                                // gives "Failed to load map: prt: no file".
                                                // loaded[0] then stays false.
                                                ClientMain.world.groundMap = new GroundMap(mapPath, false);
                                            } catch (LuaScriptException e) {
                                                throw e;
                                            } catch (Exception e) {
                                                StringBuilder errorBuilder = new StringBuilder();
                                                if (errorBuilder != null) {
                                                    errorBuilder.append("Failed to load map: ");
                                                    if (errorBuilder != null) {
                                                        errorBuilder.append(mapPath);
                                                        if (errorBuilder != null) {
                                                            errorBuilder.append(": ");
                                                            if (e != null) {
                                                                String errMsg = e.getMessage();
                                                                if (errorBuilder != null) {
                                                                    errorBuilder.append(errMsg);
                                                                    if (errorBuilder != null) {
                                                                        throw new LoadException(e, errorBuilder.toString());
                                                                    }
                                                                    new FrameRenderer().setFrame(2);
                                                                    return;
                                                                }
                                                                new ShortPair().reset();
                                                                return;
                                                            }
                                                            LayoutHelper2 lm = new LayoutHelper2();
                                                            new LinearLayoutManager()._̧̞͝(lm);
                                                            return;
                                                        }
                                                        new ErrorHandler().clear();
                                                        return;
                                                    }
                                                    new Container().clear();
                                                    return;
                                                }
                                                new LayoutHelper().jumpToCurrentState();
                                                return;
                                            }

                                            // The five asset names are loaded from the root path
                                            // in order. An ImageException skips only that asset,
                                            // and the rest still load.
                                            String[] anims = {path1, path2, path3, path4, path5};
                                            for (String animName : anims) {
                                                try {
                                                    AssetReader.load(AppPaths.rootPath, animName, false, 2, null);
                                                } catch (ImageException e) {
                                                    // an asset that fails to load is skipped
                                                }
                                            }
                                            ByteHelper.initialize();
                                            // Reached only after every step above, so a caller
                                            // that sees true knows the ground map and the cursor
                                            // sprites are set.
                                            flags[0] = true;
                                            return;
                                        }
                                        new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(0xfffffff8));
                                        return;
                                    }
                                    new ComponentActivity().setContentView(-6);
                                    return;
                                }
                                new ViewHelper().setTranslateX(Float.intBitsToFloat(0xfffffffa));
                                return;
                            }
                            new ByteUtils().reset();
                            return;
                        }
                        new ErrorHandler().handle(6);
                        return;
                    }
                    new PaintStyle().setStrokeColor(5);
                    return;
                }
                new ViewHelper().setTranslateX(Float.intBitsToFloat(0xfffffffd));
                return;
            }
            new ErrorHandler().clear();
            return;
        }
        new PaintStyle().setStrokeWidth(1.0E-44f);
        return;
    }

    public MapLoader(String s, String s1, String s2, String s3, String s4, String s5, boolean[] zArr) {
        mapName = s;
        asset1 = s1;
        asset2 = s2;
        asset3 = s3;
        asset4 = s4;
        asset5 = s5;
        loaded = zArr;
    }

    /** The map the player is on (null: none); its map thread runs while no later entry came (of the same map too). */
    public static volatile String current;
    /** The map entries made. */
    public static volatile int entries;

    /**
     * Enters a map (the map server accepted the character): on a map thread, sets the map view up (StateTask 4
     * and 7 on the main thread), loads the map with this loader (ground, GAT, models, cursors, emotions), builds
     * the HUD (StateTask 9), then runs the world: the unit records read (RenderQueue), the queued world events and a frame tick every 50 ms.
     */
    public static void enter(final String name) {
        final String map = name;
        // Each thread keeps its own entry number. For example, the first enter gets 1; a second
        // enter makes entries 2, so the first thread's test 1 == 2 fails at its next turn and that
        // thread ends.
        final int entry = ++entries;
        current = map;
        // Packets kept for units of the previous map are dropped under the waiting lock, which
        // keep, add and takePlaced also hold.
        synchronized (waiting) {
            waiting.clear();
            placed.clear();
        }
        new Thread(() -> {
            try {
                // Each step returns once it is done or after 200 waits of 50 ms. A step that times
                // out does not stop the thread, which goes on to the next step.
                step(4);
                step(7);
                MapController controller = ClientMain.mapController;
                // The chained assignments point world.mapScreen, controller.state and
                // controller.mapScreen at controller.screen, so the loader below builds its layers
                // on the controller's own screen.
                ClientMain.world.mapScreen = controller.state = controller.mapScreen = controller.screen;
                controller.joystick = controller.renderer;
                controller.actorHolder = controller.actors;
                controller.animation = controller.animationState = controller.cameraState;
                // The loader runs on this thread, which blocks until run returns. The flag array
                // is not read here; if run throws, the catch at the end logs the exception and the
                // thread ends.
                new MapLoader(map, null, null, null, null, null, new boolean[1]).run();
                GroundMap ground = ClientMain.world.groundMap;
                ClientMain.currentMap = new GameMap();
                ClientMain.currentMap.ground = ground;
                // The world's block map is built from the ground map's gat before the controller
                // and renderer get the ground map.
                ClientMain.world.ground.blocks = new BlockMap(ground.gat);
                controller.groundMap = controller.ground = controller.mapData = ground;
                if (controller.renderer != null) controller.renderer.attach(ground, ground.atlas);
                SceneState player = ClientMain.player;
                if (player != null) {
                    // The player is placed at the stored location and hidden. add builds its view,
                    // and the actor holder follows that view; add also moves any packets kept for
                    // the player's id to placed.
                    player.place(ClientMain.location.x, ClientMain.location.y, 0, 0);
                    player.visible = false;
                    controller.actors.follow(controller.screen.unitMove = (UnitMoveView) add(player));
                    controller.screen.reporter = new PositionReporter();
                }
                // Step 9 runs only after the player's view exists, so the HUD step comes after the
                // unit move view is set.
                step(9);
                String bgm = ClientMain.prefs.bgm(map);
                if (bgm != null) onMain(() -> ClientMain.sounds.play(bgm, true)); // the map's music, as the mp3 table names it
                if (player != null) onMain(controller.screen.unitMove::attachCaption); // the own name under the own character
                if (player != null) onMain(StartupStepTask.STEP_17); // the profile window and the HUD's status slots from the player
                // Sent only after the main-thread posts above have run or timed out, so replies
                // from the map server reach a map that is already set up.
                ClientMain.connection.send(new ClientRequest(0)); // loaded (0x7D): the map server sends what the map shows
                // Each turn drains units first, then events, then posts the tick. A unit drained
                // in a turn is therefore registered before that turn's events are handled.
                while (entry == entries && current != null) {
                    for (SpriteStats unit : new RenderQueue().drain()) {
                        ClientMain.registry.register(unit);
                    }
                    Object event;
                    // An event that throws is logged and skipped, and the rest of the queue is
                    // still handled in the same turn.
                    while ((event = nextEvent()) != null) {
                        try {
                            handle(event);
                        } catch (RuntimeException e) {
                            Logger.logException(e);
                        }
                    }
                    GameActivity activity = ClientMain.activity;
                    // While the activity is missing or its updating flag is set, no tick and no
                    // replay is posted. Placed packets then wait for a later turn, because
                    // takePlaced is called only here.
                    if (activity != null && !activity.updating) {
                        activity.post(MapLoader::tick);
                        for (Runnable again : takePlaced()) {
                            activity.post(again); // after the frame that shows the units placed at this turn
                        }
                    }
                    // With 50 ms between turns, the loop runs at most 20 turns a second.
                    Thread.sleep(50);
                }
            } catch (InterruptedException | RuntimeException e) {
                Logger.logException(e);
            }
        }, "map").start();
    }

    /**
     * Set at the first failed tick. Later failures are not logged, but each failure still clears
     * the activity's updating flag.
     */
    static boolean tickFailed;

    /** One frame of the world (FrameUpdateTask), on the main thread; its first failure is logged. */
    static void tick() {
        try {
            new FrameUpdateTask().run();
        } catch (RuntimeException e) {
            ClientMain.activity.updating = false;
            if (!tickFailed) Logger.logException(e);
            tickFailed = true;
        }
    }

    /** Runs a StateTask step on the main thread and waits (10 s at most) until it is done. */
    static void step(int state) throws InterruptedException {
        // The same array is handed to StateTask. On a runtime exception the flag is set here, so
        // the wait ends without running out its 10 s.
        boolean[] done = new boolean[1];
        ClientMain.activity.post(() -> {
            try {
                new StateTask(done, state).run();
            } catch (RuntimeException e) {
                Logger.logException(e);
                done[0] = true;
            }
        });
        // 200 waits of 50 ms give the 10 s limit. On timeout the method returns without any sign
        // of it.
        for (int i = 0; i < 200 && !done[0]; i++) Thread.sleep(50);
    }

    /** Runs r on the main thread and waits (10 s at most) until it ran. */
    static void onMain(Runnable r) throws InterruptedException {
        boolean[] done = new boolean[1];
        ClientMain.activity.post(() -> {
            try {
                r.run();
            } finally {
                // The flag is written here and read in isDone under the same array's lock, so the
                // map thread sees the write.
                synchronized (done) {
                    done[0] = true;
                }
            }
        });
        for (int i = 0; i < 200 && !isDone(done); i++) Thread.sleep(50);
    }

    private static boolean isDone(boolean[] done) {
        synchronized (done) {
            return done[0];
        }
    }

    /**
     * Returns null when there is no ClientMain instance or the queue is empty. The oldest event is
     * taken under the events lock.
     */
    static Object nextEvent() {
        ClientMain main = ClientMain.instance;
        if (main == null) return null;
        synchronized (main.events) {
            return main.events.pollFirst();
        }
    }

    /**
     * Puts a unit on the map: its view (bars, caption) with its sprite layers, built here, off the main thread, before a
     * frame can meet the view; the packets kept for the unit (keep) are handled again on the main thread after the next
     * frame (which shows the unit where it stands).
     */
    static ActorView add(BaseSprite sprite) {
        // A failure to build the view's tile layer is logged, and the view is still registered and
        // returned.
        ActorView view = ActorView.create(sprite);
        try {
            view.setLayer(new TileLayer(view.model.getTiles()));
        } catch (CloneNotSupportedException | RuntimeException e) {
            Logger.logException(e);
        }
        // The view and the sprite are put into both maps under the map screen's lock, the lock
        // that handle uses when it removes a unit. A holder of that lock therefore finds a unit in
        // both maps or in neither.
        synchronized (ClientMain.world.mapScreen.lock) {
            ClientMain.world.mapScreen.actors.put(sprite.id, view);
            ClientMain.registry.sprites.put(sprite.id, sprite);
        }
        synchronized (waiting) {
            // remove takes the list out, so each kept packet is replayed once. Packets kept later
            // for the same id wait for another add.
            ArrayList<Runnable> kept = waiting.remove(sprite.id);
            if (kept != null) {
                placed.addAll(kept);
            }
        }
        return view;
    }

    /** Packets about units the map has not placed yet, by unit id (the map thread places a unit at its next turn). */
    static final HashMap<Integer, ArrayList<Runnable>> waiting = new HashMap<>();
    /** The kept packets whose units add placed, to be handled after the next frame. */
    static final ArrayList<Runnable> placed = new ArrayList<>();

    /** The kept packets whose units were placed, taken. */
    static ArrayList<Runnable> takePlaced() {
        synchronized (waiting) {
            // The list is copied and then cleared under the lock, so packets that add places at
            // the same time go to the next turn.
            ArrayList<Runnable> taken = new ArrayList<>(placed);
            placed.clear();
            return taken;
        }
    }

    /** Keeps a packet (its handler and body) about a unit not placed yet: it is handled again once add places the unit. */
    static void keep(int id, ChunkParser handler, ByteBuffer body, int count, int size) {
        // The whole body up to its limit is copied from position 0, whatever its current position.
        // duplicate leaves the caller's position untouched.
        byte[] bytes = new byte[body.limit()];
        body.duplicate().position(0).get(bytes);
        // The replay wraps the copy in little-endian order and calls the handler with the same
        // count and size, and with false as the third argument.
        Runnable again = () -> handler.handle(ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN), count, false, size);
        synchronized (waiting) {
            // The first packet for an id creates its list. Packets then replay in the order they
            // were kept.
            waiting.computeIfAbsent(id, k -> new ArrayList<>()).add(again);
        }
    }

    /** A world event: a unit to add (BaseSprite, a FloorItem too; a skill's unit, InputEvent) or remove (its id). */
    static void handle(Object event) {
        MapScreen screen = ClientMain.world.mapScreen;
        if (event instanceof InputEvent) {
            InputEvent unit = (InputEvent) event;
            // A skill's unit becomes a Tile with zone type WZ_NONE at the event's x and y.
            add(new Tile(unit.id, ZoneType.WZ_NONE, unit.x, unit.y));
        } else if (event instanceof Integer) {
            // The unit is removed from the screen and from the registry under one lock. The boxed
            // Integer is used as the registry key.
            synchronized (screen.lock) {
                screen.removeActor((Integer) event);
                ClientMain.registry.sprites.remove(event);
            }
        } else if (event instanceof BaseSprite) {
            add((BaseSprite) event);
        } else {
            // An event of any other type is logged and dropped.
            Logger.log("map thread: event not handled: " + event);
        }
    }
}
