/*
 * Builds and lays out a character-select screen on top of the CharSelectPager base. initViews
 * looks up every view in ClientMain.activity and picks an integer scale from 3 down to 1 that fits
 * the info panel and back button on the display. Every bitmap size, margin, padding and pixel text
 * size is multiplied by that scale, and a paged grid of slots is sized to the width left beside
 * the info panel. initViews must run before refreshPages or updateSlots, because it creates the
 * page adapter those methods notify. Slot, character and image loads are wrapped in task objects
 * that hold this fragment and are enqueued on ClientMain.taskQueue, not run here.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * Holds view references, layout state and a large set of bitmaps for the select screen. Most
 * bitmaps are read by field initializers, so creating an instance loads them all before initViews
 * runs.
 */
public final class CharacterSelectFragment extends CharSelectPager {

    public boolean loaded = false;
    public boolean refreshed = false;
    public boolean enabled = true;

    public boolean pendingRefresh = false;

    /**
     * Background image view behind the info panel. initViews gives it the info bitmap as
     * background and margins of 2 * scale on every side.
     */
    public ImageView infoBg;
    /**
     * Info panel sized to exactly infoImage * scale. That width is also subtracted from the
     * display width when the slot grid's column count is computed.
     */
    public RelativeLayout info;
    public SelectListener selectListener;
    /**
     * Entry button of the deletion flow, made visible at setup. Its topMargin of 297 * scale is
     * the same one dontDeleteButton gets, so the two occupy one spot.
     */
    public Button deletionButton;
    /**
     * Confirms deletion. It starts GONE and sits lower, at topMargin 325 * scale.
     */
    public Button deleteButton;
    /**
     * Cancels deletion. It starts GONE at the same position as deletionButton and reuses the very
     * StateListDrawable object assigned to deletionButton.
     */
    public Button dontDeleteButton;
    public Button startGameButton;
    public View loadingView;
    public View emptyView;
    public View contentView;
    public SlotAdapter adapter;
    public short anchor;
    public Bitmap baseBitmap;
    public Bitmap classBitmap;
    public Bitmap classDisabledBitmap;
    public Bitmap classFocusBitmap;
    public boolean collapsed;
    public int colorIndex;
    public Bitmap defaultBitmap;
    public int direction;
    public boolean expanded;
    public boolean flag;
    public boolean flag2;
    public int index;
    public Bitmap jobBitmap;
    public Bitmap jobDisabledBitmap;
    public Bitmap jobFocusBitmap;
    public int leftMargin;
    public View loadingStarted;
    public boolean male;
    public int mode;
    public Bitmap nameBitmap;
    public Bitmap nameDisabledBitmap;
    public Bitmap nameFocusBitmap;
    public short offset;
    public int padding;
    public int page;
    public int pageIndex;
    public Bitmap pictureBitmap;
    public Bitmap pictureBitmap2;
    public Bitmap pictureDisabledBitmap;
    public Bitmap pictureFocusBitmap;
    public boolean pictureSelected;
    public Bitmap portraitBitmap;
    public boolean portraitSelected;
    public boolean reversed;
    public int rightMargin;
    public Bitmap rightSelectorBitmap;
    public Bitmap rightSelectorBitmap2;
    public Bitmap rightSelectorDisabledBitmap;
    public Bitmap rightSelectorFocusBitmap;
    public boolean rightSelectorSelected;
    public long serverTime;
    public boolean showAll;
    public Bitmap sideBitmap;
    public Bitmap sideFrameBitmap;
    public Bitmap sideFrameDisabledBitmap;
    public Bitmap sideFrameFocusBitmap;
    public Bitmap sidePressedBitmap;
    public boolean sideSelected;
    public int state;

    /**
     * Pages of the slot grid. initViews sizes it to whole slot bitmaps times columns and rows,
     * then installs pageAdapter and a PageCounterListener on it.
     */
    public ViewPager2 viewPager;
    public TextView   charactersTitle;
    public TextView   charactersPage;
    /**
     * Created only in initViews. refreshPages and updateSlots both notify it, so both need
     * initViews to have reached adapter creation first.
     */
    public CharacterPageAdapter pageAdapter;

    public short selectedSlot = 0;

    public int columns = 2;
    public int selectedPosition = 0;
    public int scrollOffset = 0;
    public int step = 1;
    public int lastIndex = 0;
    public int pageCount;
    /**
     * Multiplier for every pixel dimension in the layout. initViews always resets it to 3 and
     * lowers it to 2 or 1, so after setup it never holds the default 5.
     */
    public int scale = 5;

    public GridAdapter gridAdapter;
    public HairStyleAdapter hairStyleAdapter;

    public ArrayList<HairStyle> hairStyles = new ArrayList<HairStyle>();
    public ArrayList<CharacterData> characters = new ArrayList<CharacterData>();

    /**
     * Each GameHud.loadBitmap call runs once per instance at construction. initViews checks
     * several of these bitmaps for null and stops setup at the first one that is missing.
     */
    public Bitmap slotNormal  = GameHud.loadBitmap("select_character_ver3\\img_slot_normal.bmp");
    public Bitmap slotOver    = GameHud.loadBitmap("select_character_ver3\\img_slot_over.bmp");
    public Bitmap slotPress   = GameHud.loadBitmap("select_character_ver3\\img_slot_press.bmp");
    /**
     * Eight selection frames, indexed 0 to 7 in the order of their file suffixes.
     */
    public Bitmap[] slotSelectBitmaps = {
            GameHud.loadBitmap("select_character_ver3\\img_slot_select0.bmp"),
            GameHud.loadBitmap("select_character_ver3\\img_slot_select1.bmp"),
            GameHud.loadBitmap("select_character_ver3\\img_slot_select2.bmp"),
            GameHud.loadBitmap("select_character_ver3\\img_slot_select3.bmp"),
            GameHud.loadBitmap("select_character_ver3\\img_slot_select4.bmp"),
            GameHud.loadBitmap("select_character_ver3\\img_slot_select5.bmp"),
            GameHud.loadBitmap("select_character_ver3\\img_slot_select6.bmp"),
            GameHud.loadBitmap("select_character_ver3\\img_slot_select7.bmp")
    };
    /**
     * The slot2 set is what updateSlots turns into the normal, over and press states of the slot
     * at selectedIndex.
     */
    public Bitmap slot2Normal = GameHud.loadBitmap("select_character_ver3\\img_slot2_normal.bmp");
    public Bitmap slot2Over   = GameHud.loadBitmap("select_character_ver3\\img_slot2_over.bmp");
    public Bitmap slot2Press  = GameHud.loadBitmap("select_character_ver3\\img_slot2_press.bmp");
    /**
     * Fifth drawable passed to createStateList in updateSlots, after the lock drawable.
     */
    public Bitmap slot2Select = GameHud.loadBitmap("select_character_ver3\\img_slot2_select.bmp");
    /**
     * Fourth drawable in updateSlots' state list, between press and select.
     */
    public Bitmap slotLock    = GameHud.loadBitmap("select_character_ver3\\img_slot_lock.bmp");

