/*
 * Static lookups that turn small int codes into labels, message numbers, colour values and other
 * ints, plus a few array builders and byte-to-float buffer views. Most lookups take 1-based codes.
 * Out-of-range codes either return the four-letter string "null" or throw NullPointerException via
 * throw null, depending on the method, so callers must know which kind they are calling. The
 * weapon-type methods share one numbering: weaponTypeName names codes 1..31, and codes 26..31 are
 * pairs that DUAL, remapType and remapCategory split into a right-hand and a left-hand type.
 * toResultCode works the other way, from a property name string to its 1..74 ordinal.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Locale;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * Every method is static and every field is static, so all lookups are called on the class itself
 * and no call depends on an earlier one.
 */
public final class ResultMapper {
    /**
     * Two separate instances exist; since the class has no instance fields, neither carries state
     * and the two behave identically.
     */
    public static final ResultMapper INSTANCE = new ResultMapper();
    public static final ResultMapper SECOND_INSTANCE = new ResultMapper();

    /**
     * Forwards unchanged to applyText, so the same in-place change to the builder applies here.
     */
    public static void bind(StringBuilder object, int n, TextView textView) {
        applyText(object, n, textView);
    }

    /**
     * Appends n to the caller's builder in place and shows the whole builder text, not just n: a
     * builder holding "Lv " with n = 5 displays "Lv 5", and a second call with 6 on the same
     * builder displays "Lv 56".
     */
    public static void applyText(StringBuilder object, int n, TextView textView) {
        object.append(n);
        if (object == null) {
            new StatefulDrawable().jumpToCurrentState();
            return;
        }
        // The text is taken out of the builder as a new String here, so later appends to the
        // builder do not change what the view shows.
        String text = object.toString();
        if (textView == null) {
            new StateHolder().clear();
            return;
        }
        textView.setText(text);
    }

    /**
     * ByteBuffer.order changes the order of the passed buffer itself, so the caller's buffer stays
     * in native order afterwards. The float view shares its bytes and starts at the buffer's
     * current position; with 16 bytes remaining it holds 4 floats, and any trailing 1..3 bytes
     * cannot be reached through it.
     */
    public static FloatBuffer toFloatBuffer(ByteBuffer byteBuffer) {
        return byteBuffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    // Hotkey types (1..6) by the name they are saved under.
    public static final String[] HOTKEY_TYPES = {"NONE", "EMOTION", "ITEM", "SKILL", "MACRO", "HOMSKILL", "MERSKILL"};
    // Emotion commands by emotion id.
    public static final String[] EMOTIONS = {"/!", "/?", "/ho", "/lv", "/lv2", "/swt", "/ic", "/an", "/ag", "/$", "/...",
            "/scissors", "/rock", "/paper", "/pif", "/gg", "/omg", "/sry", "/thx", "/wah", "/fsh", "/spin", "/sigh",
            "/dum", "/crwd", "/desp", "/dice", "/hmm", "/no1", "/oops", "/sob", "/ok", "/bzz", "/kis"};

    /** The name of an enum value held as an int (ArrayFactory): its code, as the names are not known. */
    public static String toName(int code) {
        // Example: 7 gives "7", and negative codes keep their sign, so -1 gives "-1".
        return String.valueOf(code);
    }

    /**
     * Index 0 and any value outside 1..6 (negative, or 7 and above) fall back to entry 0, "NONE",
     * so this never throws; 6 gives "MERSKILL".
     */
    public static String typeName(int type) {
        return type > 0 && type < HOTKEY_TYPES.length ? HOTKEY_TYPES[type] : HOTKEY_TYPES[0];
    }

    public static String typeLabel(int type) {
        String name = typeName(type);
        return name.charAt(0) + name.substring(1).toLowerCase(Locale.ROOT);
    }

    /**
     * Returns the EMOTIONS array itself, 34 commands indexed from 0, not a copy; writing into the
     * result changes it for every other caller.
     */
    public static String[] typeNames() {
        return EMOTIONS;
    }

    /**
     * Returns the command unchanged, so the display text is the slash command itself, e.g. "/gg";
     * null passes through as null.
     */
    public static String displayName(String command) {
        return command;
    }

    /** Item pickup results (by the packet's category) as codes (1..9); getMessageId gives each its message (1, 4: got it). */
    public static int[] getCodes() {
        // Makes the same IntEnumValues.of(9) call as buildArray9.
        return buildArray9();
    }

    public static int getMessageId(int code) {
        // Delegates to mapCode7: 1 and 4 give 154, 2 and 7 both give 54, and any code outside 1..9
        // throws NullPointerException rather than returning a default.
        return mapCode7(code);
    }

    // The game menu's entries, 1-based (GameMenuFragment.handleAction refuses 0): the panels of panelName, 1..11.
    public static int[] ids() {
        // Asks IntEnumValues for 11 values, the same count panelName can name; nameOf throws for
        // anything outside 1..11.
        return IntEnumValues.of(11);
    }

    public static String nameOf(int id) {
        // Delegates to panelName: 1 gives "ABILITY", 11 gives "SKILL", and 0 or 12 throws
        // NullPointerException.
        return panelName(id);
    }

    /** Character creation: hair style ids by list position, colour indexes, preview directions by index. */
    public static int[] getHairIds() {
        // Asks ArrayFactory for 32 values, the same count indices() produces.
        return ArrayFactory.values(32);
    }

    public static int[] getIndexes() {
        // Builds a fresh 0..31 array on each call, so callers may reorder or overwrite it without
        // affecting other callers.
        return indices();
    }

    public static int[] getPositions() {
        // Creates a new array on each call holding positions 1..8, counting from 1, unlike the
        // 0-based indices().
        return new int[] {1, 2, 3, 4, 5, 6, 7, 8};
    }

    /** Old character screen: preview directions by angle index, hair colours and values by index. */
    public static int[] angles() {
        // Same content as getPositions and also a new array per call; angle index 0 holds position
        // 1.
        return getPositions();
    }

    public static int[] getHairColors() {
        // Another fresh 0..31 array from indices(), equal in content to getIndexes() but separate
        // from it.
        return indices();
    }

    public static int[] getValues() {
        // Also a separate fresh 0..31 array, so changing it leaves getHairColors and getIndexes
        // untouched.
        return indices();
    }

    // The hotkey index of each of the 4x8 key slots.
    public static int[] indices() {
        // Element i holds i, so element 9 is 9; the loop bound comes from the array length, so
        // resizing the array alone changes the range.
        int[] indices = new int[32];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i;
        }
        return indices;
    }

