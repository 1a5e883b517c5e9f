/*
 * Drives client startup and some connection-error handling as numbered steps, with one Runnable
 * type whose stepIndex picks the action inside run(). Steps hand off to each other through
 * ClientMain: step 23 queues step 3 on ClientMain.taskQueue, step 3 registers layouts and builds
 * the character select object, then hands step 4 to activity.runStep, and step 4 builds the HUD
 * and calls ClientMain.startGame. Step 24 shows the init layout and stores its progress views in
 * GameHud fields. Most later steps only rewrite the total progress text and add 10 to the total
 * bar, and step 27 fills that bar. All shared state lives in ClientMain statics (activity,
 * connection, taskQueue, settings, player) and the activity's hud.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.HashMap;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * The only instance state is the final stepIndex, so the shared STEP_n constants behave the same
 * each time they run and can be passed around and queued freely.
 */
public final class StartupStepTask implements Runnable {
    /**
     * Each constant's index is the case that run() selects. STEP_29 has no case of its own, so it
     * lands in the default branch.
     */
    public static final StartupStepTask STEP_0 = new StartupStepTask(0);
    public static final StartupStepTask STEP_1 = new StartupStepTask(1);

    public static final StartupStepTask STEP_2 = new StartupStepTask(2);
    public static final StartupStepTask STEP_3 = new StartupStepTask(3);
    public static final StartupStepTask STEP_4 = new StartupStepTask(4);

    public static final StartupStepTask STEP_5 = new StartupStepTask(5);
    public static final StartupStepTask STEP_6 = new StartupStepTask(6);
    public static final StartupStepTask STEP_7 = new StartupStepTask(7);
    public static final StartupStepTask STEP_8 = new StartupStepTask(8);
    public static final StartupStepTask STEP_9 = new StartupStepTask(9);

    public static final StartupStepTask STEP_10 = new StartupStepTask(10);
    public static final StartupStepTask STEP_11 = new StartupStepTask(11);
    public static final StartupStepTask STEP_12 = new StartupStepTask(12);
    public static final StartupStepTask STEP_13 = new StartupStepTask(13);
    public static final StartupStepTask STEP_14 = new StartupStepTask(14);
    public static final StartupStepTask STEP_15 = new StartupStepTask(15);
    public static final StartupStepTask STEP_16 = new StartupStepTask(16);
    public static final StartupStepTask STEP_17 = new StartupStepTask(17);
    public static final StartupStepTask STEP_18 = new StartupStepTask(18);
    public static final StartupStepTask STEP_19 = new StartupStepTask(19);
    public static final StartupStepTask STEP_20 = new StartupStepTask(20);
    public static final StartupStepTask STEP_21 = new StartupStepTask(21);
    public static final StartupStepTask STEP_22 = new StartupStepTask(22);
    public static final StartupStepTask STEP_23 = new StartupStepTask(23);
    public static final StartupStepTask STEP_24 = new StartupStepTask(24);
    public static final StartupStepTask STEP_25 = new StartupStepTask(25);
    public static final StartupStepTask STEP_26 = new StartupStepTask(26);
    public static final StartupStepTask STEP_27 = new StartupStepTask(27);
    public static final StartupStepTask STEP_28 = new StartupStepTask(28);
    public static final StartupStepTask STEP_29 = new StartupStepTask(29);

    /**
     * Picks the branch in run(). The constructor accepts any int, and any value without a matching
     * case, such as 29 or a negative number, runs the default branch.
     */
    public final int stepIndex;

    /**
     * No range check is done here. The index is only interpreted when run() switches on it.
     */
    public StartupStepTask(int i) {
        this.stepIndex = i;
    }

