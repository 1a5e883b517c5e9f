/*
 * Represents one hotkey button on the HUD. A constructor either takes explicit values or rebuilds
 * the hotkey from a space-separated preference string. It then calls setup, which inflates the
 * view, fills the icon or text label by type and attaches click, long-click and touch listeners.
 * The shown amount lives in the count field, and setCount and updateFilter together dim the icon
 * when that amount reaches zero or the hotkey is disabled. show and hide add or remove the root
 * view from the HUD layer; updatePosition and updateSize then push the stored position and
 * dimensions into its layout.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.HashMap;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * Implements ToolbarHolder's hide and setVisible. Field initializers run before any constructor
 * body, so the three listener fields already hold this instance when setup attaches them.
 */
public final class HotkeyItem extends TaskBase implements ToolbarHolder {
    public HotkeyClickListener clickListener = new HotkeyClickListener(this);
    public RelativeLayout container;
    /**
     * Amount shown in the label. -1 means no number is shown, and 0 dims the icon through
     * emptyFilter unless the hotkey is disabled.
     */
    public int count;
    /**
     * When true, updateFilter uses disabledFilter whatever the count is, and setCount stops
     * changing the filter.
     */
    public boolean disabled = false;
    public int emoteId;
    public LongClickDialogListener longClickListener = new LongClickDialogListener(this);
    /**
     * Left and top margins of root within the HUD layer, applied by updatePosition.
     */
    public Point position = new Point();
    /**
     * Width and height used for the label, icon and root sizes. The preference constructor leaves
     * them at 0 by 0 when the string has fewer than six fields.
     */
    public Point dimensions = new Point();
    public ImageView icon;
    public RelativeLayout root;
    public TextView label;
    public Dimension size, bounds;
    /**
     * Stored text size; updateSize turns it into a font size of (textSize + 25) / 2.
     */
    public int textSize = 0;
    public DragTouchListener touchListener = new DragTouchListener(this);
    /**
     * type selects how setup fills the view. value and mode are stored as given, or parsed from
     * the eighth and ninth fields of the preference string.
     */
    public int type , value, mode;
    public boolean dragging;
    public Dimension touchStart, dragStart;
    /**
     * Filters applied by updateFilter: disabledFilter while disabled, and emptyFilter while the
     * count is zero.
     */
    public static LightingColorFilter disabledFilter = new LightingColorFilter(0x80FFFFFF, 0);
    public static LightingColorFilter emptyFilter = new LightingColorFilter(0xFF555555, 0);
    /**
     * Both sizes are computed from ClientMain.activity.dp when the class initializes, so the
     * activity must exist before HotkeyItem is first used.
     */
    public static final Dimension SMALL_SIZE = new Dimension((int) ClientMain.activity.dp(5.0F), (int) ClientMain.activity.dp(5.0F));
    public static final Dimension ICON_SIZE = new Dimension((int) ClientMain.activity.dp(25), (int) ClientMain.activity.dp(25));

    /**
     * Builds a hotkey from explicit values. value and mode are set before setup runs, and size
     * supplies the width and height.
     */
    public HotkeyItem(int emoteId, int count, int type, Dimension size, int x, int y, int value, int mode) {
        this.value = value;
        this.mode = mode;
        this.setup(emoteId, count, type, size.x, size.y, x, y);
    }