    // Element ids: neutral, water, earth, fire, wind, poison, holy, shadow, ghost, undead.
    public static int[] elementIds() {
        // These ids are 0-based, one lower than the 1..10 codes elementName accepts; passing 0 to
        // elementName yields the string "null".
        return new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    }

    public static String toLabel(int rank) {
        // Shifts the 0-based rank to 1-based text: rank 0 gives "Position 1" and rank 4 gives
        // "Position 5".
        return "Position " + (rank + 1);
    }

    /**
     * Codes 1..6 name a result; any other code returns the four-letter string "null", not a null
     * reference, so callers cannot test the result against null.
     */
    public static String resultName(int n) {
        switch (n) {
            case 1: {
                return "FAIL";
            }
            case 2: {
                return "SUCCESS";
            }
            case 3: {
                return "FAIL_CONFIGURATION";
            }
            case 4: {
                return "FAIL_DATABASE";
            }
            case 5: {
                return "FAIL_DATE";
            }
            case 6: {
                return "FAIL_BIRTH";
            }
            default: {
                return "null";
            }
        }
    }

    /**
     * Maps a view property name to its ordinal, counting from 1; unknown names throw.
     */
    public static int toResultCode(String name) {
        // A null name stops here with NullPointerException carrying the message "Name is null",
        // before any comparison is made.
        Objects.requireNonNull(name, "Name is null");
        if (name == null) {
            Object value = new Object();
            new ValueBox<>().put(value);
            return -4;
        }
        // Matching is exact and case-sensitive, and runs in a fixed order from 1 upward; the first
        // equal constant wins, so "PADDING" gives 9 and "NUMCOLUMNS" gives 74.
        if (name.equals("NO_VALID")) {
            return 1;
        }
        if (name == null) {
            new LinearLayoutManager()._͎̜̠();
            return -6;
        }
        if (name.equals("ID")) {
            return 2;
        }
        if (name == null) {
            new PendingTask().run();
            return -4;
        }
        if (name.equals("LAYOUT_WIDTH")) {
            return 3;
        }
        if (name == null) {
            new Scheduler().start();
            return 6;
        }
        if (name.equals("LAYOUT_HEIGHT")) {
            return 4;
        }
        if (name == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̤̿̔(state);
            return 7;
        }
        if (name.equals("PADDINGLEFT")) {
            return 5;
        }
        if (name == null) {
            new StateHolder().setIndex(-1);
            return -5;
        }
        if (name.equals("PADDINGRIGHT")) {
            return 6;
        }
        if (name == null) {
            new Counter().setCount(-5);
            return -3;
        }
        if (name.equals("PADDINGTOP")) {
            return 7;
        }
        if (name == null) {
            new TransformGroup().setTranslateY(Float.intBitsToFloat(0xfffffffe));
            return -5;
        }
        if (name.equals("PADDINGBOTTOM")) {
            return 8;
        }
        if (name == null) {
            new TransformGroup().getPivotX();
            return 6;
        }
        if (name.equals("PADDING")) {
            return 9;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPostResumed(activity);
            return 4;
        }
        if (name.equals("LAYOUT_MARGINLEFT")) {
            return 10;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPreStopped(activity);
            return 1;
        }
        if (name.equals("LAYOUT_MARGINRIGHT")) {
            return 11;
        }
        if (name == null) {
            new TransformGroup().setTranslateY(Float.intBitsToFloat(0xfffffffd));
            return -2;
        }
        if (name.equals("LAYOUT_MARGINTOP")) {
            return 12;
        }
        if (name == null) {
            new RootDrawable().getRootAlpha();
            return 3;
        }
        if (name.equals("LAYOUT_MARGINBOTTOM")) {
            return 13;
        }
        if (name == null) {
            new TransformGroup().getGroupName();
            return 1;
        }
        if (name.equals("LAYOUT_MARGIN")) {
            return 14;
        }
        if (name == null) {
            new StateHolder().clear();
            return 6;
        }
        if (name.equals("BACKGROUND")) {
            return 15;
        }
        if (name == null) {
            new Updater().update();
            return 4;
        }
        if (name.equals("ENABLED")) {
            return 16;
        }
        if (name == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̳͎͟(state);
            return 4;
        }
        if (name.equals("SELECTED")) {
            return 17;
        }
        if (name == null) {
            InputFilter[] filters = new InputFilter[1];
            new InputConfig().setFilters(filters);
            return 5;
        }
        if (name.equals("CLICKABLE")) {
            return 18;
        }
        if (name == null) {
            StateListener listener = new StateListener();
            new StateHolder().addListener(listener);
            return 5;
        }
        if (name.equals("SCALEX")) {
            return 19;
        }
        if (name == null) {
            new StateHolder().refresh();
            return -6;
        }
        if (name.equals("SCALEY")) {
            return 20;
        }
        if (name == null) {
            new Scheduler().stop();
            return -1;
        }
        if (name.equals("MINWIDTH")) {
            return 21;
        }
        if (name == null) {
            new LinearLayoutManager()._̈͑̿();
            return -8;
        }
        // Only the spelling "MINHEIGTH" matches here; a caller passing "MINHEIGHT" goes on to the
        // exception at the end.
        if (name.equals("MINHEIGTH")) {
            return 22;
        }
        if (name == null) {
            new StrokePath().setTrimPathOffset(1e-44F);
            return -3;
        }
        if (name.equals("VISIBILITY")) {
            return 23;
        }
        if (name == null) {
            new Notifier().notifyChange();
            return -4;
        }
        if (name.equals("TAG")) {
            return 24;
        }
        if (name == null) {
            new StateHolder().release();
            return -4;
        }
        if (name.equals("TEXT")) {
            return 25;
        }
        if (name == null) {
            new TransformGroup().setTranslateY(Float.MIN_VALUE);
            return -7;
        }
        if (name.equals("TEXTCOLOR")) {
            return 26;
        }
        if (name == null) {
            new Notifier().notifyChange();
            return -3;
        }
        if (name.equals("TEXTCOLORHINT")) {
            return 27;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPreStopped(activity);
            return -4;
        }
        if (name.equals("TEXTSIZE")) {
            return 28;
        }
        if (name == null) {
            new TransformGroup().setScaleX(1e-44F);
            return 2;
        }
        if (name.equals("TEXTSTYLE")) {
            return 29;
        }
        if (name == null) {
            new LinearLayoutManager()._͈̤̝(true);
            return 1;
        }
        if (name.equals("ELLIPSIZE")) {
            return 30;
        }
        if (name == null) {
            new Ticker().tick();
            return 1;
        }
        if (name.equals("MAXLINES")) {
            return 31;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityDestroyed(activity);
            return 1;
        }
        if (name.equals("GRAVITY")) {
            return 32;
        }
        if (name == null) {
            new LayeredDrawable().mutate();
            return -3;
        }
        if (name.equals("EMS")) {
            return 33;
        }
        if (name == null) {
            new AndroidDispatcherFactory().hintOnError();
            return -5;
        }
        if (name.equals("HINT")) {
            return 34;
        }
        if (name == null) {
            new CPtr().getPeer();
            return 2;
        }
        if (name.equals("INPUTTYPE")) {
            return 35;
        }
        if (name == null) {
            new Loader().load();
            return 0;
        }
        if (name.equals("LINES")) {
            return 36;
        }
        if (name == null) {
            new Refresher().refresh();
            return 3;
        }
        if (name.equals("TEXTAPPEARANCE")) {
            return 37;
        }
        if (name == null) {
            Activity activity = new Activity();
            new SessionTracker().onActivityStopped(activity);
            return -2;
        }
        if (name.equals("DRAWABLETOP")) {
            return 38;
        }
        if (name == null) {
            new StateHolder().refresh();
            return 6;
        }
        if (name.equals("DRAWABLEBOTTOM")) {
            return 39;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ScreenTracker().onActivityStopped(activity);
            return 2;
        }
        if (name.equals("DRAWABLELEFT")) {
            return 40;
        }
        if (name == null) {
            new Cleaner().clean();
            return 7;
        }
        if (name.equals("DRAWABLERIGHT")) {
            return 41;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ScreenTracker().onActivityStopped(activity);
            return 0;
        }
        if (name.equals("BUTTON")) {
            return 42;
        }
        if (name == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̧̞͝(state);
            return 1;
        }
        if (name.equals("SRC")) {
            return 43;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPostResumed(activity);
            return 7;
        }
        if (name.equals("SCALETYPE")) {
            return 44;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPostResumed(activity);
            return 6;
        }
        if (name.equals("ADJUSTVIEWBOUNDS")) {
            return 45;
        }
        if (name == null) {
            new StatefulDrawable().mutate();
            return 1;
        }
        if (name.equals("LAYOUT_ABOVE")) {
            return 46;
        }
        if (name == null) {
            new LinearLayoutManager()._̈͑̿();
            return 3;
        }
        if (name.equals("LAYOUT_ALIGNBASELINE")) {
            return 47;
        }
        if (name == null) {
            new TransformGroup().setScaleY(Float.intBitsToFloat(0xfffffff8));
            return 7;
        }
        if (name.equals("LAYOUT_ALIGNBOTTOM")) {
            return 48;
        }
        if (name == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̳͎͟(state);
            return -5;
        }
        if (name.equals("LAYOUT_ALIGNEND")) {
            return 49;
        }
        if (name == null) {
            new RootDrawable().getAlpha();
            return -7;
        }
        if (name.equals("LAYOUT_ALIGNLEFT")) {
            return 50;
        }
        if (name == null) {
            new TransformGroup().setTranslateX(8e-45F);
            return 5;
        }
        if (name.equals("LAYOUT_ALIGNRIGHT")) {
            return 51;
        }
        if (name == null) {
            new TransformGroup().getRotation();
            return -6;
        }
        if (name.equals("LAYOUT_ALIGNSTART")) {
            return 52;
        }
        if (name == null) {
            Object value = new Object();
            new Registry().register(value);
            return 6;
        }
        if (name.equals("LAYOUT_ALIGNTOP")) {
            return 53;
        }
        if (name == null) {
            new TransformGroup().getTranslateX();
            return 2;
        }
        if (name.equals("LAYOUT_ALIGNWITHPARENTIFMISSING")) {
            return 54;
        }
        if (name == null) {
            new Updater().update();
            return 5;
        }
        if (name.equals("LAYOUT_BELOW")) {
            return 55;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPrePaused(activity);
            return -1;
        }
        if (name.equals("LAYOUT_RULE")) {
            return 56;
        }
        if (name == null) {
            new StrokePath().setFillColor(-3);
            return -6;
        }
        if (name.equals("LAYOUT_ALIGNPARENTBOTTOM")) {
            return 57;
        }
        if (name == null) {
            new Scheduler().start();
            return 4;
        }
        if (name.equals("LAYOUT_ALIGNPARENTEND")) {
            return 58;
        }
        if (name == null) {
            new StrokePath().getStrokeWidth();
            return 4;
        }
        if (name.equals("LAYOUT_ALIGNPARENTLEFT")) {
            return 59;
        }
        if (name == null) {
            new Notifier().notifyChange();
            return -4;
        }
        if (name.equals("LAYOUT_ALIGNPARENTRIGHT")) {
            return 60;
        }
        if (name == null) {
            new InputConfig().setFlag(false);
            return 4;
        }
        if (name.equals("LAYOUT_ALIGNPARENTSTART")) {
            return 61;
        }
        if (name == null) {
            new Initializer().init();
            return 2;
        }
        if (name.equals("LAYOUT_ALIGNPARENTTOP")) {
            return 62;
        }
        if (name == null) {
            new StateHolder().setIndex(-1);
            return -6;
        }
        if (name.equals("LAYOUT_CENTERHORIZONTAL")) {
            return 63;
        }
        if (name == null) {
            new RootDrawable().setRootAlpha(0);
            return 6;
        }
        if (name.equals("LAYOUT_CENTERINPARENT")) {
            return 64;
        }
        if (name == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̧̞͝(state);
            return -4;
        }
        if (name.equals("LAYOUT_CENTERVERTICAL")) {
            return 65;
        }
        if (name == null) {
            new StrokePath().getFillAlpha();
            return 7;
        }
        if (name.equals("LAYOUT_TOENDOF")) {
            return 66;
        }
        if (name == null) {
            Activity activity = new Activity();
            new SessionTracker().onActivityStopped(activity);
            return 7;
        }
        if (name.equals("LAYOUT_TOLEFTOF")) {
            return 67;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPreStopped(activity);
            return -1;
        }
        if (name.equals("LAYOUT_TORIGHTOF")) {
            return 68;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPaused(activity);
            return 7;
        }
        if (name.equals("LAYOUT_TOSTARTOF")) {
            return 69;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ScreenTracker().onActivityStopped(activity);
            return -3;
        }
        if (name.equals("LAYOUT_GRAVITY")) {
            return 70;
        }
        if (name == null) {
            Bundle bundle = new Bundle();
            new ComponentActivity().onCreate(bundle);
            return -5;
        }
        if (name.equals("LAYOUT_WEIGHT")) {
            return 71;
        }
        if (name == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPrePaused(activity);
            return 7;
        }
        if (name.equals("SUM_WEIGHT")) {
            return 72;
        }
        if (name == null) {
            new TransformGroup().setTranslateY(Float.MIN_VALUE);
            return 1;
        }
        if (name.equals("ORIENTATION")) {
            return 73;
        }
        if (name == null) {
            new RootDrawable().setAlpha(7e-45F);
            return -2;
        }
        if (name.equals("NUMCOLUMNS")) {
            return 74;
        }
        // A name matching none of the 74 constants, such as "id" or "Padding", ends here with
        // IllegalArgumentException whose message ends with that name.
        if ("No enum constant com.roworkshop.andro.c_interface_property.NAME." != null) {
            throw new IllegalArgumentException("No enum constant com.roworkshop.andro.c_interface_property.NAME."
                    .concat(name));
        }
        new AndroidDispatcherFactory().getLoadPriority();
        return -5;
    }

