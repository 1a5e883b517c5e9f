/*
 * Runs the character-selection screen: it swaps the activity's content view between the selection,
 * login and loading layouts and sends the connection commands for choosing, creating and preparing
 * characters. Subclasses supply the slot views through the abstract hooks, which the final
 * wrappers such as select and update forward to. The pager counts as on screen only while the
 * current content tree holds the very view stored in backgroundPanel, so isShowing stays false
 * until that field is set from the inflated layout. The static buildDialog paints a tiled frame
 * bitmap and fills a given Dialog with a title, a text input and an OK button. Shared state
 * (activity, connection, taskQueue, settings, prefs, player) is read from ClientMain.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.arunafeltzro.andro.R;

import java.util.Objects;

public abstract class CharSelectPager extends TaskBase {
    public TextView mapText;
    public TextView jobText;
    public TextView levelText;
    public TextView expText;
    public TextView hpText;
    public TextView spText;
    public TextView strText;
    public TextView agiText;
    public TextView vitText;
    public TextView intText;
    public TextView dexText;
    public TextView lukText;
    public Dialog dialog;
    public RelativeLayout backgroundPanel;
    public Button createButton;
    public Button enterButton;
    public Button backButton;
    public Button confirmButton;
    public Button cancelButton;

    /**
     * Slot index that cancelPendingRequest uses to clear the running flag; reset puts it back to
     * 0.
     */
    public int selectedIndex;
    /**
     * Starts as an empty array, not null, and reset restores an empty one.
     */
    public CharacterInfo[] characters = new CharacterInfo[0];
    /**
     * Null until filled and again after reset; selectSlot, idOf and cancelPendingRequest index or
     * iterate it directly, so they may run only once it holds slots.
     */
    public FrameAnimationState[] slots;
    public int rowCount;
    public int pageCount;
    /**
     * Read once at construction from ClientMain.activity, so the activity must exist before a
     * pager is created.
     */
    public Display display = ClientMain.activity.getWindowManager().getDefaultDisplay();
    public boolean loading = false;
    public long timestamp;
    public ScrollView scrollView;
    /**
     * Fixed at two entries.
     */
    public SelectListener[] selectListeners = new SelectListener[2];
    public Dialog infoDialog;
    public Bitmap winMsgBitmap;
    public ClickListener clickListener = ClickListener.ZERO;
    public long loginTime;
    public int pending;
    public int scale = 1;
    public Bitmap bitmap;
    /**
     * setStatus writes text only when this view is non-null.
     */
    public TextView statusView;

    public final boolean isReady() {
        return !loading;
    }

    /** Back to no characters (logout, or another char server). */
    public final void reset() {
        characters = new CharacterInfo[0];
        // Dropping slots means every slot lookup must wait for a new list to be loaded.
        slots = null;
        selectedIndex = 0;
        loading = false;
    }

    public final void setStatus(String status) {
        if (statusView != null) {
            statusView.setText(status);
        }
    }

    /**
     * Only sets the status text; nothing here changes the loading flag.
     */
    public final void showLoading(String status) {
        setStatus(status);
    }

    public final void show() {
        // Showing twice would replace the current tree with a second copy, so a repeated call
        // throws instead.
        if (isShowing()) {
            throw new RuntimeException("Attempt to show already active pager.");
        }
        GameActivity activity = ClientMain.activity;
        // The new or old selection layout is chosen by settings.useNewCharSelect.
        View contentView = LayoutInflater2.inflate(activity, ClientMain.settings.useNewCharSelect ? R.layout.char_select_new : R.layout.char_select_old);
        if (activity == null) {
            return;
        }
        // The content view is installed before initViews and GameHud.initViews run, so both work
        // against the newly inflated tree.
        activity.setContentView(contentView);
        initViews();
        GameHud.initViews();
    }

    public abstract void initViews();

    public abstract void updateSlots();

    public abstract void refreshPages();

    public abstract void loadSlot(int index, boolean selected);

    /**
     * Final entry point; the subclass decides in loadSlot how a slot is drawn or marked.
     */
    public final void select(int index, boolean selected) {
        loadSlot(index, selected);
    }

    public abstract void loadCharacters(CharacterInfo[] characters, boolean isFull);

    /**
     * Final entry point; isFull is passed through unchanged to the subclass.
     */
    public final void update(CharacterInfo[] characters, boolean isFull) {
        loadCharacters(characters, isFull);
    }

    public final boolean isShowing() {
        GameActivity activity = ClientMain.activity;
        if (activity == null) {
            return false;
        }
        View content = activity.getContentView();
        if (content == null) {
            return false;
        }
        View backgroundPanel = content.findViewById(R.id.backgroundPanel);
        // Identity, not equality: once another layout replaces the content, findViewById returns a
        // different view or null, and the result is false even if that layout also has a
        // backgroundPanel id.
        return backgroundPanel != null && backgroundPanel == this.backgroundPanel;
    }

    @Override
    public final void hide() {
        // When the pager is not on screen nothing happens, so onLoginScreen runs only after the
        // login layout has replaced the selection screen.
        if (!isShowing()) {
            return;
        }
        if (isShowing()) {
            Activity activity = ClientMain.activity;
            View contentView = LayoutInflater2.inflate(activity, R.layout.login);
            if (activity == null) {
                return;
            }
            activity.setContentView(contentView);
        }
        ClientMain.onLoginScreen();
    }

    public final void selectSlot(int index) {
        FrameAnimationState slot;
        // The message is posted before any state changes, so it appears while the selection is
        // being sent.
        showMessage("Loading");
        slot = slots[index];
        // The player is rebuilt from the chosen slot's character info with position 0, 0.
        ClientMain.player = new SceneState(slot.entry.info, ClientMain.accountId, 0, 0);
        (ClientMain.player).selectedCharacter = slot.entry.info;
        // Without prefs the method stops here: the player is already set, but no command is sent
        // and the screen does not change.
        if (ClientMain.prefs == null) {
            return;
        }
        // Stores the slot's own index field, not its position in the slots array.
        ClientMain.prefs.put("last_char_slot", slot.entry.info.index);
        // A nonzero pendingUpdate first sends a type 14 command carrying the name, the same
        // command cancelPendingRequest sends, so it always goes out before the selection command.
        if (slot.entry.info.pendingUpdate != 0) {
            ConnectionThread connection = ClientMain.connection;
            CommandMessage command = new CommandMessage(slot.entry.info.name, 14, null);
            if (connection == null) {
                return;
            }
            connection.send(command);
        }
        ConnectionThread connection = ClientMain.connection;
        // The selection command, type 17, carries the character's slot index.
        CommandMessage command = new CommandMessage(slot.entry.info.index, 17, null);
        // With no connection the method returns before the loading layout or GameHud.initViews.
        if (connection == null) {
            return;
        }
        connection.send(command);
        // The loading layout is installed only if the pager is still the visible screen;
        // GameHud.initViews runs in both cases once the command is sent.
        if (isShowing()) {
            GameActivity activity = ClientMain.activity;
            View contentView = LayoutInflater2.inflate(activity, R.layout.loading);
            if (activity == null) {
                return;
            }
            activity.setContentView(contentView);
        }
        GameHud.initViews();
    }

    public final void setPageVisibility(int visibility) {
        // Only forwards to setHudVisibility, which covers the twelve stat views.
        setHudVisibility(visibility);
    }

    /**
     * Looks all twelve views up again on each call, so the fields always refer to the current
     * content tree and are null where that tree lacks an id.
     */
    public final void setHudVisibility(int visibility) {
        if (ClientMain.activity == null) {
            return;
        }
        mapText = ClientMain.activity.findViewById(R.id.map_tv);
        jobText = ClientMain.activity.findViewById(R.id.job_tv);
        levelText = ClientMain.activity.findViewById(R.id.lv_tv);
        expText = ClientMain.activity.findViewById(R.id.exp_tv);
        hpText = ClientMain.activity.findViewById(R.id.hp_tv);
        spText = ClientMain.activity.findViewById(R.id.sp_tv);
        strText = ClientMain.activity.findViewById(R.id.str_tv);
        agiText = ClientMain.activity.findViewById(R.id.agi_tv);
        vitText = ClientMain.activity.findViewById(R.id.vit_tv);
        intText = ClientMain.activity.findViewById(R.id.int_tv);
        dexText = ClientMain.activity.findViewById(R.id.dex_tv);
        lukText = ClientMain.activity.findViewById(R.id.luk_tv);
        // Visibility is applied in a fixed order and stops at the first missing view; for example,
        // without exp_tv the map, job and level views change but hp through luk keep their old
        // visibility.
        if (mapText == null) {
            return;
        }
        mapText.setVisibility(visibility);
        if (jobText == null) {
            return;
        }
        jobText.setVisibility(visibility);
        if (levelText == null) {
            return;
        }
        levelText.setVisibility(visibility);
        if (expText == null) {
            return;
        }
        expText.setVisibility(visibility);
        if (hpText == null) {
            return;
        }
        hpText.setVisibility(visibility);
        if (spText == null) {
            return;
        }
        spText.setVisibility(visibility);
        if (strText == null) {
            return;
        }
        strText.setVisibility(visibility);
        if (agiText == null) {
            return;
        }
        agiText.setVisibility(visibility);
        if (vitText == null) {
            return;
        }
        vitText.setVisibility(visibility);
        if (intText == null) {
            return;
        }
        intText.setVisibility(visibility);
        if (dexText == null) {
            return;
        }
        dexText.setVisibility(visibility);
        if (lukText == null) {
            return;
        }
        lukText.setVisibility(visibility);
    }

    public final void showMessage(String message) {
        // The message box bitmap is loaded on first use and cached in the field for later calls.
        if (winMsgBitmap == null) {
            winMsgBitmap = GameHud.loadBitmap("win_msgbox.bmp");
        }
        GameActivity activity;
        activity = ClientMain.activity;
        // The text reaches the screen through a DispatchRunnable of kind 1 holding this pager,
        // which is handed to activity.post.
        DispatchRunnable runnable = new DispatchRunnable(this, message, 1);
        if (activity == null) {
            return;
        }
        activity.post(runnable);
    }

    public final void createCharacter(int slot, String name, int job, int face, int hair, boolean female) {
        // A slot of -1 means no free slot: a long toast is shown and nothing is sent.
        if (slot == -1) {
            Toast toast = Toast.makeText(ClientMain.activity, "Failed to create character: no slots available", Toast.LENGTH_LONG);
            if (toast == null) {
                return;
            }
            toast.show();
        } else {
            // The message goes to the pager held by the HUD, which need not be this instance.
            CharSelectPager pager = ClientMain.activity.hud.charSelect;
            if (pager == null) {
                return;
            }
            pager.showMessage("Creating character");
            // settings.extendedPackets chooses between two packet forms for the same request.
            if (ClientMain.settings.extendedPackets) {
                ConnectionThread connection = ClientMain.connection;
                // The extended form carries name, slot, face, job and hair, with sex coded as 2
                // for female and 1 otherwise.
                CommandMessage command = new CommandMessage(name, slot, face, job, hair, (female ? 2 : 1));
                if (connection == null) {
                    return;
                }
                connection.send(command);
            } else {
                ConnectionThread connection = ClientMain.connection;
                // The compact form narrows slot to a byte and job and face to shorts; hair and
                // female are not part of it.
                OutgoingPacket3 packet = new OutgoingPacket3(name, ((byte) slot),
                        ((short) job), ((short) face));
                if (connection == null) {
                    return;
                }
                connection.send(packet);
            }
        }
    }

    public final void loadSprite(ImageView view, short spriteId, int first, int second, int third, int fourth, int fifth) {
        TaskQueue taskQueue = ClientMain.taskQueue;
        // The task receives the values in the order first, third, fourth, second, fifth, so
        // callers pass them in this method's order and the reordering is done here.
        ScaleBitmapTask task = new ScaleBitmapTask(spriteId, first, third, fourth, second, fifth, view);
        if (taskQueue == null) {
            return;
        }
        taskQueue.enqueue(task);
    }

    /** The id of the listed character of that name (0: none listed). */
    public final int idOf(String name) {
        // Linear scan in slot order; with duplicate names the first listed slot wins. name must be
        // non-null because equals is called on it.
        for (FrameAnimationState slot : slots) {
            if (slot != null && slot.entry != null && name.equals(slot.entry.info.name)) {
                return slot.entry.info.charId;
            }
        }
        return 0;
    }

    /**
     * Sends the same type 14 name command selectSlot uses for a pending update.
     */
    public final void cancelPendingRequest(ImageCacheEntry entry) {
        ConnectionThread connection = ClientMain.connection;
        CommandMessage command = new CommandMessage(entry.info.name, 14, null);
        if (connection == null) {
            return;
        }
        connection.send(command);
        // The flag is cleared on the slot at selectedIndex, not on the slot owning entry; it is
        // skipped when there is no connection.
        slots[selectedIndex].running = false;
    }

    public final void dismissDialog() {
        // Only the dialog in the field is closed; the field keeps its reference.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** A character deleted (0x082A): the birth date prompt (the pager's dialog) goes, its slot becomes a create cell, and the info panel no longer shows its values. */
    public final void onDeleteSuccess() {
        dismissDialog();
        updateSlots();
        setPageVisibility(View.GONE);
    }

    /**
     * Static, so it reads everything from its arguments and ClientMain; dialog receives the
     * finished layout and is shown at the end.
     */
    public static void buildDialog(Bitmap center, Bitmap button, Bitmap buttonPressed, Bitmap buttonSelected,
            Bitmap bottomLeft, Bitmap left, Bitmap topLeft, Bitmap bottom, Bitmap top, Bitmap bottomRight,
            Bitmap right, Bitmap topRight, ImageCacheEntry entry, Dialog dialog) {
        if (center == null) {
            return;
        }

        // The base size is 20 center tiles wide and 5 high; with an 8 px tile that is 160 by 40.
        int baseWidth = center.getWidth() * 20;
        if (center == null) {
            return;
        }

        int baseHeight = center.getHeight() * 5;
        StateListDrawable buttonDrawable = GameHud.buttonSelector(GameHud.toDrawable(button), GameHud.toDrawable(buttonPressed), GameHud.toDrawable(buttonSelected), null, null);
        Activity activity = ClientMain.activity;
        if (activity == null) {
            return;
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        Rect frame = new Rect();
        Activity currentActivity = ClientMain.activity;
        if (currentActivity == null) {
            return;
        }

        Window window = currentActivity.getWindow();
        if (window == null) {
            return;
        }

        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }

        decorView.getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height and subtracted from the
        // screen height in the fit test.
        int statusBarHeight = frame.top;
        Point screenSize = new Point();
        Point baseSize = new Point(baseWidth, baseHeight);
        if (display == null) {
            return;
        }

        display.getSize(screenSize);
        // Largest scale (3 down to 1) at which the dialog still fits the visible screen
        int scale = 3;
        while (scale > 1 && (screenSize.x < baseSize.x * scale || screenSize.y - statusBarHeight < baseSize.y * scale)) {
            --scale;
        }

        // Worked example: a 160 by 40 base on a 1080 by 1920 screen with a 60 px bar fits at scale
        // 3, giving 480 by 120; on a 400 px wide screen 480 exceeds 400, so scale 2 gives 320 by
        // 80. The loop stops at 1 even when that still does not fit.
        int width = baseWidth * scale;
        int height = baseHeight * scale;
        GameActivity gameActivity = ClientMain.activity;
        RelativeLayout layout = new RelativeLayout(gameActivity);
        // At scale 3 the paddings are 30 px horizontal and 6 px vertical; largePadding is also
        // reused as the input text size.
        int largePadding = scale * 10;
        int smallPadding = scale * 2;
        if (layout == null) {
            return;
        }

        layout.setPadding(largePadding, smallPadding, largePadding, smallPadding);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        if (layout == null) {
            return;
        }

        layout.setLayoutParams(layoutParams);
        Objects.requireNonNull(ClientMain.activity.hud);
        // Blank ARGB bitmap of the final dialog size that the tile copies below fill.
        Bitmap background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (center == null) {
            return;
        }

        // Compose the frame background from square tiles: corners, edges and center fill
        int tileSize = center.getWidth();
        // Only the first tileSize by tileSize entries of this buffer are used, with stride
        // tileSize, and it is reused for every tile.
        int[] pixels = new int[width * height];
        if (topLeft == null) {
            return;
        }

        // The top-left corner goes at 0, 0; every tile bitmap is read as a square of the center
        // tile's width.
        topLeft.getPixels(pixels, 0, tileSize, 0, 0, tileSize, tileSize);
        if (background == null) {
            return;
        }

        background.setPixels(pixels, 0, tileSize, 0, 0, tileSize, tileSize);
        if (top == null) {
            return;
        }

        top.getPixels(pixels, 0, tileSize, 0, 0, tileSize, tileSize);

        // Width is always a multiple of tileSize here, so x reaches width exactly. With width 480
        // and tile 8, top tiles go at 8 through 464, x = 472 is skipped, and the corner at x = 480
        // is drawn at 472.
        for (int x = tileSize; x <= width; x += tileSize) {
            if (x == width) {
                if (topRight == null) {
                    return;
                }

                topRight.getPixels(pixels, 0, tileSize, 0, 0, tileSize, tileSize);
                if (background == null) {
                    return;
                }

                background.setPixels(pixels, 0, tileSize, x - tileSize, 0, tileSize, tileSize);
            } else if (x + tileSize < width) {
                if (background == null) {
                    return;
                }

                background.setPixels(pixels, 0, tileSize, x, 0, tileSize, tileSize);
            }
        }

        // Row 0 is already done by the top pass, so rows start at tileSize; the final step, y ==
        // height, draws the bottom row at height minus tileSize.
        for (int y = tileSize; y <= height; y += tileSize) {
            if (y == height) {
                if (bottomLeft == null) {
                    return;
                }

                bottomLeft.getPixels(pixels, 0, tileSize, 0, 0, tileSize, tileSize);
                int rowY = y - tileSize;
                if (background == null) {
                    return;
                }

                background.setPixels(pixels, 0, tileSize, 0, rowY, tileSize, tileSize);
                if (bottom == null) {
                    return;
                }

                bottom.getPixels(pixels, 0, tileSize, 0, 0, tileSize, tileSize);

                // Each bottom tile is written up to x = width minus tileSize, where the
                // bottom-right corner then overwrites it.
                for (int x = tileSize; x <= width; x += tileSize) {
                    if (x == width) {
                        if (bottomRight == null) {
                            return;
                        }

                        bottomRight.getPixels(pixels, 0, tileSize, 0, 0, tileSize, tileSize);
                        if (background == null) {
                            return;
                        }

                        background.setPixels(pixels, 0, tileSize, x - tileSize, rowY, tileSize, tileSize);
                    } else {
                        if (background == null) {
                            return;
                        }

                        background.setPixels(pixels, 0, tileSize, x, rowY, tileSize, tileSize);
                    }
                }
            } else {
                // A middle row gets a left edge at x = 0, center fill in between and a right edge
                // at the last column.
                if (left == null) {
                    return;
                }

                left.getPixels(pixels, 0, tileSize, 0, 0, tileSize, tileSize);
                if (background == null) {
                    return;
                }

                background.setPixels(pixels, 0, tileSize, 0, y, tileSize, tileSize);
                if (center == null) {
                    return;
                }

                center.getPixels(pixels, 0, tileSize, 0, 0, tileSize, tileSize);

                for (int x = tileSize; x <= width; x += tileSize) {
                    if (x == width) {
                        if (right == null) {
                            return;
                        }

                        right.getPixels(pixels, 0, tileSize, 0, 0, tileSize, tileSize);
                        if (background == null) {
                            return;
                        }

                        background.setPixels(pixels, 0, tileSize, x - tileSize, y, tileSize, tileSize);
                    } else if (x + tileSize < width && y + tileSize < height) {
                        if (background == null) {
                            return;
                        }

                        background.setPixels(pixels, 0, tileSize, x, y, tileSize, tileSize);
                    }
                }
            }
        }

        BitmapDrawable backgroundDrawable = GameHud.toDrawable(background);
        if (layout == null) {
            return;
        }

        layout.setBackground(backgroundDrawable);
        GameActivity contentActivity = ClientMain.activity;
        LinearLayout content = new LinearLayout(contentActivity);
        if (content == null) {
            return;
        }

        // 1 is vertical orientation, stacking the title above the input row.
        content.setOrientation(1);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-2, -2);
        if (contentParams == null) {
            return;
        }

        // Rule 13 centers the wrapped-content column inside the framed layout.
        contentParams.addRule(13);
        if (content == null) {
            return;
        }

        content.setLayoutParams(contentParams);
        GameActivity titleActivity = ClientMain.activity;
        TextView title = new TextView(titleActivity);
        float titleSize = scale * 12;
        if (title == null) {
            return;
        }

        // Unit 0 is pixels, so the title is 12 px per scale step.
        title.setTextSize(0, titleSize);
        Context context = ClientMain.activity;
        if (context == null) {
            return;
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }

        int titleColor = resources.getColor(R.color.Black);
        if (title == null) {
            return;
        }

        title.setTextColor(titleColor);
        if (content == null) {
            return;
        }

        content.addView(title);
        GameActivity rowActivity = ClientMain.activity;
        ViewGroup inputRow = new RelativeLayout(rowActivity);
        GameActivity buttonActivity = ClientMain.activity;
        View okButton = new Button(buttonActivity);
        if (okButton == null) {
            return;
        }

        // The id lets the input below be placed to the start of this button.
        okButton.setId(R.id.delete_req_dialog_btn_ok);
        if (button == null) {
            return;
        }

        // The button's size is its bitmap's size times the dialog scale.
        int buttonWidth = button.getWidth() * scale;
        if (button == null) {
            return;
        }

        int buttonHeight = button.getHeight() * scale;
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        if (buttonParams == null) {
            return;
        }

        // Rule 21 aligns the button with the parent's end edge.
        buttonParams.addRule(21);
        buttonParams.leftMargin = scale * 5;
        if (okButton == null) {
            return;
        }

        okButton.setLayoutParams(buttonParams);
        if (okButton == null) {
            return;
        }

        okButton.setBackground(buttonDrawable);
        if (inputRow == null) {
            return;
        }

        inputRow.addView(okButton);
        GameActivity inputActivity = ClientMain.activity;
        EditText input = new EditText(inputActivity);
        // setTextCursorDrawable(int) exists only from API 29, so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= 29) {
            if (input == null) {
                return;
            }

            input.setTextCursorDrawable(R.drawable.et_cursor);
            if (input == null) {
                return;
            }
        }

        input.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
        float inputTextSize = largePadding;
        if (input == null) {
            return;
        }

        input.setTextSize(0, inputTextSize);
        if (input == null) {
            return;
        }

        // Gravity 16 centers the text vertically in the input.
        input.setGravity(16);
        Context textContext = ClientMain.activity;
        if (textContext == null) {
            return;
        }

        Resources textResources = textContext.getResources();
        if (textResources == null) {
            return;
        }

        int inputColor = textResources.getColor(R.color.Black);
        if (input == null) {
            return;
        }

        input.setTextColor(inputColor);
        Context backgroundContext = ClientMain.activity;
        if (backgroundContext == null) {
            return;
        }

        Resources backgroundResources = backgroundContext.getResources();
        if (backgroundResources == null) {
            return;
        }

        int inputBackground = backgroundResources.getColor(R.color.gray);
        if (input == null) {
            return;
        }

        input.setBackgroundColor(inputBackground);
        if (button == null) {
            return;
        }

        int inputHeight = button.getHeight() * scale;
        // Full width at the button's height; rule 16 then ends it at the start of the OK button,
        // so the input fills the rest of the row.
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(-1, inputHeight);
        if (inputParams == null) {
            return;
        }

        inputParams.addRule(16, R.id.delete_req_dialog_btn_ok);
        if (input == null) {
            return;
        }

        input.setLayoutParams(inputParams);
        if (inputRow == null) {
            return;
        }

        inputRow.addView(input);
        if (content == null) {
            return;
        }

        content.addView(inputRow);
        if (layout == null) {
            return;
        }

        layout.addView(content);
        TextSubmitListener2 listener;
        // settings.useAltOrder picks both the title text, message 300 or 1816 from the table, and
        // the constructor argument order of TextSubmitListener2.
        if (ClientMain.settings.useAltOrder) {
            MessageTableLoader messageTable = ClientMain.data.tables.messages;
            if (messageTable == null) {
                return;
            }

            String message = messageTable.getMessage(300);
            if (title == null) {
                return;
            }

            title.setText(message);
            listener = new TextSubmitListener2(entry, input);
            if (okButton == null) {
                return;
            }
        } else {
            MessageTableLoader messageTable = ClientMain.data.tables.messages;
            if (messageTable == null) {
                return;
            }

            String message = messageTable.getMessage(1816);
            if (title == null) {
                return;
            }

            title.setText(message);
            listener = new TextSubmitListener2(input, entry);
        }

        okButton.setOnClickListener(listener);
        if (dialog == null) {
            return;
        }

        // Feature 1 removes the title bar; Android requires it before setContentView, so it comes
        // first.
        dialog.requestWindowFeature(1);
        if (dialog == null) {
            return;
        }

        Window dialogWindow = dialog.getWindow();
        // A transparent window background lets only the tiled frame bitmap show.
        ColorDrawable transparent = new ColorDrawable(0);
        if (dialogWindow == null) {
            return;
        }

        dialogWindow.setBackgroundDrawable(transparent);
        if (dialog == null) {
            return;
        }

        Window layoutWindow = dialog.getWindow();
        if (layoutWindow == null) {
            return;
        }

        layoutWindow.setLayout(-1, -1);
        if (dialog == null) {
            return;
        }

        dialog.setContentView(layout);
        if (dialog == null) {
            return;
        }

        // Cancelable, so the back key dismisses the dialog without submitting.
        dialog.setCancelable(true);
        if (dialog == null) {
            return;
        }

        dialog.show();
    }

    public final void selectItem(FrameAnimationState slot) {
        // Only forwards to requestSlot.
        requestSlot(slot);
    }

    public final void requestSlot(FrameAnimationState slot) {
        TaskQueue taskQueue;
        DispatchRunnable runnable;
        // In compactMode a slot with an entry sends a type 15 name command and stops; a slot
        // without one, like every slot outside compactMode, gets a new dialog task.
        if (ClientMain.settings.compactMode) {
            if (slot.entry != null) {
                ConnectionThread connection = ClientMain.connection;
                CommandMessage command = new CommandMessage(slot.entry.info.name, 15, null);
                if (connection == null) {
                    return;
                }
                connection.send(command);
                return;
            }
            ImageCacheEntry entry = slot.entry;
            // The new Dialog replaces the field, so dismissDialog and onDeleteSuccess act on the
            // latest one.
            Dialog slotDialog = dialog = new Dialog(ClientMain.activity);
            taskQueue = ClientMain.taskQueue;
            // DispatchRunnable kind 2 carries the slot's entry and the dialog to be filled, and is
            // run through the task queue rather than directly.
            runnable = new DispatchRunnable(entry, slotDialog, 2);
            if (taskQueue == null) {
                return;
            }
        }
        else {
            ImageCacheEntry entry = slot.entry;
            Dialog slotDialog = dialog = new Dialog(ClientMain.activity);
            taskQueue = ClientMain.taskQueue;
            runnable = new DispatchRunnable(entry, slotDialog, 2);
        }
        taskQueue.enqueue(runnable);
    }
}
