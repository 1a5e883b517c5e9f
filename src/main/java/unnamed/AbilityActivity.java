/*
 * Drives an ability window for the actor selected on the map. The constructor inflates the ability
 * layout through its superclass, looks up the buttons, attaches a listener object to each and sets
 * the status label through updateTitle. Each time the window is shown, onShown places it below
 * button1, swaps the HUD ability icon to cashIcons[1], then refreshes button states with
 * updateButtons and updateSelection; onHidden swaps the icon back to cashIcons[0]. All game state
 * is read from static fields on ClientMain, such as the player, the map controller and the message
 * tables.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.HashMap;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class AbilityActivity extends BaseActivity {
    /**
     * Listener objects created in the constructor; all but guildNameClickListener are attached to
     * a button there, and guildNameClickListener is handed to inputDialog instead.
     */
    public ClickHandler2 clickHandler2;
    public ClickHandler clickHandler;
    public StepListener stepListener;
    public SkillListener skillListener;
    public PartyInviteListener partyInviteListener;
    public StatusListener statusListener;
    public ItemListener itemListener;
    public CancelListener cancelListener;
    public ConfirmListener confirmListener;
    public ResetListener resetListener;
    public ShowListener showListener;
    public GuildNameClickListener guildNameClickListener;
    public ListClickListener listClickListener;
    public ExchangeClickListener2 exchangeClickListener2;

    public Button button6;
    public Button button04;
    public Button button07;
    public Button button05;
    public Button button5;
    public Button button10;
    /**
     * Looked up later in the constructor than the other buttons; updateButtons sets its visibility
     * from the hideExtras config flag, and on Eden3 servers its label is replaced.
     */
    public Button button11;

    public Button button01;
    public Button button02;
    public Button button03;
    public Button button06;
    public Button button08;
    /**
     * Doubles as the status label: updateTitle hides it and shows it again with message text only
     * when a label id is chosen.
     */
    public Button button13;

    public TextView textView1;
    /**
     * Made visible only when the selected actor has a named battle sprite, and hidden again
     * otherwise.
     */
    public TextView material1;

    public ActorView selectedActor;

    /**
     * The five action buttons that updateSelection shows or hides as a group, in the order listed
     * where the constructor builds the array.
     */
    public Button[] buttons;

    public InputDialog inputDialog;

    /**
     * Rebuilds the window for the current map selection. Only an actor whose sprite is not the
     * player and has a battle sprite with a non-null name takes the full path: its name goes into
     * textView1, the five action buttons are shown, and button01, button03 and button06 are
     * enabled by checks against the player. A null selection, the player itself, a sprite with no
     * battle sprite or a battle sprite with no name all fall through to the placeholder state at
     * the end.
     */
    public final void updateSelection() {
        ActorView actorView = ClientMain.mapController.selectedActor;
        selectedActor = actorView;

        if (actorView != null) {
            BaseSprite sprite = actorView.sprite;
            if (sprite != ClientMain.player) {
                if (sprite == null) {
                    new MissingSpriteHandler().handle();
                    return;
                }
                if (sprite.getBattleSprite() != null) {
                    BaseSprite currentSprite = selectedActor.sprite;
                    if (currentSprite == null) {
                        new PathRenderer().setRootAlpha(-3);
                        return;
                    }
                    if (currentSprite.getBattleSprite().name != null) {
                        BaseSprite namedSprite = selectedActor.sprite;
                        if (namedSprite == null) {
                            new PathRenderer().setAlpha(0.0F);
                            return;
                        }
                        BattleSprite battleSprite = namedSprite.getBattleSprite();

                        TextView title = textView1;
                        String string = battleSprite.name;
                        if (title == null) {
                            new MissingViewReporter().reportTitle();
                            return;
                        }
                        title.setText(string);

                        View materialView = material1;
                        if (materialView == null) {
                            new FullPath().getFillAlpha();
                            return;
                        }
                        materialView.setVisibility(View.VISIBLE);

                        for (Button button : buttons) {
                            if (button == null) {
                                new VisibilityFallback().apply(false);
                                return;
                            }
                            button.setVisibility(View.VISIBLE);
                        }

                        // button01 starts enabled and is disabled if any of the player's cells has
                        // a row equal to the selected sprite's id and an id that maps, through the
                        // names table, to the battle sprite's name. For example, a cell with row
                        // 12 whose name matches disables it when sprite 12 is selected; the same
                        // name under row 7 does not.
                        boolean shortcutIsEnabled = true;

                        Cell[] cells = ClientMain.player.cells;
                        for (int index = 0; index < cells.length; index++) {
                            Cell cell = cells[index];

                            HashMap<Integer, String> messages = ClientMain.data.names.names;
                            Integer textId = cell.id;
                            if (messages == null) {
                                new NullReporter().report();
                                return;
                            }
                            String hintText = messages.get(textId);

                            if (ClientMain.player.cells[index].row == selectedActor.sprite.id) {
                                String name = battleSprite.name;
                                if (name != null && hintText != null) {
                                    if (name == null) {
                                        new AndroidDispatcherFactory().hintOnError();
                                        return;
                                    }
                                    if (name.equals(hintText)) {
                                        shortcutIsEnabled = false;
                                    }
                                }
                            }
                        }

                        View stepButton = button01;
                        if (stepButton == null) {
                            new ShortcutFallback().apply();
                            return;
                        }
                        stepButton.setEnabled(shortcutIsEnabled);

                        SceneState sceneState = ClientMain.player;
                        if (sceneState == null) {
                            new FullPath().setTrimPathStart(3e-45F);
                            return;
                        }
                        // button03 is enabled only while the player reports ready and no record
                        // entry already has the selected sprite's id; the loop stops at the first
                        // match.
                        boolean showIsEnabled = sceneState.isReady();

                        if (showIsEnabled) {
                            for (RecordEntry entry : ClientMain.player.records.entries) {
                                if (entry.id == selectedActor.sprite.id) {
                                    showIsEnabled = false;
                                    break;
                                }
                            }
                        }

                        View statusButton = button03;
                        if (statusButton == null) {
                            Object placeholder = new Object();
                            new ObjectSink().accept(placeholder);
                            return;
                        }
                        statusButton.setEnabled(showIsEnabled);

                        // button06 needs battleSprite.mode to be 0 and also either meetsLevel(1,
                        // 1) on the player or the scene's hidden flag; with mode 1 it stays
                        // disabled whatever the level.
                        boolean itemEnabled = false;
                        View itemButton = button06;
                        BaseScene scene = ClientMain.player;
                        if ((ClientMain.player.meetsLevel(1, 1) || scene.hidden) && battleSprite.mode == 0) {
                            itemEnabled = true;
                            if (itemButton == null) {
                                Activity activity = new Activity();
                                new ActivityLifecycleTracker().onActivityResumed(activity);
                                return;
                            }
                        }
                        itemButton.setEnabled(itemEnabled);
                        return;
                    }
                }
            }
        }

        // Placeholder state for every case that did not reach the full path: a fixed title,
        // material1 hidden and the five action buttons made INVISIBLE, which keeps their space in
        // the layout.
        TextView title = textView1;
        if (title == null) {
            new FallbackRunnable().run();
            return;
        }
        title.setText("No character selected");

        View materialView = material1;
        if (materialView == null) {
            Activity activity = new Activity();
            new ActivityStopListener().onActivityStopped(activity);
            return;
        }
        materialView.setVisibility(View.INVISIBLE);

        for (Button button : buttons) {
            if (button == null) {
                new TransformGroup().getTranslateX();
                return;
            }
            button.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Last action chosen through onAction; reset puts it back to 0.
     */
    public int action;

    // Remembers the action chosen on the window's buttons and shows which one is chosen.
    public final void onAction(int action) {
        this.action = action;
        updateButtons();
    }

    /**
     * Clears the chosen action by routing 0 through onAction, so the buttons are refreshed as
     * well.
     */
    public final void reset() {
        onAction(0);
    }

    /**
     * Closing this window is done by hiding it through hide().
     */
    public final void finish() {
        hide();
    }

    /**
     * Passes the ability layout id to the superclass and then reads views from rootView, so
     * rootView must already be inflated when the super constructor returns. The listeners are
     * created first because the setOnClickListener calls below need them.
     */
    public AbilityActivity() {
        super(R.layout.ability);

        clickHandler2 = new ClickHandler2(this);
        clickHandler = new ClickHandler();
        stepListener = new StepListener(this);
        skillListener = new SkillListener(this);
        partyInviteListener = new PartyInviteListener(this);
        statusListener = new StatusListener(this);
        itemListener = new ItemListener(this);
        cancelListener = new CancelListener(this);
        confirmListener = new ConfirmListener(this);
        resetListener = new ResetListener(this);
        showListener = new ShowListener(this);
        guildNameClickListener = new GuildNameClickListener(this);
        listClickListener = new ListClickListener(this);
        exchangeClickListener2 = new ExchangeClickListener2(this);


        button6 = rootView.findViewById(R.id.button6);
        
        button07 = rootView.findViewById(R.id.Button07);
        Button button09 = rootView.findViewById(R.id.Button09);
        button05 = rootView.findViewById(R.id.Button05);

        button5 = rootView.findViewById(R.id.button5);
        button10 = rootView.findViewById(R.id.Button10);
        // Kept only as a local: it gets a TextUpdateClickListener below and is not stored in a
        // field.
        Button button3 = rootView.findViewById(R.id.button3);

        button04 = rootView.findViewById(R.id.Button04);

        textView1 = rootView.findViewById(R.id.textView1);
        material1 = rootView.findViewById(R.id.material1);


        button01 = rootView.findViewById(R.id.Button01);
        button02 = rootView.findViewById(R.id.Button02);
        button03 = rootView.findViewById(R.id.Button03);
        button06 = rootView.findViewById(R.id.Button06);
        button08 = rootView.findViewById(R.id.Button08);
        button13 = rootView.findViewById(R.id.Button13);

        // The button fields must be assigned before this line, since the array takes their values
        // at this point.
        buttons = new Button[] {
            button02,
            button08,
            button03,
            button06,
            button01
        };

        button5.setOnClickListener(clickHandler2);
        button6.setOnClickListener(clickHandler);
        button01.setOnClickListener(stepListener);
        button08.setOnClickListener(skillListener);
        button04.setOnClickListener(partyInviteListener);
        button03.setOnClickListener(statusListener);
        button06.setOnClickListener(itemListener);
        button02.setOnClickListener(cancelListener);
        button05.setOnClickListener(showListener);
        button07.setOnClickListener(resetListener);
        button10.setOnClickListener(confirmListener);
        // Must be assigned before updateButtons runs, because that method reads button11 each time
        // the window is shown.
        button11 = rootView.findViewById(R.id.Button11);
        button11.setOnClickListener(listClickListener);
        button13.setOnClickListener(exchangeClickListener2);
        button3.setOnClickListener(new TextUpdateClickListener(this));

        inputDialog = new InputDialog(
            ClientMain.data.tables.messages.getMessage(518),
            false, null,
            guildNameClickListener
        );
        // Sets button13's visibility and text from the player's state bits right away, so the
        // label is correct before the window is first shown.
        updateTitle();

        // On Eden3 servers button11 gets a fixed label in place of the one from the layout.
        if (ClientMain.config.serverType == ServerType.Eden3) {
            button11.setText("Truemoney");
        }
    }

    @Override
    public final void onHidden() {
        GameHud hud = ClientMain.activity.hud;
        if (hud == null) {
            new DetectorFallback().apply();

            return;
        }

        ImageView imageView = hud.abilityButton();
        Bitmap bitmap = ClientMain.activity.hud.cashIcons[0];

        if (imageView == null) {
            Activity activity = new Activity();
            new ActivityLifecycleTracker().onActivityStarted(activity);

            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onShown() {
        View view = rootView;
        if (view == null) {
            new MissingViewReporter().reportRoot();

            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            LayoutState layoutState = new LayoutState();
            new LinearLayoutManager()._ͩ̐ͪ(layoutState);

            return;
        }

        // Place the root view below button1.
        params.addRule(RelativeLayout.BELOW, R.id.button1);

        View layoutView = rootView;
        if (layoutView == null) {
            LayoutSlot[] slots = new LayoutSlot[5];
            new SlotFiller().fill(slots, 5);

            return;
        }
        // The edited params are set back on the view so the new rule takes effect in the next
        // layout pass.
        layoutView.setLayoutParams(params);

        GameHud hud = ClientMain.activity.hud;
        if (hud == null) {
            new LinearLayoutManager()._͈̤̝(false);

            return;
        }

        ImageView imageView = hud.abilityButton();
        Bitmap bitmap = ClientMain.activity.hud.cashIcons[1];

        if (imageView == null) {
            new FullPath().getStrokeAlpha();

            return;
        }
        imageView.setImageBitmap(bitmap);

        if (this == null) {
            int[] extraSpace = new int[2];
            LayoutState layoutState = new LayoutState();
            new LinearLayoutManager()._̾͋ͩ(layoutState, extraSpace);

            return;
        }

        updateButtons();

        if (this == null) {
            new ComponentActivity().setContentView(1);

            return;
        }

        updateSelection();
    }

    /**
     * Sets button11's visibility and button05's enabled state. button05 is enabled unless the
     * player's mode is 0 and none of its entries has id 714; in any other mode it is enabled
     * without looking at entries. For example, mode 0 with entry ids 3 and 9 disables it, while
     * adding an entry with id 714 enables it.
     */
    public final void updateButtons() {
        SceneState sceneState = ClientMain.player;
        int mode = sceneState.mode;

        boolean canShow = true;
        int visibility = View.VISIBLE;

        checkEntries:
        {
            if (mode == 0) {
                HashMap<Integer, EntryWrapper> entryMap = sceneState.entries;

                if (entryMap == null) {
                    new TransformGroup().setPivotX(Float.intBitsToFloat(0xfffffffb));

                    return;
                }

                // Null wrappers are skipped; the first one with id 714 leaves the labeled block
                // early, which skips setting canShow to false.
                for (EntryWrapper entryWrapper : entryMap.values()) {
                    if (entryWrapper == null || entryWrapper.id != 714) {
                        continue;
                    }

                    break checkEntries;
                }

                canShow = false;
            }
        }

        View listButton = button11;
        // With hideExtras set, button11 is removed from the layout with GONE; otherwise it is made
        // VISIBLE.
        if (ClientMain.config.hideExtras) {
            visibility = View.GONE;
            if (listButton == null) {
                ReportDetail detail = new ReportDetail();
                new MissingViewReporter().reportShortcut(detail);

                return;
            }
        }
        listButton.setVisibility(visibility);

        View showButton = button05;
        if (showButton == null) {
            int[] state = new int[4];
            new StateDrawable().onStateChange(state);

            return;
        }
        showButton.setEnabled(canShow);
    }

    /**
     * Hides button13, then picks a message id from the player's stateBits1 and shows button13 with
     * that message when the id is positive. The tests run in a fixed order and the first match
     * wins: 0x20 gives 443, any bit of 0x7880000 gives 1464, 0x400000 gives 1465, any bit of 0x788
     * gives 224, the ON_PUSH_CART status also gives 224, 0x10 gives 442, and otherwise 0. For
     * example, flags 0x30 give 443 even though 0x10 is set, and flags 0x8 give 224.
     */
    public final void updateTitle() {
        View statusView = button13;
        if (statusView == null) {
            new MissingViewReporter().reportStatus();

            return;
        }
        statusView.setVisibility(View.GONE);

        // If the game state or player is missing, button13 stays hidden and its text is left
        // unchanged.
        GameState gameState = ClientMain.gameState;
        if (gameState == null) {
            return;
        }
        BattleSprite battleSprite = ClientMain.player;
        if (battleSprite == null) {
            return;
        }
        int flags = battleSprite.stateBits1;

        int labelId;
        pickLabel:
        {
            if ((flags & 0x20) > 0) {
                labelId = 443;
            } else if ((0x7880000 & flags) > 0) {
                labelId = 1464;
            } else if ((0x400000 & flags) > 0) {
                labelId = 1465;
            } else if ((flags & 0x788) <= 0) {
                if (battleSprite != null) {
                    HashMap<StatusFlag, ArgHandler> statusMap = battleSprite.flags;
                    StatusFlag pushCart = StatusFlag.ON_PUSH_CART;
                    if (statusMap == null) {
                        new TransformGroup().setTranslateX(Float.intBitsToFloat(0xfffffffe));

                        return;
                    }
                    if (statusMap.containsKey(pushCart)) {
                        labelId = 224;
                        break pickLabel;
                    }
                }
                if ((flags & 0x10) > 0) {
                    labelId = 442;
                } else {
                    labelId = 0;
                }
            } else {
                labelId = 224;
            }
        }

        // A label id of 0 means no label, so button13 stays hidden.
        if (labelId > 0) {
            View shownView = button13;
            if (shownView == null) {
                new NullReporter().report();

                return;
            }
            shownView.setVisibility(View.VISIBLE);

            // The same button is used as a TextView, which Button extends, to set the message
            // text.
            TextView message = button13;

            MessageTableLoader messageTableLoader = ClientMain.data.tables.messages;

            if (messageTableLoader == null) {
                Bundle bundle = new Bundle();
                new StateSaver().onSaveInstanceState(bundle);

                return;
            }
            String data = messageTableLoader.getMessage(labelId);

            if (message == null) {
                int[] state = new int[6];
                new StateDrawable().onStateChange(state);

                return;
            }
            message.setText(data);
        }
    }
}