    @Override
    public void run() {
        // Every case ends in return or break, so no step falls through into the next one. Each
        // run() call does exactly one step's work on the calling thread. Steps that touch views
        // therefore need to be posted to the main thread, as Android requires.
        switch (stepIndex) {

            case 0: { // Close the session, then run step 2 on the activity
                // The static connection is read once into a local, so the null check and the
                // disconnect call use the same reference.
                ConnectionThread session = ClientMain.connection;
                // Step 2 is only reached when a connection existed. With no connection the step
                // returns without scheduling anything.
                if (session != null) {
                    session.disconnect();
                } else {
                    new ByteUtils().reset();
                    return;
                }
                GameActivity activity = ClientMain.activity;
                StartupStepTask next = STEP_2;
                // With no activity, step 2 is not scheduled even though the session was already
                // disconnected.
                if (activity == null) {
                    Object o = new Object();
                    new ValueHolder<>().put(o);
                    return;
                }
                // STEP_2 is handed to the activity's runStep instead of being called directly, so
                // whatever thread runStep chooses decides where step 2 executes.
                activity.runStep(next);
                return;
            }

            case 1: { // Exit the process
                ClientMain clientMain = ClientMain.instance;
                // Ends the whole process with status 1, so nothing queued after this step runs.
                System.exit(1);
                break;
            }

            case 2: { // Queue a holder for the activity
                GameActivity activity = ClientMain.activity;
                HashMap<Integer, LayoutInflater2> cache = LayoutInflater2.cache;
                TaskQueueThread taskQueue = ClientMain.taskQueue;
                // The holder wraps ClientMain.activity as read at this moment. The holder is built
                // before the queue check, so it is created even when no queue exists and is then
                // dropped.
                GameActivityHolder holder = new GameActivityHolder(activity);
                // The holder only reaches the task queue when ClientMain.taskQueue is set;
                // otherwise it is discarded.
                if (taskQueue != null) {
                    taskQueue.enqueue(holder);
                    return;
                }
                new LayoutHelper().touch();
                return;
            }

            case 3: { // Register all layouts, then create the character select screen

                // Each registration passes ClientMain.activity as read at that call. The init
                // layout is not registered here, because step 24 sets it directly with
                // setContentView. All of these registrations finish before the character select
                // object below and the HUD components in step 4 are created.
                LayoutInflater2.register(ClientMain.activity, R.layout.ability);
                LayoutInflater2.register(ClientMain.activity, R.layout.autobuyshop);
                LayoutInflater2.register(ClientMain.activity, R.layout.bank);
                LayoutInflater2.register(ClientMain.activity, R.layout.cashshop);
                LayoutInflater2.register(ClientMain.activity, R.layout.cashshop_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.char_select_new);
                LayoutInflater2.register(ClientMain.activity, R.layout.chatroom);
                LayoutInflater2.register(ClientMain.activity, R.layout.chatroom_create);
                LayoutInflater2.register(ClientMain.activity, R.layout.clear);
                LayoutInflater2.register(ClientMain.activity, R.layout.cutin);
                LayoutInflater2.register(ClientMain.activity, R.layout.download_doublebar);
                LayoutInflater2.register(ClientMain.activity, R.layout.emotion);
                LayoutInflater2.register(ClientMain.activity, R.layout.emotion_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.equip);
                LayoutInflater2.register(ClientMain.activity, R.layout.friends);
                LayoutInflater2.register(ClientMain.activity, R.layout.friends_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.gamemenu);
                LayoutInflater2.register(ClientMain.activity, R.layout.gamemenu_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.guild_basic);
                LayoutInflater2.register(ClientMain.activity, R.layout.guild_expulsions);
                LayoutInflater2.register(ClientMain.activity, R.layout.guild_expulsions_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.guild_members);
                LayoutInflater2.register(ClientMain.activity, R.layout.guild_members_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.guild_pager);
                LayoutInflater2.register(ClientMain.activity, R.layout.guild_positions);
                LayoutInflater2.register(ClientMain.activity, R.layout.guild_positions_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.guild_skills);
                LayoutInflater2.register(ClientMain.activity, R.layout.hotkeyed_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.hotkey_size);
                LayoutInflater2.register(ClientMain.activity, R.layout.inventory2);
                LayoutInflater2.register(ClientMain.activity, R.layout.inventory_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.inventory_pager_cart);
                LayoutInflater2.register(ClientMain.activity, R.layout.inventory_pager_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.itemdesc);
                LayoutInflater2.register(ClientMain.activity, R.layout.loading);
                LayoutInflater2.register(ClientMain.activity, R.layout.login);
                LayoutInflater2.register(ClientMain.activity, R.layout.magnifier);
                LayoutInflater2.register(ClientMain.activity, R.layout.main);
                LayoutInflater2.register(ClientMain.activity, R.layout.material_select);
                LayoutInflater2.register(ClientMain.activity, R.layout.name_caption);
                LayoutInflater2.register(ClientMain.activity, R.layout.name_caption2);
                LayoutInflater2.register(ClientMain.activity, R.layout.npcbuysell);
                LayoutInflater2.register(ClientMain.activity, R.layout.npcdialog);
                LayoutInflater2.register(ClientMain.activity, R.layout.npcinput);
                LayoutInflater2.register(ClientMain.activity, R.layout.npcshop);
                LayoutInflater2.register(ClientMain.activity, R.layout.npcshop_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.open_autobuy_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.open_vending);
                LayoutInflater2.register(ClientMain.activity, R.layout.option);
                LayoutInflater2.register(ClientMain.activity, R.layout.overhead_box);
                LayoutInflater2.register(ClientMain.activity, R.layout.party);
                LayoutInflater2.register(ClientMain.activity, R.layout.party_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.party_organization);
                LayoutInflater2.register(ClientMain.activity, R.layout.profile);
                LayoutInflater2.register(ClientMain.activity, R.layout.profile_mini);
                LayoutInflater2.register(ClientMain.activity, R.layout.quest);
                LayoutInflater2.register(ClientMain.activity, R.layout.quest_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.respawn);
                LayoutInflater2.register(ClientMain.activity, R.layout.rodex);
                LayoutInflater2.register(ClientMain.activity, R.layout.rodex_letter_preview);
                LayoutInflater2.register(ClientMain.activity, R.layout.rodex_letter_read);
                LayoutInflater2.register(ClientMain.activity, R.layout.rodex_letter_write);
                LayoutInflater2.register(ClientMain.activity, R.layout.rodex_page);
                LayoutInflater2.register(ClientMain.activity, R.layout.screen_text);
                LayoutInflater2.register(ClientMain.activity, R.layout.sc_desc);
                LayoutInflater2.register(ClientMain.activity, R.layout.sc_icon);
                LayoutInflater2.register(ClientMain.activity, R.layout.select_char_server);
                LayoutInflater2.register(ClientMain.activity, R.layout.select_client_dir);
                LayoutInflater2.register(ClientMain.activity, R.layout.select_login_server);
                LayoutInflater2.register(ClientMain.activity, R.layout.select_login_server_element);
                LayoutInflater2.register(ClientMain.activity, R.layout.settings_ingame);
                LayoutInflater2.register(ClientMain.activity, R.layout.settings_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.settings_loginscreen);
                LayoutInflater2.register(ClientMain.activity, R.layout.shortcuts);
                LayoutInflater2.register(ClientMain.activity, R.layout.shortcuts_item);
                LayoutInflater2.register(ClientMain.activity, R.layout.skills);
                LayoutInflater2.register(ClientMain.activity, R.layout.skills_entry);
                LayoutInflater2.register(ClientMain.activity, R.layout.skill_menu);
                LayoutInflater2.register(ClientMain.activity, R.layout.start);
                LayoutInflater2.register(ClientMain.activity, R.layout.status);
                LayoutInflater2.register(ClientMain.activity, R.layout.statushomun);
                LayoutInflater2.register(ClientMain.activity, R.layout.statusmercenary);
                LayoutInflater2.register(ClientMain.activity, R.layout.storage2);
                LayoutInflater2.register(ClientMain.activity, R.layout.trade);

                // The settings flag chooses which implementation fills hud.charSelect, so both
                // classes must fit that one field's type. Later code, such as step 6 reading
                // charSelect.scrollView, works with either one. This line needs
                // ClientMain.settings, ClientMain.activity and its hud to be non-null.
                if (ClientMain.settings.useNewCharSelect) {
                    ClientMain.activity.hud.charSelect = new CharacterSelectFragment();
                } else {
                    ClientMain.activity.hud.charSelect = new CharacterSelectScreen();
                }
                // Stores whole seconds, because integer division by 1000 drops the milliseconds.
                // For example, 5999 ms becomes 5, and 6000 ms becomes 6.
                ClientMain.activity.hud.charSelect.loginTime = System.currentTimeMillis() / 1000L;

                GameActivity activity = ClientMain.activity;
                // Step 4 builds the HUD pieces that depend on the layouts registered above, so it
                // is only scheduled after all of those registrations.
                StartupStepTask next = STEP_4;
                if (activity != null) {
                    activity.runStep(next);
                    return;
                }
                new ComponentActivity().onCreate(new Bundle());
                return;
            }

            case 4: { // Create the HUD components and start the game
                GameHud target = ClientMain.activity.hud;
                // Fails fast with NullPointerException when the activity has no hud, before any
                // HUD component is created.
                Objects.requireNonNull(target);
                Context activity = ClientMain.activity;
                if (activity != null) {
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Each HUD field gets a fresh instance, so running this step a second time
                    // replaces every component built by an earlier run.
                    target.npcDialog = new NpcDialog();
                    target.overlay = new CutinWindow();
                    target.chatLog = new ChatLog();

                    GameActivity hostActivity = ClientMain.activity;
                    // PositionState and OverlayController are the only components here built with
                    // the activity. The rest use no-argument constructors.
                    target.positionState = new PositionState(hostActivity);

                    GameActivity inventoryHolder = ClientMain.activity;
                    target.overlayController = new OverlayController(inventoryHolder);

                    target.slotState = new SlotStateHolder();
                    GameActivity unusedActivity = ClientMain.activity;
                    target.sessionHandler = new SessionHandler();

                    target.skills = new SkillsFragment();
                    target.skillDetail = new SkillDetailPanel();
                    target.statusActivity = new StatusActivity();
                    target.statusHome = new StatusHomeActivity();
                    target.mercenaryStatus = new MercenaryStatusActivity();
                    target.inventory = new InventoryFragment();

                    target.npcShop = new NpcShopActivity();
                    target.itemList = new ItemListActivity();
                    target.npcBuySell = new NpcBuySellDialog();
                    target.dispatcher = new Dispatcher();

                    target.actionTarget = new ActionTarget();
                    target.messageHandler = new MessageHandler();
                    target.abilityActivity = new AbilityActivity();
                    target.scrollController = new ScrollController();
                    target.friendsList = new FriendsListFragment();
                    target.connection = new Connection();
                    target.channelFragment = new ChannelFragment();
                    target.emotionFragment = new EmotionFragment();
                    target.guildPager = new GuildPagerActivity();
                    target.mapHandler = new MapHandler();
                    target.settingsPanel = new SettingsPanel();
                    target.vending = new VendingController();
                    target.textureHolder = new TextureHolder();
                    target.reportActivity = new ReportActivity();
                    target.magnifier = new MagnifierActivity();
                    target.panel = new ItemPanel();
                    target.zoneHandler = new ZoneHandler();
                    target.chatRoom = new ChatRoomActivity();
                    target.cameraHelper = new CameraHelper();
                    target.listPanel = new ListPanel();
                    target.eventBus = new EventBus();

                    target.gameMenu = new GameMenuFragment();

                    target.viewPager = new ViewPagerScreen();

                    target.letterRead = new LetterReadActivity();
                    target.letterWrite = new LetterWriteActivity();
                    target.itemUse = new ItemUseActivity();
                    target.base = new BankView();
                    // bindWindows runs only after every field above has been assigned. Called
                    // earlier, it would see fields still holding whatever they held before this
                    // step.
                    target.bindWindows();
                    // The game starts last, once the HUD object graph is complete.
                    ClientMain.startGame();
                    return;
                }
                LayoutHelper2 layoutHelper = new LayoutHelper2();
                new LinearLayoutManager()._̤̿̔(layoutHelper);
                return;
            }

            case 5: { // Exit the process
                System.exit(1);
                break;
            }

            case 6: { // Scroll the character select view to the bottom
                int chosenServerIndex = GameActivity.pendingCode;

                // Uses the scroll view held by whichever character select implementation step 3
                // chose. If that object has not set its scrollView, nothing scrolls.
                ScrollView scrollView = ClientMain.activity.hud.charSelect.scrollView;
                if (scrollView != null) {
                    // FOCUS_DOWN scrolls to the bottom of the content and also moves focus toward
                    // the last focusable child.
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    return;
                }
                new PaintStyle().getTrimPathOffset();
                return;
            }

            case 7: { // Failed to connect to master-server
                int selectedLoginServerIndex = GameActivity.pendingCode;
                // The message is fixed text. Step 8 uses the same dialog pattern with its own
                // message and listener.
                String errorMsg = "Failed to connect to master-server";

                GameActivity mainActivity = ClientMain.activity;
                // The builder is tied to the activity, and an Android dialog needs that activity's
                // window to still exist when show() runs.
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                if (builder == null) {
                    new FrameRenderer().render(0);
                    return;
                }
                builder.setMessage(errorMsg);
                if (builder == null) {
                    new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffff9));
                    return;
                }
                // Making the dialog cancelable lets the user dismiss it with the back key. That
                // cancel is what invokes the listener set below.
                builder.setCancelable(true);
                // LISTENER_1 belongs to the connect-failure dialog and LISTENER_2 to the
                // disconnect dialog, so each outcome has its own cancel handling.
                CancelActionListener dialogListener = CancelActionListener.LISTENER_1;
                if (builder == null) {
                    Activity activity2 = new Activity();
                    new ActivityCallbacks2().onActivityStarted(activity2);
                    return;
                }
                builder.setOnCancelListener(dialogListener);
                if (builder == null) {
                    new ByteHelper().finalize();
                    return;
                }
                // show() creates and displays the dialog in one call, so no dialog reference is
                // kept here.
                builder.show();
                return;
            }