    /**
     * Delegates to IntEnumValues.of with 8; buildArray8Copy and buildArray8Other make the same
     * call.
     */
    public static int[] buildArray8() {
        return IntEnumValues.of(8);
    }

    public static int[] buildArray8Copy() {
        return IntEnumValues.of(8);
    }

    /**
     * Codes 1..31, with 1 as "NONE" and 26..31 as the pairs that DUAL splits into hands; other
     * codes give the string "null". weaponTypeNameChecked has the same table but throws instead.
     */
    public static String weaponTypeName(int n) {
        switch (n) {
            case 1: {
                return "NONE";
            }
            case 2: {
                return "SHORTSWORD";
            }
            case 3: {
                return "SWORD";
            }
            case 4: {
                return "TWOHANDSWORD";
            }
            case 5: {
                return "SPEAR";
            }
            case 6: {
                return "TWOHANDSPEAR";
            }
            case 7: {
                return "AXE";
            }
            case 8: {
                return "TWOHANDAXE";
            }
            case 9: {
                return "MACE";
            }
            case 10: {
                return "TWOHANDMACE";
            }
            case 11: {
                return "ROD";
            }
            case 12: {
                return "BOW";
            }
            case 13: {
                return "KNUKLE";
            }
            case 14: {
                return "INSTRUMENT";
            }
            case 15: {
                return "WHIP";
            }
            case 16: {
                return "BOOK";
            }
            case 17: {
                return "CATARRH";
            }
            case 18: {
                return "WPCLASS_GUN_HANDGUN";
            }
            case 19: {
                return "WPCLASS_GUN_RIFLE";
            }
            case 20: {
                return "WPCLASS_GUN_GATLING";
            }
            case 21: {
                return "WPCLASS_GUN_SHOTGUN";
            }
            case 22: {
                return "WPCLASS_GUN_GRANADE";
            }
            case 23: {
                return "WPCLASS_SYURIKEN";
            }
            case 24: {
                return "WPCLASS_TWOHANDROD";
            }
            case 25: {
                return "WPCLASS_LAST";
            }
            case 26: {
                return "SHORTSWORD_SHORTSWORD";
            }
            case 27: {
                return "SWORD_SWORD";
            }
            case 28: {
                return "AXE_AXE";
            }
            case 29: {
                return "SHORTSWORD_SWORD";
            }
            case 30: {
                return "SHORTSWORD_AXE";
            }
            case 31: {
                return "SWORD_AXE";
            }
            default: {
                return "null";
            }
        }
    }