    /**
     * Rebuilds hotkey number key from the preference stored under "hotkey" + key + the account
     * suffix. A missing string, too few fields, an unknown type name or a bad number is logged,
     * and then throw null raises a NullPointerException.
     */
    public HotkeyItem(int key) {
        int i;
        int emoteId;
        String attr = ClientMain.prefs.getString("hotkey" + key + GameHud.accountSuffix(), null);
        if(attr == null) {
            Logger.error("Failed to init hotkey.");
            throw null;
        }
        // Fields are the type name, emoteId, x and y, then an optional count, width, height,
        // value, mode flag and text size. For example, a type name followed by 7 10 20 3 gives
        // emoteId 7 at (10, 20) with count 3 and 0 by 0 dimensions.
        String[] parts = attr.split(" ");
        if (parts.length < 4) {
            Logger.error("Invalid emotion string format: " + attr);
            throw null;
        }
        int[] values = ArrayFactory.values(6);
        // Matches the first field case-insensitively against the name of each value from
        // ArrayFactory.values(6). type stays 0 if none match, which the next check rejects.
        for(int type : values) {
            if(ResultMapper.typeName(type).equalsIgnoreCase(parts[0])) {
                this.type = type;
                break;
            }
        }
        if(this.type == 0) {
            Logger.error(LookupTables.newBuilder("Invalid emotion type: ").append(parts[0]).toString());
            throw null;
        }
        try {
            this.emoteId = Integer.parseInt(parts[1]);
            this.position.x = Integer.parseInt(parts[2]);
            this.position.y = Integer.parseInt(parts[3]);
            if(parts.length >= 5) {
                this.count = Integer.parseInt(parts[4]);
            }
            // Exactly six fields take fixed defaults (25 by 25, value and mode 0, text size 25)
            // and ignore the sixth field. Seven or more fields read each further field in turn.
            if(parts.length == 6) {
                this.dimensions.x = 25;
                this.dimensions.y = 25;
                this.value = 0;
                this.mode = 0;
                this.textSize = 25;
            } else {
                if(parts.length >= 6) {
                    this.dimensions.x = Integer.parseInt(parts[5]);
                }
                if(parts.length >= 7) {
                    this.dimensions.y = Integer.parseInt(parts[6]);
                }
                if(parts.length >= 8) {
                    // Parsed as a short, so a value outside -32768..32767 throws
                    // NumberFormatException and is handled by the catch below.
                    this.value = Short.parseShort(parts[7]);
                }
                if(parts.length >= 9) {
                    // A mode byte of 0 becomes mode 1, and any other byte becomes mode 2.
                    this.mode = Byte.parseByte(parts[8]) == 0 ? 1 : 2;
                }
                if(parts.length >= 10) {
                    this.textSize = Integer.parseInt(parts[9]);
                }
            }
        } catch (NumberFormatException e) {
            Logger.logException(e);
            throw null;
        }
        SceneState sceneState = null;
        // Refreshes count from the current player state according to the type's ordinal. Other
        // ordinals get -1, so setCount shows no number.
        switch(ArrayFactory.ordinal(this.type)) {
            case 1:
                // Starts from 0, so a missing player, entry map or matching entry leaves a count
                // of 0. Otherwise the first entry whose id equals emoteId supplies the count.
                this.count = 0;
                sceneState = ClientMain.player;
                if (sceneState != null) {
                    HashMap<Integer, EntryWrapper> items = sceneState.entries;
                    if (items != null) {
                        for(EntryWrapper entry : items.values()) {
                            if (entry.id == this.emoteId) {
                                this.count = entry.count;
                                break;
                            }
                        }
                    }
                }
                break;
            case 2:
                sceneState = ClientMain.player;
                if (sceneState != null) {
                    CounterSet counters = sceneState.counters;
                    if (counters != null) {
                        // A nonzero stored count caps the held amount: stored 5 and held 12 gives
                        // 5, while stored 0 gives 12. If no counter exists for emoteId, the stored
                        // count is kept.
                        ItemWrapper value = counters.get(this.emoteId);
                        if (value != null) {
                            i = value.count;
                            if(count != 0) {
                                i = Math.min(i, count);
                            }
                            this.count = i;
                        }
                    }
                }
                break;
            default:
                this.count = -1;
                break;
        }

        i = this.emoteId;
        emoteId = this.count;
        this.setup(i, emoteId, this.type, this.dimensions.x, this.dimensions.y, this.position.x, this.position.y);
    }