            case 8: { // Disconnected from master-server
                int selectedLoginServerIndex = GameActivity.pendingCode;
                String errorMsg = "Disconnected from master-server";

                GameActivity mainActivity = ClientMain.activity;
                // The dialog is built the same way as in step 7, differing only in its message and
                // in passing LISTENER_2.
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                if (builder == null) {
                    new StateHelper().mutate();
                    return;
                }
                builder.setMessage(errorMsg);
                if (builder == null) {
                    new ActorView().dispose();
                    return;
                }
                builder.setCancelable(true);
                // This cancel listener is distinct from step 7's, so cancelling this dialog runs
                // the handling tied to a dropped connection.
                CancelActionListener dialogListener = CancelActionListener.LISTENER_2;
                if (builder == null) {
                    new ViewHelper().setScaleY(Float.intBitsToFloat(0xfffffffc));
                    return;
                }
                builder.setOnCancelListener(dialogListener);
                if (builder == null) {
                    new FilterHelper().setFiltered(false);
                    return;
                }
                builder.show();
                return;
            }

            case 9: { // Interrupt the current thread
                // Targets whichever thread is executing run(), so the effect depends on where this
                // step was posted.
                Thread thread = Thread.currentThread();
                if (thread != null) {
                    // interrupt only sets the thread's interrupt flag. A later blocking call such
                    // as sleep or wait on that thread then throws InterruptedException, and code
                    // that checks the flag can stop.
                    thread.interrupt();
                    return;
                }
                new StateHelper().touch();
                return;
            }