    /**
     * Fixed lookup for 1..5: 1 gives 2595 and 5 gives 2700. The values do not rise with the code,
     * since 2 gives 2631 and 3 gives 2630. Any other code reaches throw null, which raises
     * NullPointerException.
     */
    public static int mapCode1(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n == 5) {
                            return 2700;
                        }
                        throw null;
                    }
                    return 2698;
                }
                return 2630;
            }
            return 2631;
        }
        return 2595;
    }

    /**
     * buildArray10 and buildArray10Alt make the identical IntEnumValues.of(10) call.
     */
    public static int[] buildArray10() {
        return IntEnumValues.of(10);
    }

    public static int[] buildArray10Alt() {
        return IntEnumValues.of(10);
    }

    public static int[] buildArray14() {
        return IntEnumValues.of(14);
    }

    /**
     * Uses ArrayFactory, while every other buildArray method uses IntEnumValues.
     */
    public static int[] buildArray11() {
        return ArrayFactory.values(11);
    }

    /**
     * Shares codes 1..4 with resultName, but here 5 and 6 name guild and party failures instead of
     * date and birth ones; other codes give the string "null".
     */
    public static String resultNameGuild(int n) {
        switch (n) {
            case 1: {
                return "FAIL";
            }
            case 2: {
                return "SUCCESS";
            }
            case 3: {
                return "FAIL_CONFIGURATION";
            }
            case 4: {
                return "FAIL_DATABASE";
            }
            case 5: {
                return "FAIL_GUILD";
            }
            case 6: {
                return "FAIL_PARTY";
            }
            default: {
                return "null";
            }
        }
    }

    /**
     * getCodes returns the result of this same call.
     */
    public static int[] buildArray9() {
        return IntEnumValues.of(9);
    }

    /**
     * Lookup for 1..5: 1 gives 2588, 3 gives 2604 and 5 gives 2600; other codes throw
     * NullPointerException via throw null.
     */
    public static int mapCode2(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n == 5) {
                            return 2600;
                        }
                        throw null;
                    }
                    return 2599;
                }
                return 2604;
            }
            return 2598;
        }
        return 2588;
    }

    /**
     * Gives the right-hand weapon type and matches getWeaponKind for every nonzero code. The
     * switch runs on index - 1: index 26, 29 or 30 gives 2, and 27 or 31 gives 3. Any other
     * nonzero index comes back unchanged, so 12 stays 12. Index 0 throws NullPointerException,
     * where getWeaponKind(0) returns 0.
     */
    public static final int remapType(int index) {
        if (index != 0) {
            switch (index - 1) {
                default: {
                    return index;
                }
                case 25: 
                case 28: 
                case 29: {
                    return 2;
                }
                case 26: 
                case 30: {
                    return 3;
                }
                // Index 28 lands on this empty case and leaves the switch for the final return 7,
                // the AXE of AXE_AXE.
                case 27: 
            }
        } else {
            throw null;
        } return 7;
    }

    /**
     * Code 1 gives 0, unlike every other mapCode lookup, and 2..5 give 2455, 2457, 2466 and 2490;
     * other codes throw NullPointerException.
     */
    public static int mapCode3(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n == 5) {
                            return 2490;
                        }
                        throw null;
                    }
                    return 2466;
                }
                return 2457;
            }
            return 2455;
        }
        return 0;
    }

    /**
     * Three codes: 1 gives FEMALE, 2 gives MALE and 3 gives SERVER; anything else returns the
     * string "null".
     */
    public static String genderName(int n) {
        switch (n) {
            case 1: {
                return "FEMALE";
            }
            case 2: {
                return "MALE";
            }
            case 3: {
                return "SERVER";
            }
            default: {
                return "null";
            }
        }
    }

    /**
     * Maps 1..4 to 0..3 and 5..10 to 9..14, so results 4..8 never occur; for example, 5 gives 9
     * and 10 gives 14. Codes outside 1..10 throw NullPointerException.
     */
    public static int slotIndex(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            if (n != 6) {
                                if (n != 7) {
                                    if (n != 8) {
                                        if (n != 9) {
                                            if (n == 10) {
                                                return 14;
                                            }
                                            throw null;
                                        }
                                        return 13;
                                    }
                                    return 12;
                                }
                                return 11;
                            }
                            return 10;
                        }
                        return 9;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * 1..5 give NONE, GUARD, BUCKLER, SHIELD and MIRRORSHIELD in that order; other codes throw
     * NullPointerException.
     */
    public static String shieldName(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n == 5) {
                            return "MIRRORSHIELD";
                        }
                        throw null;
                    }
                    return "SHIELD";
                }
                return "BUCKLER";
            }
            return "GUARD";
        }
        return "NONE";
    }

    /**
     * Display titles for 1..11 in the same order as panelName's keys: 3 gives "Chat" where
     * panelName gives "CHAT", and 5 gives "Inventory" where it gives "ITEMS". Codes outside 1..11
     * throw NullPointerException.
     */
    public static String tabName(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            if (n != 6) {
                                if (n != 7) {
                                    if (n != 8) {
                                        if (n != 9) {
                                            if (n != 10) {
                                                if (n == 11) {
                                                    return "Skills";
                                                }
                                                throw null;
                                            }
                                            return "Status";
                                        }
                                        return "Rodex";
                                    }
                                    return "Quests";
                                }
                                return "Profile";
                            }
                            return "Options";
                        }
                        return "Inventory";
                    }
                    return "Equipment";
                }
                return "Chat";
            }
            return "Bank";
        }
        return "Abilities";
    }

    /**
     * Codes 1..36 run from "NONE" at 1 to "MAX" at 36; other codes give the string "null".
     */
    public static String effectName(int n) {
        switch (n) {
            case 1: {
                return "NONE";
            }
            case 2: {
                return "_2DTEXTURE";
            }
            case 3: {
                return "_2DTEXTURE_BOTTOM";
            }
            case 4: {
                return "_2DQUAD";
            }
            case 5: {
                return "_3DCROSSTEXTURE";
            }
            case 6: {
                return "_3DTEXTURE";
            }
            case 7: {
                return "CLOUD";
            }
            case 8: {
                return "_3DTEXTURE_BOTTOM";
            }
            case 9: {
                return "LOCKON";
            }
            case 10: {
                return "GROUNDSCOPE";
            }
            case 11: {
                return "_3DQUADHORN";
            }
            case 12: {
                return "CIRCLE";
            }
            case 13: {
                return "RING";
            }
            case 14: {
                return "_2DFLASH";
            }
            case 15: {
                return "SLASH1";
            }
            case 16: {
                return "_3DCIRCLE";
            }
            case 17: {
                return "_3DRING";
            }
            case 18: {
                return "_3DCYLINDER";
            }
            case 19: {
                return "_3DSPHERE";
            }
            case 20: {
                return "_3DHALFSPHERE";
            }
            case 21: {
                return "_3DPARTICLE";
            }
            case 22: {
                return "_3DPARTICLEROLL";
            }
            case 23: {
                return "_3DPARTICLEGRAVITY";
            }
            case 24: {
                return "_3DPARTICLESPLINE";
            }
            case 25: {
                return "TRIPLEATTACK";
            }
            case 26: {
                return "RECT_UP";
            }
            case 27: {
                return "RECT_UP_D";
            }
            case 28: {
                return "GRANDCROSS";
            }
            case 29: {
                return "GI1";
            }
            case 30: {
                return "GI3";
            }
            case 31: {
                return "_3DCASTING";
            }
            case 32: {
                return "HEAL";
            }
            case 33: {
                return "HEAL2";
            }
            case 34: {
                return "WIND";
            }
            case 35: {
                return "HITLINE";
            }
            case 36: {
                return "MAX";
            }
            default: {
                return "null";
            }
        }
    }

    /**
     * 1, 2 and 3 give the consecutive values 2592, 2593 and 2594; other codes throw
     * NullPointerException.
     */
    public static int mapCode4(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    return 2594;
                }
                throw null;
            }
            return 2593;
        }
        return 2592;
    }

    /**
     * 1 gives USER, 2 gives NOTICE and 3 gives RETURN; any other code throws NullPointerException
     * rather than returning "null".
     */
    public static String channelName(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    return "RETURN";
                }
                throw null;
            }
            return "NOTICE";
        }
        return "USER";
    }

    /**
     * 1, 2 and 3 give 2589, 2590 and 2591, directly below mapCode4's 2592..2594; other codes throw
     * NullPointerException.
     */
    public static int mapCode5(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    return 2591;
                }
                throw null;
            }
            return 2590;
        }
        return 2589;
    }

    /**
     * 1..7 run from NPCSHOP_BUYFROMNPC to NPCMARKET; unknown codes return the string "null"
     * instead of throwing.
     */
    public static String shopName(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            if (n != 6) {
                                if (n == 7) {
                                    return "NPCMARKET";
                                }
                                return "null";
                            }
                            return "AUTOBUY";
                        }
                        return "CHANGE_MATERIAL";
                    }
                    return "CASHSHOP";
                }
                return "VENDING";
            }
            return "NPCSHOP_SELLTONPC";
        }
        return "NPCSHOP_BUYFROMNPC";
    }

    /**
     * Codes 1, 6 and 8 give 65535 (0x00FFFF), while 2, 3, 4, 5, 7, 9 and 10 give 0xFF0000. Code 1
     * skips the switch, and the empty case 6 falls out of it, so both reach the shared final
     * return. Any code outside 1..10 throws NullPointerException.
     */
    public static int colorFor(int n) {
        if (n != 1) {
            switch (n) {
                default: {
                    throw null;
                }
                case 10: {
                    return 0xFF0000;
                }
                case 9: {
                    return 0xFF0000;
                }
                case 8: {
                    return 65535;
                }
                case 7: {
                    return 0xFF0000;
                }
                case 3: {
                    return 0xFF0000;
                }
                case 2: {
                    return 0xFF0000;
                }
                case 5: {
                    return 0xFF0000;
                }
                case 4: {
                    return 0xFF0000;
                }
                case 6: 
            }
        }
        return 65535;
    }

    /**
     * Computes n * n2 + n3 + n4 in int arithmetic, so combine(3, 8, 2, 1) gives 27. Large products
     * wrap around silently instead of throwing.
     */
    public static int combine(int n, int n2, int n3, int n4) {
        return n * n2 + n3 + n4;
    }

    /**
     * Makes the same IntEnumValues.of(9) call as buildArray9 and getCodes.
     */
    public static int[] buildArray9Alt() {
        return IntEnumValues.of(9);
    }

    public static int[] buildArray8Other() {
        return IntEnumValues.of(8);
    }

    /**
     * 1..10 run from NEUTRAL to UNDEAD; 0 and other codes give the string "null".
     */
    public static String elementName(int n) {
        switch (n) {
            case 1: {
                return "NEUTRAL";
            }
            case 2: {
                return "WATER";
            }
            case 3: {
                return "EARTH";
            }
            case 4: {
                return "FIRE";
            }
            case 5: {
                return "WIND";
            }
            case 6: {
                return "POISON";
            }
            case 7: {
                return "HOLY";
            }
            case 8: {
                return "DARK";
            }
            case 9: {
                return "GHOST";
            }
            case 10: {
                return "UNDEAD";
            }
            default: {
                return "null";
            }
        }
    }

    /**
     * 1, 2 and 3 give 55, 56 and 57, and 4..10 give 222, 1941, 2918, 3555, 3556, 3558 and 3557, so
     * 9 and 10 are not in ascending order. Case 1 is empty and falls to the final return 55. Codes
     * outside 1..10 throw NullPointerException.
     */
    public static int mapCode6(int n) {
        switch (n) {
            default: {
                throw null;
            }
            case 10: {
                return 3557;
            }
            case 9: {
                return 3558;
            }
            case 8: {
                return 3556;
            }
            case 7: {
                return 3555;
            }
            case 6: {
                return 2918;
            }
            case 5: {
                return 1941;
            }
            case 4: {
                return 222;
            }
            case 3: {
                return 57;
            }
            case 2: {
                return 56;
            }
            case 1: 
        }
        return 55;
    }

    /**
     * Same 31 names as weaponTypeName, but codes outside 1..31 throw NullPointerException instead
     * of returning "null".
     */
    public static String weaponTypeNameChecked(int n) {
        switch (n) {
            case 1: {
                return "NONE";
            }
            case 2: {
                return "SHORTSWORD";
            }
            case 3: {
                return "SWORD";
            }
            case 4: {
                return "TWOHANDSWORD";
            }
            case 5: {
                return "SPEAR";
            }
            case 6: {
                return "TWOHANDSPEAR";
            }
            case 7: {
                return "AXE";
            }
            case 8: {
                return "TWOHANDAXE";
            }
            case 9: {
                return "MACE";
            }
            case 10: {
                return "TWOHANDMACE";
            }
            case 11: {
                return "ROD";
            }
            case 12: {
                return "BOW";
            }
            case 13: {
                return "KNUKLE";
            }
            case 14: {
                return "INSTRUMENT";
            }
            case 15: {
                return "WHIP";
            }
            case 16: {
                return "BOOK";
            }
            case 17: {
                return "CATARRH";
            }
            case 18: {
                return "WPCLASS_GUN_HANDGUN";
            }
            case 19: {
                return "WPCLASS_GUN_RIFLE";
            }
            case 20: {
                return "WPCLASS_GUN_GATLING";
            }
            case 21: {
                return "WPCLASS_GUN_SHOTGUN";
            }
            case 22: {
                return "WPCLASS_GUN_GRANADE";
            }
            case 23: {
                return "WPCLASS_SYURIKEN";
            }
            case 24: {
                return "WPCLASS_TWOHANDROD";
            }
            case 25: {
                return "WPCLASS_LAST";
            }
            case 26: {
                return "SHORTSWORD_SHORTSWORD";
            }
            case 27: {
                return "SWORD_SWORD";
            }
            case 28: {
                return "AXE_AXE";
            }
            case 29: {
                return "SHORTSWORD_SWORD";
            }
            case 30: {
                return "SHORTSWORD_AXE";
            }
            case 31: {
                return "SWORD_AXE";
            }
            default: {
                throw null;
            }
        }
    }

    /**
     * The count 31 equals the number of codes weaponTypeName names.
     */
    public static int[] buildArray31() {
        return IntEnumValues.of(31);
    }

    /**
     * Reached through getMessageId. Case 1 is empty and falls past the switch to return 154, the
     * same value as 4; 2 and 7 both give 54. Codes outside 1..9 throw NullPointerException.
     */
    public static int mapCode7(int n) {
        switch (n) {
            default: {
                throw null;
            }
            case 9: {
                return 3023;
            }
            case 8: {
                return 1419;
            }
            case 7: {
                return 54;
            }
            case 6: {
                return 280;
            }
            case 5: {
                return 221;
            }
            case 4: {
                return 154;
            }
            case 3: {
                return 53;
            }
            case 2: {
                return 54;
            }
            case 1: 
        }
        return 154;
    }

    /**
     * Three-code variant in which 3 means FAIL_DATABASE, whereas resultName uses 3 for
     * FAIL_CONFIGURATION and 4 for FAIL_DATABASE; codes other than 1..3 give the string "null".
     */
    public static String shortResultName(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    return "null";
                }
                return "FAIL_DATABASE";
            }
            return "SUCCESS";
        }
        return "FAIL";
    }

    /**
     * 1 gives LEFT, 2 gives RIGHT and 3 gives UP; there is no fourth code, and anything else gives
     * the string "null".
     */
    public static String directionName(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    return "UP";
                }
                return "null";
            }
            return "RIGHT";
        }
        return "LEFT";
    }

    /**
     * 1..6 run from GAMEMENU to MERC; other codes throw NullPointerException, while menuNameShort
     * returns "null" for them.
     */
    public static String menuName(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            if (n == 6) {
                                return "MERC";
                            }
                            throw null;
                        }
                        return "HOMUN";
                    }
                    return "EMOTION";
                }
                return "SKILL";
            }
            return "ITEM";
        }
        return "GAMEMENU";
    }

    /**
     * Uppercase keys for the 11 menu entries, 1 ABILITY through 11 SKILL; nameOf reaches this, and
     * codes outside 1..11 throw NullPointerException.
     */
    public static String panelName(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            if (n != 6) {
                                if (n != 7) {
                                    if (n != 8) {
                                        if (n != 9) {
                                            if (n != 10) {
                                                if (n == 11) {
                                                    return "SKILL";
                                                }
                                                throw null;
                                            }
                                            return "STATUS";
                                        }
                                        return "RODEX";
                                    }
                                    return "QUEST";
                                }
                                return "PROFILE";
                            }
                            return "OPTION";
                        }
                        return "ITEMS";
                    }
                    return "EQUIP";
                }
                return "CHAT";
            }
            return "BANK";
        }
        return "ABILITY";
    }

    /**
     * Same six names as menuName but without throwing: 0 or 7 gives the string "null".
     */
    public static String menuNameShort(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            if (n == 6) {
                                return "MERC";
                            }
                            return "null";
                        }
                        return "HOMUN";
                    }
                    return "EMOTION";
                }
                return "SKILL";
            }
            return "ITEM";
        }
        return "GAMEMENU";
    }

    /**
     * Gives the left-hand type and matches getShieldKind for every nonzero code. The switch runs
     * on n - 1: n of 28, 30 or 31 gives 7, and 27 or 29 gives 3. n = 26 falls out of the switch to
     * return 2, and any other nonzero n gives 0. n = 0 throws NullPointerException, where
     * getShieldKind(0) returns 0.
     */
    public static final int remapCategory(int n) {
        if (n != 0) {
            switch (n - 1) {
                default: {
                    return 0;
                }
                case 27: 
                case 29: 
                case 30: {
                    return 7;
                }
                case 26: 
                case 28: {
                    return 3;
                }
                case 25: 
            }
        } else {
            throw null;
        } return 2;
    }
    /** The eight facings (1..8) in turning order. */
    public static int[] getTable() { return ArrayFactory.values(8); }
    /**
     * Makes the same ArrayFactory.values(8) call as getTable.
     */
    public static int[] kinds() { return ArrayFactory.values(8); }
    /**
     * Allocates no new storage: like asFloatBuffer and asFloats, it returns a float view over the
     * given bytes and switches that buffer to native order.
     */
    public static FloatBuffer allocate(ByteBuffer b) { return toFloatBuffer(b); }
    public static FloatBuffer asFloatBuffer(ByteBuffer b) { return toFloatBuffer(b); }
    public static FloatBuffer asFloats(ByteBuffer b) { return toFloatBuffer(b); }
    /** Dual-wield weapon types 26..31 (see weaponTypeName): the right hand's type, and the left hand's (0 when single). */
    private static final int[][] DUAL = {{2, 2}, {3, 3}, {7, 7}, {2, 3}, {2, 7}, {3, 7}};
    /**
     * Codes 26..31 index DUAL from 0, so 29 gives DUAL[3][0] = 2, and weaponTypeName(2) is
     * SHORTSWORD, the first half of SHORTSWORD_SWORD. Any other code, including 0 and negatives,
     * returns itself.
     */
    public static int getWeaponKind(int code) { return code >= 26 && code <= 31 ? DUAL[code - 26][0] : code; }
    /**
     * Reads the second column of DUAL for 26..31: 30 gives 7, the AXE of SHORTSWORD_AXE. Every
     * code outside 26..31 gives 0.
     */
    public static int getShieldKind(int code) { return code >= 26 && code <= 31 ? DUAL[code - 26][1] : 0; }
    /**
     * Uses the same table as weaponTypeName, so unknown codes come back as the string "null".
     */
    public static String weaponLabel(int code) { return weaponTypeName(code); }
    /**
     * Builds the message from weaponTypeName, so an unknown code logs the text "null" rather than
     * the number.
     */
    public static void reportMissing(int code) { Logger.warn("no sprite for weapon type " + weaponTypeName(code)); }
    /**
     * Logs the raw number rather than a name, so 0 logs "shield type 0".
     */
    public static void noteShield(int code) { Logger.log("shield type " + code); }
    /**
     * Returns the index unchanged, including negative values.
     */
    public static int map(int index) { return index; }
    /**
     * Only an Integer key is unboxed; null, Long, String and every other type give 0, so mapId(5L)
     * returns 0 while mapId(5) returns 5.
     */
    public static int mapId(Object key) { return key instanceof Integer ? (Integer) key : 0; }
}