    /**
     * Loaded through loadStatusIcon with a full path and a bare file name, unlike the others. It
     * becomes backgroundPanel's background in initViews.
     */
    public Bitmap bgBack     = GameHud.loadStatusIcon("select_character_ver3\\bg_back1.tga", "bg_back1.tga");
    /**
     * Governs the scale search, the info panel size and the grid height. The grid's row count is
     * this bitmap's height divided by the slot height minus 5.
     */
    public Bitmap infoImage  = GameHud.loadBitmap("select_character_ver3\\img_info.bmp");

    /**
     * One trio backs the deletion, delete and keep buttons. Their sizes are also taken from
     * btInfoNormal, so all three buttons match.
     */
    public Bitmap btInfoNormal = GameHud.loadBitmap("select_character_ver3\\bt_info_normal.bmp");
    public Bitmap btInfoOver   = GameHud.loadBitmap("select_character_ver3\\bt_info_over.bmp");
    public Bitmap btInfoPress  = GameHud.loadBitmap("select_character_ver3\\bt_info_press.bmp");

    /**
     * The off bitmap fills both the first and the fourth drawable of the start button's state list
     * and sets that button's size.
     */
    public Bitmap btGameStartOff   = GameHud.loadBitmap("select_character_ver3\\bt_gamestart_off.bmp");
    public Bitmap btGameStartOver  = GameHud.loadBitmap("select_character_ver3\\bt_gamestart_over.bmp");
    public Bitmap btGameStartPress = GameHud.loadBitmap("select_character_ver3\\bt_gamestart_press.bmp");

    /**
     * Back button bitmaps. The normal bitmap's height times scale is also reserved from the
     * available height during the scale search.
     */
    public Bitmap btClose2Normal = GameHud.loadBitmap("select_character_ver3\\bt_close2_normal.bmp");
    public Bitmap btClose2Over   = GameHud.loadBitmap("select_character_ver3\\bt_close2_over.bmp");
    public Bitmap btClose2Press  = GameHud.loadBitmap("select_character_ver3\\bt_close2_press.bmp");

    public Bitmap makeBg    = GameHud.loadBitmap("make_character_ver2\\bg_makebg.bmp");
    public Bitmap humanOff  = GameHud.loadBitmap("make_character_ver2\\img_human_off.bmp");
    public Bitmap humanOn   = GameHud.loadBitmap("make_character_ver2\\img_human_on.bmp");
    public Bitmap doramOff  = GameHud.loadBitmap("make_character_ver2\\img_doram_off.bmp");
    public Bitmap doramOn   = GameHud.loadBitmap("make_character_ver2\\img_doram_on.bmp");

    public Bitmap btMakeNormal = GameHud.loadBitmap("make_character_ver2\\bt_make_normal.bmp");
    public Bitmap btMakeOver   = GameHud.loadBitmap("make_character_ver2\\bt_make_over.bmp");
    public Bitmap btMakePress  = GameHud.loadBitmap("make_character_ver2\\bt_make_press.bmp");

    public Bitmap btCloseNormal = GameHud.loadBitmap("make_character_ver2\\bt_close_normal.bmp");
    public Bitmap btCloseOver   = GameHud.loadBitmap("make_character_ver2\\bt_close_over.bmp");
    public Bitmap btClosePress  = GameHud.loadBitmap("make_character_ver2\\bt_close_press.bmp");

    public Bitmap btMaleOff    = GameHud.loadBitmap("make_character_ver2\\bt_male_off.bmp");
    public Bitmap btMaleOver   = GameHud.loadBitmap("make_character_ver2\\bt_male_over.bmp");
    public Bitmap btMalePress  = GameHud.loadBitmap("make_character_ver2\\bt_male_press.bmp");
    public Bitmap btMaleOn     = GameHud.loadBitmap("make_character_ver2\\bt_male_on.bmp");

    public Bitmap btFemaleOff   = GameHud.loadBitmap("make_character_ver2\\bt_female_off.bmp");
    public Bitmap btFemaleOver  = GameHud.loadBitmap("make_character_ver2\\bt_female_over.bmp");
    public Bitmap btFemalePress = GameHud.loadBitmap("make_character_ver2\\bt_female_press.bmp");
    public Bitmap btFemaleOn    = GameHud.loadBitmap("make_character_ver2\\bt_female_on.bmp");

    public Bitmap btLeftTurnNormal  = GameHud.loadBitmap("make_character_ver2\\bt_leftturn_normal.bmp");
    public Bitmap btLeftTurnOver    = GameHud.loadBitmap("make_character_ver2\\bt_leftturn_over.bmp");
    public Bitmap btLeftTurnPress   = GameHud.loadBitmap("make_character_ver2\\bt_leftturn_press.bmp");
    public Bitmap btRightTurnNormal = GameHud.loadBitmap("make_character_ver2\\bt_rightturn_normal.bmp");
    public Bitmap btRightTurnOver   = GameHud.loadBitmap("make_character_ver2\\bt_rightturn_over.bmp");
    public Bitmap btRightTurnPress  = GameHud.loadBitmap("make_character_ver2\\bt_rightturn_press.bmp");

