/*
 * Runs one step of tearing down or rebuilding the game client's GL renderer, map data and HUD,
 * picked by `state`, and reports completion by setting `flags[0]` to true. Cases 0 to 3 shut down
 * the client, free textures, clear tile maps and empty the HUD. Cases 4 and 7 build a new map
 * controller, registry and GL view. Case 9 builds the in-game HUD, case 10 the loading screen, and
 * any other value shows a resources-downloaded dialog. Cases 4 and 8 do not set the flag
 * themselves: they post a new task through `GameActivity.postTask` that shares the same `flags`
 * array, so completion is signalled only when that follow-up runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.nio.IntBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.TreeMap;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * Both fields are final, so running the same instance again repeats the same step on the same flag
 * array.
 */
public final class StateTask implements Runnable {
    /**
     * Selects the branch in `run()`. Values 0 to 10 have their own case, and every other value
     * falls to the default dialog.
     */
    public final int state;
    /**
     * Only element 0 is read or written here. A step writes `true` into it once its work is done.
     * The array is passed by reference to the tasks built in cases 4 and 8 and to the dialog
     * listener, so whoever holds it sees the completion of those follow-ups too.
     */
    public final boolean[] flags;

    @Override
    public final void run() {
        // Each case returns on its own. When a needed object is missing, the case returns before
        // writing `flags[0]`, so the flag keeps its previous value and no completion is reported.
        switch (this.state){
            case 0: {
                ClientMain client = ClientMain.instance;
                // Without a client instance nothing is shut down and the flag is left untouched.
                // Otherwise the flag is set only after `shutdown()` returns, so an exception
                // thrown there leaves it unset.
                if (client == null) {
                    new LayoutHelper().onStateChange(new int[2]);
                    return;
                } else {
                    client.shutdown();
                    flags[0] = true;
                    return;
                }
            }
            case 1: {
                // Reads the renderer from the shared map controller. The case assumes both
                // `mapController` and its `renderer` are non-null and throws
                // `NullPointerException` otherwise.
                JoystickRenderer joystickRenderer = ClientMain.mapController.renderer;
                // The renderer's `state` is set to 4 before any GL object is freed and to 5 after
                // the caches are dropped. Code reading `state` can tell a release in progress from
                // a finished one.
                joystickRenderer.state = 4;
                if (joystickRenderer.textureIds != null) {
                    // `glDeleteTextures` acts on the GL context that is current on the calling
                    // thread, so this case has to run where the renderer's context is current.
                    GLES20.glDeleteTextures(joystickRenderer.textureIds.length, joystickRenderer.textureIds, 0);
                    // Nulling the array after deleting prevents a second run from deleting the
                    // same texture names again.
                    joystickRenderer.textureIds = null;
                }
                // The map's own monitor is held while iterating. This only keeps out other code
                // that also locks on `SpriteBitmapLoader.files`; a writer that skips the lock
                // could still cause a `ConcurrentModificationException`.
                synchronized (SpriteBitmapLoader.files) {
                    for (CacheFile removed : SpriteBitmapLoader.files.values()) {
                        // Each cached file is handed to the renderer to release its resources. The
                        // map itself is not cleared here.
                        joystickRenderer.releaseFile(removed);
                    }
                }

                // Same locking rule as above, applied to the script entries map.
                synchronized (SpriteBitmapLoader.entries) {
                    for (ScriptEntry removed : SpriteBitmapLoader.entries.values()) {
                        int i = removed.texture;
                        // A texture id of 0 or below is treated as never allocated, since GL
                        // texture names handed out by `glGenTextures` are positive. For example,
                        // an entry holding 0 is skipped, while one holding 7 has texture 7
                        // deleted.
                        if (i > 0) {
                            // Deletes one name per call by wrapping a one-element array in an
                            // `IntBuffer`, using the buffer overload of `glDeleteTextures`.
                            GLES20.glDeleteTextures(1, IntBuffer.wrap(new int[]{i}));
                        }
                    }
                }

                // The cache is dropped only after its textures and files have been released above.
                // Nulling it first would lose the references needed for that cleanup.
                joystickRenderer.cache = null;
                joystickRenderer.state = 5;
                flags[0] = true;
                return;
            }
            case 2: {
                // Both tile maps are cleared in place rather than replaced, so other holders of
                // the same `HashMap` see them empty too.
                HashMap<Integer, TileLayer> tiles = ClientMain.mapController.tiles.tileMap;
                if (tiles == null) {
                    new BoardScreen().recycle();
                    return;
                } else {
                    tiles.clear();
                    tiles = ClientMain.mapController.tiles.overlayMap;
                    if (tiles == null) {
                        new ActivityCallbacks2().onActivityPostCreated(new Activity(),
                                new Bundle());
                        return;
                    } else {
                        tiles.clear();
                        // The flag is set only after both `tileMap` and `overlayMap` were found
                        // and cleared.
                        flags[0] = true;
                        return;
                    }
                }
            }
            case 3: {
                // Removes every child of the HUD layer, including the GL view that case 9 adds at
                // index 0. An absent layer is simply skipped.
                ViewGroup hudRoot = ClientMain.activity.hud.hudLayer;
                if (hudRoot != null) {
                    if (hudRoot == null) {
                        new ActivityCallbacks2().onActivityPreStopped(new Activity());
                        return;
                    } else {
                        hudRoot.removeAllViews();
                    }
                }
                AbstractCollection hudItems = ClientMain.activity.hud.items;
                if (hudItems == null) {
                    new ByteUtils().flush();
                    return;
                } else {
                    // The HUD item collection is emptied first, then the icon views, and then the
                    // HUD's own `reset()` runs.
                    hudItems.clear();
                    TreeMap<Integer, ImageView> hudIcons = ClientMain.activity.hud.iconViews;
                    if (hudIcons == null) {
                        new ViewHelper().setRotation(Float.intBitsToFloat(0xFFFFFFFA));
                        return;
                    } else {
                        hudIcons.clear();
                        GameHud currentHud = ClientMain.activity.hud;

                        if (currentHud == null) {
                            new ViewHelper().getPivotY();
                            return;
                        } else {
                            currentHud.reset();
                            // Nulling `hotkeys` makes case 9 rebuild the hotkey list from the
                            // stored count, because case 9 only builds it when the field is null.
                            // `overheads` is rebuilt by case 9 on every run.
                            ClientMain.activity.hud.hotkeys = null;
                            ClientMain.activity.hud.overheads = null;
                            // The map controller's map data is released here. Case 9 reads
                            // `mapData.mapName` for each signboard, so map data has to be present
                            // again before that step runs.
                            ClientMain.mapController.mapData = null;
                            flags[0] = true;
                            return;
                        }
                    }
                }
            }
            case 4: {
                boolean[] flags2 = this.flags;
                // Throws `NullPointerException` when there is no client instance. This happens
                // before either shared object is replaced, so a failure leaves the old controller
                // and registry in place.
                Objects.requireNonNull(ClientMain.instance);
                // Replaces the shared map controller and registry with fresh objects. Code still
                // holding the old instances keeps its own references.
                ClientMain.mapController = new MapController();
                ClientMain.registry = new Registry();
                GameActivity gameActivity = ClientMain.activity;

                // The follow-up task shares this task's flag array. State 6 does nothing but set
                // the flag, so completion is reported only once the activity has run the posted
                // task.
                StateTask stateTask = new StateTask(flags2, 6);

                if (gameActivity == null) {
                    new ObjectHolder<Object>().hold(new Object());
                    return;
                } else {
                    // Case 4 never writes `flags[0]` itself; the flag is set only when the posted
                    // task runs.
                    gameActivity.postTask(stateTask);
                    return;
                }
            }
            case 5: {
                // Same as case 0: the client is shut down and the flag is set only when an
                // instance exists.
                boolean[] stateFlag = this.flags;
                ClientMain client = ClientMain.instance;
                if (client == null) {
                    new ErrorHandler().handle();
                    return;
                } else {
                    client.shutdown();
                    stateFlag[0] = true;
                    return;
                }
            }
            case 6: {
                boolean[] flags9 = this.flags;
                // State 6 only marks completion. Case 4 posts it so the flag is set after the
                // activity has processed the posted task.
                flags9[0] = true;
                return;
            }
            case 7: {
                // A new GL view is built for the current activity. The previous view, if any, is
                // no longer referenced from the activity field.
                ClientMain.activity.glView = new JoystickGLView(ClientMain.activity);
                // The map controller takes the renderer of the new view, so later steps such as
                // case 1's texture release and case 9's `renderer.state = 1` act on this renderer.
                ClientMain.mapController.renderer = ClientMain.activity.glView.renderer;
                this.flags[0] = true;
                return;
            }
            case 8: {
                boolean[] flags8 = this.flags;
                GameActivity gameActivity = ClientMain.activity;
                // The posted state-10 task shares the flag array, so the loading screen reports
                // completion itself and this case sets nothing.
                StateTask stateTask = new StateTask(flags8, 10);
                if (gameActivity == null) {
                    new ByteHelper().write(new byte[2]);
                    return;
                }
                gameActivity.postTask(stateTask);
                return;
            }
            case 9: {
                /* Builds the in-game HUD: copies the sprite bitmaps into the HUD, inflates
                 * main.xml, attaches the GL view, wires the HUD buttons and chat widgets,
                 * builds the hotkey list and the signboard overheads of the current map,
                 * then sets renderer.state = 1 and ClientMain.config.enabled = true. */

                TreeMap<Integer, TextView> uiLabels = GameHud.descLabels;

                // The HUD reference is read once and reused through the whole case. A HUD replaced
                // on the activity meanwhile would not be seen here.
                GameHud currentHud = ClientMain.activity.hud;

                // The HUD fields below receive the loader's arrays and bitmaps by reference. The
                // arrays are not copied, so later changes to the loader's arrays show up in the
                // HUD.
                SpriteBitmapLoader spriteCache = ClientMain.spriteLoader;
                Bitmap[] chatBitmaps = spriteCache.chatBitmaps;
                Bitmap[] inventoryBitmaps = spriteCache.inventoryBitmaps;
                Bitmap[] profileBitmaps = spriteCache.profileBitmaps;
                Bitmap defaultBitmap = spriteCache.defaultBitmap;
                Bitmap emptyBitmap = spriteCache.emptyBitmap;
                Bitmap[] skillBitmaps = spriteCache.skillBitmaps;
                Bitmap[] statusBitmaps = spriteCache.statusBitmaps;
                Bitmap[] equipBitmaps = spriteCache.equipButtons;
                Bitmap[] optionBitmaps = spriteCache.optionButtons;
                Bitmap[] cashBitmaps = spriteCache.cashBitmaps;
                // The cash bitmap is kept in a local rather than stored on the HUD. It decides
                // further down whether the cash shop button is shown.
                Bitmap cashBitmap = spriteCache.cashBitmap;

                currentHud.chatIcons = chatBitmaps;
                currentHud.inventoryIcons = inventoryBitmaps;
                currentHud.profileIcons = profileBitmaps;
                currentHud.skillIcons = skillBitmaps;
                currentHud.statusIcons = statusBitmaps;
                currentHud.equipIcons = equipBitmaps;
                currentHud.optionIcons = optionBitmaps;
                currentHud.cashIcons = cashBitmaps;
                currentHud.defaultBitmap = defaultBitmap;
                currentHud.emptyBitmap = emptyBitmap;



                GameActivity gameActivity = ClientMain.activity;
                // Inflates the main game layout. `setContentView` then replaces whatever the
                // activity showed before, such as the loading screen from case 10.
                View contentView = LayoutInflater2.inflate(gameActivity, R.layout.main);
                if (gameActivity == null) {
                    new ChunkHelper().check();
                    return;
                }
                gameActivity.setContentView(contentView);
                GameActivity gameActivity2 = ClientMain.activity;
                if (gameActivity2 == null) {
                    new AndroidDispatcherFactory().getLoadPriority();
                    return;
                } else {
                    // Binds the HUD to views of the new layout. The lookups must come after
                    // `setContentView`, since `findViewById` searches only the current content.
                    currentHud.hudLayer = (RelativeLayout) gameActivity2.findViewById(R.id.RelativeLayout1);
                    currentHud.overlayView = gameActivity2.findViewById(R.id.sc_layout);
                    // The client's navigator is pointed at the same HUD layer, so it works on the
                    // newly inflated layout.
                    ClientMain.instance.navigator.contentView = currentHud.hudLayer;
                    JoystickGLView glView = ClientMain.activity.glView;
                    if (glView == null) {
                        new ObjectHolder<Object>().hold(new Object());
                        return;
                    }
                    // A view can have only one parent, and `addView` throws
                    // `IllegalStateException` for a child that is still attached. The GL view is
                    // therefore detached from any previous parent first.
                    RelativeLayout glie = (RelativeLayout) glView.getParent();
                    if (glie != null) {
                        JoystickGLView glView2 = ClientMain.activity.glView;
                        if (glie == null) {
                            new ActivityCallbacks2().onActivityPaused(new Activity());
                            return;
                        }
                        glie.removeView(glView2);
                    }

                    /* add glview */
                    ViewGroup rootItem = currentHud.hudLayer;
                    JoystickGLView glView2 = ClientMain.activity.glView;
                    if (rootItem == null) {
                        new ComponentActivity().onCreate(new Bundle());
                        return;
                    }
                    // Index 0 makes the GL view the first child of the HUD layer. It is drawn
                    // beneath every HUD widget added by the layout.
                    rootItem.addView(glView2, 0);
                    /* add glview */

                    GameActivity gameActivity3 = ClientMain.activity;
                    if (gameActivity3 == null) {
                        new ActorView().setState(6);
                        return;
                    }
                    ImageView chatView = gameActivity3.findViewById(R.id.imageview_chat);
                    ActionClickListener chatClickListener = currentHud.chatListener;
                    if (chatView == null) {
                        new ViewHelper().getScaleY();
                        return;
                    }
                    // Each HUD button follows the same pattern: find the view by id, attach the
                    // HUD's listener, then show element 0 of its icon array. Every icon array must
                    // have at least one element, or `ArrayIndexOutOfBoundsException` is thrown.
                    chatView.setOnClickListener(chatClickListener);
                    Bitmap bitmap = currentHud.chatIcons[0];
                    if (chatView == null) {
                        new ComponentActivity().onRequestPermissionsResult(5, new String[4], new int[3]);
                        return;
                    }
                    chatView.setImageBitmap(bitmap);
                    GameActivity gameActivity4 = ClientMain.activity;
                    if (gameActivity4 == null) {
                        new ChunkHelper().check();
                        return;
                    }
                    ImageView inventoryView = gameActivity4.findViewById(R.id.imageview_inventory);
                    PlaybackClickListener inventoryClickListener = currentHud.inventoryListener;
                    if (inventoryView == null) {
                        new StateHelper().mutate();
                        return;
                    }
                    inventoryView.setOnClickListener(inventoryClickListener);
                    Bitmap inventoryBitmap = currentHud.inventoryIcons[0];
                    if (inventoryView == null) {
                        new LinearLayoutManager()._͎̜̠();
                        return;
                    }
                    inventoryView.setImageBitmap(inventoryBitmap);
                    GameActivity gameActivity5 = ClientMain.activity;
                    if (gameActivity5 == null) {
                        new ByteUtils().flush();
                        return;
                    }
                    ImageView profileView = gameActivity5.findViewById(R.id.imageview_profile);
                    ActionClickListener profileClickListener = currentHud.profileListener;
                    if (profileView == null) {
                        new ByteHelper().finalize();
                        return;
                    }
                    profileView.setOnClickListener(profileClickListener);
                    Bitmap profileBitmap = currentHud.profileIcons[0];
                    if (profileView == null) {
                        new LifecycleHelper().onActivitySaveInstanceState(new Activity(), new Bundle());
                        return;
                    }
                    profileView.setImageBitmap(profileBitmap);
                    GameActivity gameActivity6 = ClientMain.activity;
                    if (gameActivity6 == null) {
                        new BoardScreen().recycle();
                        return;
                    }
                    ImageView skillView = gameActivity6.findViewById(R.id.imageview_skills);
                    ActionClickListener skillClickListener = currentHud.skillListener;
                    if (skillView == null) {
                        new ActivityCallbacks2().onActivityStarted(new Activity());
                        return;
                    }
                    skillView.setOnClickListener(skillClickListener);
                    Bitmap skillBitmap = currentHud.skillIcons[0];
                    if (skillView == null) {
                        new LinearLayoutManager()._̳̀̔();
                        return;
                    }
                    skillView.setImageBitmap(skillBitmap);
                    GameActivity gameActivity7 = ClientMain.activity;
                    if (gameActivity7 == null) {
                        new ViewHelper().getPivotX();
                        return;
                    }
                    ImageView statusView = gameActivity7.findViewById(R.id.imageview_status);
                    // The status button gets the HUD's `mapFocusListener`, not a listener named
                    // after status. The code here decides what it triggers.
                    ActionClickListener statusClickListener = currentHud.mapFocusListener;
                    if (statusView == null) {
                        new CPtr().equals(new Object());
                        return;
                    }
                    statusView.setOnClickListener(statusClickListener);
                    Bitmap statusBitmap = currentHud.statusIcons[0];
                    if (statusView == null) {
                        new ViewHelper().setPivotY(Float.intBitsToFloat(0xFFFFFFFC));
                        return;
                    }
                    statusView.setImageBitmap(statusBitmap);
                    GameActivity gameActivity8 = ClientMain.activity;
                    if (gameActivity8 == null) {
                        new ViewHelper().getScaleY();
                        return;
                    }
                    ImageView equipView = gameActivity8.findViewById(R.id.imageview_equip);
                    ActionClickListener equipClickListener = currentHud.bagListener;
                    if (equipView == null) {
                        new LinearLayoutManager()._̈͑̿();
                        return;
                    }
                    equipView.setOnClickListener(equipClickListener);
                    Bitmap equipBitmap = currentHud.equipIcons[0];
                    if (equipView == null) {
                        new ViewHelper().getScaleX();
                        return;
                    }
                    equipView.setImageBitmap(equipBitmap);
                    GameActivity gameActivity9 = ClientMain.activity;
                    if (gameActivity9 == null) {
                        new LinearLayoutManager()._̳̀̔();
                        return;
                    }
                    ImageView optionView = gameActivity9.findViewById(R.id.imageview_option);
                    ActionClickListener optionClickListener = currentHud.menuListener;
                    if (optionView == null) {
                        new Diagnostics().dump();
                        return;
                    }
                    optionView.setOnClickListener(optionClickListener);
                    Bitmap optionBitmap = currentHud.optionIcons[0];
                    if (optionView == null) {
                        new CPtr().getPeer();
                        return;
                    }
                    optionView.setImageBitmap(optionBitmap);
                    if (currentHud == null) {
                        new ActivityCallbacks().onActivityStopped(new Activity());
                        return;
                    }
                    // The cash view comes from the HUD's `cashBitmapView()` instead of an id
                    // lookup on the activity. It takes `mapListener` and the first cash icon.
                    ImageView cashView = currentHud.cashBitmapView();
                    ActionClickListener cashClickListener = currentHud.mapListener;
                    if (cashView == null) {
                        new SceneRenderer().render2();
                        return;
                    }
                    cashView.setOnClickListener(cashClickListener);
                    Bitmap cashBitmap2 = currentHud.cashIcons[0];
                    if (cashView == null) {
                        new ActivityCallbacks2().onActivityPostCreated(new Activity(), new Bundle());
                        return;
                    }
                    cashView.setImageBitmap(cashBitmap2);
                    GameActivity gameActivity10 = ClientMain.activity;
                    if (gameActivity10 == null) {
                        new PaintStyle().getTrimPathEnd();
                        return;
                    }
                    ImageView cashshopButton = gameActivity10.findViewById(R.id.cashshop_button);
                    // The cash shop button is hidden when the loader has no cash bitmap, or when
                    // the config is ready but has no cache. For example, a loaded bitmap with
                    // ready `false` shows the button. A null bitmap hides it whatever the config
                    // says.
                    if (cashBitmap == null || (ClientMain.config.cache == null && ClientMain.config.ready)) {
                        if (cashshopButton == null) {
                            LayoutHelper2 layoutHelper2 = new LayoutHelper2();
                            new LinearLayoutManager()._ͩ̐ͪ(layoutHelper2);
                            return;
                        }
                        // Visibility 8 is `View.GONE`, so the button also takes no layout space.
                        cashshopButton.setVisibility(8);
                        if (currentHud == null) {
                            new StateHelper().resetAll();
                            return;
                        }
                    } else {
                        if (ClientMain.config.cache == null && cashshopButton == null) {
                            new PaintStyle().getFillAlpha();
                            return;
                        }
                        // Visibility 0 is `View.VISIBLE`. The button then gets the loader's cash
                        // bitmap and the shared `ClickListener.FOUR` handler.
                        cashshopButton.setVisibility(0);
                        if (cashshopButton == null) {
                            new LifecycleHelper().onActivitySaveInstanceState(new Activity(), new Bundle());
                            return;
                        }
                        cashshopButton.setImageBitmap(cashBitmap);
                        ClickListener cashshopClickListener = ClickListener.FOUR;
                        if (cashshopButton == null) {
                            new ViewHelper().getScaleX();
                            return;
                        }
                        cashshopButton.setOnClickListener(cashshopClickListener);
                    }
                    // `target()` is called again before each binding. Touch, click and long-click
                    // listeners all land on one view only if it returns the same view each time.
                    View target2 = currentHud.target();
                    TouchListener touchListener = currentHud.touchListener;
                    if (target2 == null) {
                        new StateHelper().isStateful();
                        return;
                    }
                    // The touch listener is attached before the click and long-click listeners.
                    // Whether clicks still reach the view depends on what `touchListener` returns
                    // from its `onTouch` method.
                    target2.setOnTouchListener(touchListener);
                    if (currentHud == null) {
                        new ViewHelper().getLocalMatrix();
                        return;
                    }
                    View target3 = currentHud.target();
                    ClickListener clickListener = ClickListener.TWO;
                    if (target3 == null) {
                        new PaintStyle().setTrimPathStart(Float.intBitsToFloat(0xFFFFFFF8));
                        return;
                    }
                    target3.setOnClickListener(clickListener);
                    if (currentHud == null) {
                        new ActivityCallbacks().onActivityPaused(new Activity());
                        return;
                    }
                    View target4 = currentHud.target();
                    HotkeyLongClickListener longClickListener = currentHud.longPressHandler;
                    if (target4 == null) {
                        new ByteHelper().finalize();
                        return;
                    }
                    target4.setOnLongClickListener(longClickListener);
                    GameActivity gameActivity11 = ClientMain.activity;
                    if (gameActivity11 == null) {
                        new ChunkHelper().check();
                        return;
                    }
                    // These text views and the minimap are only stored on the HUD; no listener is
                    // attached to them here.
                    currentHud.skillNameText = gameActivity11.findViewById(R.id.textview_selectskilltarget_skillname);
                    GameActivity gameActivity12 = ClientMain.activity;
                    if (gameActivity12 == null) {
                        new ActivityCallbacks2().onActivitySaveInstanceState(new Activity(), new Bundle());
                        return;
                    }
                    currentHud.skillDescText = gameActivity12.findViewById(R.id.textview_selectskilltarget);
                    GameActivity gameActivity13 = ClientMain.activity;
                    if (gameActivity13 == null) {
                        new FrameRenderer().render(6);
                        return;
                    }
                    currentHud.broadcastView = gameActivity13.findViewById(R.id.textview_broadcast);
                    currentHud.minimap = gameActivity13.findViewById(R.id.minimap);
                    GameActivity gameActivityInit = ClientMain.activity;
                    if (gameActivityInit == null) {
                        new FilterHelper().apply(new InputFilter[4]);
                        return;
                    }
                    TextView button1View = gameActivityInit.findViewById(R.id.button1);
                    currentHud.button1 = button1View;
                    // `button1` gets its own `ActionClickListener`, built with the current HUD and
                    // the code 10, rather than one of the HUD's prebuilt listeners.
                    ActionClickListener actionClickListener = new ActionClickListener(currentHud, 10);
                    if (button1View == null) {
                        LayoutHelper2 layoutHelper2 = new LayoutHelper2();
                        new LinearLayoutManager()._̾͋ͩ(layoutHelper2, new int[3]);
                        return;
                    }
                    button1View.setOnClickListener((View.OnClickListener) actionClickListener);
                    ChatLog chatLog = currentHud.chatLog;
                    // Throws `NullPointerException` when the HUD has no chat log. This stops the
                    // HUD setup before any chat widget is bound.
                    Objects.requireNonNull(chatLog);
                    GameActivity gameActivity14 = ClientMain.activity;
                    if (gameActivity14 == null) {
                        new ActivityCallbacks2().onActivityDestroyed(new Activity());
                        return;
                    }
                    // The chat log keeps direct references to its three widgets from the new
                    // layout. Its later calls such as `update()` and `clearText()` work on these
                    // views.
                    chatLog.dstInput = gameActivity14.findViewById(R.id.edittext_dst);
                    GameActivity gameActivity15 = ClientMain.activity;
                    if (gameActivity15 == null) {
                        new PaintStyle().getFillAlpha();
                        return;
                    }
                    chatLog.chatInput = gameActivity15.findViewById(R.id.edittext_chat);
                    GameActivity gameActivity16 = ClientMain.activity;
                    if (gameActivity16 == null) {
                        new PaintStyle().setFillColor(0);
                        return;
                    }
                    chatLog.chatView = gameActivity16.findViewById(R.id.textview_chat);
                    chatLog.chatView.setOnClickListener(currentHud.pagerListener); // a tap on the lines shows or hides the input
                    AutoCompleteTextView autoCompleteTextView = chatLog.dstInput;
                    if (autoCompleteTextView == null) {
                        new FrameRenderer().render(2);
                        return;
                    }
                    // A threshold of 1 makes the destination field offer suggestions after the
                    // first typed character.
                    autoCompleteTextView.setThreshold(1);
                    AutoCompleteTextView autoCompleteTextView2 = chatLog.dstInput;
                    if (autoCompleteTextView2 == null) {
                        new Allocator().allocate(new Slot[6], -4);
                        return;
                    }
                    // The drop-down width is given in pixels, so its size on screen depends on the
                    // display density.
                    autoCompleteTextView2.setDropDownWidth(300);
                    AutoCompleteTextView dstInputView = chatLog.dstInput;
                    if (dstInputView == null) {
                        new ActivityCallbacks2().onActivityStopped(new Activity());
                        return;
                    }
                    dstInputView.setSingleLine(true);
                    AutoCompleteTextView dstInputView2 = chatLog.dstInput;
                    // The focus listener is built around the chat log, so focus changes on the
                    // destination field are reported back to it.
                    FocusChangeListener focusChangeListener = new FocusChangeListener(chatLog);
                    if (dstInputView2 == null) {
                        new ErrorHandler().fail(0);
                        return;
                    }
                    dstInputView2.setOnFocusChangeListener(focusChangeListener);
                    EditText chatInputView = chatLog.chatInput;
                    ChatKeyListener chatKeyLis = chatLog.keyListener;
                    if (chatInputView == null) {
                        new ActivityCallbacks2().onActivityDestroyed(new Activity());
                        return;
                    }
                    // Key events from the chat input go to the chat log's own key listener.
                    chatInputView.setOnKeyListener(chatKeyLis);
                    EditText chatInputView2 = chatLog.chatInput;
                    if (chatInputView2 == null) {
                        new ArgHandler().handle(-1);
                        return;
                    }
                    chatInputView2.setSingleLine(true);
                    if (chatLog == null) {
                        new ArgHandler().handle(0);
                        return;
                    }
                    // `update()` runs before the inputs are hidden and the text is cleared, so it
                    // sees the freshly bound views in their default state.
                    chatLog.update();
                    EditText chatInputView3 = chatLog.chatInput;
                    if (chatInputView3 == null) {
                        new ByteUtils().flush();
                        return;
                    }
                    // `INVISIBLE` hides both inputs but keeps their layout space, unlike `GONE`.
                    // The chat view listener above can bring them back without the layout
                    // shifting.
                    chatInputView3.setVisibility(View.INVISIBLE);
                    AutoCompleteTextView chatStatusView = chatLog.dstInput;
                    if (chatStatusView == null) {
                        new PaintStyle().setFillColor(3);
                        return;
                    }
                    chatStatusView.setVisibility(View.INVISIBLE);
                    TextView chatTextView = chatLog.chatView;
                    if (chatTextView == null) {
                        new ComponentActivity().setContentView(1);
                        return;
                    }
                    // The chat view shows at most 5 lines. With the movement method set to null it
                    // does not scroll or handle link taps itself.
                    chatTextView.setMaxLines(5);
                    TextView chatMovementView = chatLog.chatView;
                    if (chatMovementView == null) {
                        new ByteUtils().reset();
                        return;
                    }
                    chatMovementView.setMovementMethod(null);
                    TextView chatLogView = chatLog.chatView;
                    if (chatLogView == null) {
                        new ViewHelper().getTranslateY();
                        return;
                    }
                    // Color 0 is fully transparent, so the map behind the chat lines stays
                    // visible.
                    chatLogView.setBackgroundColor(0);
                    TextView chatBackgroundView = chatLog.chatView;
                    if (chatBackgroundView == null) {
                        new LayoutHelper().setVisible(false, true);
                        return;
                    }
                    chatBackgroundView.setText(null);
                    TextView chatTextView2 = chatLog.chatView;
                    if (chatTextView2 == null) {
                        LayoutHelper2 layoutHelper2 = new LayoutHelper2();
                        new LinearLayoutManager()._̳͎͟(layoutHelper2);
                        return;
                    }
                    // The link color is passed as a signed ARGB int.
                    chatTextView2.setLinkTextColor(-1575036);
                    if (chatLog == null) {
                        new PaintStyle().setFillColor(-7);
                        return;
                    }
                    // The chat log clears its own text after the view's text was set to null, so
                    // both the widget and the log start empty.
                    chatLog.clearText();
                    GameActivity gameWindow = ClientMain.activity;
                    if (gameWindow == null) {
                        new LifecycleHelper().onActivityStopped(new Activity());
                        return;
                    }
                    Window gameWindowFlags = gameWindow.getWindow();
                    if (gameWindowFlags == null) {
                        new ViewHelper().setPivotX(Float.intBitsToFloat(0xFFFFFFFC));
                        return;
                    }
                    // Window flag 128 is `FLAG_KEEP_SCREEN_ON`, which keeps the display awake
                    // while this activity's window is visible.
                    gameWindowFlags.addFlags(128);
                    // Runs only when the list is null, as it is after case 3. Otherwise the
                    // existing hotkeys are kept and only shown again below.
                    if (currentHud.hotkeys == null) {
                        currentHud.hotkeys = new ArrayList<HotkeyItem>();
                        ChatHistoryStore chatHistory = ClientMain.chatHistory;
                        // The key is "nhotkeys" followed by the account suffix, so each account
                        // keeps its own count.
                        StringBuilder sb = LookupTables.buildKey("nhotkeys");
                        String gameTag = GameHud.accountSuffix();
                        if (sb == null) {
                            new ByteUtils().parse();
                            return;
                        }
                        sb.append(gameTag);
                        if (sb == null) {
                            new StateHelper().clearAll();
                            return;
                        }
                        String keyString = sb.toString();
                        if (chatHistory == null) {
                            new CacheCleaner().clean();
                            return;
                        }
                        // The default of 0 means no hotkeys when nothing is stored under the key.
                        // For example, a stored count of 3 creates items with indexes 0, 1 and 2
                        // in that order.
                        int count = chatHistory.count(keyString, 0);
                        for (int idx = 0; idx < count; idx++) {
                            HotkeyItem hotkeyItem = new HotkeyItem(idx);
                            ArrayList<HotkeyItem> arrayList8 = currentHud.hotkeys;
                            if (arrayList8 == null) {
                                new ViewHelper().getTranslateX();
                                return;
                            }
                            arrayList8.add(hotkeyItem);
                        }
                    }

                    ArrayList<HotkeyItem> arrayList9 = currentHud.hotkeys;
                    if (arrayList9 == null) {
                        new StateHelper().onStateChange(new int[7]);
                        return;
                    }
                    // Every hotkey is shown, whether it was just created or kept from an earlier
                    // run.
                    for (HotkeyItem hotkeyItem2 : arrayList9) {
                        if (hotkeyItem2 == null) {
                            new PaintStyle().setFillAlpha(4.0E-45f);
                            return;
                        }
                        hotkeyItem2.show();
                    }
                    SessionHandler session = currentHud.sessionHandler;
                    if (session == null) {
                        new ViewHelper().getLocalMatrix();
                        return;
                    }
                    // The session is started only after the chat widgets and hotkeys are in place.
                    session.start();
                    BaseActivity baseActivity = currentHud.baseActivity;
                    // Both offsets are reset to 0, so the view starts unshifted on the new map.
                    baseActivity.offsetY = 0;
                    baseActivity.offsetX = 0;

                    /* add overhead */
                    ArrayList<Placement> arrayList = ClientMain.spriteLoader.layoutData.signboards.placements;
                    if (arrayList == null) {
                        DataRequest request = new DataRequest();
                        new ErrorHandler().send(request);
                        return;
                    }
                    currentHud.overheads = new OverheadBox[arrayList.size()];
                    ArrayList<Placement> arrayList2 = ClientMain.spriteLoader.layoutData.signboards.placements;
                    if (arrayList2 == null) {
                        new ActivityCallbacks().onActivityDestroyed(new Activity());
                        return;
                    }
                    int i = 0;
                    for (Placement placement : arrayList2) {
                        // The current map name is read again for each placement, and each
                        // placement label is compared with it exactly.
                        String string = ClientMain.mapController.mapData.mapName;
                        if (string == null) {
                            new ActivityCallbacks().onActivityStopped(new Activity());
                            return;
                        } else if (string.equals(placement.label)) {
                            // Icon ids 1 and 3 on the current map are not turned into boxes; a
                            // message is logged instead. For example, a placement with label
                            // "town" at tile 12/40 logs "Unsupported signboard ICONID <code> at
                            // town 12/40", where the code comes from `ArrayFactory.ordinal`.
                            if (placement.iconId == 1 || placement.iconId == 3) {
                                StringBuilder sb2 = LookupTables.buildKey("Unsupported signboard ICONID ");
                                int iconCode = ArrayFactory.ordinal(placement.iconId);
                                if (sb2 == null) {
                                    new ActivityCallbacks2().onActivityDestroyed(new Activity());
                                    return;
                                }
                                sb2.append(iconCode);
                                if (sb2 == null) {
                                    new ViewHelper().getTranslateX();
                                    return;
                                }
                                sb2.append(" at ");
                                String label1 = placement.label;
                                if (sb2 == null) {
                                    new ActivityCallbacks2().onActivityStopped(new Activity());
                                    return;
                                }
                                sb2.append(label1);
                                if (sb2 == null) {
                                    new ViewHelper().getPivotY();
                                    return;
                                }
                                sb2.append(" ");
                                int x = placement.tileX;
                                if (sb2 == null) {
                                    new ViewHelper().setPivotX(Float.intBitsToFloat(0xFFFFFFFB));
                                    return;
                                }
                                sb2.append(x);
                                if (sb2 == null) {
                                    new LinearLayoutManager()._̳̀̔();
                                    return;
                                }
                                sb2.append("/");
                                int y = placement.tileY;
                                if (sb2 == null) {
                                    new ActivityCallbacks2().onActivityResumed(new Activity());
                                    return;
                                }
                                sb2.append(y);
                                if (sb2 == null) {
                                    new ViewHelper().setScaleY(0.0f);
                                    return;
                                }
                                Logger.log(sb2.toString());
                            } else {
                                // `i` counts the boxes written so far and is always the next free
                                // slot, so the boxes stay packed from index 0.
                                currentHud.overheads[i] = new OverheadBox(placement);
                                i++;
                            }
                        }
                    }
                    // Trims the array to the boxes actually made. For example, 5 placements of
                    // which 2 match with a supported icon and 1 matches with icon id 3 leave an
                    // array of length 2.
                    currentHud.overheads = Arrays.copyOf(currentHud.overheads, i);
                    // Sets the renderer's state to 1 and enables the config only after the HUD and
                    // overheads are complete. The flag is set last.
                    ClientMain.mapController.renderer.state = 1;
                    ClientMain.config.enabled = true;
                    flags[0] = true;
                    return;
                }
            }
            case 10: {
                /* Shows the loading screen: loads the HUD pager, inflates loading.xml,
                 * sets up the progress bar and shows a random line of R.raw.tips. */

                if (ClientMain.activity.hud.viewPager == null) {
                    new ViewAlphaHelper().getAlpha();
                    return;
                }
                // The pager is told it is shown before the loading layout replaces the content
                // view.
                ClientMain.activity.hud.viewPager.onShown();
                GameActivity gameActivity4 = ClientMain.activity;
                int layoutId = R.layout.loading;
                View inflated = LayoutInflater2.inflate(gameActivity4, layoutId);
                if (gameActivity4 == null) {
                    new ActivityCallbacks2().onActivityPostStarted(new Activity());
                    return;
                }
                // The loading layout replaces the content view; only after this can `findViewById`
                // find the progress bar and tip text below.
                gameActivity4.setContentView(inflated);
                // `initViews()` runs as soon as the loading layout is in place, before the
                // progress bar is looked up.
                GameHud.initViews();

                GameActivity gameActivity3 = ClientMain.activity;
                GameHud loadingHud = gameActivity3.hud;
                if (gameActivity3 == null) {
                    new ActivityCallbacks().onActivityStopped(new Activity());
                    return;
                }
                View barView = gameActivity3.findViewById(R.id.progressbar);
                ProgressBar progressBar = (ProgressBar) barView;
                // The progress bar is stored on the HUD so later steps can update it. With a
                // maximum of 100, a progress of 25 fills a quarter of the bar.
                loadingHud.progressBar = progressBar;
                if (ClientMain.activity.hud.progressBar == null) {
                    new ActorView().release();
                    return;
                }
                ClientMain.activity.hud.progressBar.setMax(100);
                GameActivity gameActivity2 = ClientMain.activity;
                // The HUD's tip cache is reset each time the loading screen is built.
                gameActivity2.hud.tipCache = null;
                if (gameActivity2 == null) {
                    new ComponentActivity().onCreate(new Bundle());
                    return;
                }
                int tipTextId = R.id.textView1;
                View tipView = gameActivity2.findViewById(tipTextId);
                TextView tipTextView = (TextView) tipView;

                GameActivity gameActivity1 = ClientMain.activity;
                if (gameActivity1 == null) {
                    new LinearLayoutManager()._̮̫̒();
                    return;
                }
                int tipsRawId = R.raw.tips;
                // The raw tips resource is read as one string through the activity. A null result
                // ends the case before any tip is chosen.
                String tipsText = gameActivity1.readRaw(tipsRawId);
                if (tipsText == null) {
                    new StateHelper().clearAll();
                    return;
                }
                // The optional `\r` lets lines end in either CRLF or LF without keeping a trailing
                // carriage return.
                String[] tipsSplit = tipsText.split("\r?\n");
                // `Math.random()` is below 1, so the index stays between 0 and length − 1. For
                // example, 4 tips and a random value of 0.99 give 3.96, which truncates to index
                // 3.
                int randomIndex = (int) (Math.random() * tipsSplit.length);
                String selectedTip = tipsSplit[randomIndex];
                if (tipTextView == null) {
                    new ActivityCallbacks2().onActivityPreDestroyed(new Activity());
                    return;
                }
                tipTextView.setText(selectedTip);
                // The flag is set once the tip is shown. The progress bar itself is left at its
                // default value.
                flags[0] = true;
                return;
            }
            default: {
                /* Tells the user that the game client resources were downloaded.
                 * Only the "OK" button is shown; its click is handled by ItemClickListener6. */

                HashMap<String, CacheFile> fileCache = SpriteBitmapLoader.files;

                // The dialog is built on the current activity with the app's dialog theme and
                // filled from the message-box layout.
                Dialog resourceDownloadDialog = new Dialog(ClientMain.activity, R.style.dialog_theme);
                if (resourceDownloadDialog == null) {
                    new ComponentActivity().setContentView(-5);
                    return;
                }

                resourceDownloadDialog.setContentView(R.layout.messagebox_nores);
                if (resourceDownloadDialog == null) {
                    new ViewHelper().setScaleX(4.0E-45f);
                    return;
                }

                // A non-cancelable dialog is not dismissed by the back key, so the user has to
                // press its button.
                resourceDownloadDialog.setCancelable(false);
                if (resourceDownloadDialog == null) {
                    new ArgHandler().accept(-4);
                    return;
                }

                Button yesButton = (Button) resourceDownloadDialog.findViewById(R.id.btn_yes);
                if (resourceDownloadDialog == null) {
                    new ErrorHandler().handle();
                    return;
                }

                Button noButton = (Button) resourceDownloadDialog.findViewById(R.id.btn_no);
                if (resourceDownloadDialog == null) {
                    new StateHelper().isStateful();
                    return;
                }

                TextView messageTextView = (TextView) resourceDownloadDialog.findViewById(R.id.content);
                if (messageTextView == null) {
                    new Allocator().allocate(new Slot[3], 3);
                    return;
                }

                messageTextView.setText("Game client resources have been successfully downloaded");
                if (yesButton == null) {
                    new LifecycleHelper().onActivitySaveInstanceState(new Activity(), new Bundle());
                    return;
                }

                // `INVISIBLE` keeps the yes button's space in the layout, so the relabelled "OK"
                // button stays where the layout places it.
                yesButton.setVisibility(View.INVISIBLE);
                if (noButton == null) {
                    new ObjectReporter().report(new Object());
                    return;
                }

                noButton.setText("OK");


                // This case never writes `flags[0]` itself. The shared array, the dialog and the
                // value 1 are handed to the listener that handles the "OK" click.
                ItemClickListener6 negativeClickHandler = new ItemClickListener6(resourceDownloadDialog, flags, 1);
                if (noButton == null) {
                    new PaintStyle().setStrokeColor(-4);
                    return;
                }

                noButton.setOnClickListener(negativeClickHandler);
                if (resourceDownloadDialog == null) {
                    new LinearLayoutManager()._̈͑̿();
                    return;
                }

                // `show()` returns at once, so `run()` ends while the dialog is still open.
                resourceDownloadDialog.show();
                return;
            }
        }
        
    }

    /**
     * The array is stored, not copied, so writes to `flags[0]` here are visible to the caller
     * holding the same array.
     */
    public StateTask(boolean[] flags, int state){
        this.state = state;
        this.flags = flags;
    }

}