            // Progress steps like this one only report status: they set the total description text
            // and add 10 to the total bar, while the work the text names is done elsewhere. Both
            // views are the ones step 24 stored in the hud.
            case 10: {
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    initTotalProgressDesc.setText("Reading client quests DB...");
                    ProgressBar totalProgressBar = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBar != null) {
                        // The increment reads the current value and adds 10.
                        // ProgressBar.setProgress clamps to the bar's max, so with a max of 100 a
                        // bar at 100 stays at 100.
                        int newProgress = totalProgressBar.getProgress() + 10;
                        if (totalProgressBar != null) {
                            totalProgressBar.setProgress(newProgress);
                            return;
                        }
                        new PaintStyle().getTrimPathStart();
                        return;
                    }
                    new ShortPair().sync();
                    return;
                }
                new Container().fire();
                return;
            }

            case 11: {
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    // Same report as step 10, with different text. Each such step adds 10 no
                    // matter how long the named work took.
                    initTotalProgressDesc.setText("Reading bgm_db...");
                    ProgressBar totalProgressBar = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBar != null) {
                        int newProgress = totalProgressBar.getProgress() + 10;
                        if (totalProgressBar != null) {
                            totalProgressBar.setProgress(newProgress);
                            return;
                        }
                        new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(0xfffffff9));
                        return;
                    }
                    new StateHelper().mutate();
                    return;
                }
                LayoutHelper2 layoutHelper = new LayoutHelper2();
                new LinearLayoutManager()._̧̞͝(layoutHelper);
                return;
            }

            case 12: {
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    // Reports the indoors table phase. Step 28 writes a different text but adds
                    // the same 10.
                    initTotalProgressDesc.setText("Reading indoors_db...");
                    ProgressBar totalProgressBar = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBar != null) {
                        int newProgress = totalProgressBar.getProgress() + 10;
                        if (totalProgressBar != null) {
                            totalProgressBar.setProgress(newProgress);
                            return;
                        }
                        new ViewHelper().getTranslateX();
                        return;
                    }
                    new TaskFactory().start();
                    return;
                }
                new ByteUtils().flush();
                return;
            }

            case 13: {
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    // The increments add up across steps. For example, three progress steps run in
                    // a row from 0 leave the bar at 30.
                    initTotalProgressDesc.setText("Reading item_db...");
                    ProgressBar totalProgressBar = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBar != null) {
                        int newProgress = totalProgressBar.getProgress() + 10;
                        if (totalProgressBar != null) {
                            totalProgressBar.setProgress(newProgress);
                            return;
                        }
                        new Api29Impl().fire();
                        return;
                    }
                    new ViewHelper().setScaleY(8e-45f);
                    return;
                }
                new CPtr().equals(new Object());
                return;
            }

            case 14: {
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    // Only the text and total bar change here. The current bar, whose max step 24
                    // set to 100, is not touched by any progress step.
                    initTotalProgressDesc.setText("Reading mapnametable...");
                    ProgressBar totalProgressBar = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBar != null) {
                        int newProgress = totalProgressBar.getProgress() + 10;
                        if (totalProgressBar != null) {
                            totalProgressBar.setProgress(newProgress);
                            return;
                        }
                        new BundleHandler().onCreate(new Bundle());
                        return;
                    }
                    new NullGuardT().run();
                    return;
                }
                new CPtr().getPeer();
                return;
            }

            case 15: {
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    // Report-only step. The order in which the bar climbs follows the order in
                    // which these steps are posted, not the case numbers.
                    initTotalProgressDesc.setText("Reading metalprocessitemlist_db...");
                    ProgressBar totalProgressBar = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBar != null) {
                        int newProgress = totalProgressBar.getProgress() + 10;
                        if (totalProgressBar != null) {
                            totalProgressBar.setProgress(newProgress);
                            return;
                        }
                        new PacketData().parse();
                        return;
                    }
                    new ViewHelper().setTranslateX(Float.intBitsToFloat(0xfffffffb));
                    return;
                }
                new Diagnostics().check();
                return;
            }

            case 16: {
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    // Report-only step with the same +10 rule.
                    initTotalProgressDesc.setText("Reading msg_db...");
                    ProgressBar totalProgressBar = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBar != null) {
                        int newProgress = totalProgressBar.getProgress() + 10;
                        if (totalProgressBar != null) {
                            totalProgressBar.setProgress(newProgress);
                            return;
                        }
                        new ViewHelper().setScaleX(4e-45f);
                        return;
                    }
                    new LinearLayoutManager()._̮̫̒();
                    return;
                }
                new ContextHelper().getChangingConfigurations();
                return;
            }

            case 17: { // Apply the scene state to the session handler, then update the HUD slots
                // Fails fast if the HUD has no session handler, before the player's data is copied
                // in.
                SessionHandler hudPrep = ClientMain.activity.hud.sessionHandler;
                Objects.requireNonNull(hudPrep);
                // The player's state is read as a whole object. A null ClientMain.player throws
                // when its name is read below.
                SceneState sceneState = ClientMain.player;
                TextView sessionText = hudPrep.titleView;
                String newSessionText = sceneState.name;
                // If the title view is missing, the step returns here. None of the apply calls or
                // slot updates below then run.
                if (sessionText == null) {
                    new PaintStyle().setFillColor(-1);
                    return;
                }
                // The title shows the player's name before any of the apply calls run.
                sessionText.setText(newSessionText);
                if (hudPrep == null) {
                    new LayoutHelper().mutate();
                    return;
                }
                // The apply calls run in a fixed order, each receiving the same player state
                // object.
                hudPrep.applyText(sceneState);
                if (hudPrep == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityResumed(activity);
                    return;
                }
                hudPrep.applyIcon(sceneState);
                if (hudPrep == null) {
                    new ByteUtils().reset();
                    return;
                }
                hudPrep.applyColor(sceneState);
                if (hudPrep == null) {
                    new ViewHelper().getScaleX();
                    return;
                }
                hudPrep.applyLayout(sceneState);
                if (hudPrep == null) {
                    new PaintStyle().getStrokeAlpha();
                    return;
                }
                hudPrep.applyOrder(sceneState);
                if (hudPrep == null) {
                    new ByteUtils().rewind();
                    return;
                }
                hudPrep.applyStyle(sceneState);
                if (hudPrep == null) {
                    new PaintStyle().getFillAlpha();
                    return;
                }
                hudPrep.applyState(sceneState);
                // zeny is read after applyState, so applyIndex sees the value as it stands after
                // applyState has run.
                int index = sceneState.zeny;
                if (hudPrep == null) {
                    new ActorView().setLevel(3);
                    return;
                }
                hudPrep.applyIndex(index);
                if (hudPrep == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityPaused(activity);
                    return;
                }
                hudPrep.applyExtra(sceneState);
                // Only the map's keys are used; the ArgHandler values are not read in this step.
                // An empty map leaves all slots as they were.
                HashMap<StatusFlag, ArgHandler> flagArgs = ClientMain.player.flagArgs;
                if (flagArgs == null) {
                    new AndroidDispatcherFactory().getLoadPriority();
                    return;
                }
                // HashMap iteration order is not insertion order, so setSlot calls come in no
                // fixed order. Each key is a distinct StatusFlag, so no id is set twice unless two
                // flags share an id. Changing flagArgs from inside this loop would throw
                // ConcurrentModificationException.
                for (StatusFlag flag : flagArgs.keySet()) {
                    // The hud is re-read on every pass rather than cached before the loop.
                    GameHud hud = ClientMain.activity.hud;
                    int code = flag.id;
                    if (hud == null) {
                        new LayoutHelper().touch();
                        return;
                    }
                    // Each status flag's numeric id is passed to the hud one at a time.
                    hud.setSlot(code);
                }
                return;
            }

            case 18: { // Queue step 19
                TaskQueueThread taskQueue = ClientMain.taskQueue;
                if (taskQueue != null) {
                    // The constant STEP_19 is queued rather than run inline, so it executes
                    // whenever the task queue thread reaches it.
                    taskQueue.enqueue(STEP_19);
                    return;
                }
                new ViewHelper().setScaleX(Float.MIN_VALUE);
                return;
            }

            // Index 19 has no action, so run() returns without touching any state.
            case 19: {
                break;
            }

            case 20: { // Hide the current progress bar and its description
                View currentProgressBar = ClientMain.activity.hud.currentProgressBar;
                if (currentProgressBar != null) {
                    // GONE removes the bar from layout, so the surrounding views reclaim its space
                    // instead of leaving a blank area.
                    currentProgressBar.setVisibility(View.GONE);
                    View progressDescTV = ClientMain.activity.hud.currentProgressText;
                    // The description is hidden only when the bar was found first. A missing bar
                    // leaves the description visible.
                    if (progressDescTV != null) {
                        progressDescTV.setVisibility(View.GONE);
                        break;
                    } else {
                        new ViewAlphaHelper().getRootAlpha();
                        return;
                    }
                }
                new ByteHelper().write(new byte[5]);
                return;
            }

            case 21: {
                TextView initTotalProgressDescFinal = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDescFinal != null) {
                    // The final report text. It still adds 10 like the reading steps, so it only
                    // completes the bar if earlier steps brought it within 10 of its max.
                    initTotalProgressDescFinal.setText("Finished db initialization");
                    ProgressBar totalProgressBarFinal = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBarFinal != null) {
                        int newProgress2 = totalProgressBarFinal.getProgress() + 10;
                        if (totalProgressBarFinal != null) {
                            totalProgressBarFinal.setProgress(newProgress2);
                            return;
                        }
                        new PaintStyle().setFillColor(3);
                        return;
                    }
                    new ActorView().setLevel(3);
                    return;
                }
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityStopped(activity);
                return;
            }

            case 22: {
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    // Report-only step for the skill effect list, with the same +10 rule.
                    initTotalProgressDesc.setText("Reading skill effect info list");
                    ProgressBar totalProgressBar = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBar != null) {
                        int newProgress = totalProgressBar.getProgress() + 10;
                        if (totalProgressBar != null) {
                            totalProgressBar.setProgress(newProgress);
                            return;
                        }
                        new PaintStyle().setStrokeColor(-5);
                        return;
                    }
                    new ErrorHandler().handle(new DataRequest());
                    return;
                }
                new PaintStyle().setStrokeWidth(4e-45f);
                return;
            }

            case 23: { // Queue step 3
                HashMap<String, ResourceEntry> entries = ResourceRegistry.entries;
                // Requires a ClientMain instance before queuing; without one it throws
                // NullPointerException and step 3 is never queued.
                Objects.requireNonNull(ClientMain.instance);
                TaskQueueThread taskQueue = ClientMain.taskQueue;
                if (taskQueue != null) {
                    // Starts the chain described in the file overview: step 3 runs from the task
                    // queue, then passes step 4 to the activity.
                    taskQueue.enqueue(STEP_3);
                    return;
                }
                new AndroidDispatcherFactory().hintOnError();
                return;
            }

            case 24: { // Show the init layout and bind its progress views
                HashMap<String, ResourceEntry> entries = ResourceRegistry.entries;
                GameHud mainHud = ClientMain.activity.hud;
                // The hud must exist before the view lookups below store references into it.
                Objects.requireNonNull(mainHud);

                Activity mainActivity = ClientMain.activity;
                if (mainActivity != null) {
                    // Replaces the activity's whole content with the init layout. The findViewById
                    // calls below only find these ids after this runs.
                    mainActivity.setContentView(R.layout.init);
                    // GameHud.initViews runs after the init layout is in place and before the four
                    // progress views are looked up.
                    GameHud.initViews();

                    Activity hostActivity = ClientMain.activity;
                    if (hostActivity != null) {
                        // These four fields are the views every progress-reporting step later
                        // reads. Until this step runs they are whatever the hud held before.
                        mainHud.totalProgressBar = (ProgressBar) hostActivity.findViewById(R.id.total_progress_bar);
                        Activity hostActivity2 = ClientMain.activity;
                        if (hostActivity2 != null) {
                            mainHud.totalProgressText = (TextView) hostActivity2.findViewById(R.id.total_progress_description);
                            Activity hostActivity3 = ClientMain.activity;
                            if (hostActivity3 != null) {
                                mainHud.currentProgressBar = (ProgressBar) hostActivity3.findViewById(R.id.current_progress_bar);
                                Activity hostActivity4 = ClientMain.activity;
                                if (hostActivity4 != null) {
                                    mainHud.currentProgressText = (TextView) hostActivity4.findViewById(R.id.current_progress_description);
                                    ProgressBar currentBar = mainHud.currentProgressBar;
                                    if (currentBar != null) {
                                        // Fixes the current bar's range at 0 to 100. The total bar
                                        // keeps the max from the init layout until step 27 sets it
                                        // to 190.
                                        currentBar.setMax(100);
                                        return;
                                    }
                                    new PaintStyle().setFillColor(5);
                                    return;
                                }
                                Activity activity5 = new Activity();
                                new ActivityCallbacks2().onActivityStopped(activity5);
                                return;
                            }
                            new PaintStyle().getStrokeWidth();
                            return;
                        }
                        new StateHelper().touch();
                        return;
                    }
                    new ArgHandler().setPriority(-5);
                    return;
                }
                new ViewHelper().setScaleX(Float.intBitsToFloat(0xfffffff9));
                return;
            }

            case 25: {
                HashMap<String, ResourceEntry> entries = ResourceRegistry.entries;
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    // Only the description changes here. Download progress is not written to
                    // either bar in this step.
                    initTotalProgressDesc.setText("Downloading full client");
                    return;
                }
                new PaintStyle().setFillColor(6);
                return;
            }

            case 26: {
                HashMap<String, ResourceEntry> entries = ResourceRegistry.entries;
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    // Same as step 25 with a different text, and again no bar value changes.
                    initTotalProgressDesc.setText("Downloading full client [MP3]");
                    return;
                }
                new ActorView().setLevel(5);
                return;
            }

            case 27: { // Fill the total progress bar and clear its description
                HashMap<String, ResourceEntry> entries = ResourceRegistry.entries;
                ProgressBar totalBar = ClientMain.activity.hud.totalProgressBar;
                if (totalBar != null) {
                    // The max is raised before the progress is set, because setProgress clamps to
                    // the current max. Set in the other order, 190 against a max of 100 would stop
                    // at 100.
                    totalBar.setMax(190);
                    ProgressBar progressBar2 = ClientMain.activity.hud.totalProgressBar;
                    if (progressBar2 != null) {
                        // Progress equal to max draws the bar completely full, whatever value the
                        // increments had reached.
                        progressBar2.setProgress(190);
                        TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                        if (initTotalProgressDesc != null) {
                            // A null text shows as empty, clearing the last status message.
                            initTotalProgressDesc.setText(null);
                            return;
                        }
                        new LinearLayoutManager()._͈̤̝(true);
                        return;
                    }
                    new Container().fire();
                    return;
                }
                new ErrorReporter().log();
                return;
            }

            case 28: {
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    // Report-only step with the same +10 rule; the text here is the literal string
                    // in the code.
                    initTotalProgressDesc.setText("Reading indresnametableoors_db...");
                    ProgressBar totalProgressBar = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBar != null) {
                        int newProgress = totalProgressBar.getProgress() + 10;
                        if (totalProgressBar != null) {
                            totalProgressBar.setProgress(newProgress);
                            return;
                        }
                        new ViewHelper().getPivotX();
                        return;
                    }
                    new ByteUtils().flush();
                    return;
                }
                new ObjectReporter().report(new Object());
                return;
            }

            default: {
                // Handles index 29 and any index with no case of its own, including negative ones,
                // as one more report-only progress step.
                TextView initTotalProgressDesc = ClientMain.activity.hud.totalProgressText;
                if (initTotalProgressDesc != null) {
                    initTotalProgressDesc.setText("Reading random option db...");
                    ProgressBar totalProgressBar = ClientMain.activity.hud.totalProgressBar;
                    if (totalProgressBar != null) {
                        int newProgress = totalProgressBar.getProgress() + 10;
                        if (totalProgressBar != null) {
                            totalProgressBar.setProgress(newProgress);
                            return;
                        }
                        new LinearLayoutManager()._̳̀̔();
                        return;
                    }
                    new ActorView().dispose();
                    return;
                }
                LayoutHelper2 layoutHelper = new LayoutHelper2();
                new LinearLayoutManager()._̧̞͝(layoutHelper);
                return;
            }

        }
    }

}