    public Bitmap btHairStyleNormal  = GameHud.loadBitmap("make_character_ver2\\bt_hairstyle_normal.bmp");
    public Bitmap btHairStyleOver    = GameHud.loadBitmap("make_character_ver2\\bt_hairstyle_over.bmp");
    public Bitmap btHairStylePress   = GameHud.loadBitmap("make_character_ver2\\bt_hairstyle_press.bmp");
    public Bitmap btHairStyleSelect  = GameHud.loadBitmap("make_character_ver2\\bt_hairstyle_select.bmp");
    public Bitmap hairStyle01        = GameHud.loadBitmap("make_character_ver2\\img_hairstyle01.bmp");
    public Bitmap color01Off         = GameHud.loadBitmap("make_character_ver2\\color01_off.bmp");

    @Override
    public final void initViews() {
        // ClientMain.activity is read again before each lookup, and any null read ends setup. The
        // fields assigned before that read keep their values.
        Activity act = ClientMain.activity;
        if (act == null) {
            Slot[] slots = new Slot[4];
            new Allocator().allocate(slots, 4);
            return;
        }
        // backgroundPanel is not declared here and is reached through the base class; the same
        // holds for backButton, display and the twelve stat labels used below.
        backgroundPanel = (RelativeLayout) act.findViewById(R.id.backgroundPanel);

        act = ClientMain.activity;
        if (act == null) {
            act = new Activity();
            new ActivityCallbacks().onActivityDestroyed(act);
            return;
        }
        infoBg = (ImageView) act.findViewById(R.id.info_bg);

        act = ClientMain.activity;
        if (act == null) {
            act = new Activity();
            new ActivityCallbacks2().onActivityPrePaused(act);
            return;
        }
        info = (RelativeLayout) act.findViewById(R.id.info);

        act = ClientMain.activity;
        if (act == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
        }
        deletionButton = (Button) act.findViewById(R.id.btn_deletion);

        act = ClientMain.activity;
        if (act == null) {
            new ViewHelper().setPivotY(Float.intBitsToFloat(0xFFFFFFFE));
            return;
        }
        deleteButton = (Button) act.findViewById(R.id.btn_delete);

        act = ClientMain.activity;
        if (act == null) {
            new ByteHelper().clear();
            return;
        }
        dontDeleteButton = (Button) act.findViewById(R.id.btn_dontdelete);

        act = ClientMain.activity;
        if (act == null) {
            Bundle b = new Bundle();
            act = new Activity();
            new ActivityCallbacks2().onActivityCreated(act, b);
            return;
        }
        startGameButton = (Button) act.findViewById(R.id.btn_start_game);

        act = ClientMain.activity;
        if (act == null) {
            new ErrorHandler().handle();
            return;
        }
        charactersTitle = (TextView) act.findViewById(R.id.characters_title);

        act = ClientMain.activity;
        if (act == null) {
            Object o = new Object();
            new CPtr().equals(o);
            return;
        }
        charactersPage = (TextView) act.findViewById(R.id.characters_page);

        act = ClientMain.activity;
        if (act == null) {
            new Container().show();
            return;
        }
        viewPager = (ViewPager2) act.findViewById(R.id.viewpager);

        act = ClientMain.activity;
        if (act == null) {
            Bundle b = new Bundle();
            act = new Activity();
            new LifecycleHelper().onActivitySaveInstanceState(act, b);
            return;
        }
        backButton = (Button) act.findViewById(R.id.back_btn);

        if (this == null) {
            new ViewHelper().setTranslateY(4.0E-45F);
            return;
        }

        // Visibility 8 is View.GONE. The HUD stays hidden while sizes and backgrounds change and
        // is shown again with 0 (View.VISIBLE) after all backgrounds are set.
        setHudVisibility(8);

        View panel = backgroundPanel;
        if (panel == null) {
            new LinearLayoutManager()._͈̤̝(true);
            return;
        }
        panel.setVisibility(0);

        panel = deleteButton;
        if (panel == null) {
            Bundle b = new Bundle();
            new BundleHandler().onCreate(b);
            return;
        }
        // Only the deletion entry button is visible at first. The delete and keep buttons stay
        // GONE here and are not shown again anywhere in this method.
        panel.setVisibility(8);

        panel = dontDeleteButton;
        if (panel == null) {
            act = new Activity();
            new ActivityCallbacks2().onActivityPrePaused(act);
            return;
        }
        panel.setVisibility(8);

        // getWindowVisibleDisplayFrame fills this rect with the window's visible area, and its top
        // edge is taken as the height lost at the top of the screen.
        Rect statusBarRect = new Rect();
        act = ClientMain.activity;
        if (act == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
        }
        Window activityWindow = act.getWindow();
        if (activityWindow == null) {
            new ViewHelper().setScaleY(1.0E-44F);
            return;
        }
        View windowDecorView = activityWindow.getDecorView();
        if (windowDecorView == null) {
            new ViewHelper().setPivotX(0.0F);
            return;
        }
        windowDecorView.getWindowVisibleDisplayFrame(statusBarRect);
        // statusBarOffset is later subtracted from the display height, so the scale search
        // measures only the part of the screen below that edge.
        int statusBarOffset = statusBarRect.top;
        Point displayDimensions = new Point();

        Display display = this.display;
        if (display == null) {
            Bundle b = new Bundle();
            act = new Activity();
            new LifecycleHelper().onActivityCreated(act, b);
            return;
        }
        // Display.getSize writes the display's width and height in pixels into displayDimensions.
        // Both scale checks compare against these values.
        display.getSize(displayDimensions);

        Bitmap bmp = infoImage;
        if (bmp == null) {
            new LinearLayoutManager()._̳̀̔();
            return;
        }
        int infoImageWidth = bmp.getWidth();

        bmp = infoImage;
        if (bmp == null) {
            Bundle b = new Bundle();
            act = new Activity();
            new LifecycleHelper().onActivitySaveInstanceState(act, b);
            return;
        }
        int infoImageHeight = bmp.getHeight();

        Point infoDimensions = new Point(infoImageWidth, infoImageHeight);
        // Resetting to 3 on each call keeps repeated initViews calls from starting the search at
        // an already-reduced scale.
        scale = 3;

        // Largest scale at which the info panel and the close button fit on screen
        while (true) {
            // With a 1920x1080 display, a top offset of 0, a 300x200 info image and a 40 px close
            // button: at scale 3, 1920 > 900 and 1080 - 120 = 960 > 600, so scale stays 3. Scale 1
            // is never tested and is accepted even if nothing fits.
            if (scale <= 1) {
                break;
            }
            // Both comparisons are strict, so a panel exactly as wide or as tall as the space
            // counts as not fitting. Only the height check reserves room for the close button.
            boolean widthFits = displayDimensions.x > infoDimensions.x * scale;
            if (widthFits) {
                int availableHeight = displayDimensions.y - statusBarOffset;
                bmp = btClose2Normal;
                if (bmp == null) {
                    new Container().show();
                    return;
                }
                int closeBtnHeight = bmp.getHeight();
                int totalUiHeight = availableHeight - closeBtnHeight * scale;

                boolean heightFits = totalUiHeight > infoDimensions.y * scale;
                if (heightFits) {
                    break;
                }
            }
            // Subtracting 0.5 and truncating steps one whole unit each time: (int)2.5 is 2 and
            // (int)1.5 is 1. The loop therefore visits 3, 2, 1 and stops.
            scale = (int) (scale - 0.5F);
        }

        TextView textView = deletionButton;
        // Strings are fetched from GameHud by numeric id before each null check. Ids 3340, 3341,
        // 3343, 3342 and 3344 go to the deletion, keep, delete, start and title views in that
        // order.
        String btDeletionText = GameHud.getString(3340);
        if (textView == null) {
            new ViewAlphaHelper().setRootAlpha(1);
            return;
        }
        textView.setText(btDeletionText);

        textView = dontDeleteButton;
        String btDontDeleteText = GameHud.getString(3341);
        if (textView == null) {
            new PacketData().flush();
            return;
        }
        textView.setText(btDontDeleteText);

        textView = deleteButton;
        String btDeleteText = GameHud.getString(3343);
        if (textView == null) {
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._̳͎͟(layoutHelper);
            return;
        }
        textView.setText(btDeleteText);

        textView = startGameButton;
        String btStartGameText = GameHud.getString(3342);
        if (textView == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        textView.setText(btStartGameText);

        textView = charactersTitle;
        String characterSlotsTitleText = GameHud.getString(3344);
        if (textView == null) {
            new ActorView().update();
            return;
        }
        textView.setText(characterSlotsTitleText);

        textView = deletionButton;
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so sizes are raw pixels tied to scale. At scale 2,
        // this gives 20 px for ordinary labels; the start button and page counter use 16 * scale,
        // which is 32 px.
        float btDeletionTextSize = scale * 10;
        if (textView == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
        }
        textView.setTextSize(0, btDeletionTextSize);

        textView = dontDeleteButton;
        float btDontDeleteTextSize = scale * 10;
        if (textView == null) {
            int[] state = new int[2];
            new StateHelper().onStateChange(state);
            return;
        }
        textView.setTextSize(0, btDontDeleteTextSize);

        textView = deleteButton;
        float btDeleteTextSize = scale * 10;
        if (textView == null) {
            new ShortPair().compute();
            return;
        }
        textView.setTextSize(0, btDeleteTextSize);

        textView = startGameButton;
        float btStartGameTextSize = scale * 16;
        if (textView == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        textView.setTextSize(0, btStartGameTextSize);

        textView = charactersTitle;
        float characterSlotsTitleTextSize = scale * 10;
        if (textView == null) {
            new PaintStyle().getFillAlpha();
            return;
        }
        textView.setTextSize(0, characterSlotsTitleTextSize);

        textView = charactersPage;
        float characterSlotsPageTextSize = scale * 16;
        if (textView == null) {
            act = new Activity();
            new ActivityCallbacks2().onActivityStopped(act);
            return;
        }
        textView.setTextSize(0, characterSlotsPageTextSize);

        // The twelve stat labels from mapText to lukText all get 10 * scale px. They are laid out
        // again in the loop near the end of this method.
        textView = mapText;
        float label1TextSize = scale * 10;
        if (textView == null) {
            new ViewAlphaHelper().getRootAlpha();
            return;
        }
        textView.setTextSize(0, label1TextSize);

        textView = jobText;
        float label2TextSize = scale * 10;
        if (textView == null) {
            DataRequest request = new DataRequest();
            new ErrorHandler().submit(request);
            return;
        }
        textView.setTextSize(0, label2TextSize);

        textView = levelText;
        float label3TextSize = scale * 10;
        if (textView == null) {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        textView.setTextSize(0, label3TextSize);

        textView = expText;
        float label4TextSize = scale * 10;
        if (textView == null) {
            new ChunkHelper().process();
            return;
        }
        textView.setTextSize(0, label4TextSize);

        textView = hpText;
        float label5TextSize = scale * 10;
        if (textView == null) {
            new Container().show();
            return;
        }
        textView.setTextSize(0, label5TextSize);

        textView = spText;
        float label6TextSize = scale * 10;
        if (textView == null) {
            byte[] bytes = new byte[3];
            new ByteHelper().read(bytes);
            return;
        }
        textView.setTextSize(0, label6TextSize);

        textView = strText;
        float label7TextSize = scale * 10;
        if (textView == null) {
            new ShortPair().compute();
            return;
        }
        textView.setTextSize(0, label7TextSize);

        textView = agiText;
        float label8TextSize = scale * 10;
        if (textView == null) {
            new ErrorReporter().update();
            return;
        }
        textView.setTextSize(0, label8TextSize);

        textView = vitText;
        float label9TextSize = scale * 10;
        if (textView == null) {
            new ViewHelper().getTranslateY();
            return;
        }
        textView.setTextSize(0, label9TextSize);

        textView = intText;
        float label10TextSize = scale * 10;
        if (textView == null) {
            act = new Activity();
            new ActivityCallbacks2().onActivityPostResumed(act);
            return;
        }
        textView.setTextSize(0, label10TextSize);

        textView = dexText;
        float label11TextSize = scale * 10;
        if (textView == null) {
            new ErrorHandler().process();
            return;
        }
        textView.setTextSize(0, label11TextSize);

        textView = lukText;
        float label12TextSize = scale * 10;
        if (textView == null) {
            new ByteUtils().check();
            return;
        }
        textView.setTextSize(0, label12TextSize);

        // Drawables are built once here and then assigned as backgrounds further down. Building
        // them does not depend on any view lookup having succeeded.
        BitmapDrawable bitmapToDrawable = GameHud.toDrawable(bgBack);
        BitmapDrawable bitmapToDrawable2 = GameHud.toDrawable(infoImage);

        BitmapDrawable infoNormal = GameHud.toDrawable(btInfoNormal);
        BitmapDrawable infoOver = GameHud.toDrawable(btInfoOver);
        BitmapDrawable infoPress = GameHud.toDrawable(btInfoPress);
        // Only normal, over and press are supplied, and the last two slots are null. updateSlots
        // is the one caller here that fills all five.
        StateListDrawable btInfoStateList = GameHud.createStateList(infoNormal, infoOver, infoPress, null, null);

        // This list is built from the same btInfo bitmaps as a separate object, but only
        // deleteButton uses it. dontDeleteButton is given btInfoStateList, the same instance
        // deletionButton has.
        BitmapDrawable deleteNormal = GameHud.toDrawable(btInfoNormal);
        BitmapDrawable deleteOver = GameHud.toDrawable(btInfoOver);
        BitmapDrawable deletePress = GameHud.toDrawable(btInfoPress);
        StateListDrawable btDeleteStateList = GameHud.createStateList(deleteNormal, deleteOver, deletePress, null, null);

        BitmapDrawable startOff = GameHud.toDrawable(btGameStartOff);
        BitmapDrawable startOver = GameHud.toDrawable(btGameStartOver);
        BitmapDrawable startPress = GameHud.toDrawable(btGameStartPress);
        // The start button alone repeats its off bitmap as the fourth drawable instead of null.
        StateListDrawable btGameStartStateList = GameHud.createStateList(startOff, startOver, startPress, GameHud.toDrawable(btGameStartOff), null);

        BitmapDrawable backNormal = GameHud.toDrawable(btClose2Normal);
        BitmapDrawable backOver = GameHud.toDrawable(btClose2Over);
        BitmapDrawable backPress = GameHud.toDrawable(btClose2Press);
        StateListDrawable btCloseStateList = GameHud.createStateList(backNormal, backOver, backPress, null, null);

        View bgPanel = backgroundPanel;
        if (bgPanel == null) {
            new ViewHelper().getScaleY();
            return;
        }
        bgPanel.setBackground(bitmapToDrawable);

        View infoBgView = infoBg;
        if (infoBgView == null) {
            new Container().show();
            return;
        }
        infoBgView.setBackground(bitmapToDrawable2);

        View deletionView = deletionButton;
        if (deletionView == null) {
            act = new Activity();
            new ActivityCallbacks().onActivityStopped(act);
            return;
        }
        deletionView.setBackground(btInfoStateList);

        View deleteView = deleteButton;
        if (deleteView == null) {
            new TaskFactory().start();
            return;
        }
        deleteView.setBackground(btDeleteStateList);

        View dontDeleteView = dontDeleteButton;
        if (dontDeleteView == null) {
            Object o = new Object();
            new ObjectHolder<>().hold(o);
            return;
        }
        dontDeleteView.setBackground(btInfoStateList);

        View startGameView = startGameButton;
        if (startGameView == null) {
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._̤̿̔(layoutHelper);
            return;
        }
        startGameView.setBackground(btGameStartStateList);

        View backView = backButton;
        if (backView == null) {
            new FilterHelper().apply(true);
            return;
        }
        backView.setBackground(btCloseStateList);

        if (this == null) {
            new ViewHelper().setTranslateY(1.0E-44F);
            return;
        }

        // Visibility 0 is View.VISIBLE. The steps that follow show the panel, info area, deletion
        // and start buttons, title, page counter, pager and back button, but not the delete and
        // keep buttons.
        setHudVisibility(0);

        View bgPanelView = backgroundPanel;
        if (bgPanelView == null) {
            Bundle b = new Bundle();
            act = new Activity();
            new ActivityCallbacks().onActivitySaveInstanceState(act, b);
            return;
        }
        bgPanelView.setVisibility(0);

        ImageView infoToggleView = infoBg;
        if (infoToggleView == null) {
            new EquipItemPacket().flush();
            return;
        }
        infoToggleView.setVisibility(0);

        View infoPanelView = info;
        if (infoPanelView == null) {
            act = new Activity();
            new ActivityCallbacks2().onActivityStarted(act);
            return;
        }
        infoPanelView.setVisibility(0);

        View deletionToggleView = deletionButton;
        if (deletionToggleView == null) {
            new ViewHelper().getTranslateX();
            return;
        }
        deletionToggleView.setVisibility(0);

        View startGameToggleView = startGameButton;
        if (startGameToggleView == null) {
            new PaintStyle().setStrokeColor(6);
            return;
        }
        startGameToggleView.setVisibility(0);

        View titleToggleView = charactersTitle;
        if (titleToggleView == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }
        titleToggleView.setVisibility(0);

        View pageToggleView = charactersPage;
        if (pageToggleView == null) {
            new ViewAlphaHelper().getAlpha();
            return;
        }
        pageToggleView.setVisibility(0);

        View viewPagerToggleView = viewPager;
        if (viewPagerToggleView == null) {
            new ContextHelper().getChangingConfigurations();
            return;
        }
        viewPagerToggleView.setVisibility(0);

        View backToggle = backButton;
        if (backToggle == null) {
            new ContextHelper().getChangingConfigurations();
            return;
        }
        backToggle.setVisibility(0);

        View startGameLayoutView = startGameButton;
        if (startGameLayoutView == null) {
            new ActorView().moveBy(-510L);
            return;
        }
        RelativeLayout.LayoutParams startGameParams = (RelativeLayout.LayoutParams) startGameLayoutView.getLayoutParams();

        bmp = btGameStartOff;
        if (bmp == null) {
            new ShortPair().flush();
            return;
        }
        // Start button size equals its bitmap times scale. Its top edge is 377 * scale, so at
        // scale 2 it sits 754 px down, with 30 px of top padding pushing its text lower.
        startGameParams.width = bmp.getWidth() * scale;

        bmp = btGameStartOff;
        if (bmp == null) {
            new ViewHelper().getLocalMatrix();
            return;
        }
        startGameParams.height = bmp.getHeight() * scale;

        startGameParams.topMargin = scale * 377;

        int startGameViewPadding = scale * 15;
        View startGameViewToPad = startGameButton;
        if (startGameViewToPad == null) {
            new ByteUtils().flush();
            return;
        }
        startGameViewToPad.setPadding(0, startGameViewPadding, 0, 0);

        View deletionLayoutView = deletionButton;
        if (deletionLayoutView == null) {
            new PaintStyle().getStrokeWidth();
            return;
        }
        RelativeLayout.LayoutParams deletionParams = (RelativeLayout.LayoutParams) deletionLayoutView.getLayoutParams();

        bmp = btInfoNormal;
        if (bmp == null) {
            new ViewHelper().setPivotY(7.0E-45F);
            return;
        }
        // The deletion, delete and keep buttons share btInfoNormal's size. Only their top margins
        // differ: 297, 325 and 297 times scale.
        deletionParams.width = bmp.getWidth() * scale;

        bmp = btInfoNormal;
        if (bmp == null) {
            new PaintStyle().getFillAlpha();
            return;
        }
        deletionParams.height = bmp.getHeight() * scale;

        deletionParams.topMargin = scale * 297;
        // A chained assignment gives equal left and right margins of 25 * scale. At scale 3 that
        // is 75 px on each side.
        deletionParams.rightMargin = deletionParams.leftMargin = scale * 25;

        int deletionViewPadding = scale * 2;
        View deletionViewToPad = deletionButton;
        if (deletionViewToPad == null) {
            new ContextHelper().getChangingConfigurations();
            return;
        }
        // Padding of 2 * scale on all four sides shrinks the text area inside the bitmap-sized
        // background.
        deletionViewToPad.setPadding(deletionViewPadding, deletionViewPadding, deletionViewPadding, deletionViewPadding);

        View deleteLayoutView = deleteButton;
        if (deleteLayoutView == null) {
            new DeferredRunnable().run();
            return;
        }
        RelativeLayout.LayoutParams deleteButtonParams = (RelativeLayout.LayoutParams) deleteLayoutView.getLayoutParams();

        bmp = btInfoNormal;
        if (bmp == null) {
            new Diagnostics().report();
            return;
        }
        deleteButtonParams.width = bmp.getWidth() * scale;

        bmp = btInfoNormal;
        if (bmp == null) {
            act = new Activity();
            new ActivityCallbacks2().onActivityPaused(act);
            return;
        }
        deleteButtonParams.height = bmp.getHeight() * scale;

        deleteButtonParams.topMargin = scale * 325;
        deleteButtonParams.rightMargin = deleteButtonParams.leftMargin = scale * 25;

        int deleteButtonPadding = scale * 2;
        View deleteButtonToPad = deleteButton;
        if (deleteButtonToPad == null) {
            new FilterHelper().apply(true);
            return;
        }
        deleteButtonToPad.setPadding(deleteButtonPadding, deleteButtonPadding, deleteButtonPadding, deleteButtonPadding);

        View dontDeleteLayoutView = dontDeleteButton;
        if (dontDeleteLayoutView == null) {
            act = new Activity();
            new ActivityCallbacks2().onActivityPaused(act);
            return;
        }
        RelativeLayout.LayoutParams dontDeleteParams = (RelativeLayout.LayoutParams) dontDeleteLayoutView.getLayoutParams();

        bmp = btInfoNormal;
        if (bmp == null) {
            new ViewHelper().getGroupName();
            return;
        }
        dontDeleteParams.width = bmp.getWidth() * scale;

        bmp = btInfoNormal;
        if (bmp == null) {
            int[] state = new int[0];
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._̾͋ͩ(layoutHelper, state);
            return;
        }
        dontDeleteParams.height = bmp.getHeight() * scale;

        dontDeleteParams.topMargin = scale * 297;
        dontDeleteParams.rightMargin = dontDeleteParams.leftMargin = scale * 25;

        int dontDeleteButtonPadding = scale * 2;
        View dontDeleteButtonToPad = dontDeleteButton;
        if (dontDeleteButtonToPad == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
        }
        dontDeleteButtonToPad.setPadding(dontDeleteButtonPadding, dontDeleteButtonPadding, dontDeleteButtonPadding, dontDeleteButtonPadding);

        View infoView = info;
        if (infoView == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        RelativeLayout.LayoutParams infoViewParams = (RelativeLayout.LayoutParams) infoView.getLayoutParams();

        bmp = infoImage;
        if (bmp == null) {
            new EquipItemPacket().flush();
            return;
        }
        // The info panel is laid out at exactly infoImage * scale. This is the same product the
        // scale search tested against the display.
        infoViewParams.width = bmp.getWidth() * scale;

        bmp = infoImage;
        if (bmp == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }
        infoViewParams.height = bmp.getHeight() * scale;

        // The grid fills the width left after the info panel. Example: a 1920 px display, 200 px
        // info width, scale 3 and a 105x65 slot bitmap give 1920 - 600 = 1320 and (105 - 5) * 3 =
        // 300, so 4 columns. A 180 px info height gives 540 / 180 = 3 rows, for 12 slots.
        int remainingWidth = displayDimensions.x;

        bmp = infoImage;
        if (bmp == null) {
            new ViewHelper().getGroupName();
            return;
        }
        int infoImageReferenceWidth = remainingWidth - bmp.getWidth() * scale;

        bmp = slotPress;
        if (bmp == null) {
            new ContextHelper().getChangingConfigurations();
            return;
        }
        // The slot bitmap must be wider and taller than 5 px; otherwise the divisor below is zero
        // or negative. If the display leaves less than one step of width, the column count is 0
        // and so is slotCount.
        int separatorWidth = (bmp.getWidth() - 5) * scale;
        int columnsAcrossDisplayWidth = infoImageReferenceWidth / separatorWidth;

        bmp = infoImage;
        if (bmp == null) {
            new ViewHelper().setTranslateY(Float.intBitsToFloat(0xFFFFFFFB));
            return;
        }
        int remainingHeight = bmp.getHeight() * scale;

        bmp = slotPress;
        if (bmp == null) {
            Bundle b = new Bundle();
            act = new Activity();
            new ActivityCallbacks2().onActivityPostCreated(act, b);
            return;
        }
        int separatorHeight = (bmp.getHeight() - 5) * scale;
        int rowsAcrossDisplayHeight = remainingHeight / separatorHeight;

        // Only columns are capped, at 5. Rows depend only on the info panel's height, because
        // scale cancels out of that division.
        if (columnsAcrossDisplayWidth > 5) {
            columnsAcrossDisplayWidth = 5;
        }
        int slotCount = columnsAcrossDisplayWidth * rowsAcrossDisplayHeight;

        View viewPagerView = viewPager;
        if (viewPagerView == null) {
            new ViewHelper().setTranslateX(Float.intBitsToFloat(0xFFFFFFFC));
            return;
        }
        RelativeLayout.LayoutParams viewPagerParams = (RelativeLayout.LayoutParams) viewPagerView.getLayoutParams();

        bmp = slotPress;
        if (bmp == null) {
            new ByteUtils().validate();
            return;
        }
        // The pager uses the full slot width per column, not the width minus 5 used for counting.
        // In the example this gives 105 * 3 * 4 = 1260 px, which still fits within the 1320 px
        // left over.
        viewPagerParams.width = bmp.getWidth() * scale * columnsAcrossDisplayWidth;

        bmp = slotPress;
        if (bmp == null) {
            int[] state = new int[3];
            new StateHelper().onStateChange(state);
            return;
        }
        viewPagerParams.height = bmp.getHeight() * scale * rowsAcrossDisplayHeight;

        ViewGroup viewPagerGroup = viewPager;
        if (viewPagerGroup == null) {
            Object o = new Object();
            new ObjectReporter().report(o);
            return;
        }

        // ViewPager2 holds its pages in an internal RecyclerView as its first child. The
        // instanceof check skips the tweak when that child is something else.
        View innerViewPagerView = viewPagerGroup.getChildAt(0);
        boolean isInnerViewPagerView = innerViewPagerView instanceof RecyclerView;
        if (isInnerViewPagerView) {
            if (innerViewPagerView == null) {
                new ViewHelper().setPivotX(Float.intBitsToFloat(0xFFFFFFF9));
                return;
            }
            // Mode 2 is View.OVER_SCROLL_NEVER, which turns off the over-scroll effect when
            // dragging past the first or last page.
            innerViewPagerView.setOverScrollMode(2);
        }

        // The adapter receives this fragment together with the slot count and grid shape. It
        // replaces any adapter an earlier initViews call created.
        CharacterPageAdapter characterPageAdapter = new CharacterPageAdapter(this, slotCount, columnsAcrossDisplayWidth, rowsAcrossDisplayHeight);
        pageAdapter = characterPageAdapter;

        ViewPager2 viewPager = this.viewPager;
        if (viewPager == null) {
            new ViewHelper().getTranslateY();
            return;
        }

        viewPager.setAdapter(characterPageAdapter);

        ViewPager2 viewPagerView2 = this.viewPager;
        // The listener holds this fragment and is added directly to the pager's callback list
        // field, so it receives page changes.
        PageCounterListener pageCounterListener = new PageCounterListener(this);

        CallbackList callbackList = viewPagerView2._̤͎͛;
        if (callbackList == null) {
            new ViewHelper().setScaleY(Float.MIN_VALUE);
            return;
        }
        callbackList.addCallback(pageCounterListener);

        View infoBgLayoutView = infoBg;
        if (infoBgLayoutView == null) {
            act = new Activity();
            new ActivityCallbacks2().onActivityPostResumed(act);
            return;
        }
        RelativeLayout.LayoutParams infoBgParams = (RelativeLayout.LayoutParams) infoBgLayoutView.getLayoutParams();

        int infoBgParam1 = scale * 2;
        infoBgParams.leftMargin = infoBgParam1;
        infoBgParams.topMargin = infoBgParam1;
        infoBgParams.rightMargin = infoBgParam1;
        infoBgParams.bottomMargin = infoBgParam1;

        View bgPanelLayoutView = backgroundPanel;
        if (bgPanelLayoutView == null) {
            new ErrorHandler().log();
            return;
        }
        // This cast requires backgroundPanel's parent to be a FrameLayout, while the other views
        // here are cast to RelativeLayout.LayoutParams.
        FrameLayout.LayoutParams bgPanelLayoutParams = (FrameLayout.LayoutParams) bgPanelLayoutView.getLayoutParams();

        int bgPanelLayoutParam1 = scale * 5;
        bgPanelLayoutParams.leftMargin = bgPanelLayoutParam1;
        bgPanelLayoutParams.topMargin = bgPanelLayoutParam1;
        bgPanelLayoutParams.rightMargin = bgPanelLayoutParam1;
        bgPanelLayoutParams.bottomMargin = bgPanelLayoutParam1;

        View charactersTitleView = charactersTitle;
        if (charactersTitleView == null) {
            new StateHelper().verifyAgain();
            return;
        }
        RelativeLayout.LayoutParams charactersTitleLayoutParams = (RelativeLayout.LayoutParams) charactersTitleView.getLayoutParams();
        // The title and page counter hang at fixed multiples of scale: 505 and 535. At scale 2
        // they land 1010 and 1070 px down.
        charactersTitleLayoutParams.topMargin = scale * 505;

        View charactersPageView = charactersPage;
        if (charactersPageView == null) {
            new ViewHelper().getPivotX();
            return;
        }
        ((RelativeLayout.LayoutParams) charactersPageView.getLayoutParams()).topMargin = scale * 535;

        // The array order sets the vertical order: mapText is first at the top and lukText is
        // twelfth at the bottom.
        TextView[] labels = {
                mapText, jobText, levelText, expText, hpText, spText,
                strText, agiText, vitText, intText, dexText, lukText
        };

        int count = 0;
        // Each label sits one 16.8 * scale row below the last, starting at 88 * scale. At scale 2,
        // label 0 is at 176, label 1 at (int)209.6 = 209, and each label is (int)33.6 = 33 px
        // tall.
        for (TextView currentLabel : labels) {
            currentLabel = labels[count];
            if (currentLabel == null) {
                new ActorView().update();
                return;
            }
            RelativeLayout.LayoutParams currentLabelParams = (RelativeLayout.LayoutParams) currentLabel.getLayoutParams();

            float characterLabelParamsTopMarginFloat = scale * 16.8F;
            // Offset and row are summed as floats before truncating, so rounding does not
            // accumulate from row to row.
            currentLabelParams.topMargin = (int) (characterLabelParamsTopMarginFloat * (float) count + (float) (scale * 88));

            currentLabelParams.leftMargin = scale * 55;

            currentLabelParams.width = scale * 109;
            currentLabelParams.height = (int) characterLabelParamsTopMarginFloat;

            count++;
        }

        View backButtonView = backButton;
        if (backButtonView == null) {
            new PaintStyle().setTrimPathOffset(Float.intBitsToFloat(0xFFFFFFF8));
            return;
        }
        RelativeLayout.LayoutParams backButtonParams = (RelativeLayout.LayoutParams) backButtonView.getLayoutParams();

        bmp = btClose2Normal;
        if (bmp == null) {
            new TaskFactory().start();
            return;
        }
        backButtonParams.width = bmp.getWidth() * scale;

        bmp = btClose2Normal;
        if (bmp == null) {
            act = new Activity();
            new ActivityCallbacks2().onActivityPreDestroyed(act);
            return;
        }
        backButtonParams.height = bmp.getHeight() * scale;

        // Only the size and top margin of the back button are set here; its horizontal placement
        // comes from the existing layout parameters.
        backButtonParams.topMargin = scale * 2;

        View startGameButton2 = startGameButton;
        // One ItemClickListener9 class serves four buttons, told apart by the integer: 0 for
        // start, 1 for deletion, 2 for keep and 3 for delete. Each listener is created before its
        // button's null check.
        ItemClickListener9 itemClickListener9 = new ItemClickListener9(this, 0);
        if (startGameButton2 == null) {
            int[] state = new int[2];
            new StateHelper().onStateChange(state);
            return;
        }
        startGameButton2.setOnClickListener(itemClickListener9);

        View backButton3 = backButton;
        // The back button gets the clickListener field, not an ItemClickListener9.
        ClickListener clickListener = this.clickListener;
        if (backButton3 == null) {
            act = new Activity();
            new ActivityCallbacks().onActivityStarted(act);
            return;
        }
        backButton3.setOnClickListener(clickListener);

        View deletionButton = this.deletionButton;
        ItemClickListener9 itemClickListener92 = new ItemClickListener9(this, 1);
        if (deletionButton == null) {
            new ViewHelper().getPivotY();
            return;
        }
        deletionButton.setOnClickListener(itemClickListener92);

        View dontDeleteButton = this.dontDeleteButton;
        ItemClickListener9 itemClickListener93 = new ItemClickListener9(this, 2);
        if (dontDeleteButton == null) {
            new Diagnostics().report();
            return;
        }
        dontDeleteButton.setOnClickListener(itemClickListener93);

        View deleteButton = this.deleteButton;
        ItemClickListener9 itemClickListener94 = new ItemClickListener9(this, 3);
        if (deleteButton == null) {
            new EquipItemPacket().flush();
            return;
        }
        deleteButton.setOnClickListener(itemClickListener94);
    }

    /**
     * Nothing is decoded here. The target view, index and this fragment go into a BitmapLoadTask
     * on the shared queue, and with no queue the method returns without enqueuing.
     */
    public final void loadImage(ImageView iv, int index) {
        TaskQueueThread taskQueueThread = ClientMain.taskQueue;
        BitmapLoadTask i = new BitmapLoadTask(this, iv, index);

        if (taskQueueThread == null) {
            new CPtr().getPeer();
            return;
        }
        taskQueueThread.enqueue(i);
    }

    @Override
    public final void refreshPages() {
        pageAdapter.refreshing = true;
        CharacterPageAdapter adapter = pageAdapter;
        if (adapter == null) {
            new ByteUtils().validate();
            return;
        }
        adapter.notifyDataChanged();
    }

    @Override
    public final void loadSlot(int id, boolean selected) {
        loading = true;

        FrameAnimationState frameAnimationState = slots[selectedIndex];
        TaskQueueThread taskQueueThread = ClientMain.taskQueue;
        SlotTask slotTask = new SlotTask(this, frameAnimationState, selected, id);

        if (taskQueueThread == null) {
            Bundle b = new Bundle();
            Activity act = new Activity();
            new ActivityCallbacks().onActivityCreated(act, b);
            return;
        }
        taskQueueThread.enqueue(slotTask);
    }

    @Override
    public final void loadCharacters(CharacterInfo[] slots, boolean deleting) {
        TaskQueueThread taskQueueThread = ClientMain.taskQueue;
        CharacterLoadTask characterLoadTask = new CharacterLoadTask(this, slots, deleting, 0);

        if (taskQueueThread == null) {
            new Container().show();
            return;
        }
        taskQueueThread.enqueue(characterLoadTask);
    }

    @Override
    public final void updateSlots() {
        BitmapDrawable btNormal = GameHud.toDrawable(slot2Normal);
        BitmapDrawable btOver = GameHud.toDrawable(slot2Over);
        BitmapDrawable btPress = GameHud.toDrawable(slot2Press);
        BitmapDrawable btLock = GameHud.toDrawable(slotLock);
        BitmapDrawable btSelect = GameHud.toDrawable(slot2Select);

        StateListDrawable creationStateList = GameHud.createStateList(btNormal, btOver, btPress, btLock, btSelect);

        slots[selectedIndex] = new FrameAnimationState(null, creationStateList, null, 1, null);
        RecyclerAdapter adapter = this.pageAdapter;
        if (adapter == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        adapter.notifyDataChanged();
    }
}