    /**
     * Inflates the hotkeyed_item layout and fills it by type. Type 1 shows a two-letter text
     * label, types 2 to 4 show an image, and types 5 and 6 post a runnable to the task queue. Type
     * 0 returns before any listener is attached. Types 2 to 6 with emoteId 0, and any other type,
     * log an "unknown hotkey type" warning instead but still get listeners.
     */
    public final void setup(int emoteId, int count, int type, int width, int height, int posX, int posY) {
        this.root = (RelativeLayout) LayoutInflater2.inflate(ClientMain.activity, R.layout.hotkeyed_item);
        if(root == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new LifecycleTracker().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        this.icon = (ImageView) this.root.findViewById(R.id.imageView1);
        View view = this.root;
        if(view == null) {
            ScrollState scrollState = new ScrollState();
            new LinearLayoutManager()._ͩ̐ͪ(scrollState);
            return;
        }
        this.label = (TextView) view.findViewById(R.id.textView1);
        this.emoteId = emoteId;
        this.type = type;
        if(this == null) {
            new ErrorHandler().clear();
            return;
        }
        // Sets the label text and count before position and dimensions are stored. The preference
        // constructor passes the count already in the field, so the filter changes only on a
        // transition between zero and a positive count (see setCount).
        this.setCount(count);
        Point position = this.position;
        if(position == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }
        position.set(posX, posY);
        Point dimensions = this.dimensions;
        if(dimensions == null) {
            new ConfigDrawable().getChangingConfigurations();
            return;
        }
        dimensions.set(width, height);
        if(type == 0) {
            return;
        }
        if(type == 3 && emoteId != 0) {
            GameHud hud = ClientMain.activity.hud;
            ImageView icon = this.icon;
            if(hud == null) {
                new ViewHelper().setScaleX(Float.intBitsToFloat(0xfffffffd));
                return;
            }
            hud.setIcon(icon, emoteId);
        } else if(type == 2 && emoteId != 0) {
            GameHud hud = ClientMain.activity.hud;
            ImageView icon = this.icon;
            // showEntry gets a new EntryWrapper built from emoteId, not an entry taken from the
            // player's state.
            EntryWrapper entry = new EntryWrapper(emoteId, 1);
            if(hud == null) {
                ScrollState scrollState = new ScrollState();
                new LinearLayoutManager()._ͩ̐ͪ(scrollState);
                return;
            }
            hud.showEntry(icon, entry, false);
        } else if(type == 4 && emoteId != 0) {
            SpriteBitmapLoader taskQueue = ClientMain.spriteLoader;
            ImageView icon = this.icon;
            // The sprite is loaded at the hotkey's own width and height, using the map screen's
            // emotions renderer.
            Dimension point = new Dimension(width, height);
            // Throws NullPointerException when no sprite loader is set, before the renderer is
            // read.
            Objects.requireNonNull(taskQueue);
            FrameRenderer renderer = ClientMain.world.mapScreen.emotions;
            if(taskQueue == null) {
                new AndroidDispatcherFactory().getLoadPriority();
                return;
            }
            Bitmap bitmap = taskQueue.loadSprite(renderer, emoteId, point);
            if(icon == null) {
                new IdleTask().run();
                return;
            }
            icon.setImageBitmap(bitmap);
        } else if(type == 5 && emoteId != 0) {
            // Types 5 and 6 draw nothing here; ShowRunnable or HideRunnable runs later on the task
            // queue with this item.
            TaskQueue taskQueue = ClientMain.taskQueue;
            Runnable runnable = new ShowRunnable(this);
            taskQueue.post(runnable);
        } else if(type == 6 && emoteId != 0) {
            TaskQueue taskQueue = ClientMain.taskQueue;
            Runnable runnable = new HideRunnable(this);
            if(taskQueue == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityWatcher().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            taskQueue.post(runnable);
        } else {
            if(type == 1) {
                ImageView icon = this.icon;
                if(icon == null) {
                    new ChatLogHelper().log();
                    return;
                }
                icon.setImageBitmap(null);
                // Indices at or past the end of typeNames() fall back to index 0; for example,
                // with 4 names an id of 9 shows name 0.
                int val = emoteId;
                if(emoteId >= ResultMapper.typeNames().length) {
                    val = 0;
                }

                String string = ResultMapper.displayName(ResultMapper.typeNames()[val]);
                if(string == null) {
                    new PaintStyle().getStrokeAlpha();
                    return;
                }
                // Keeps the first two characters of the display name as the label text, so the
                // name needs at least two characters or substring throws.
                string = string.substring(0, 2);
                TextView labelView = this.label;
                if(labelView == null) {
                    new PaintStyle().setStrokeWidth(Float.intBitsToFloat(0xfffffffa));
                    return;
                }
                labelView.setText(string);
                labelView = this.label;
                int labelWidth = this.dimensions.x;
                if(labelView == null) {
                    new ArgHandler().setLimit(2);
                    return;
                }
                labelView.setMinimumWidth(labelWidth);
                labelView = this.label;
                int labelHeight = this.dimensions.y;
                if(labelView == null) {
                    new CPtr().equals(new Object());
                    return;
                }
                labelView.setMinimumHeight(labelHeight);
                labelView = this.label;
                labelWidth = this.dimensions.x;
                if(labelView == null) {
                    new LinearLayoutManager()._͎̜̠();
                    return;
                }
                labelView.setMaxWidth(labelWidth);
                labelView = this.label;
                labelHeight = this.dimensions.y;
                if(labelView == null) {
                    new BoardScreen().reset();
                    return;
                }
                labelView.setMaxHeight(labelHeight);
                labelView = this.label;
                if(labelView == null) {
                    new ErrorHandler().flush();
                    return;
                }
                labelView.setGravity(17);
                labelView = this.label;
                // Integer division halves the width before the float conversion, so a width of 25
                // gives text size 12.
                float halfWidth = this.dimensions.x / 2;
                if(labelView == null) {
                    new FilterHelper().setEnabled(false);
                    return;
                }
                labelView.setTextSize(halfWidth);
            } else {
                StringBuilder builder = LookupTables.newBuilder("unknown hotkey type ");
                String string = ResultMapper.typeLabel(type);
                if(builder == null) {
                    new Resetter().clear();
                    return;
                }
                builder.append(string);
                if(builder == null) {
                    int[] extra = new int[4];
                    ScrollState scrollState = new ScrollState();
                    new LinearLayoutManager()._̾͋ͩ(scrollState, extra);
                    return;
                }
                string = builder.toString();
                Logger.warn(string);
            }
        }
        // Click, long-click and drag-touch listeners are attached last, for every type except 0.
        View rootView = this.root;
        HotkeyClickListener clickListener = this.clickListener;
        if(rootView == null) {
            new ViewHelper().getRotation();
            return;
        }
        rootView.setOnClickListener(clickListener);
        rootView = this.root;
        LongClickDialogListener longClickListener = this.longClickListener;
        if(rootView == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityResumed(activity);
            return;
        }
        rootView.setOnLongClickListener(longClickListener);
        rootView = this.root;
        DragTouchListener touchListener = this.touchListener;
        if(rootView == null) {
            new ByteUtils().release();
            return;
        }
        rootView.setOnTouchListener(touchListener);
    }

    /**
     * Alias for setCount.
     */
    public final void setValue(int arg) {
        setCount(arg);
    }

    /**
     * Writes arg to the label, where -1 clears the text, and stores it as the count. Unless the
     * hotkey is disabled, updateFilter runs only when the count moves between positive and zero.
     */
    public final void setCount(int arg) {
        int i = this.count;
        TextView textView;
        String string;
        if(arg != -1) {
            textView = this.label;
            string = String.valueOf(arg);
        } else {
            textView = this.label;
            string = null;
            if(textView == null) {
                new ConfigDrawable().getChangingConfigurations();
                return;
            }
        }
        textView.setText(string);

        this.count = arg;
        if(this.disabled) {
            return;
        }

        // Going from 3 to 0 dims the icon and going from 0 to 4 clears the filter. Going from 3 to
        // 5, from 0 to 0 or from -1 to 0 leaves the filter alone.
        if(i <= 0 || arg != 0) {
            if(i == 0 && arg > 0) {
                if(this == null) {
                    new StatusTracker().update();
                    return;
                }
                this.updateFilter();
            }
        } else {
            this.updateFilter();
        }
    }

    /**
     * Copies position into root's left and top margins. The cast needs root's layout params to be
     * RelativeLayout.LayoutParams, so call this only after root sits in a layout that supplies
     * them, as show does.
     */
    public final void updatePosition() {
        if(root == null) {
            new ByteUtils().check();
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.root.getLayoutParams();
        params.leftMargin = this.position.x;
        params.topMargin = this.position.y;
        RelativeLayout root = this.root;
        if(root == null) {
            new ChunkHelper().apply();
            return;
        }
        root.setLayoutParams(params);
    }

    /**
     * Resizes the views to dimensions. For types outside 2 to 6, it also sizes the label and sets
     * its font to (textSize + 25) / 2, so 25 gives 25 and 0 gives 12. It then sets the icon's
     * minimum and maximum size and root's minimum size, and reapplies the margins.
     */
    public final void updateSize() {
        TextView labelView;
        ImageView iconView;
        int length;
        View rootView;
        if(this.type != 4 && this.type != 5 && this.type != 6 && this.type != 2 && this.type != 3) {
            labelView = this.label;
            length = this.dimensions.x;
            if(labelView == null) {
                new AndroidDispatcherFactory().getLoadPriority();
                return;
            }
            labelView.setMinimumWidth(length);
            labelView = this.label;
            length = this.dimensions.y;
            if(labelView == null) {
                new ViewHelper().getLocalMatrix();
                return;
            }
            labelView.setMinimumHeight(length);
            labelView = this.label;
            length = this.dimensions.x;
            if(labelView == null) {
                new StateHelper().refresh();
                return;
            }
            labelView.setMaxWidth(length);
            labelView = this.label;
            length = this.dimensions.y;
            if(labelView == null) {
                new ByteUtils().sync();
                return;
            }
            labelView.setMaxHeight(length);
            labelView = this.label;
            float fontSize = (this.textSize + 25) / 2;
            if(labelView == null) {
                new ActorView().setLevel(5);
                return;
            } else {
                labelView.setTextSize(fontSize);
            }
        }

        iconView = this.icon;
        length = this.dimensions.x;
        if(iconView == null) {
            new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(0xfffffffd));
            return;
        }
        iconView.setMinimumWidth(length);
        iconView = this.icon;
        length = this.dimensions.y;
        if(iconView == null) {
            new ArgHandler().setArg(-7);
            return;
        }
        iconView.setMinimumHeight(length);
        iconView = this.icon;
        length = this.dimensions.x;
        if(iconView == null) {
            new EquipItemPacket().release();
            return;
        }
        iconView.setMaxWidth(length);
        iconView = this.icon;
        length = this.dimensions.y;
        if(iconView == null) {
            new LayoutHelper().init();
            return;
        }
        iconView.setMaxHeight(length);
        rootView = this.root;
        length = this.dimensions.x;
        if(rootView == null) {
            new PacketData().release();
            return;
        }
        rootView.setMinimumWidth(length);
        rootView = this.root;
        length = this.dimensions.y;
        if(rootView == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }
        rootView.setMinimumHeight(length);
        if(this == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPostResumed(activity);
            return;
        }
        this.updatePosition();
    }

    /** Shows or hides the hotkey; its views change on the main thread (HideRunnable runs on the task queue). */
    @Override
    public final void setVisible(final boolean visible) {
        // visible is captured, so each posted runnable acts on the value passed to its own call.
        ClientMain.activity.post(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    show();
                } else {
                    hide();
                }
            }
        });
    }

    /**
     * Removes root from the HUD layer. When root has no parent it does nothing, so a second call
     * has no effect.
     */
    @Override
    public final void hide() {
        ViewGroup viewGroup;
        RelativeLayout layout;
        View view = this.root;
        if(view == null) {
            new ErrorReporter().report();
            return;
        }
        if(!(view.getParent() != null)) {
            return;
        }
        viewGroup = ClientMain.activity.hud.hudLayer;
        layout = this.root;
        if(viewGroup == null) {
            new LinearLayoutManager()._͈̤̝(false);
            return;
        }
        viewGroup.removeView(layout);
    }

    /**
     * Adds root to the HUD layer only when it has no parent, so a second call does not add the
     * view twice. updatePosition and updateSize run after addView, so the view already has layout
     * params to write into; updateSize applies the margins a second time.
     */
    public final void show() {
        ViewGroup viewGroup ;
        RelativeLayout layout;
        View view = this.root;
        if(view == null) {
            new ArgHandler().setArg(5);
            return;
        }
        if((view.getParent() != null) != false) {
            return;
        }
        viewGroup = ClientMain.activity.hud.hudLayer;
        layout = this.root;
        if(viewGroup == null) {
            new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffffe));
            return;
        }
        viewGroup.addView(layout);
        if(this == null) {
            new Resetter().reset();
            return;
        }
        this.updatePosition();
        if(this == null) {
            new PaintStyle().setFillColor(5);
            return;
        }
        this.updateSize();
    }

    /**
     * Reapplies the color filter from the current disabled flag and count.
     */
    public final void invalidate() {
        updateFilter();
    }

    /**
     * disabled takes priority over count. A count of 0 uses emptyFilter, while -1 and positive
     * counts clear the filter with null.
     */
    public final void updateFilter() {
        ImageView view;
        LightingColorFilter filter;
        if (disabled) {
            view = this.icon;
            filter = disabledFilter;
            if (view == null) {
                new ConfigDrawable().getChangingConfigurations();
                return;
            }
        } else if (count == 0) {
            view = this.icon;
            filter = emptyFilter;
        } else {
            view = this.icon;
            filter = null;
        }

        view.setColorFilter(filter);
    }
}
