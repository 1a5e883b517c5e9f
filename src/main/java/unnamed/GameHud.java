/*
 * Holds the game screen's HUD: references to every window, button listener, bitmap set and text
 * view, plus the logic that drives them. Hotkeys are placed on a free spot on the map view, saved
 * to preferences per account and character, and kept in step with item counts and skill levels.
 * Status icons stack down the right edge with an optional description, and the back and D-pad keys
 * are routed through prompts, open panels, the selected skill and the locked target. Skills go to
 * the server either for the player or as a command for the homunculus or mercenary. Server text is
 * turned into coloured, clickable spans, and icons come from a bitmap cache or an asynchronous
 * load queue. The window fields must be set before bindWindows runs, and the hotkeys list before
 * any hotkey method that walks it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;
import com.flaviofaria.kenburnsview.KenBurnsView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Stack;
import java.util.TreeMap;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

public final class GameHud {
    /**
     * Status description labels keyed by integer. clearDescLabels removes each of these views from
     * sc_desc_layout and then empties the map.
     */
    public static TreeMap<Integer, TextView> descLabels = new TreeMap<>();
    public static TreeMap<Integer, TextView> labels = new TreeMap<>();
    /**
     * Status id whose description is open, or -1 for none. clearDescLabels does nothing while it
     * is negative. layoutIcons compares it with the low 16 bits of each icon's view id to find the
     * icon the description is aligned to.
     */
    public static int focusId = -1;
    /**
     * Time in milliseconds at which the focused status ends. updateCooldownEnd writes it as the
     * cooldown's start plus its duration, or as the current time when the player has no cooldown
     * for that status.
     */
    public static long cooldownEnd = 0L;
    public Bitmap[] gaugeFrames;
    public CharSelectPager charSelect;
    public String tipCache;
    public final ArrayList<Object> items = new ArrayList<>();
    public final TaskQueue queue = new TaskQueue();
    public ProgressBar loadingBar;
    public ServerPanel serverPanel;
    public FormPanel formPanel;
    public Bitmap[] buttonFrames;
    public InventoryPanel inventoryPanel;
    public EquipmentScreen equipmentPanel;
    public SkillPanel skillPanel;
    public StatusWindow statusWindow;
    public RequestPanel requestPanel;
    public DealPanel dealPanel;
    public PartyPanel partyPanel;
    /** The party settings window (exp share index1, item pick-up state, item share choice). */
    public PartyOrganizationScreen party;
    public TextView skillDescText;
    public GuildPanel guildPanel;
    public FriendPanel friendPanel;
    public MailPanel mailPanel;
    public Bitmap[] tabFrames;
    public Bitmap[] slotFrames;
    public ItemListPanel questPanel;
    public StoragePanel storagePanel;
    public Bitmap itemPlaceholder;
    public KenBurnsView backgroundView;
    public CartPanel cartPanel;
    public MinimapView minimap;
    public final HotkeyBar hotkeyBar = new HotkeyBar();
    /** The equipment effects by equip slot (set by the equip answers). */
    public final EffectManager effects = new EffectManager();
    /** The items put on the letter being written (0x0A05 answers fill it). */
    public final RodexItem letters = new RodexItem();

    /** A homunculus skill came (0x0235, FrameDecoder4): its hotkeys show its level. */
    public final void onItemGet(ItemWrapper item) {
        // Only hotkeys of type 3 whose id equals this skill's id are touched. A null result from
        // find is passed on unchecked.
        updateHotkeyLevel(ClientMain.player.homunculus.skills.find(item.id));
    }

    /** The mini map's party member marks (0x0107). */
    public final MapView mapView = new MapView();
    /** The HUD's map mode (2: a PvP map, set by the PvP rank 0x019A). */
    public int mode;

    /** A move of the guild window held until its list comes (0x0162), then applied once. */
    public int pendingX, pendingY;

    /**
     * Shifts the guild pager's stored offsets by the given amounts. Nothing happens while
     * guildPager has not been made yet, so a move sent before then is lost unless the caller keeps
     * it, as pendingX and pendingY do.
     */
    public final void applyDelta(int dx, int dy) {
        if (guildPager != null) {
            guildPager.offsetX += dx;
            guildPager.offsetY += dy;
        }
    }

    /** An item was put in the inventory (count: how many there are now): its hotkeys show the count. */
    public final void placeAt(int itemId, int count) {
        // The argument count is not what gets shown. updateItemHotkeyCount recomputes the figure
        // from the player's inventory entries for this item id.
        updateItemHotkeyCount(itemId);
    }
    public NavigatorPanel navigator;
    public Skill selectedSkill;
    public ChatPanel chatPanel;
    public EmotionPanel emotionPanel;
    public Bitmap skillPlaceholder;
    public Bitmap backgroundBitmap;
    public ProgressBar castBar;
    public Bitmap[] iconFrames;
    public OptionPanel optionPanel;
    public MapPanel mapPanel;
    public TextView skillNameText;
    public VendingPanel vendingPanel;
    public TextView titleText;
    public BuyingStorePanel buyingStorePanel;
    public ChatRoomPanel chatRoomPanel;
    public TextView infoText;
    public HomunculusPanel homunculusPanel;
    public MercenaryPanel mercenaryPanel;
    public PetPanel petPanel;
    public InputPanel inputPanel;
    public OverlayPanel overlayPanel;
    public RankingPanel rankingPanel;
    /**
     * Hotkeys on screen, in the order they were added. saveHotkeys writes them under index keys in
     * this order. findOverlap, hasHotkey and resize walk the list without a null check, so it must
     * be set before any of them runs.
     */
    public ArrayList<HotkeyItem> hotkeys;
    public Bitmap[] arrowFrames;
    public CraftPanel craftPanel;
    public RefiningPanel refinePanel;
    public CardPanel cardPanel;
    /**
     * Level that goes with pendingSkillId. Both are stored by useSkillById just before it asks the
     * server for the guild skill list.
     */
    public int pendingSkillLevel;
    public PromptView prompt;
    /**
     * Made on the first addHotkey call and reused afterwards. Only its root view's padding is
     * read, to grow the size of the place that later hotkeys look for.
     */
    public HotkeyItem templateHotkey;
    public QuickSlot[] quickSlots;
    public AuctionPanel auctionPanel;
    public Bitmap[] digitFrames;
    public MacroPanel macroPanel;
    public TextView noticeText;
    public BookPanel bookPanel;
    public TutorialPanel tutorialPanel;
    public KeyboardPanel keyboardPanel;
    public ProgressBar expBar;
    public TeleportPanel teleportPanel;
    public TextView timerText;
    public NpcDialog npcDialog;
    /**
     * Guild skill id (10000..10017) that useSkillById could not use yet because no granted skill
     * list was present.
     */
    public int pendingSkillId;
    public ShortcutPanel shortcutPanel;
    public AchievementPanel achievementPanel;
    public CashShopPanel cashShopPanel;
    public PvpPanel pvpPanel;
    public Bitmap[] effectFrames;
    public RelativeLayout hudLayer;
    public boolean busy;
    public boolean paused;
    public HudTouchHandler touchHandler;
    public MessageLog messageLog;
    /**
     * HUD panels currently open, with the top of the stack being the one on top. The back key pops
     * from it, and isInputBlocked reports true while it holds anything.
     */
    public Stack<Panel> panelStack;
    /**
     * Decoded bitmaps. loadIcon looks them up by full texture path, while addStatusIcon looks them
     * up by the bare file name from the state icon table.
     */
    public HashMap<String, Bitmap> bitmapCache;
    /**
     * Status icon views keyed by (group << 16) + status id. The TreeMap's ascending order groups
     * icons by their table group first, and layoutIcons stacks them in that order.
     */
    public TreeMap<Integer, ImageView> iconViews;
    public ActionClickListener clickListener;
    public final ClickMode defaultMode;
    public final SelectionState selection;
    /**
     * Posted 5000 ms after each notice by showNotice. Any earlier post is removed first, so the
     * delay restarts with every new notice.
     */
    public ProgressUpdateTask hideTask;
    public ActionClickListener pagerListener;
    public HotkeyLongClickListener longPressHandler;
    public ActionClickListener bagListener;
    public ActionClickListener skillListener;
    public ActionClickListener chatListener;
    public ActionClickListener mapListener;
    public ActionClickListener menuListener;
    public ActionClickListener mapFocusListener;
    public final DragListener dragListener;
    public final ClickMode altMode;
    public final GestureHandler gestureHandler;
    public HudRenderer renderer;
    public TouchTracker touchTracker;
    // The game's windows, made at start-up (StartupStepTask) and reached through the HUD.
    public PositionState positionState;
    public OverlayController overlayController;
    public SlotStateHolder slotState;
    public SessionHandler sessionHandler;
    /** The bank window (balance and zeny on hand). */
    public BankView base;
    public EmoteState hoverItem;
    /** The skill an item grants (0x0147: id, target flags, level, sp, range): used as the skills window's Use uses one, so one that needs a target is aimed. */
    public final void addEmote(EmoteState state, short level, Object target) {
        // Copies the item's skill fields into a fresh Skill: itemId becomes id, itemA the target
        // flags, x the SP cost and y the range. Because the owner passed to useSkill is null, the
        // skill is always used by the player, never by a companion.
        Skill skill = new Skill();
        skill.id = state.itemId;
        skill.targetFlags = state.itemA;
        skill.spCost = state.x;
        skill.range = state.y;
        useSkill(skill, level, null);
    }

    public final void addEmote(EmoteState state) {
        // Only stores the state. Nothing is sent or drawn here.
        hoverItem = state;
    }
    public boolean homeShown, mercShown;
    /** The map view's marks of the player's and the target's sprites. */
    public BaseMapView view;
    public MessageIndex messageTable = new MessageIndex();
    public SkillsFragment skills;
    public StatusActivity statusActivity;
    public StatusHomeActivity statusHome;
    public MercenaryStatusActivity mercenaryStatus;
    public InventoryFragment inventory;
    public NpcShopActivity npcShop;
    public ItemListActivity itemList;
    public NpcBuySellDialog npcBuySell;
    public Dispatcher dispatcher;
    public ActionTarget actionTarget;
    public MessageHandler messageHandler;
    public AbilityActivity abilityActivity;
    public ScrollController scrollController;
    public FriendsListFragment friendsList;
    public Connection connection;
    public ChannelFragment channelFragment;
    public EmotionFragment emotionFragment;
    public GuildPagerActivity guildPager;
    public MapHandler mapHandler;
    public SettingsPanel settingsPanel;
    public VendingController vending;
    public TextureHolder textureHolder;
    public ReportActivity reportActivity;
    public MagnifierActivity magnifier;
    public ZoneHandler zoneHandler;
    public ChatRoomActivity chatRoom;
    public CameraHelper cameraHelper;
    public ListPanel listPanel;
    public EventBus eventBus;
    public GameMenuFragment gameMenu;
    public LetterReadActivity letterRead;
    public LetterWriteActivity letterWrite;
    public ItemUseActivity itemUse;
    public ViewPagerScreen viewPager;
    public BarterShop barterShop;
    public BaseActivity baseActivity;
    public BaseActivity controller;
    public ChatLog chatLog;
    public OverheadBox[] overheads;
    public View broadcastView, button1, footer, loadingPanel, loadingIcon;
    public Bitmap defaultBitmap, emptyBitmap;
    public Bitmap[] chatIcons, inventoryIcons, profileIcons, skillIcons, statusIcons, equipIcons, optionIcons, cashIcons;
    public ActionClickListener profileListener;
    public PlaybackClickListener inventoryListener;
    public TouchListener touchListener;
    public ProgressBar progressBar, progressBarTop, currentProgressBar, totalProgressBar;
    public TextView statusText, titleView, subTitleView, currentProgressText, totalProgressText;
    /** The homunculus' (mode1) and the mercenary's (enabledFlag) command mode, its menu's first entry (MenuAction): map taps, the stick and a tapped enemy go to it. */
    public boolean mode1, enabledFlag;
    public BaseActivity chatItem, boardItem, clanItem, sessionItem, friendItem, shopItem, settingsItem, rankItem, helpItem,
            exitItem, currentPanel;
    public View anchor, overlayView;
    public SkillDetailPanel skillDetail;
    public boolean tintOne, tintTwo;
    public SlotTracker slots;
    public SkillTable info;
    public final ArrayList<NpcBuySellDialog> npcs = new ArrayList<>();
    public final Stack<TaskBase> stack = new Stack<>();
    public ItemPanel panel;
    /** The item-making list window (PageListPacket), the inventory redraw, the trade gold view, the status toggle mode. */
    public final ListHolder listHolder = new ListHolder();
    public final InventoryRefresher inventoryRefresher = new InventoryRefresher();
    public final SessionPanel session = new SessionPanel();
    public final StatusFlags flags = new StatusFlags();
    /** The inventory, shown beside the storage window when 0xF2 opens it (bindWindows). */
    public BaseActivity otherActivity;
    public BaseActivity overlay;
    /** trade: open while the refine window shows (RefiningPanel), which InventoryPage puts equipment in. */
    public final HudWindow storage = new HudWindow(), trade = new HudWindow(), mail = new HudWindow(),
            vendingState = new HudWindow();
    // The windows the HUD's buttons toggle (pager, skill info, bag, skills, chat, map, menu).
    public Controller primary, alt, toggleA, toggleB, toggleC, toggleD, toggleE;
    public ItemSlotViews itemViews;

    // Joins the HUD buttons and the game menu entries to the windows StartupStepTask STEP_4 made.
    public final void bindWindows() {
        // Set at the start so that later code reading controller sees the inventory window.
        controller = inventory;
        if (letterWrite != null) {
            letters.bind(letterWrite);
        }
        // The EquipmentScreen made here is also stored in equipmentPanel and later becomes
        // friendItem, so the equip button and that menu entry share one instance.
        primary = new Controller(equipmentPanel = new EquipmentScreen()) {};
        primary.next = primary;
        // The skill button lists the player's skills (as the game menu's SKILL does).
        alt = new Controller(skills) {
            public void onOpen() {
                // The skill window's type is reset to 3 on every opening, so a type chosen
                // elsewhere does not carry over to the HUD button.
                skills.skillType = 3;
            }
        };
        toggleA = new Controller(emotionFragment) {};
        toggleB = new Controller(abilityActivity) {};
        toggleC = new Controller(gameMenu) {};
        // The status button: the player's status; while a homunculus or mercenary is out (homeShown, mercShown), the
        // openings after it show the homunculus' window (homeCommand), then the mercenary's (mercCommand), then the status
        // again (all swap the button's image).
        toggleD = new Controller(mercenaryStatus) {
            public void onOpen() {
                // Worked cycle, with both companions out: status, then homunculus, then mercenary,
                // then status again. With only a mercenary out: status, then mercenary, then
                // status. The controller starts on mercenaryStatus, so the first opening always
                // lands on statusActivity.
                boolean fromStatus = window == statusActivity;
                window = fromStatus && homeShown ? statusHome : (fromStatus || window == statusHome) && mercShown ? mercenaryStatus : statusActivity;
                // Companion windows reload their data before they are shown. The player's status
                // window is shown as it is.
                if (window == statusHome) {
                    statusHome.updateStatus();
                } else if (window == mercenaryStatus) {
                    mercenaryStatus.refresh();
                }
            }
        };
        // sessionHandler, base, skills and the other window fields must already be set by
        // start-up, because they are read here without checks.
        toggleE = new Controller(sessionHandler.profile) {};
        info = ClientMain.data.skillTable;
        // Game menu entries by panelName order: ABILITY, BANK, CHAT, EQUIP, ITEMS, OPTION, PROFILE, QUEST, RODEX, STATUS
        // (SKILL opens hud.skills itself). EQUIP: the equipment window, as the HUD's equip button; CHAT = chat room creation. BANK: BankView (a Controller) shown
        // through a BaseActivity on its root (opening sends its onOpen/onRefresh requests, as Controller.enable does).
        rankItem = new BaseActivity(base.root) {
            // Opening the bank sends both requests, onOpen first and then onRefresh, each time it
            // is shown. Hiding it does nothing.
            public void onShown() {
                base.onOpen();
                base.onRefresh();
            }

            public void onHidden() {
            }
        };
        // Storage (SpellPacketHandler 0xF2 .. 0xF8 read session.ui): 0xF2 shows otherActivity (the inventory) and
        // baseActivity (the storage window, StorageWindow).
        ClientMain.session.ui = this;
        otherActivity = inventory;
        // A new StorageWindow is made on each bindWindows call, replacing any earlier one.
        baseActivity = new StorageWindow();
        // The equip slots the equip answers mark (EquipItemPacket/PacketHandler2 0xAA.., arrows): made by nobody (they returned early).
        slots = new SlotTracker();
        // The friends window as ChunkParser2 (0x201, friend list) refreshes it: setLoading(false) when on screen.
        ClientMain.session.controller = new Controller(friendsList) {
            // The friends controller only reloads the list. The network handler decides when it is
            // called.
            public void onRefresh() {
                friendsList.reload();
            }
        };
        boardItem = abilityActivity;
        chatItem = new ChatRoomCreateActivity();
        // These chained assignments create a new quest list and a new option window, store them in
        // the HUD fields and also use them as menu entries.
        helpItem = questPanel = new ItemListPanel();
        shopItem = optionPanel = new OptionPanel();
        clanItem = inventory;
        friendItem = equipmentPanel;
        sessionItem = sessionHandler.profile;
        exitItem = viewPager;
        settingsItem = statusActivity;
        // The party settings window is recreated here, so state held by an earlier instance is
        // dropped.
        party = new PartyOrganizationScreen();
    }

    /**
     * Only builds listeners and helpers. The window fields stay null until start-up fills them and
     * calls bindWindows. Each ActionClickListener is given this HUD and a different number.
     */
    public GameHud(GameActivity activity) {
        new Dialog(ClientMain.activity, R.style.dialog_theme);
        busy = false;
        paused = false;
        touchHandler = new HudTouchHandler(this);
        messageLog = new MessageLog();
        panelStack = new Stack<>();
        bitmapCache = new HashMap<>();
        iconViews = new TreeMap<>();
        clickListener = new ActionClickListener(this, 1);
        defaultMode = ClickMode.MODE_DEFAULT;
        selection = new SelectionState();
        hideTask = new ProgressUpdateTask(this, 4);
        pagerListener = new ActionClickListener(this, 2);
        longPressHandler = new HotkeyLongClickListener(this);
        bagListener = new ActionClickListener(this, 3);
        skillListener = new ActionClickListener(this, 4);
        chatListener = new ActionClickListener(this, 5);
        mapListener = new ActionClickListener(this, 6);
        menuListener = new ActionClickListener(this, 7);
        mapFocusListener = new ActionClickListener(this, 8);
        // The HUD buttons StateTask wires (each toggles the window bindWindows gives it).
        inventoryListener = new PlaybackClickListener(this);
        profileListener = new ActionClickListener(this, 10);
        dragListener = new DragListener(this, 3);
        altMode = ClickMode.MODE_ALT;
        gestureHandler = new GestureHandler(this);
        renderer = new HudRenderer(activity);
        View view = (LinearLayout) LayoutInflater2.inflate(ClientMain.activity, R.layout.download_doublebar);
        TextView text1 = (TextView) view.findViewById(R.id.textView1);
        TextView text2 = (TextView) view.findViewById(R.id.textView2);
        ProgressBar bar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
        ProgressBar bar2 = (ProgressBar) view.findViewById(R.id.progressBar2);
        touchTracker = new TouchTracker();
    }

    // Suffix that makes preference keys unique per account and character.
    public static String accountSuffix() {
        // Starts with a space and joins the login user name and the character name with another
        // space, so a user "u" with character "c" gives " u c". saveHotkeys appends it to keys
        // such as "hotkey0" and "nhotkeys".
        return Strings.builder(" ").append(ClientMain.loginInfo.username).append(" ")
                .append(ClientMain.player.name).toString();
    }

    // Applies ^RRGGBB colour codes and turns <ITEM>/<NAVI> tags into clickable spans.
    public static Spanned formatColored(String text, boolean highlightDefault) {
        // A null input gives a null result. An empty string gives an empty builder holding one
        // zero-length colour span.
        if (text == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int pos = 0;
        int color = 0;
        int segmentStart = 0;
        while (true) {
            // A colour code is exactly seven characters: '^' followed by six hex digits. A '^'
            // with fewer than six characters after it is kept as literal text.
            int codeEnd = pos + 7;
            int nextColor;
            int step;
            boolean flush;
            // Worked example: for "ab^FF0000cd", the '^' at index 2 reads "FF0000". That flushes
            // "ab" in the current colour, skips the seven code characters, and later flushes "cd"
            // in red.
            if (codeEnd <= text.length() && text.charAt(pos) == '^') {
                String hex = text.substring(pos + 1, codeEnd);
                nextColor = 0;
                try {
                    // Hex that does not parse leaves nextColor at 0, so the next segment takes the
                    // default colour: white when highlightDefault is set, otherwise opaque black.
                    nextColor = Integer.valueOf(hex, 16);
                } catch (NumberFormatException e) {}
                // Advancing by 7 and setting segmentStart to pos + 7 drop the code itself from the
                // output text.
                step = 7;
                flush = true;
            } else if (pos != text.length()) {
                nextColor = 0;
                step = 1;
                flush = false;
            } else {
                nextColor = 0;
                step = 1;
                flush = true;
            }
            if (flush) {
                // With highlightDefault, colour 0 (no code seen) becomes 0xFFFFFF white, and an
                // explicit white code becomes 0x888888 grey. The two cases are swapped so text
                // written in white stands apart from the default text.
                if (highlightDefault) {
                    if (color == 0) {
                        color = 16777215;
                    } else if (color == 16777215) {
                        color = 8947848;
                    }
                }
                String segment = text.substring(segmentStart, pos);
                builder.append(segment);
                // ORing in 0xff000000 makes every colour fully opaque, since the codes carry no
                // alpha. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                builder.setSpan(new ForegroundColorSpan(color | 0xff000000), builder.length() - segment.length(),
                        builder.length(), 17);
                // Text from pos up to segmentStart, which is the code itself, is never appended.
                segmentStart = pos + step;
                color = nextColor;
            }
            // Tags are searched only after all colour codes are gone, so the indices refer to the
            // plain text as displayed.
            if (pos >= text.length()) {
                String[] tags = {"ITEM", "NAVI"};
                String plain = builder.toString();
                // When a tag is replaced, start is moved to the last character of the label, so
                // the loop continues after it and never scans a label twice.
                for (int start = 0; start < plain.length(); start++) {
                    for (int t = 0; t < 2; t++) {
                        String tag = tags[t];
                        String open = Strings.concat3("<", tag, ">");
                        String close = Strings.concat3("</", tag, ">");
                        // Only a tag that opens exactly at start is handled. An opening tag with
                        // no matching close tag is left in the text literally.
                        if (plain.regionMatches(start, open, 0, open.length())) {
                            // The close tag is searched from start + 1 onwards, so the first
                            // closing tag after the opening one ends the label, even if the labels
                            // are nested.
                            int closeIndex = plain.indexOf(close, start + 1);
                            if (closeIndex != -1) {
                                String label = plain.substring(open.length() + start, closeIndex);
                                // An optional <INFO>…</INFO> part inside the label carries the
                                // link data and is cut out of the visible label. For example,
                                // "<ITEM>Apple<INFO>512</INFO></ITEM>" shows "Apple" with info
                                // "512".
                                int infoStart = label.indexOf("<INFO>");
                                int infoEnd = label.indexOf("</INFO>");
                                String info;
                                if (infoStart != -1 && infoEnd != -1) {
                                    info = label.substring(infoStart + 6, infoEnd);
                                    String head = label.substring(0, infoStart);
                                    infoEnd += 7;
                                    // The 7 added just before is the length of "</INFO>", so the
                                    // label keeps only the text before and after the info block.
                                    label = head + label.substring(infoEnd, label.length());
                                } else {
                                    info = null;
                                }
                                // Replacing the text in the SpannableStringBuilder shifts the
                                // colour spans already set. plain is refreshed because the indices
                                // after this point have changed.
                                builder.replace(start, close.length() + closeIndex, label);
                                plain = builder.toString();
                                ClickableSpan span;
                                // Without an info block the tag markup is still removed, but the
                                // label gets no link.
                                if (info == null) {
                                    span = null;
                                } else if (tag.equals("ITEM")) {
                                    try {
                                        // An ITEM link is made only when the info is a whole
                                        // number, after trimming, and the item table has an entry
                                        // for it. Otherwise the label stays plain.
                                        int itemId = Integer.parseInt(info.trim());
                                        if (ClientMain.assets.gameData.items.get(itemId) != null) {
                                            span = new ClickableLinkSpan(itemId);
                                        } else {
                                            span = null;
                                        }
                                    } catch (NumberFormatException e) {
                                        span = null;
                                    }
                                } else if (tag.equals("NAVI")) {
                                    String[] parts = info.split(",");
                                    // A NAVI link needs at least three comma-separated parts in
                                    // its info. With fewer, the label stays plain.
                                    if (parts.length >= 3) {
                                        span = new NaviLinkSpan(parts);
                                    } else {
                                        span = null;
                                    }
                                } else {
                                    span = null;
                                }
                                if (span != null) {
                                    // The link span covers exactly the visible label, from start
                                    // to start plus the label's length.
                                    builder.setSpan(span, start, label.length() + start, 17);
                                }
                                // Subtracting 1 makes up for the loop's own start++. The break
                                // stops the check for the second tag at this same position.
                                start += label.length() - 1;
                                break;
                            }
                        }
                    }
                }
                // The builder is returned as a Spanned, with both the colour spans and any link
                // spans.
                return builder;
            }
            pos += step;
        }
    }

    /**
     * Handles Android key codes: 4 is BACK, and 19, 20, 21 and 22 are D-pad up, down, left and
     * right. It returns true when the key was used, so the system does not handle it again.
     */
    public final boolean onKeyDown(int keyCode) {
        ScreenType mapScreen = ScreenType.MAP;
        // The back key is used by the first step that applies, in this order: showing prompt,
        // status description, top panel, selected skill, locked target, and finally the exit
        // popup.
        if (keyCode == 4) {
            PromptView prompt = this.prompt;
            if (prompt != null) {
                if (prompt == null) {
                    new VectorPath().setTrimPathStart(Float.intBitsToFloat(0xfffffffb));
                    return false;
                }
                // A showing prompt is cancelled on the server side and dismissed. The pending
                // prompt is cleared before cancelPrompt is called.
                if (prompt.isShowing()) {
                    Session session = ClientMain.session;
                    session.sessionState.pendingPrompt = null;
                    if (session == null) {
                        Activity activity = new Activity();
                        new LifecycleLogger().onActivityDestroyed(activity);
                        return true;
                    }
                    session.cancelPrompt();
                    PromptView prompt1 = this.prompt;
                    if (prompt1 == null) {
                        new VectorGroup().setPivotX(Float.MIN_VALUE);
                        return false;
                    }
                    prompt1.dismiss();
                    return true;
                }
            }
            // An open status description takes one back press of its own.
            if (clearDescLabels()) {
                return true;
            }
            while (true) {
                Panel panel = null;
                while (true) {
                    AbstractCollection collection = panelStack;
                    if (collection == null) {
                        new TaskQueue().flush();
                        return false;
                    }
                    // The inner loop runs again with panel already set, so once a panel is chosen
                    // this branch is skipped and control falls through to the handling below.
                    if (collection.size() > 0 && panel == null) {
                        Stack<Panel> stack = panelStack;
                        if (stack == null) {
                            new HudDrawable().mutate();
                            return true;
                        }
                        // Pops the top panel first. The checks below may swap it with the panel
                        // underneath.
                        panel = stack.pop();
                        NavigatorPanel navigator1 = navigator;
                        // The navigator's child panel and the overlay panel stay; the panel below them is closed
                        if (navigator1 != null && panel == navigator1.childPanel || panel == (Object) overlayPanel) {
                            AbstractCollection collection1 = panelStack;
                            if (collection1 == null) {
                                new LinearLayoutManager()._̳̀̔();
                                return false;
                            }
                            if (collection1.size() > 0) {
                                Stack<Panel> stack1 = panelStack;
                                if (stack1 == null) {
                                    new Target().setTimestamp(-19894L);
                                    return true;
                                }
                                Panel below = stack1.pop();
                                Stack<Panel> stack2 = panelStack;
                                if (stack2 == null) {
                                    new StatusTimer().reset();
                                    return true;
                                }
                                // The navigator's child panel or the overlay is pushed back, and
                                // the panel that was under it is the one closed. If that kept
                                // panel is alone on the stack, it stays popped without close(),
                                // and the press goes on to the skill, target and exit steps.
                                stack2.push(panel);
                                panel = below;
                                continue;
                            }
                            break;
                        }
                        continue;
                    }
                    if (panel != null) {
                        // Leaving the server panel sends control code 3 before the panel closes.
                        if (panel == serverPanel) {
                            Session session = ClientMain.session;
                            ControlPacket packet = new ControlPacket(3);
                            if (session == null) {
                                new VectorPath().getFillColor();
                                return false;
                            }
                            session.send(packet);
                        } else {
                            InputPanel input = inputPanel;
                            PendingAction action;
                            if (panel == input) {
                                // Input and form panels cancel their pending action before
                                // closing, so whatever was waiting on that input is not left
                                // pending.
                                action = input.pendingAction;
                                if (action != null) {
                                    action.cancel();
                                }
                            } else {
                                FormPanel form = formPanel;
                                if (panel != form) {
                                    DealPanel deal = dealPanel;
                                    // A deal panel in mode 5 sends an action with a single 0 value
                                    // before it closes.
                                    if (panel == deal && deal.mode == 5) {
                                        int[] values = {0};
                                        Session session = ClientMain.session;
                                        if (session != null) {
                                            ActionPacket packet = new ActionPacket(values, 0, 0, values);
                                            if (session == null) {
                                                new VectorGroup().setRotation(Float.intBitsToFloat(0xfffffffd));
                                                return true;
                                            }
                                            session.send(packet);
                                        }
                                    } else {
                                        // The request panel sends action 15 and returns without
                                        // close(). It has already been popped from the stack at
                                        // this point.
                                        if (panel == requestPanel) {
                                            Session session = ClientMain.session;
                                            if (session != null) {
                                                ActionPacket packet = new ActionPacket(15, (PacketArg) null,
                                                        (PacketArg) null);
                                                if (session == null) {
                                                    new VectorPath().getStrokeColor();
                                                    return true;
                                                }
                                                session.send(packet);
                                            }
                                            // Returning here skips panel.close() for the request
                                            // panel.
                                            return true;
                                        }
                                        NavigatorPanel navigator1 = navigator;
                                        if (panel == navigator1) {
                                            if (navigator1 == null) {
                                                new VectorGroup().setPivotX(Float.intBitsToFloat(0xfffffffb));
                                                return true;
                                            }
                                            // The navigator steps back inside itself instead of
                                            // closing, and it has already been popped from the
                                            // stack.
                                            navigator1.goBack();
                                            return true;
                                        }
                                    }
                                } else {
                                    action = form.pendingAction;
                                    if (action != null) {
                                        action.cancel();
                                    }
                                }
                            }
                        }
                        // Every other popped panel, and those handled above that fall through, is
                        // closed here.
                        panel.close();
                        return true;
                    }
                    // With no panel open, a selected skill is dropped next, so one press cancels
                    // aiming.
                    if (ClientMain.world != null) {
                        GameHud hud = ClientMain.activity.hud;
                        if (hud != null && hud.selectedSkill != null) {
                            if (hud == null) {
                                Object o = new Object();
                                new CPtr().equals(o);
                                return true;
                            }
                            hud.clearSelectedSkill();
                            return true;
                        }
                    }
                    // A locked target is released before the exit popup is offered.
                    GameWorld world = ClientMain.world;
                    if (world != null) {
                        Target target = world.target;
                        if (target != null && world.targetLocked) {
                            if (world == null) {
                                new AudioChannel().stop();
                                return true;
                            }
                            world.releaseTarget(target, true);
                            return true;
                        }
                    }
                    // Reached only when nothing else took the press. The back key always returns
                    // true once this path is taken.
                    showExitPopup();
                    return true;
                }
            }
        }
        // D-pad keys walk only on the map screen and only in controls mode 3: up sends walk(0),
        // down walk(4), left walk(2) and right walk(6). Otherwise they return false.
        if (keyCode == 19) {
            Session session = ClientMain.session;
            if (session != null) {
                SessionState state = session.sessionState;
                if (state != null && state.screen == mapScreen) {
                    ControlSettings controls = ClientMain.controls;
                    if (controls != null && controls.mode == 3) {
                        Session session1 = ClientMain.session;
                        ControlPacket packet = ControlPacket.walk(0);
                        if (session1 == null) {
                            new ChatFilter().reset();
                            return false;
                        }
                        session1.send(packet);
                        return true;
                    }
                }
            }
        } else if (keyCode == 20) {
            Session session = ClientMain.session;
            if (session != null) {
                SessionState state = session.sessionState;
                if (state != null && state.screen == mapScreen) {
                    ControlSettings controls = ClientMain.controls;
                    if (controls != null && controls.mode == 3) {
                        Session session1 = ClientMain.session;
                        ControlPacket packet = ControlPacket.walk(4);
                        if (session1 == null) {
                            new VectorGroup().getTranslateY();
                            return false;
                        }
                        session1.send(packet);
                        return true;
                    }
                }
            }
        } else if (keyCode == 21) {
            Session session = ClientMain.session;
            if (session != null) {
                SessionState state = session.sessionState;
                if (state != null && state.screen == mapScreen) {
                    ControlSettings controls = ClientMain.controls;
                    if (controls != null && controls.mode == 3) {
                        Session session1 = ClientMain.session;
                        ControlPacket packet = ControlPacket.walk(2);
                        if (session1 == null) {
                            new VectorPath().setTrimPathOffset(3e-45F);
                            return false;
                        }
                        session1.send(packet);
                        return true;
                    }
                }
            }
        } else if (keyCode == 22) {
            Session session = ClientMain.session;
            if (session != null) {
                SessionState state = session.sessionState;
                if (state != null && state.screen == mapScreen) {
                    ControlSettings controls = ClientMain.controls;
                    if (controls != null && controls.mode == 3) {
                        Session session1 = ClientMain.session;
                        ControlPacket packet = ControlPacket.walk(6);
                        if (session1 == null) {
                            new VectorPath().setTrimPathOffset(Float.intBitsToFloat(0xfffffffb));
                            return false;
                        }
                        session1.send(packet);
                        return true;
                    }
                }
            }
        }
        // Key codes other than BACK and the four D-pad keys are never used here.
        return false;
    }

    /**
     * Brings skill hotkeys (type 3) in line with a skill's learned level.
     */
    public final void updateHotkeyLevel(Skill skill) {
        ArrayList<HotkeyItem> list = hotkeys;
        if (list == null) {
            return;
        }
        for (HotkeyItem hotkey : list) {
            // Only skill hotkeys (type 3) whose id equals the skill id are considered.
            if (hotkey.type != 3 || hotkey.emoteId != skill.id) {
                continue;
            }
            int level = hotkey.count;
            // A hotkey set to a level from 1 up to the learned level is kept. One at 0, or above
            // the learned level, is set to the learned level. For example, with learned level 3, a
            // hotkey at 5 becomes 3 and one at 2 stays.
            if (level != 0 && level <= skill.level) {
                continue;
            }
            int skillLevel = skill.level;
            if (hotkey == null) {
                new HotkeyBar().detach();
                return;
            }
            hotkey.setValue(skillLevel);
            // Stops after the first hotkey that was changed. Matching hotkeys that were kept do
            // not stop the loop.
            break;
        }
    }

    /**
     * Writes each hotkey under "hotkey<index>" plus accountSuffix(), and then the count under
     * "nhotkeys" plus the same suffix. Entries above the new count from an earlier save are not
     * removed.
     */
    public final void saveHotkeys() {
        if (hotkeys == null) {
            return;
        }
        int index = 0;
        while (true) {
            ArrayList<HotkeyItem> list = hotkeys;
            if (list == null) {
                new ScrollState().reset();
                return;
            }
            if (index >= list.size()) {
                break;
            }
            ArrayList<HotkeyItem> list1 = hotkeys;
            if (list1 == null) {
                new VectorPath().getFillColor();
                return;
            }
            HotkeyItem hotkey = list1.get(index);
            Objects.requireNonNull(hotkey);
            SettingsStore prefs = ClientMain.prefs;
            StringBuilder builder = new StringBuilder();
            if (builder == null) {
                new VectorGroup().getRotation();
                return;
            }
            // The index is the hotkey's position in the list, so the saved order is the list order
            // and reordering the list changes which key holds which hotkey.
            builder.append("hotkey");
            if (builder == null) {
                new EffectRenderer().prepare();
                return;
            }
            builder.append(index);
            String suffix = accountSuffix();
            if (builder == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new LifecycleLogger().onActivityPostCreated(activity, bundle);
                return;
            }
            builder.append(suffix);
            if (builder == null) {
                new VectorGroup().setTranslateY(Float.intBitsToFloat(0xfffffff8));
                return;
            }
            String key = builder.toString();
            // The value is ten space-separated fields in this order: type name, id, x, y, count,
            // width, height, value, encoded mode and text size.
            StringBuilder values = Strings.builder("");
            String typeName = ResultMapper.typeName(hotkey.type);
            if (values == null) {
                new VectorPath().setTrimPathStart(6e-45F);
                return;
            }
            values.append(typeName);
            if (values == null) {
                new LinearLayoutManager()._̳̀̔();
                return;
            }
            values.append(" ");
            int id = hotkey.emoteId;
            if (values == null) {
                new ScrollState().reset();
                return;
            }
            values.append(id);
            if (values == null) {
                new Cooldown().extend(3);
                return;
            }
            values.append(" ");
            int x = hotkey.position.x;
            if (values == null) {
                Activity activity = new Activity();
                new LifecycleLogger().onActivityResumed(activity);
                return;
            }
            values.append(x);
            if (values == null) {
                new VectorGroup().getRotation();
                return;
            }
            values.append(" ");
            int y = hotkey.position.y;
            if (values == null) {
                new InputQueue().clear();
                return;
            }
            values.append(y);
            if (values == null) {
                new ChatInput().setLocked(false);
                return;
            }
            values.append(" ");
            int level = hotkey.count;
            if (values == null) {
                new EffectRenderer().release();
                return;
            }
            values.append(level);
            if (values == null) {
                new VectorGroup().setTranslateY(Float.intBitsToFloat(0xfffffffc));
                return;
            }
            values.append(" ");
            int x1 = hotkey.dimensions.x;
            if (values == null) {
                new StatusTimer().reset();
                return;
            }
            values.append(x1);
            if (values == null) {
                new AndroidDispatcherFactory().hintOnError();
                return;
            }
            values.append(" ");
            int y1 = hotkey.dimensions.y;
            if (values == null) {
                new Cooldown().extend(-5);
                return;
            }
            values.append(y1);
            if (values == null) {
                Activity activity = new Activity();
                new LifecycleLogger().onActivityPreStopped(activity);
                return;
            }
            values.append(" ");
            int extra = hotkey.value;
            if (values == null) {
                new VectorGroup().getScaleY();
                return;
            }
            values.append(extra);
            if (values == null) {
                new VectorPath().setTrimPathEnd(Float.intBitsToFloat(0xfffffffe));
                return;
            }
            values.append(" ");
            int refId = hotkey.mode;
            int encoded;
            // Mode 0 is saved as 0. Any other mode is saved as ArrayFactory.ordinal(mode), so a
            // reader has to map it back the same way.
            if (refId != 0) {
                encoded = ArrayFactory.ordinal(refId);
            } else {
                encoded = 0;
                if (values == null) {
                    new VectorImage().getAlpha();
                    return;
                }
            }
            values.append(encoded);
            if (values == null) {
                new StateDrawable().setVisible(false, true);
                return;
            }
            values.append(" ");
            int option = hotkey.textSize;
            if (values == null) {
                new HapticFeedback().stop();
                return;
            }
            values.append(option);
            if (values == null) {
                new VectorPath().getStrokeWidth();
                return;
            }
            String value = values.toString();
            if (prefs == null) {
                new VectorPath().getFillAlpha();
                return;
            }
            prefs.put(key, 0, value);
            index++;
        }
        SettingsStore prefs = ClientMain.prefs;
        // The count key shares the account and character suffix, so each character keeps its own
        // number of hotkeys.
        StringBuilder builder = Strings.builder("nhotkeys");
        String suffix = accountSuffix();
        if (builder == null) {
            new FrameTimer().tick();
            return;
        }
        builder.append(suffix);
        if (builder == null) {
            new VectorGroup().setRotation(6e-45F);
            return;
        }
        String key = builder.toString();
        ArrayList<HotkeyItem> list = hotkeys;
        if (list == null) {
            new VectorPath().setTrimPathOffset(8e-45F);
            return;
        }
        int size = list.size();
        if (prefs == null) {
            Activity activity = new Activity();
            new LifecycleLogger().onActivityPaused(activity);
            return;
        }
        // Written after the entries, so the saved count matches the number of "hotkey" keys
        // written above.
        prefs.put(key, size);
    }

    /**
     * Sends a skill for the player (owner null) or fills the homunculus or mercenary command.
     * Skills that need aiming are handed to selectSkill instead.
     */
    public final void useSkill(Skill skill, int level, UnitType owner) {
        GameWorld world = ClientMain.world;
        Target target = world.target;
        boolean locked = world.targetLocked;
        Command summon = null;
        // The world's target only counts while it is locked. An unlocked target is treated as
        // having none, so the skill goes to aiming.
        if (!locked) {
            target = null;
        }
        // A skill for a companion that is not out is dropped silently.
        if (owner == UnitType.HOM && ClientMain.player.homunculus == null
                || owner == UnitType.MER && ClientMain.player.mercenary == null) {
            return;
        }
        // summonFor returns null for a null owner, so summon stays null and the player path below
        // is taken.
        if (summonFor(owner) != null) {
            if (this == null) {
                new VectorPath().setTrimPathStart(8e-45F);
                return;
            }
            summon = summonFor(owner);
            if (skill == null) {
                new EffectRenderer().draw();
                return;
            }
        }
        // Passive skills cannot be used and end here.
        if (skill.isPassive()) {
            return;
        }
        int flags = skill.targetFlags;
        int commandTarget;
        commandSummon: {
            Session session;
            ActionPacket packet;
            // Bit 0x04 marks a skill used on its user: the player's own id is the target, or the
            // companion's own id for a companion command.
            if ((flags & 4) == 0) {
                // Bits 0x02 and 0x20 always go to selectSkill, so the player aims by hand. Skills
                // with none of these bits need to target an ally or an enemy, or else they are
                // ignored.
                if ((flags & 2) == 0 && (flags & 0x20) == 0) {
                    if (!skill.targetsAlly()) {
                        if (skill == null) {
                            new AudioChannel().pause();
                            return;
                        }
                        if (!skill.targetsEnemy()) {
                            return;
                        }
                    }
                    // With a locked target the skill can hit, it goes out at once. Otherwise it
                    // falls through to selectSkill so a target can be picked.
                    if (target != null && skill.canTarget(target)) {
                        // Companion skills are not sent as a packet. They become a type-8 command
                        // aimed at the target's actor id.
                        if (summon != null) {
                            summon.type = 8;
                            commandTarget = target.actor.id;
                            break commandSummon;
                        }
                        session = ClientMain.session;
                        // The packet carries skill id, level and target actor id.
                        packet = new ActionPacket(skill.id, level, target.actor.id);
                        if (session == null) {
                            Object o = new Object();
                            new Holder<>().set(o);
                            return;
                        }
                        session.send(packet);
                        return;
                    }
                }
                // Reached when the skill needs aiming or no fitting target is locked.
                GameHud hud = ClientMain.activity.hud;
                if (hud == null) {
                    new VectorPath().getStrokeWidth();
                    return;
                }
                hud.selectSkill(skill, level);
                return;
            }
            // A skill used on the player itself is sent with the player's own id as the target.
            if (summon == null) {
                session = ClientMain.session;
                packet = new ActionPacket(skill.id, level, ClientMain.player.id);
                session.send(packet);
                return;
            }
            // A self-targeted companion skill aims the command at the companion's own target id.
            summon.type = 8;
            commandTarget = summon.target.id;
        }
        // The command carries the target, the level in limit and the skill id in extra.
        // setUnitType then tells the actors controller which companion it is for.
        summon.targetId = commandTarget;
        summon.limit = level;
        summon.extra = skill.id;
        ActorController summons = ClientMain.world.actors.controller;
        int summonId = summon.target.id;
        if (summons == null) {
            new VectorPath().getStrokeAlpha();
            return;
        }
        summons.setUnitType(owner);
    }

    /**
     * Shows the status icon for statusId once. A second call for the same icon only refreshes the
     * cooldown end when that status is the focused one.
     */
    public final void addStatusIcon(int statusId) {
        HashMap<Integer, DataBundle> entries = ClientMain.data.tables.stateIcons.entries;
        Integer key = statusId;
        if (entries == null) {
            new EffectRenderer().prepare();
            return;
        }
        DataBundle entry = entries.get(key);
        String file;
        if (entry == null) {
            file = null;
        } else {
            file = entry.name;
        }
        HashMap<Integer, DataBundle> entries1 = ClientMain.data.tables.stateIcons.entries;
        Integer key1 = statusId;
        if (entries1 == null) {
            new AudioChannel().stop();
            return;
        }
        DataBundle entry1 = entries1.get(key1);
        int iconKey;
        if (entry1 == null) {
            iconKey = 0;
        } else {
            // The table group goes into the upper 16 bits. For example, group 2 and status 35 give
            // 131072 + 35 = 131107, so icons sort by group and then by status id.
            iconKey = (entry1.group << 16) + statusId;
        }
        // A status with no entry in the state icon table gets no icon.
        if (file == null) {
            return;
        }
        String path = Strings.concat("data\\texture\\", file);
        TreeMap<Integer, ImageView> views = iconViews;
        Integer viewKey = iconKey;
        if (views == null) {
            new VectorGroup().setPivotY(Float.intBitsToFloat(0xfffffff8));
            return;
        }
        // An icon already on screen is not added twice.
        if ((ImageView) views.get(viewKey) != null) {
            if (statusId == focusId) {
                if (this == null) {
                    new VectorPath().getTrimPathOffset();
                    return;
                }
                updateCooldownEnd(statusId);
            }
            return;
        }
        ImageView icon = (ImageView) LayoutInflater2.inflate(ClientMain.activity, R.layout.sc_icon);
        if (icon == null) {
            Bundle bundle = new Bundle();
            new HudFragment().onSaveInstanceState(bundle);
            return;
        }
        // The view id is the bare status id. layoutIcons uses it for BELOW rules and compares its
        // low 16 bits with focusId.
        icon.setId(statusId);
        ActionClickListener listener = clickListener;
        if (icon == null) {
            new ChatInput().setLocked(true);
            return;
        }
        icon.setOnClickListener(listener);
        HashMap<String, Bitmap> cache = bitmapCache;
        if (cache == null) {
            byte[] bytes = new byte[7];
            new PacketReader().feed(bytes);
            return;
        }
        // The cache is looked up by bare file name, while a cache miss loads from the full
        // "data\texture\" path in the background.
        Bitmap cached = cache.get(file);
        if (cached == null) {
            ClientAssets assets = ClientMain.assets;
            ImageLoadRunnable task = new ImageLoadRunnable(path, icon, icon.getDrawable(), null);
            if (assets == null) {
                Bundle bundle = new Bundle();
                new ComponentActivity().onCreate(bundle);
                return;
            }
            // Loaded later by the asset loader. Until then the icon shows the drawable it already
            // had from its layout.
            assets.enqueue(task);
        } else {
            icon.setImageBitmap(cached);
        }
        View layer = ClientMain.activity.hud.hudLayer;
        if (layer == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̧̞͝(state);
            return;
        }
        ViewGroup parent = (RelativeLayout) layer.findViewById(R.id.sc_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        if (parent == null) {
            GridCell[] cells = new GridCell[6];
            new SlotGrid().fill(cells, -3);
            return;
        }
        // WRAP_CONTENT for both sizes. layoutIcons replaces these params with the stacking rules.
        parent.addView(icon, params);
        TreeMap<Integer, ImageView> views1 = iconViews;
        Integer viewKey1 = iconKey;
        if (views1 == null) {
            new VectorGroup().getPivotY();
            return;
        }
        views1.put(viewKey1, icon);
        if (this == null) {
            new FrameTimer().tick();
            return;
        }
        // Re-stacks every icon so the new one takes its place in key order.
        layoutIcons();
    }

    public final void update(int type, int id, int level, int extra1, int extra2) {
        addHotkey(type, id, level, extra1, extra2);
    }

    /**
     * Finds the first free spot for a hotkey, walking down a column and then sideways, and adds
     * it. If no spot fits on screen, only a toast is shown.
     */
    public final void addHotkey(int type, int id, int level, int extra1, int extra2) {
        // The template is made once, on the first call, with type, id and extras from that call,
        // and is only used for its padding.
        if (templateHotkey == null) {
            HotkeyItem template;
            if (type == 5 && ClientMain.player.homunculus != null) {
                Dimension size = HotkeyItem.ICON_SIZE;
                template = new HotkeyItem(id, 1, 5, size, 0, 0, 0, 0);
            } else if (type == 6 && ClientMain.player.mercenary != null) {
                Dimension size = HotkeyItem.ICON_SIZE;
                template = new HotkeyItem(id, 1, 6, size, 0, 0, extra1, extra2);
            } else {
                Dimension size = HotkeyItem.ICON_SIZE;
                template = new HotkeyItem(1, 1, 3, size, 0, 0, 0, 0);
            }
            templateHotkey = template;
        }
        View view = templateHotkey.root;
        if (view == null) {
            new HudDrawable().resetBounds();
            return;
        }
        int paddingLeft = view.getPaddingLeft();
        View view1 = templateHotkey.root;
        if (view1 == null) {
            int[] space = new int[6];
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̾͋ͩ(state, space);
            return;
        }
        // The horizontal and vertical padding are added to the icon size, so the space searched
        // for includes the hotkey's padding.
        int horizontalPadding = view1.getPaddingRight() + paddingLeft;
        View view2 = templateHotkey.root;
        if (view2 == null) {
            Object o = new Object();
            new MessageBus().post(o);
            return;
        }
        int paddingTop = view2.getPaddingTop();
        View view3 = templateHotkey.root;
        if (view3 == null) {
            new RenderLoop().step();
            return;
        }
        int verticalPadding = view3.getPaddingBottom() + paddingTop;
        Point padding = new Dimension(horizontalPadding, verticalPadding);
        GameActivity activity = ClientMain.activity;
        if (activity == null) {
            new HudDrawable().isStateful();
            return;
        }
        // The column start is rounded by 80 dp, converted to pixels by the activity.
        int step = (int) activity.dp(80.0F);
        Dimension size;
        Point origin;
        // Type 4 starts at the top-left corner and fills columns to the right. Every other type
        // starts at the right edge and fills columns to the left.
        if (type == 4) {
            Dimension defaultSize = HotkeyItem.ICON_SIZE;
            size = new Dimension(defaultSize);
            int x = padding.x;
            int y = padding.y;
            if (size == null) {
                LayoutState state = new LayoutState();
                new LinearLayoutManager()._ͩ̐ͪ(state);
                return;
            }
            size.offset(x, y);
            origin = new Dimension(0, 0);
        } else {
            Dimension defaultSize = HotkeyItem.ICON_SIZE;
            size = new Dimension(defaultSize);
            int x = padding.x;
            int y = padding.y;
            if (size == null) {
                new LinearLayoutManager()._̈͑̿();
                return;
            }
            size.offset(x, y);
            // The first column sits flush with the right edge of the screen.
            int startX = ClientMain.mapController.screenSize.x - size.x;
            int cellY = HotkeyItem.SMALL_SIZE.y;
            // Rounds the small cell height up to the next multiple of step, plus one full step
            // when it is already a multiple. With step 160 px: a height of 100 gives 160, and a
            // height of 160 gives 320.
            int startY = step - cellY % step + cellY;
            origin = new Dimension(startX, startY);
        }
        Dimension candidate = new Dimension(origin);
        if (this == null) {
            new VectorGroup().getRotation();
            return;
        }
        View attackButton = attackButton();
        if (attackButton == null) {
            new VectorGroup().setPivotY(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        // Columns end at the top of the attack button, or at the screen bottom if that is higher
        // up.
        int bottom = Math.min((int) attackButton.getY(), ClientMain.mapController.screenSize.y);
        if (this == null) {
            new ChatFilter().reset();
            return;
        }
        // Walk down the column, then move to the next column, until a free place is found
        while (findOverlap(candidate, size) != null && candidate.x >= 0
                && candidate.x + size.x <= ClientMain.mapController.screenSize.x) {
            // Moves down by one small cell. If the hotkey would reach the bottom limit, it moves
            // one hotkey width sideways and starts that column again at the first row.
            if ((candidate.y += HotkeyItem.SMALL_SIZE.y) + size.y >= bottom) {
                int x = candidate.x;
                int width = size.x;
                // Type 4 moves right and the others move left, matching where each search started.
                candidate.x = type == 4 ? x + width : x - width;
                candidate.y = origin.y;
            }
        }
        // The loop stops either at a free spot or once a column has left the screen, so the spot
        // has to be checked again here.
        if (findOverlap(candidate, size) != null || candidate.x < 0
                || candidate.x + size.x > ClientMain.mapController.screenSize.x) {
            Toast toast = Toast.makeText(ClientMain.activity, "Couldn't find a place for hotkey", 0);
            if (toast == null) {
                new RenderLoop().step();
                return;
            }
            toast.show();
            return;
        }
        Dimension defaultSize = HotkeyItem.ICON_SIZE;
        int x = candidate.x;
        int y = candidate.y;
        HotkeyItem hotkey;
        // Only mercenary hotkeys (type 6) keep extra1 and extra2. Other types get 0 for both, so
        // addItem's place value does not reach the hotkey.
        if (type == 6) {
            hotkey = new HotkeyItem(id, level, type, defaultSize, x, y, extra1, extra2);
        } else {
            hotkey = new HotkeyItem(id, level, type, defaultSize, x, y, 0, 0);
            if (hotkey == null) {
                new StateDrawable().mutate();
                return;
            }
        }
        hotkey.show();
        ArrayList<HotkeyItem> list = hotkeys;
        if (list == null) {
            Activity activity1 = new Activity();
            new LifecycleLogger().onActivityStarted(activity1);
            return;
        }
        // Added only after show(), so findOverlap counts it for the next placement.
        list.add(hotkey);
    }

    /**
     * Sets the second attack button's icon to what a tap on the selected actor would do. With no
     * selection, the image is cleared.
     */
    public final void refreshAttackButton() {
        GameHud hud = ClientMain.activity.hud;
        if (hud == null) {
            Activity activity = new Activity();
            new LifecycleLogger().onActivityPaused(activity);
            return;
        }
        ImageView view = hud.secondAttackButton();
        if (view == null) {
            return;
        }
        ActorView target = ClientMain.mapController.selectedActor;
        if (target == null) {
            if (view == null) {
                new LinearLayoutManager()._̈͑̿();
                return;
            }
            view.setImageBitmap(null);
            return;
        }
        // Set whenever an actor is selected, before the icon is chosen.
        ClientMain.attackButtonMode = 1;
        Actor actor = target.sprite;
        if (actor == null) {
            new EffectRenderer().clear();
            return;
        }
        Bitmap bitmap;
        // Units are split into NPCs (talk icon), hostile units and friendly units. Other actors
        // are told apart by their type's ordinal below.
        if (actor.isUnit()) {
            Actor actor1 = target.sprite;
            if (actor1.type != UnitType.NPC) {
                Relation relation = actor1.relation();
                if (relation == null) {
                    EffectLayer layer = new EffectLayer();
                    new EffectRenderer().attach(layer);
                    return;
                }
                // For a hostile unit, a selected skill that targets enemies shows its own icon.
                // Any other selection shows the attack icon.
                if (relation.isHostile()) {
                    Skill skill = selectedSkill;
                    if (skill != null) {
                        if (skill == null) {
                            new ComponentActivity().setContentView(-2);
                            return;
                        }
                        // The skill icon is loaded asynchronously into the button by
                        // loadSkillIcon.
                        if (skill.targetsEnemy()) {
                            int skillId = selectedSkill.id;
                            if (this == null) {
                                new VectorImage().setRootAlpha(6);
                                return;
                            }
                            loadSkillIcon(view, skillId);
                            return;
                        }
                    }
                    bitmap = ClientMain.assets.attackIcon;
                } else {
                    // For a friendly unit, a selected ally skill shows its own icon. Otherwise the
                    // friend icon is used.
                    Skill skill = selectedSkill;
                    if (skill != null) {
                        if (skill == null) {
                            int[] state = new int[4];
                            new StateDrawable().onStateChange(state);
                            return;
                        }
                        if (skill.targetsAlly()) {
                            GameHud hud1 = ClientMain.activity.hud;
                            if (hud1 == null) {
                                Bundle bundle = new Bundle();
                                Activity activity = new Activity();
                                new LifecycleLogger().onActivityCreated(activity, bundle);
                                return;
                            }
                            ImageView view1 = hud1.secondAttackButton();
                            int skillId = ClientMain.activity.hud.selectedSkill.id;
                            if (hud1 == null) {
                                InputFilter[] filters = new InputFilter[3];
                                new ChatInput().setFilters(filters);
                                return;
                            }
                            hud1.loadSkillIcon(view1, skillId);
                            return;
                        }
                    }
                    GameHud hud1 = ClientMain.activity.hud;
                    if (hud1 == null) {
                        new SoundQueue().reset();
                        return;
                    }
                    view = hud1.secondAttackButton();
                    bitmap = ClientMain.assets.friendIcon;
                }
            } else {
                // Units of type NPC always show the talk icon.
                bitmap = ClientMain.assets.talkIcon;
            }
        } else {
            UnitType type = target.sprite.type;
            if (type == null) {
                new Ticker().stop();
                return;
            }
            // Type ordinals 6, 7 and 8 give the pickup, attack and talk icons. Any other ordinal
            // throws NoMatchException.
            int ordinal = type.ordinal();
            if (ordinal == 6) {
                GameHud hud1 = ClientMain.activity.hud;
                if (hud1 == null) {
                    new VectorGroup().getScaleX();
                    return;
                }
                view = hud1.secondAttackButton();
                bitmap = ClientMain.assets.pickupIcon;
                if (view == null) {
                    new TileCache().clear();
                    return;
                }
            } else if (ordinal == 7) {
                GameHud hud1 = ClientMain.activity.hud;
                if (hud1 == null) {
                    new VectorPath().getFillAlpha();
                    return;
                }
                view = hud1.secondAttackButton();
                bitmap = ClientMain.assets.attackIcon;
            } else {
                if (ordinal != 8) {
                    throw new NoMatchException();
                }
                GameHud hud1 = ClientMain.activity.hud;
                if (hud1 == null) {
                    new InputQueue().poll();
                    return;
                }
                view = hud1.secondAttackButton();
                bitmap = ClientMain.assets.talkIcon;
            }
        }
        view.setImageBitmap(bitmap);
    }

    /**
     * Shows the login background from memory, from a cached PNG file, or by downloading it.
     */
    public static void loadBackground() {
        GameActivity activity = ClientMain.activity;
        GameHud hud = activity.hud;
        if (activity == null) {
            new ScrollState().reset();
            return;
        }
        hud.backgroundView = (KenBurnsView) activity.findViewById(R.id.backgroundImage);
        GameHud hud1 = ClientMain.activity.hud;
        Bitmap bitmap = hud1.backgroundBitmap;
        // A bitmap already loaded is reused, so the file is read once per process.
        if (bitmap == null) {
            File file = new File(ClientMain.activity.getCacheDir(), "bgi_temp.png");
            try {
                FileInputStream stream = new FileInputStream(file);
                // BitmapFactory.decodeStream returns null for data it cannot decode, in which case
                // the view shows nothing.
                ClientMain.activity.hud.backgroundBitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                GameHud hud2 = ClientMain.activity.hud;
                hud2.backgroundView.setImageBitmap(hud2.backgroundBitmap);
            } catch (FileNotFoundException e) {
                // A missing cache file starts a download thread for that file. The image is not
                // set here.
                Thread thread = new Thread(new BackgroundDownloader(file, 1), "BGDownloader");
                if (thread == null) {
                    Bundle bundle = new Bundle();
                    Activity activity1 = new Activity();
                    new LifecycleTracker().onActivitySaveInstanceState(activity1, bundle);
                    return;
                }
                thread.start();
            } catch (IOException e) {
                if (e == null) {
                    Object o = new Object();
                    new CPtr().equals(o);
                    return;
                }
                e.printStackTrace();
            }
        } else {
            KenBurnsView view = hud1.backgroundView;
            if (view == null) {
                new AudioChannel().stop();
                return;
            }
            view.setImageBitmap(bitmap);
        }
    }

    // Lays the views of a newly set content view out at the font scale the HUD is drawn for.
    public static void initViews() {
        fixFontScale(new Configuration(ClientMain.activity.getResources().getConfiguration()));
    }

    /**
     * Forces the activity's base resources to a font scale of 1.0, so sp sizes match dp and the
     * user's system font size does not stretch the HUD.
     */
    public static void fixFontScale(Configuration newConfig) {
        // The caller's Configuration is changed in place, so callers pass a copy (initViews does).
        newConfig.fontScale = 1.0F;
        Context context = ClientMain.activity;
        if (context == null) {
            new ScrollState().reset();
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            Bundle bundle = new Bundle();
            new HudFragment().onCreate(bundle);
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Context context1 = ClientMain.activity;
        if (context1 == null) {
            new VectorGroup().getTranslateX();
            return;
        }
        Display display = ((WindowManager) context1.getSystemService("window")).getDefaultDisplay();
        if (display == null) {
            new CPtr().getPeer();
            return;
        }
        display.getMetrics(metrics);
        // With the font scale at 1, scaledDensity equals density. On a device with density 2.75, a
        // 14 sp text is 38.5 px whatever the user's font setting is.
        metrics.scaledDensity = newConfig.fontScale * metrics.density;
        ContextWrapper wrapper = ClientMain.activity;
        if (wrapper == null) {
            new InputQueue().clear();
            return;
        }
        Context baseContext = wrapper.getBaseContext();
        if (baseContext == null) {
            new LinearLayoutManager()._͈̤̝(false);
            return;
        }
        Resources baseResources = baseContext.getResources();
        if (baseResources == null) {
            new AudioChannel().stop();
            return;
        }
        // Applied to the base context's resources, which the activity's views inflate from.
        baseResources.updateConfiguration(newConfig, metrics);
    }

    /**
     * Builds a two-state drawable: down while checked, dflt otherwise.
     */
    public static StateListDrawable stateSelector(Drawable dflt, Drawable down) {
        StateListDrawable r = new StateListDrawable();
        int[] checked = {android.R.attr.state_checked};
        if (r == null) {
            Activity activity = new Activity();
            new LifecycleMonitor().onActivityResumed(activity);
            return new StateListDrawable();
        }
        // The checked state is added first because StateListDrawable uses the first matching state
        // set, and the empty set added last matches every state.
        r.addState(checked, down);
        int[] normal = new int[0];
        if (r == null) {
            new Target().setFlags(6);
            return new StateListDrawable();
        }
        r.addState(normal, dflt);
        return r;
    }

    /**
     * Reads a bitmap from a fixed interface folder under data\texture\. The name may include
     * subfolders, as showExitPopup's "basic_interface\btn_ok.bmp".
     */
    public static Bitmap loadStatusBitmap(String name) {
        return ClientMain.assets.loadBitmap("data\\texture\\\uc720\uc800\uc778\ud130\ud398\uc774\uc2a4\\" + name, 0, false);
    }

    /**
     * loadBitmap, toAsset and decode all load from the same interface folder as loadStatusBitmap.
     */
    public static Bitmap loadBitmap(String name) {
        return loadStatusBitmap(name);
    }

    public static Bitmap toAsset(String name) {
        return loadStatusBitmap(name);
    }

    public static Bitmap decode(String name) {
        return loadStatusBitmap(name);
    }

    public static BitmapDrawable drawable(Bitmap b) {
        return toDrawable(b);
    }

    public static BitmapDrawable toDrawable(Bitmap b) {
        return new BitmapDrawable(ClientMain.activity.getResources(), b);
    }

    /**
     * Looks up a line of the game's message table by id. getString and getText below give the same
     * result.
     */
    public static String messageText(int id) {
        return ClientMain.assets.gameData.messages.get(id);
    }

    public static String getString(int id) {
        return messageText(id);
    }

    public static String getText(int id) {
        return messageText(id);
    }

    /**
     * The selector builders below all return buttonSelector's result for the same five drawables.
     */
    public static StateListDrawable createSelector(Drawable normal, Drawable hovered, Drawable pressed,
            Drawable disabled, Drawable selected) {
        return buttonSelector(normal, hovered, pressed, disabled, selected);
    }

    public static StateListDrawable stateList(Drawable normal, Drawable hovered, Drawable pressed,
            Drawable disabled, Drawable selected) {
        return buttonSelector(normal, hovered, pressed, disabled, selected);
    }

    public static StateListDrawable createStateList(Drawable normal, Drawable hovered, Drawable pressed,
            Drawable disabled, Drawable selected) {
        return buttonSelector(normal, hovered, pressed, disabled, selected);
    }

    public static StateListDrawable buildStateDrawable(Drawable normal, Drawable hovered, Drawable pressed,
            Drawable disabled, Drawable selected) {
        return buttonSelector(normal, hovered, pressed, disabled, selected);
    }

    public static StateListDrawable buildStateList(Drawable normal, Drawable hovered, Drawable pressed,
            Drawable disabled, Drawable selected) {
        return buttonSelector(normal, hovered, pressed, disabled, selected);
    }

    /**
     * Builds a button background whose states take priority in this order: selected, disabled,
     * pressed, hovered, then normal. A null drawable leaves its state out.
     */
    public static StateListDrawable buttonSelector(Drawable normal, Drawable hovered, Drawable pressed,
            Drawable disabled, Drawable selected) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so a button that is both selected and
        // pressed shows the selected drawable. normal, with the empty state set, must come last
        // because it matches everything.
        if (selected != null) {
            int[] state = {android.R.attr.state_selected};
            if (drawable == null) {
                new Ticker().stop();
                return new StateListDrawable();
            }
            drawable.addState(state, selected);
        }
        if (disabled != null) {
            int[] state = {-android.R.attr.state_enabled};
            if (drawable == null) {
                new AudioChannel().pause();
                return new StateListDrawable();
            }
            drawable.addState(state, disabled);
        }
        if (pressed != null) {
            int[] state = {android.R.attr.state_pressed};
            if (drawable == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new LifecycleTracker().onActivitySaveInstanceState(activity, bundle);
                return new StateListDrawable();
            }
            drawable.addState(state, pressed);
        }
        if (hovered != null) {
            int[] state = {android.R.attr.state_hovered};
            if (drawable == null) {
                new AudioChannel().pause();
                return new StateListDrawable();
            }
            drawable.addState(state, hovered);
        }
        if (normal != null) {
            int[] state = new int[0];
            if (drawable == null) {
                new CPtr().getPeer();
                return new StateListDrawable();
            }
            drawable.addState(state, normal);
        }
        return drawable;
    }

    /**
     * Removes an open status description. It returns true only when one was open, which lets the
     * back key use the press.
     */
    public static boolean clearDescLabels() {
        // A negative focusId means no description is open, and nothing is touched.
        if (focusId < 0) {
            return false;
        }
        View layer = ClientMain.activity.hud.hudLayer;
        if (layer == null) {
            new ChatInput().setActive(true);
            return false;
        }
        ViewGroup group = (RelativeLayout) layer.findViewById(R.id.sc_desc_layout);
        TreeMap<Integer, TextView> labels = descLabels;
        if (labels == null) {
            new TileCache().clear();
            return true;
        }
        for (TextView label : labels.values()) {
            if (group == null) {
                new VectorGroup().getPivotX();
                return false;
            }
            group.removeView(label);
        }
        TreeMap<Integer, TextView> labels1 = descLabels;
        if (labels1 == null) {
            new HapticFeedback().stop();
            return true;
        }
        labels1.clear();
        // Reset to -1 only after the labels have been removed, so the next back press goes on to
        // the panels.
        focusId = -1;
        return true;
    }

    /**
     * Decodes a BMP from the interface folder into an ARGB_8888 bitmap. Only 32-bit images pass.
     * Any other depth is reported through ErrorReporter.fail, and nothing is returned.
     */
    public static Bitmap loadStatusIcon(String path, String name) {
        DecodedImage image = DecodedImage.decodeBmp(name,
                ClientMain.assets.bitmapSource.readBytes("data\\texture\\\uc720\uc800\uc778\ud130\ud398\uc774\uc2a4\\" + path));
        if (image.bitsPerPixel != 32) {
            ErrorReporter.fail("Only 32bpp images supported for status icons");
            throw null;
        }
        Point size = (Dimension) image.size;
        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        int[] pixels = image.pixels;
        Point size1 = (Dimension) image.size;
        int width = size1.x;
        // The stride equals the width, so the pixel array is read row by row with no gaps.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, size1.y);
        return bitmap;
    }

    /**
     * Runs updateHotkeyLevel for every skill of the player, then of the homunculus, then of the
     * mercenary, when each is out.
     */
    public final void refreshHotkeyLevels() {
        SceneState character = ClientMain.player;
        if (character == null) {
            return;
        }
        SkillList skills = character.skills;
        if (skills == null) {
            new VectorPath().setFillColor(3);
            return;
        }
        for (Skill skill : skills.all()) {
            if (this == null) {
                new VectorImage().setRootAlpha(-4);
                return;
            }
            updateHotkeyLevel(skill);
        }
        // Companion skills go through the same type-3 check, so a hotkey whose id matches a skill
        // from more than one list can be changed more than once.
        Summon homunculus = ClientMain.player.homunculus;
        if (homunculus != null) {
            SkillList summonSkills = homunculus.skills;
            if (summonSkills == null) {
                int[] state = new int[6];
                new StateDrawable().onStateChange(state);
                return;
            }
            for (Skill skill : summonSkills.all()) {
                if (this == null) {
                    new VectorImage().getRootAlpha();
                    return;
                }
                updateHotkeyLevel(skill);
            }
        }
        Summon mercenary = ClientMain.player.mercenary;
        if (mercenary != null) {
            SkillList summonSkills = mercenary.skills;
            if (summonSkills == null) {
                new ZoomState().adjust(-6);
                return;
            }
            for (Skill skill : summonSkills.all()) {
                if (this == null) {
                    Activity activity = new Activity();
                    new LifecycleLogger().onActivityPreStopped(activity);
                    return;
                }
                updateHotkeyLevel(skill);
            }
        }
    }

    /**
     * Returns the first hotkey at the same position or overlapping the given box, or null when the
     * box is free.
     */
    public final HotkeyItem findOverlap(Dimension position, Dimension size) {
        int x = position.x;
        int y = position.y;
        int right = size.x + x;
        int bottom = size.y + y;
        Rect rect = new Rect(x, y, right, bottom);
        for (HotkeyItem hotkey : hotkeys) {
            // An exact position match counts even when the existing hotkey has no laid-out size
            // yet.
            if (hotkey.position.equals(position)) {
                return hotkey;
            }
            Point point = hotkey.position;
            int x1 = point.x;
            int y1 = point.y;
            int right1 = hotkey.root.getWidth() + x1;
            int y2 = hotkey.position.y;
            int bottom1 = hotkey.root.getHeight() + y2;
            // Rect.intersect counts only overlapping area, so boxes that share an edge do not
            // clash: boxes 0..100 and 100..200 on x are free of each other. A hotkey not laid out
            // yet has zero width and height, so it counts as a point that clashes only when
            // strictly inside the box.
            if (rect.intersect(new Rect(x1, y1, right1, bottom1))) {
                return hotkey;
            }
        }
        return null;
    }

    public final void updateCooldownEnd(int statusId) {
        HashMap<StatusKey, Cooldown> cooldowns = ClientMain.player.cooldowns;
        StatusKey key = StatusKey.of(statusId);
        if (cooldowns == null) {
            new UiThrottle().reset();
            return;
        }
        Cooldown cooldown = cooldowns.get(key);
        // For example, a cooldown starting at 1000 ms with a duration of 5000 ms ends at 6000.
        // With no cooldown the end is now, so nothing remains to count down.
        cooldownEnd = cooldown != null ? cooldown.start + cooldown.duration : System.currentTimeMillis();
    }

    /**
     * Asks before quitting: the game-styled popup when interface textures can be read, otherwise a
     * plain layout dialog.
     */
    public final void showExitPopup() {
        ClientAssets assets = ClientMain.assets;
        // The styled popup needs the interface bitmaps, so it is used only while the asset source
        // exists.
        if (assets != null && assets.bitmapSource != null) {
            Activity activity = ClientMain.activity;
            if (activity == null) {
                int[] state = new int[2];
                new StateDrawable().onStateChange(state);
                return;
            }
            Display display = activity.getWindowManager().getDefaultDisplay();
            Bitmap whiteMsgWin = loadStatusBitmap("win_msgbox.bmp");
            Bitmap whiteBtnOk = loadStatusBitmap("basic_interface\\btn_ok.bmp");
            Bitmap whiteBtnOkA = loadStatusBitmap("basic_interface\\btn_ok_a.bmp");
            Bitmap whiteBtnOkB = loadStatusBitmap("basic_interface\\btn_ok_b.bmp");
            Bitmap whiteBtnCancel = loadStatusBitmap("login_interface\\btn_exit.bmp");
            Bitmap whiteBtnCancelA = loadStatusBitmap("login_interface\\btn_exit_a.bmp");
            Bitmap whiteBtnCancelB = loadStatusBitmap("login_interface\\btn_exit_b.bmp");
            GameActivity gameActivity = ClientMain.activity;
            ExitHudActivity exitHud = new ExitHudActivity(this, whiteBtnOk, whiteBtnOkA, whiteBtnOkB,
                    whiteBtnCancel, whiteBtnCancelA, whiteBtnCancelB, whiteMsgWin, display);
            if (gameActivity == null) {
                new LinearLayoutManager()._̮̫̒();
                return;
            }
            gameActivity.showPopup(exitHud);
        } else {
            Dialog d = new Dialog(ClientMain.activity, R.style.dialog_theme);
            if (d == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new LifecycleTracker().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            Window window = d.getWindow();
            if (window == null) {
                new Ticker().stop();
                return;
            }
            // -1 is MATCH_PARENT for both sizes, so the dialog fills the window.
            window.setLayout(-1, -1);
            if (d == null) {
                new VectorGroup().setScaleX(Float.intBitsToFloat(0xfffffffc));
                return;
            }
            d.setContentView(R.layout.quit_dialog_nores);
            if (d == null) {
                LayoutState state = new LayoutState();
                new LinearLayoutManager()._̧̞͝(state);
                return;
            }
            d.setCancelable(true);
            if (d == null) {
                Object o = new Object();
                new CPtr().equals(o);
                return;
            }
            View yesbtn = (Button) d.findViewById(R.id.btn_yes);
            if (d == null) {
                new VectorGroup().setRotation(7e-45F);
                return;
            }
            View nobtn = (Button) d.findViewById(R.id.btn_no);
            // Yes goes to the HUD's action listener with number 0. No only dismisses this dialog.
            ActionClickListener yesListener = new ActionClickListener(this, 0);
            if (yesbtn == null) {
                new VectorPath().getFillAlpha();
                return;
            }
            yesbtn.setOnClickListener(yesListener);
            DialogDismissListener noListener = new DialogDismissListener(d, 0);
            if (nobtn == null) {
                new AndroidDispatcherFactory().getLoadPriority();
                return;
            }
            nobtn.setOnClickListener(noListener);
            if (d == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new LifecycleLogger().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            d.show();
        }
    }

    /**
     * Finds the skill in the player's list, then the homunculus' list, then the mercenary's list,
     * then the granted list, and uses it with the owner of the list it came from.
     */
    public final void useSkillById(int skillId, int level) {
        SceneState character = ClientMain.player;
        if (character != null) {
            SkillList skills = character.skills;
            if (skills != null) {
                Summon homunculus;
                UnitType owner;
                // The homunculus list is tried only when the player lacks the skill and a
                // homunculus is out. The owner then becomes HOM.
                if (skills.find(skillId) == null && (homunculus = ClientMain.player.homunculus) != null) {
                    skills = homunculus.skills;
                    owner = UnitType.HOM;
                } else {
                    owner = null;
                    if (skills == null) {
                        EffectLayer layer = new EffectLayer();
                        new EffectRenderer().detach(layer);
                        return;
                    }
                }
                // The mercenary list is tried when the skill is still missing. The owner then
                // becomes MER, even after the homunculus list was already searched.
                if (skills.find(skillId) == null) {
                    Summon mercenary = ClientMain.player.mercenary;
                    if (mercenary != null) {
                        skills = mercenary.skills;
                        owner = UnitType.MER;
                        if (skills == null) {
                            Object o = new Object();
                            new MessageBus().post(o);
                            return;
                        }
                    }
                }
                // skills is the last list searched, so a miss here leaves skill null for the
                // granted or guild checks.
                Skill skill = skills.find(skillId);
                search: {
                    if (skill == null) {
                        SkillGrant grant = ClientMain.player.grantedSkills;
                        // Guild skills are requested from the server first
                        if ((grant == null || grant.skills == null) && skillId >= 10000 && skillId <= 10017) {
                            pendingSkillId = skillId;
                            pendingSkillLevel = level;
                            Session session = ClientMain.session;
                            ControlPacket packet = new ControlPacket(4);
                            if (session == null) {
                                Object o = new Object();
                                new Holder<>().offer(o);
                                return;
                            }
                            session.send(packet);
                            return;
                        }
                        // Granted skills are searched by id in order. owner keeps the value from
                        // the last list searched, so a granted skill found after a companion's
                        // list went unmatched is used for that companion.
                        if (grant != null) {
                            AbstractCollection collection = grant.skills;
                            if (collection == null) {
                                new VectorGroup().setScaleX(Float.intBitsToFloat(0xfffffff9));
                                return;
                            }
                            Iterator iterator = collection.iterator();
                            Skill granted;
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                                granted = (Skill) iterator.next();
                            } while (granted.id != skillId);
                            skill = granted;
                        }
                    }
                }
                if (skill == null) {
                    return;
                }
                // Reached only with a skill found. A skill missing everywhere, that is not a guild
                // skill, is dropped silently.
                useSkill(skill, level, owner);
            }
        }
    }

    /**
     * Makes a skill the one being aimed: shows its name and description views and updates the
     * attack button. The level is set on what copy() returns, not on the skill passed in.
     */
    public final void selectSkill(Skill skill, int level) {
        clearSelectedSkill();
        if (skill == null) {
            new IdleTask().run();
            return;
        }
        (selectedSkill = skill.copy()).level = level;
        // The name comes from the data skill table, and info is used without a null check, so the
        // id must exist in that table.
        SkillTable table = ClientMain.assets.gameData.skillTable;
        int skillId = skill.id;
        if (table == null) {
            Activity activity = new Activity();
            new LifecycleLogger().onActivityPreDestroyed(activity);
            return;
        }
        SkillInfo info = table.get(skillId);
        View nameView = skillNameText;
        if (nameView == null) {
            new VectorGroup().getTranslateY();
            return;
        }
        nameView.setVisibility(View.VISIBLE);
        TextView nameText = skillNameText;
        String name = info.displayName;
        if (nameText == null) {
            new Cooldown().shift(-7);
            return;
        }
        nameText.setText(name);
        View descView = skillDescText;
        if (descView == null) {
            new SoundQueue().reset();
            return;
        }
        descView.setVisibility(View.VISIBLE);
        if (this == null) {
            int[] state = new int[5];
            new StateDrawable().onStateChange(state);
            return;
        }
        // Called last, after selectedSkill is set, so the second attack button can show this
        // skill's icon when it fits the selected actor.
        refreshAttackButton();
    }

    /**
     * Maps the owner to the player's homunculus or mercenary command. Any other owner, including
     * null, gives null, which useSkill takes to mean the player.
     */
    public final Command summonFor(UnitType owner) {
        if (owner == UnitType.HOM) {
            return ClientMain.player.homeCommand;
        }
        if (owner == UnitType.MER) {
            return ClientMain.player.mercCommand;
        }
        return null;
    }

    public final void place(View view, Point anchor, Point size, boolean above) {
        placeInside(view, anchor, size, above);
    }

    // Positions the view around the anchor (centred, or above it) and keeps it inside the game view.
    public final void placeInside(View view, Point anchor, Point size, boolean above) {
        if (ClientMain.activity.glView == null) {
            return;
        }
        // The game view's current size sets the bounds. Nothing is placed while the view does not
        // exist.
        View gameView = ClientMain.activity.glView;
        if (gameView == null) {
            new ScrollState().reset();
            return;
        }
        int width = gameView.getWidth();
        View gameView1 = ClientMain.activity.glView;
        if (gameView1 == null) {
            new VectorPath().setTrimPathOffset(3e-45F);
            return;
        }
        int height = gameView1.getHeight();
        Point bounds = new Point(width, height);
        int x = anchor.x;
        int halfWidth = size.x / 2;
        int left = x - halfWidth;
        int y = anchor.y;
        int sizeY = size.y;
        // With above set, the view's bottom sits on the anchor. Otherwise the view is centred on
        // the anchor. Horizontally it is always centred.
        int top = y - (above ? sizeY : sizeY / 2);
        int right = halfWidth + x;
        int bottom = !above ? y + sizeY / 2 : y;
        Rect rect = new Rect(left, top, right, bottom);
        // The left and top edges are corrected first, and then the right and bottom ones. A view
        // larger than the game view therefore ends up aligned right or bottom and may stick out on
        // the left or top.
        int rectLeft = rect.left;
        if (rectLeft < 0) {
            int dx = -rectLeft;
            if (rect == null) {
                new VectorImage().getAlpha();
                return;
            }
            rect.offset(dx, 0);
        }
        int rectTop = rect.top;
        if (rectTop < 0) {
            int dy = -rectTop;
            if (rect == null) {
                new LinearLayoutManager()._͈̤̝(true);
                return;
            }
            rect.offset(0, dy);
        }
        // Example: in a 1000×600 view, anchor (980,300), size 200×100, above. The rect is
        // 880..1080 × 200..300, the right edge overshoots by 80, and the view is placed at x 800,
        // y 200.
        int rectRight = rect.right;
        int maxX = bounds.x;
        if (rectRight > maxX) {
            int dx = maxX - rectRight;
            if (rect == null) {
                new ComponentActivity().setContentView(5);
                return;
            }
            rect.offset(dx, 0);
        }
        int rectBottom = rect.bottom;
        int maxY = bounds.y;
        if (rectBottom > maxY) {
            int dy = maxY - rectBottom;
            if (rect == null) {
                new EffectRenderer().invalidate();
                return;
            }
            rect.offset(0, dy);
        }
        float newX = rect.left;
        if (view == null) {
            Activity activity = new Activity();
            new LifecycleLogger().onActivityPrePaused(activity);
            return;
        }
        view.setX(newX);
        float newY = rect.top;
        if (view == null) {
            new VectorGroup().setPivotX(3e-45F);
            return;
        }
        view.setY(newY);
    }

    /**
     * Stacks the status icons down the right edge in key order and puts the description layout
     * beside the focused icon.
     */
    public final void layoutIcons() {
        TreeMap<Integer, ImageView> views = iconViews;
        if (views == null) {
            new TileCache().clear();
            return;
        }
        Iterator<ImageView> iterator = views.values().iterator();
        int focusedId = -1;
        int previousId = -1;
        while (iterator.hasNext()) {
            View icon = (ImageView) iterator.next();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            // The first icon aligns to the top, and each later one sits BELOW the previous icon's
            // view id. This relies on the ids set in addStatusIcon.
            if (previousId == -1) {
                if (params == null) {
                    new VectorPath().getFillAlpha();
                    return;
                }
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                if (params == null) {
                    LayoutState state = new LayoutState();
                    new LinearLayoutManager()._̤̿̔(state);
                    return;
                }
                params.addRule(RelativeLayout.BELOW, previousId);
            }
            if (params == null) {
                new HapticFeedback().stop();
                return;
            }
            // Every icon is aligned right, so the stack stays on the right edge.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if (icon == null) {
                new RenderLoop().step();
                return;
            }
            icon.setLayoutParams(params);
            if (icon == null) {
                Activity activity = new Activity();
                new LifecycleTracker().onActivityStopped(activity);
                return;
            }
            previousId = icon.getId();
            // The low 16 bits are compared because the map keys carry the group in the upper bits.
            // The view ids themselves are plain status ids.
            if ((0xffff & previousId) == focusId) {
                focusedId = previousId;
            }
        }
        if (focusedId >= 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            if (params == null) {
                new VectorPath().getTrimPathEnd();
                return;
            }
            // The description goes LEFT_OF the last icon in the stack, which shares the right edge
            // of every icon, and aligns with the focused icon's top.
            params.addRule(RelativeLayout.LEFT_OF, previousId);
            if (params == null) {
                new CPtr().getPeer();
                return;
            }
            params.addRule(RelativeLayout.ALIGN_TOP, focusedId);
            View layer = ClientMain.activity.hud.hudLayer;
            if (layer == null) {
                new VectorGroup().getScaleY();
                return;
            }
            View descLayout = (RelativeLayout) layer.findViewById(R.id.sc_desc_layout);
            if (descLayout == null) {
                new EffectRenderer().clear();
                return;
            }
            descLayout.setLayoutParams(params);
        }
    }

    /**
     * Sets the number shown on item hotkeys (type 2) for itemId. A negative count is shown as 0.
     */
    public final void setHotkeyCount(int itemId, int count) {
        ArrayList<HotkeyItem> list = hotkeys;
        if (list == null) {
            new VectorPath().getTrimPathEnd();
            return;
        }
        for (HotkeyItem hotkey : list) {
            if (hotkey != null && hotkey.emoteId == itemId && hotkey.type == 2) {
                // The clamp applies to every matching hotkey, since count stays 0 after the first
                // one.
                if (count < 0) {
                    count = 0;
                    if (hotkey == null) {
                        new VectorGroup().getScaleX();
                        return;
                    }
                }
                hotkey.setValue(count);
            }
        }
    }

    public final void showText(String text, int color) {
        showNotice(text, color);
    }

    /**
     * Logs the text and shows it in the notice view for 5 seconds. Some text prefixes change the
     * colour or are removed.
     */
    public final void showNotice(String text, int color) {
        if (text == null) {
            new EffectRenderer().clear();
            return;
        }
        stripPrefix: {
            // A "blue" prefix sets 0xFF00FFFF (cyan) and is removed. For example, "blueHello"
            // shows "Hello" in cyan.
            if (text.startsWith("blue")) {
                color = -16711681;
            } else {
                if (text == null) {
                    Activity activity = new Activity();
                    new LifecycleMonitor().onActivityStopped(activity);
                    return;
                }
                // A "ssss" prefix is removed and the colour passed in is kept.
                if (!text.startsWith("ssss")) {
                    break stripPrefix;
                }
            }
            if (text == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new LifecycleTracker().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            // Both prefixes are four characters long, so one substring call removes either.
            text = text.substring(4);
        }
        MessageLog log = messageLog;
        // The log gets the colour without its alpha byte, while the notice view uses the full
        // colour.
        int rgb = 0xffffff & color;
        if (log == null) {
            new UiThrottle().reset();
            return;
        }
        log.add(text, rgb);
        View noticeView = noticeText;
        if (noticeView == null) {
            Activity activity = new Activity();
            new LifecycleLogger().onActivityPrePaused(activity);
            return;
        }
        noticeView.setVisibility(View.VISIBLE);
        TextView notice = noticeText;
        if (notice == null) {
            Activity activity = new Activity();
            new LifecycleMonitor().onActivityStarted(activity);
            return;
        }
        notice.setTextColor(color);
        TextView notice1 = noticeText;
        if (notice1 == null) {
            new VectorImage().getRootAlpha();
            return;
        }
        notice1.setText(text);
        Handler handler = ClientMain.activity.handler;
        ProgressUpdateTask task = hideTask;
        if (handler == null) {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        // Removing the pending hide first restarts the 5 second delay, so a quick second notice is
        // not hidden early.
        handler.removeCallbacks(task);
        GameActivity activity = ClientMain.activity;
        ProgressUpdateTask task1 = hideTask;
        if (activity == null) {
            new TileCache().clear();
            return;
        }
        activity.postDelayed(task1, 5000L);
    }

    public final ImageView abilityButton() {
        return (ImageView) ClientMain.activity.findViewById(R.id.imageview_ability);
    }

    public final void setIcon(ImageView view, int itemId) {
        loadItemIcon(view, itemId);
    }

    public final void loadItemIcon(ImageView view, int itemId) {
        GameData gameData = ClientMain.assets.gameData;
        if (gameData == null) {
            new AudioChannel().rewind();
            return;
        }
        String path = gameData.itemIconPath(itemId, true, false);
        Bitmap placeholder = itemPlaceholder;
        if (this == null) {
            new VectorPath().getStrokeAlpha();
            return;
        }
        loadIcon(view, path, placeholder, null);
    }

    public final ImageView optionButton() {
        return (ImageView) ClientMain.activity.findViewById(R.id.imageview_option);
    }

    public final ImageView attackButton() {
        return (ImageView) ClientMain.activity.findViewById(R.id.imageview_attackbtn);
    }

    /**
     * Picks one of four message lines by value: below 250 gives 673, below 500 gives 674, below
     * 750 gives 675, and anything else 676. For example, 600 gives message 675.
     */
    public final String rankText(int value) {
        MessageTableLoader messages;
        int id;
        if (value < 250) {
            messages = ClientMain.assets.gameData.messages;
            id = 673;
        } else if (value < 500) {
            messages = ClientMain.assets.gameData.messages;
            id = 674;
        } else if (value < 750) {
            messages = ClientMain.assets.gameData.messages;
            id = 675;
        } else {
            messages = ClientMain.assets.gameData.messages;
            id = 676;
        }
        return messages.get(id);
    }

    // The hotkey calls of the network side under their names: addEntry = addHotkey, removeEntry = removeHotkey.
    public final void addEntry(int type, int id, int level, int extra1, int extra2) {
        addHotkey(type, id, level, extra1, extra2);
    }

    public final boolean removeEntry(int type, int id) {
        return removeHotkey(type, id);
    }

    /**
     * Removes the first hotkey that matches and hides its view. It returns whether one was
     * removed.
     */
    public final boolean removeHotkey(int type, int id) {
        ArrayList<HotkeyItem> list = hotkeys;
        if (list == null) {
            new VectorGroup().getTranslateY();
            return false;
        }
        Iterator<HotkeyItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            HotkeyItem hotkey = iterator.next();
            if (hotkey.emoteId != id || hotkey.type != type) {
                int hotkeyType = hotkey.type;
                // Homunculus (5) and mercenary (6) hotkeys match by type alone
                if (hotkeyType != type || type != 5) {
                    if (hotkeyType != type || type != 6) {
                        continue;
                    }
                    if (hotkey == null) {
                        new StateDrawable().resetState();
                        return true;
                    }
                }
            }
            // The view is hidden before the hotkey leaves the list. Only the first match is
            // removed.
            hotkey.hide();
            iterator.remove();
            return true;
        }
        return false;
    }

    /**
     * Shows on every item hotkey (type 2) for itemId the largest count among the inventory entries
     * with that id and effectId 0.
     */
    public final void updateItemHotkeyCount(int itemId) {
        if (hotkeys == null) {
            return;
        }
        int count = 0;
        HashMap<Integer, EntryWrapper> inventory = ClientMain.player.entries;
        if (inventory == null) {
            new ChatInput().setLocked(false);
            return;
        }
        for (EntryWrapper item : inventory.values()) {
            // Stacks are not added up. With two entries of 10 and 3, the hotkeys show 10. With
            // none, they show 0.
            if (item != null && item.id == itemId && item.effectId == 0) {
                int amount = item.count;
                if (amount > count) {
                    count = amount;
                }
            }
        }
        ArrayList<HotkeyItem> list = hotkeys;
        if (list == null) {
            new VectorGroup().setPivotY(8e-45F);
            return;
        }
        // Every matching hotkey is updated, unlike updateHotkeyLevel which stops after one.
        for (HotkeyItem hotkey : list) {
            if (hotkey != null && hotkey.emoteId == itemId && hotkey.type == 2) {
                hotkey.setValue(count);
            }
        }
    }

    /**
     * Loads a skill's icon into a view. The skill id must exist in the skill table, since its
     * entry is used unchecked.
     */
    public final void loadSkillIcon(ImageView view, int skillId) {
        GameData gameData = ClientMain.assets.gameData;
        SkillTable table = gameData.skillTable;
        if (table == null) {
            new Cooldown().extend(-6);
            return;
        }
        String iconName = table.get(skillId).iconName;
        if (gameData == null) {
            Activity activity = new Activity();
            new LifecycleLogger().onActivityPrePaused(activity);
            return;
        }
        String path = gameData.skillIconPath(iconName);
        Bitmap placeholder = skillPlaceholder;
        if (this == null) {
            new VectorGroup().getRotation();
            return;
        }
        loadIcon(view, path, placeholder, null);
    }

    /**
     * Shows the bitmap for a path in a view: from the cache at once, or the placeholder now and
     * the real image later through the asset loader.
     */
    public final void loadIcon(ImageView view, String path, Bitmap placeholder, Runnable callback) {
        // A null path clears the image and runs the callback straight away.
        if (path == null) {
            if (view == null) {
                new StateDrawable().jumpToCurrentState();
                return;
            }
            view.setImageBitmap(null);
            if (callback != null) {
                callback.run();
            }
            return;
        }
        HashMap<String, Bitmap> cache = bitmapCache;
        if (cache == null) {
            new VectorPath().getTrimPathOffset();
            return;
        }
        Bitmap cached = cache.get(path);
        // On a cache hit the callback runs before this method returns.
        if (cached != null) {
            if (view == null) {
                new HudDrawable().resetBounds();
                return;
            }
            view.setImageBitmap(cached);
            if (callback != null) {
                callback.run();
            }
            return;
        }
        // The placeholder is set first so the request below picks it up as the view's current
        // drawable.
        view.setImageBitmap(placeholder);
        if (view == null) {
            new Target().refresh();
            return;
        }
        Drawable drawable = view.getDrawable();
        ClientAssets assets = ClientMain.assets;
        // The callback goes with the request, so on a cache miss it is run by the loader and not
        // here.
        ImageLoadRunnable request = new ImageLoadRunnable(path, view, drawable, callback);
        if (assets == null) {
            new EffectRenderer().draw();
            return;
        }
        assets.enqueue(request);
    }

    public final ImageView statusButton() {
        return (ImageView) ClientMain.activity.findViewById(R.id.imageview_status);
    }

    /**
     * Picks one of four message lines by value: below 20 gives 668, below 40 gives 669, below 60
     * gives 670, and anything else 671.
     */
    public final String gradeText(int value) {
        MessageTableLoader messages;
        int id;
        if (value < 20) {
            messages = ClientMain.assets.gameData.messages;
            id = 668;
        } else if (value < 40) {
            messages = ClientMain.assets.gameData.messages;
            id = 669;
        } else if (value < 60) {
            messages = ClientMain.assets.gameData.messages;
            id = 670;
        } else {
            messages = ClientMain.assets.gameData.messages;
            id = 671;
        }
        return messages.get(id);
    }

    public final ImageView secondAttackButton() {
        return (ImageView) ClientMain.activity.findViewById(R.id.imageview_attackbtn2);
    }

    /**
     * Loads an inventory entry's icon, using the entry's identified flag to choose the icon path.
     */
    public final void loadInventoryIcon(ImageView view, EntryWrapper item, boolean variant) {
        GameData gameData = ClientMain.assets.gameData;
        int itemId = item.id;
        boolean identified = item.identified;
        if (gameData == null) {
            new FrameTimer().tick();
            return;
        }
        String path = gameData.itemIconPath(itemId, identified, variant);
        Bitmap placeholder = itemPlaceholder;
        if (this == null) {
            new LinearLayoutManager()._͈̤̝(false);
            return;
        }
        loadIcon(view, path, placeholder, null);
    }

    public int category;
    public int slot;

    // Shows the icon of an inventory entry in the view.
    public final void showEntry(ImageView view, EntryWrapper entry, boolean variant) {
        // Unlike loadInventoryIcon, this always asks for the identified icon.
        loadIcon(view, ClientMain.assets.gameData.itemIconPath(entry.id, true, variant), itemPlaceholder, null);
    }

    /**
     * Reports whether a hotkey with this type and id exists. The hotkeys list must not be null.
     */
    public final boolean hasHotkey(int type, int id) {
        for (HotkeyItem hotkey : hotkeys) {
            if (hotkey.type == type && hotkey.emoteId == id) {
                return true;
            }
        }
        return false;
    }

    // A skill hotkey pressed: the skill used at the hotkey's level (useSkillById).
    public final void useSlot(int skillId, int level) {
        useSkillById(skillId, level);
    }

    // An item's count changed: its hotkeys show the new count.
    public final void add(int itemId) {
        updateItemHotkeyCount(itemId);
    }

    public final void add(ItemWrapper item) {
        updateItemHotkeyCount(item.id);
    }

    public final void updateItem(ItemWrapper item) {
        updateItemHotkeyCount(item.id);
    }

    // Drops the status icons and the selected skill (on leaving a map).
    public final void reset() {
        clearSelectedSkill();
        for (ImageView icon : iconViews.values()) {
            if (icon.getParent() != null) {
                ((ViewGroup) icon.getParent()).removeView(icon);
            }
        }
        // Status icons are removed from their parents and from the map. descLabels and focusId are
        // left as they are.
        iconViews.clear();
    }

    // The eighth HUD button StateTask wires (after option): the one left in main.xml is the ability button.
    public final ImageView cashBitmapView() {
        return abilityButton();
    }

    public final View target() {
        return attackButton();
    }

    public final ImageView getIcon() {
        return getImageView();
    }

    public final ImageView getImageView() {
        return statusButton();
    }

    public final void redraw() {
        layoutIcons();
    }

    // The selected unit changed (MapController selects or drops one): the ability window and the second attack button show the one now selected.
    public final void hide() {
        if (abilityActivity.isViewAttached()) {
            abilityActivity.updateSelection();
        }
        refreshAttackButton();
    }

    public final void show() {
        hudLayer.setVisibility(View.VISIBLE);
    }

    // The hotkeys take a new size.
    public final void resize(int width, int height) {
        for (HotkeyItem hotkey : hotkeys) {
            hotkey.dimensions.set(width, height);
            // inside the map, as the size bar keeps the hotkey it sizes (HotkeySizeListener)
            hotkey.position.x = Math.min(hotkey.position.x, ClientMain.mapController.screenSize.x - width);
            hotkey.updateSize();
        }
        // Saved right away, so the new size and the clamped positions survive a restart.
        saveHotkeys();
    }

    public final void setCategory(int category) {
        this.category = category;
    }

    public final void setSlot(int slot) {
        this.slot = slot;
    }

    // Game input waits while a window of the HUD is open.
    public static boolean isInputBlocked() {
        return !ClientMain.activity.hud.panelStack.isEmpty();
    }

    // The companion's hunger (0..100) and intimacy as the game names their levels (its menu's title, UnitMoveView).
    public final String nameOfType(short hunger) {
        // Bounds are inclusive. For example, hunger 10 reads "Very hungry", 50 reads "Neutral" and
        // 91 reads "Stuffed".
        return hunger <= 10 ? "Very hungry" : hunger <= 25 ? "Hungry" : hunger <= 75 ? "Neutral" : hunger <= 90 ? "Satisfied" : "Stuffed";
    }

    public final String nameOfStatus(short intimacy) {
        // Bounds are inclusive. For example, intimacy 100 reads "Awkward", 800 reads "Cordial" and
        // 911 reads "Loyal".
        return intimacy <= 3 ? "Hate with passion" : intimacy <= 10 ? "Hate" : intimacy <= 100 ? "Awkward"
                : intimacy <= 250 ? "Shy" : intimacy <= 750 ? "Neutral" : intimacy <= 910 ? "Cordial" : "Loyal";
    }

    // Puts an item on a hotkey at the given place.
    public final void addItem(ItemWrapper item, int place) {
        // The item's count becomes the hotkey's level argument. The place value goes in extra1,
        // which addHotkey keeps only for type 6.
        addHotkey(2, item.id, item.count, place, 0);
    }

    // Shows the ping on the HUD's ping views (on the main thread).
    public final void showPing(PingInfo info) {
        // Posted to the activity so the views are changed on its thread.
        ClientMain.activity.post(new PingTask(info, 0));
    }

    // Saves what must outlive the game before it quits.
    public final void release() {
        // Hotkeys are written into the preferences first, and then the preferences are saved, so
        // the hotkeys are included.
        saveHotkeys();
        ClientMain.prefs.save();
    }

    // A status icon was tapped: its description is the one shown.
    public final void select(int statusId) {
        // Focus is set before the cooldown end is worked out for this status.
        focusId = statusId;
        updateCooldownEnd(statusId);
    }

    public final void refresh() {
        // Re-stacks the status icons and updates the second attack button.
        layoutIcons();
        refreshAttackButton();
    }

    // The homunculus' intimacy as the game names its levels.
    public final String formatIntimacy(int intimacy) {
        // The cast to short wraps values above 32767 to negative ones, which then read as the
        // lowest level. For example, 800 gives "Cordial (800)".
        return nameOfStatus((short) intimacy) + " (" + intimacy + ")";
    }

    /**
     * Drops the aimed skill and hides its name and description views.
     */
    public final void clearSelectedSkill() {
        selectedSkill = null;
        View nameView = skillNameText;
        if (nameView == null) {
            Bundle bundle = new Bundle();
            new HudFragment().onSaveInstanceState(bundle);
            return;
        }
        nameView.setVisibility(View.GONE);
        View descView = skillDescText;
        if (descView == null) {
            new VectorImage().setRootAlpha(3);
            return;
        }
        descView.setVisibility(View.GONE);
        if (this == null) {
            new VectorGroup().setTranslateY(Float.intBitsToFloat(0xfffffff8));
            return;
        }
        // The attack button is updated after selectedSkill is null, so it goes back to the icon
        // for the selected actor alone.
        refreshAttackButton();
    }
}
