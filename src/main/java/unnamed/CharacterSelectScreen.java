/*
 * Drives a panel that shows three character slots at a time out of a longer list of
 * FrameAnimationState entries held by the parent pager, plus a pop-up for creating a character.
 * initViews binds the layout's views and picks a scale in half steps that fits the background
 * bitmap on screen. It then sizes every view from its bitmap times that scale, builds one
 * indicator ball per page of three states and wires listeners by action code. refreshSlots copies
 * the current page's three states into the visible views and lays them out. It then calls
 * updateSlotTimers, which shows pending deletion dates, colours them through updateDeleteState and
 * sets the start and delete buttons from the first selected slot. showCreatePopup builds its
 * dialog the same way and previews a character from the shared hairStyle, gender, hairColor,
 * faceType and faceColor fields, while loadImage, loadCharacters and loadSlot hand task objects to
 * ClientMain.taskQueue instead of doing the work themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

/**
 * Keeps two arrays under the name slots: its own array of three on-screen CharacterSlot views,
 * which hides the parent's field of the same name, and the parent's FrameAnimationState array,
 * reached through a cast to CharSelectPager. Page p shows parent states 3p, 3p+1 and 3p+2 in the
 * three views.
 */
public final class CharacterSelectScreen extends CharSelectPager {

    /**
     * Number of pages of three states, set in initViews from the parent array length and read by
     * refreshSlots to mark the indicator balls; it stays 0 until initViews computes it.
     */
    public int pageCount;
    /**
     * Multiplier from bitmap pixels to screen pixels, one of 3.0, 2.5, 2.0, 1.5 or 1.0 once
     * initViews picks it. Every size, margin and pixel text size in this class is a design value
     * times this, so it is 0 until initViews has run.
     */
    public float scale;
    public int slotIndex;

    /**
     * Zero-based page shown in the three views; refreshSlots reads parent states from
     * currentPage*3 onward, so it must stay below the number of full pages of three.
     */
    public int currentPage = 0;
    /**
     * Count of parent states whose index is 0, taken once in initViews for the count label.
     */
    public int charCount = 0;

    /**
     * Creation pop-up defaults, read by showCreatePopup: gender 2 preselects the male button and 1
     * the female one, and hairColor is an index into ResultMapper.getHairColors() rather than a
     * colour value.
     */
    public int hairStyle = 0;
    public int gender = 2;
    public int hairColor = 0;
    public int faceType = 1;
    public int faceColor = 0;

    public int angleIndex;
    public int baseValue;
    public Button btnDelete;
    public Button btnDeletion;
    public Button btnDontDelete;
    public Button btnStartGame;
    public RelativeLayout charSelectPanel;
    public int characterIndex;
    public int column;
    public int count;
    public Dialog createDialog;
    public TextView descText;
    /**
     * Switches the rule updateSlotTimers uses to decide which slots have a pending deletion: false
     * means any slot with a nonzero deleteDate, true means only slots whose done flag is already
     * set. loadSlot sets it and nothing in this class sets it back to false.
     */
    public boolean forceExpired;
    public int index;
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;
    public int limit;
    public int offset;
    public int page;
    public int phase;
    public int row;
    public int selected;
    public int selectedColor;
    public int selectedJob;
    public int selectedLook;
    public int selectedSlot;
    /**
     * Passed to updateDeleteState as the time compared with each slot's computed deletion time;
     * this class only reads it.
     */
    public long serverTime;
    public int state;
    public TextView value1;
    public TextView value2;
    public TextView value3;
    public TextView value4;
    public TextView value5;
    public TextView value6;
    public int x;
    public int y;
    /**
     * The three visible slot views; refreshSlots replaces each one's state from the parent array
     * on every call.
     */
    public CharacterSlot[] slots = new CharacterSlot[3];

    public LinearLayout indicatorsLayout;

    public Button arrowRight;
    public Button arrowLeft;
    public TextView charsAmount;
    public TextView nameTv;

    /**
     * These bitmaps load when the object is constructed, before initViews runs. Views later take
     * their scaled width and height from the matching bitmap, and initViews and showCreatePopup
     * stop early when a bitmap they size from is null. The out, over, press and disable variants
     * feed ClanInfo.makeStateList.
     */
    public Bitmap selectBackground = ClanInfo.loadBitmap("select_character\\bg_select_character.bmp");
    public Bitmap deleteReserveOut = ClanInfo.loadBitmap("select_character\\btn_delete_reserve_out.bmp");
    public Bitmap deleteReserveOver = ClanInfo.loadBitmap("select_character\\btn_delete_reserve_over.bmp");
    public Bitmap deleteReservePress = ClanInfo.loadBitmap("select_character\\btn_delete_reserve_press.bmp");
    public Bitmap okOut = ClanInfo.loadBitmap("select_character\\btn_ok_out.bmp");
    public Bitmap okOver = ClanInfo.loadBitmap("select_character\\btn_ok_over.bmp");
    public Bitmap okPress = ClanInfo.loadBitmap("select_character\\btn_ok_press.bmp");
    public Bitmap okDisable = ClanInfo.loadBitmap("select_character\\btn_ok_disable.bmp");
    public Bitmap deleteOut = ClanInfo.loadBitmap("select_character\\btn_delete_out.bmp");
    public Bitmap deleteOver = ClanInfo.loadBitmap("select_character\\btn_delete_over.bmp");
    public Bitmap deletePress = ClanInfo.loadBitmap("select_character\\btn_delete_press.bmp");
    public Bitmap deleteDisable = ClanInfo.loadBitmap("select_character\\btn_delete_disable.bmp");
    public Bitmap deleteCancelOut = ClanInfo.loadBitmap("select_character\\btn_delete_cancel_out.bmp");
    public Bitmap deleteCancelOver = ClanInfo.loadBitmap("select_character\\btn_delete_cancel_over.bmp");
    public Bitmap deleteCancelPress = ClanInfo.loadBitmap("select_character\\btn_delete_cancel_press.bmp");
    public Bitmap selectMark = ClanInfo.loadBitmap("select_character\\select_mark.bmp");
    public Bitmap addOut = ClanInfo.loadBitmap("select_character\\btn_add_out.bmp");
    public Bitmap addOver = ClanInfo.loadBitmap("select_character\\btn_add_over.bmp");
    public Bitmap addOver2 = ClanInfo.loadBitmap("select_character\\btn_add_over.bmp");
    public Bitmap arrowROut = ClanInfo.loadBitmap("select_character\\chr_arrow_r_out.bmp");
    public Bitmap arrowROver = ClanInfo.loadBitmap("select_character\\chr_arrow_r_over.bmp");
    public Bitmap arrowRPress = ClanInfo.loadBitmap("select_character\\chr_arrow_r_press.bmp");
    public Bitmap arrowLOut = ClanInfo.loadBitmap("select_character\\chr_arrow_l_out.bmp");
    public Bitmap arrowLOver = ClanInfo.loadBitmap("select_character\\chr_arrow_l_over.bmp");
    public Bitmap arrowLPress = ClanInfo.loadBitmap("select_character\\chr_arrow_l_press.bmp");
    public Bitmap pageBallEmpty = ClanInfo.loadBitmap("select_character\\page_ball_empty.bmp");
    public Bitmap pageBallFill = ClanInfo.loadBitmap("select_character\\page_ball_fill.bmp");
    public Bitmap createBackground = ClanInfo.loadBitmap("make_character\\bg_create_character.bmp");
    public Bitmap createSelectMark = ClanInfo.loadBitmap("make_character\\select_mark_cha_create.bmp");
    public Bitmap genderMOut = ClanInfo.loadBitmap("make_character\\btn_gender_m_out.bmp");
    public Bitmap genderMOver = ClanInfo.loadBitmap("make_character\\btn_gender_m_over.bmp");
    public Bitmap genderMPress = ClanInfo.loadBitmap("make_character\\btn_gender_m_press.bmp");
    public Bitmap genderFOut = ClanInfo.loadBitmap("make_character\\btn_gender_f_out.bmp");
    public Bitmap genderFOver = ClanInfo.loadBitmap("make_character\\btn_gender_f_over.bmp");
    public Bitmap genderFPress = ClanInfo.loadBitmap("make_character\\btn_gender_f_press.bmp");
    public Bitmap createOut = ClanInfo.loadBitmap("make_character\\btn_create_out.bmp");
    public Bitmap createOver = ClanInfo.loadBitmap("make_character\\btn_create_over.bmp");
    public Bitmap createPress = ClanInfo.loadBitmap("make_character\\btn_create_press.bmp");
    public Bitmap arrowBoxLOut = ClanInfo.loadBitmap("make_character\\arrow_box_l_out.bmp");
    public Bitmap arrowBoxLOver = ClanInfo.loadBitmap("make_character\\arrow_box_l_over.bmp");
    public Bitmap arrowBoxLPress = ClanInfo.loadBitmap("make_character\\arrow_box_l_press.bmp");
    public Bitmap arrowBoxROut = ClanInfo.loadBitmap("make_character\\arrow_box_r_out.bmp");
    public Bitmap arrowBoxROver = ClanInfo.loadBitmap("make_character\\arrow_box_r_over.bmp");
    public Bitmap arrowBoxRPress = ClanInfo.loadBitmap("make_character\\arrow_box_r_press.bmp");
    public Bitmap rotateLOut = ClanInfo.loadBitmap("make_character\\chr_arrow_rotate_l_out.bmp");
    public Bitmap rotateLOver = ClanInfo.loadBitmap("make_character\\chr_arrow_rotate_l_over.bmp");
    public Bitmap rotateLPress = ClanInfo.loadBitmap("make_character\\chr_arrow_rotate_l_press.bmp");
    public Bitmap rotateROut = ClanInfo.loadBitmap("make_character\\chr_arrow_rotate_r_out.bmp");
    public Bitmap rotateROver = ClanInfo.loadBitmap("make_character\\chr_arrow_rotate_r_over.bmp");
    public Bitmap rotateRPress = ClanInfo.loadBitmap("make_character\\chr_arrow_rotate_r_press.bmp");
    public Bitmap badgeNew = ClanInfo.loadBitmap("make_character\\badge_new.bmp");

    /**
     * Needs ClientMain.activity with the selection layout already in place, since every view comes
     * from activity.findViewById; with no activity it does nothing. A null required view or bitmap
     * ends the method at that point, leaving later views unsized and without listeners. The
     * refreshSlots call at the end is what lays the slots out with the computed scale and page
     * count.
     */
    @Override
    public final void initViews() {
        Activity activity = ClientMain.activity;
        if (activity == null) return;

        // Visible slot i is bound to the image button, date label and container whose ids end in
        // i+1.
        slots[0] = new CharacterSlot((Button) activity.findViewById(R.id.char_image_1), (TextView) activity.findViewById(R.id.delete_date_1), (RelativeLayout) activity.findViewById(R.id.char_item_1));
        slots[1] = new CharacterSlot((Button) activity.findViewById(R.id.char_image_2), (TextView) activity.findViewById(R.id.delete_date_2), (RelativeLayout) activity.findViewById(R.id.char_item_2));
        slots[2] = new CharacterSlot((Button) activity.findViewById(R.id.char_image_3), (TextView) activity.findViewById(R.id.delete_date_3), (RelativeLayout) activity.findViewById(R.id.char_item_3));

        indicatorsLayout = activity.findViewById(R.id.indicators_layout);
        charsAmount = activity.findViewById(R.id.chars_amount);
        arrowRight = activity.findViewById(R.id.arrow_right);
        arrowLeft = activity.findViewById(R.id.arrow_left);
        nameTv = activity.findViewById(R.id.name_tv);
        charSelectPanel = activity.findViewById(R.id.char_select_panel);
        btnDeletion = activity.findViewById(R.id.btn_deletion);
        btnDelete = activity.findViewById(R.id.btn_delete);
        btnDontDelete = activity.findViewById(R.id.btn_dontdelete);
        btnStartGame = activity.findViewById(R.id.btn_start_game);

        // Resets the page to 0 and runs refreshSlots before scale and pageCount are computed
        // below, so that first layout uses whatever those fields hold; the refreshSlots call at
        // the end repeats it with the new values.
        selectPage(0);
        if (charSelectPanel == null) return;
        // Start begins disabled and all three delete buttons hidden; updateSlotTimers changes them
        // once it finds a selected slot.
        charSelectPanel.setVisibility(View.VISIBLE);
        if (btnStartGame == null) return;
        btnStartGame.setEnabled(false);
        if (btnDeletion == null) return;
        btnDeletion.setVisibility(View.GONE);
        if (btnDelete == null) return;
        btnDelete.setVisibility(View.GONE);
        if (btnDontDelete == null) return;
        btnDontDelete.setVisibility(View.GONE);

        // Every date starts hidden; updateSlotTimers shows only those of slots with a pending
        // deletion. A null date view ends the method here.
        for (CharacterSlot characterSlot : slots) {
            if (characterSlot.dateView == null) return;
            characterSlot.dateView.setVisibility(View.GONE);
        }

        // The integer division runs before BigDecimal sees the value, so a partial page is
        // dropped: 9 states give 3 pages, 10 or 11 also give 3, and fewer than 3 give 0. Rounding
        // to two decimals then leaves the whole number unchanged.
        int valueOfBigDecimal = BigDecimal.valueOf(((CharSelectPager) this).slots.length / 3)
                .setScale(2, RoundingMode.HALF_UP)
                .intValue();
        pageCount = valueOfBigDecimal;

        Rect visibleWindowRect = new Rect();
        Window window = activity.getWindow();
        if (window == null) return;
        View decorView = window.getDecorView();
        if (decorView == null) return;
        decorView.getWindowVisibleDisplayFrame(visibleWindowRect);
        // The top of the visible window frame is the height lost above the usable area, such as a
        // status bar, and is subtracted from the display height in the fit test below.
        int toolbarHeight = visibleWindowRect.top;

        if (selectBackground == null) return;
        Point background = new Point(selectBackground.getWidth(), selectBackground.getHeight());

        Point size = new Point();
        // display is inherited; if it is null the method stops before any scale is chosen.
        if (display == null) return;
        display.getSize(size);

        // Tries scales from 3.0 downward in steps of 0.5 and keeps the first at which the scaled
        // background fits both the display width and the height below the top inset; the loop ends
        // at 1.0 even if that does not fit. Example with a 1920x1080 display, a top of 60 and a
        // 500x400 background: 3.0 needs 1500x1200, taller than 1020, so 2.5 is tried and 1250x1000
        // fits.
        scale = 3.0f;
        while (scale > 1.0f) {
            if (size.x < background.x * scale || size.y - toolbarHeight < background.y * scale) {
                scale = scale - 0.5f;
            } else {
                break;
            }
        }

        // Index 0 marks a state holding a character, whose entry bitmap refreshSlots draws; index
        // 1 marks an empty slot drawn with the state's own drawable. The count covers every page,
        // not only the visible one.
        charCount = 0;
        for (FrameAnimationState frameAnimationState : ((CharSelectPager) this).slots) {
            if (frameAnimationState.index == 0) {
                charCount = charCount + 1;
            }
        }

        // Arguments follow the bitmap names: out, over and press first, a fourth only where a
        // disable bitmap exists, and a fifth that the page balls below fill with their filled
        // bitmap and switch with setSelected. Each state list built here goes to exactly one view.
        StateListDrawable drawableReserveButton = ClanInfo.makeStateList(
                ClanInfo.toDrawable(deleteReserveOut),
                ClanInfo.toDrawable(deleteReserveOver),
                ClanInfo.toDrawable(deleteReservePress),
                null,
                null);
        StateListDrawable drawableOkButton = ClanInfo.makeStateList(
                ClanInfo.toDrawable(okOut),
                ClanInfo.toDrawable(okOver),
                ClanInfo.toDrawable(okPress),
                ClanInfo.toDrawable(okDisable),
                null);
        StateListDrawable drawableDeleteButton = ClanInfo.makeStateList(
                ClanInfo.toDrawable(deleteOut),
                ClanInfo.toDrawable(deleteOver),
                ClanInfo.toDrawable(deletePress),
                ClanInfo.toDrawable(deleteDisable),
                null);
        StateListDrawable drawableDeleteCancelButton = ClanInfo.makeStateList(
                ClanInfo.toDrawable(deleteCancelOut),
                ClanInfo.toDrawable(deleteCancelOver),
                ClanInfo.toDrawable(deleteCancelPress),
                null,
                null);
        StateListDrawable drawableArrowR = ClanInfo.makeStateList(
                ClanInfo.toDrawable(arrowROut),
                ClanInfo.toDrawable(arrowROver),
                ClanInfo.toDrawable(arrowRPress),
                null,
                null);
        StateListDrawable drawableArrowL = ClanInfo.makeStateList(
                ClanInfo.toDrawable(arrowLOut),
                ClanInfo.toDrawable(arrowLOver),
                ClanInfo.toDrawable(arrowLPress),
                null,
                null);

        // Text sizes are raw pixels (COMPLEX_UNIT_PX), so the design sizes 10 and 14 grow with the
        // panel: at scale 2.5 a 10 becomes 25 px.
        if (btnDeletion == null) return;
        btnDeletion.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (btnDontDelete == null) return;
        btnDontDelete.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (btnDelete == null) return;
        btnDelete.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (btnStartGame == null) return;
        btnStartGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale);

        if (charsAmount == null) return;
        charsAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (nameTv == null) return;
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        // descText, the labels and the values are not looked up in this method, so each is sized
        // only when it has been set elsewhere; unlike the required views above, a null here does
        // not end the method.
        if (descText != null) descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (label5 != null) label5.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (label4 != null) label4.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (label3 != null) label3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (label2 != null) label2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (label1 != null) label1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (value6 != null) value6.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (value5 != null) value5.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (value4 != null) value4.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (value3 != null) value3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (value2 != null) value2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (value1 != null) value1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (charSelectPanel == null) return;
        charSelectPanel.setBackground(ClanInfo.toDrawable(selectBackground));

        if (btnDeletion == null) return;
        btnDeletion.setBackground(drawableReserveButton);

        if (btnStartGame == null) return;
        btnStartGame.setBackground(drawableOkButton);

        if (btnDelete == null) return;
        btnDelete.setBackground(drawableDeleteButton);

        if (btnDontDelete == null) return;
        btnDontDelete.setBackground(drawableDeleteCancelButton);

        if (arrowRight == null) return;
        arrowRight.setBackground(drawableArrowR);

        if (arrowLeft == null) return;
        arrowLeft.setBackground(drawableArrowL);

        //section that applies calculated scale to button and panel sizes

        if (charSelectPanel == null) return;
        // These casts assume each view sits in a RelativeLayout parent; any other parent type
        // throws ClassCastException. Widths and heights are the bitmap size times scale, cut to
        // int.
        RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams) charSelectPanel.getLayoutParams();
        if (selectBackground == null) return;
        panelParams.width = (int) (selectBackground.getWidth() * scale);
        panelParams.height = (int) (selectBackground.getHeight() * scale);

        if (btnDeletion == null) return;
        RelativeLayout.LayoutParams deletionParams = (RelativeLayout.LayoutParams) btnDeletion.getLayoutParams();
        if (deleteReserveOut == null) return;
        deletionParams.width = (int) (deleteReserveOut.getWidth() * scale);
        deletionParams.height = (int) (deleteReserveOut.getHeight() * scale);
        // Margins are design units times scale, cut to int: 5 and 4 become 12 and 10 at scale 2.5.
        deletionParams.leftMargin = (int) (5 * scale);
        deletionParams.bottomMargin = (int) (4 * scale);

        if (btnStartGame == null) return;
        RelativeLayout.LayoutParams confirmButtonLayoutParams = (RelativeLayout.LayoutParams) btnStartGame.getLayoutParams();
        if (okOut == null) return;
        confirmButtonLayoutParams.width = (int) (okOut.getWidth() * scale);
        confirmButtonLayoutParams.height = (int) (okOut.getHeight() * scale);
        confirmButtonLayoutParams.rightMargin = (int) (5 * scale);
        confirmButtonLayoutParams.bottomMargin = (int) (4 * scale);

        if (btnDelete == null) return;
        RelativeLayout.LayoutParams deleteButtonLayoutParams = (RelativeLayout.LayoutParams) btnDelete.getLayoutParams();
        if (deleteOut == null) return;
        deleteButtonLayoutParams.width = (int) (deleteOut.getWidth() * scale);
        deleteButtonLayoutParams.height = (int) (deleteOut.getHeight() * scale);
        deleteButtonLayoutParams.leftMargin = (int) (5 * scale);
        deleteButtonLayoutParams.bottomMargin = (int) (4 * scale);

        if (btnDontDelete == null) return;
        RelativeLayout.LayoutParams dontDeleteButtonLayoutParams =
                (RelativeLayout.LayoutParams) btnDontDelete.getLayoutParams();
        if (deleteCancelOut == null) return;
        dontDeleteButtonLayoutParams.width = (int) (deleteCancelOut.getWidth() * scale);
        dontDeleteButtonLayoutParams.height = (int) (deleteCancelOut.getHeight() * scale);
        dontDeleteButtonLayoutParams.leftMargin = (int) (5 * scale);
        dontDeleteButtonLayoutParams.bottomMargin = (int) (4 * scale);

        // The description line sits 36 units above the bottom and 105 from the left, 262 wide,
        // with the same 5-unit left padding as the info rows below.
        if (descText != null) {
            RelativeLayout.LayoutParams descTextView = (RelativeLayout.LayoutParams) descText.getLayoutParams();
            descTextView.width = (int) (scale * 262f);
            descTextView.height = (int) (scale * 15f);
            descTextView.bottomMargin = (int) (scale * 36f);
            descTextView.leftMargin = (int) (scale * 105f);
            descText.setPadding((int) (5f * scale), 0, 0, 0);
        }

        // Labels and values pair by position, so nameTv shares the sixth row with value6.
        TextView[] textViewLabel = new TextView[]{label1, label2, label3, label4, label5, nameTv};
        TextView[] value = new TextView[]{value1, value2, value3, value4, value5, value6};

        for (int i = 0; i < textViewLabel.length; i++) {

            if (textViewLabel[i] != null) {
                RelativeLayout.LayoutParams charInfoTextView =
                        (RelativeLayout.LayoutParams) textViewLabel[i].getLayoutParams();
                charInfoTextView.width = (int) (scale * 107f);
                charInfoTextView.height = (int) (scale * 15f);
                // Row i sits 60 + 17i design units above the bottom: at scale 2.0 row 0 gets a 120
                // px bottom margin and row 5, nameTv, gets 290 px. Labels start 105 units from the
                // left and values 260, both 107 units wide.
                charInfoTextView.bottomMargin = (int) (scale * 17f * i + scale * 60f);
                charInfoTextView.leftMargin = (int) (scale * 105f);
                textViewLabel[i].setPadding((int) (5f * scale), 0, 0, 0);
            }

            // A null value view skips only its own half of the row; its label has already been
            // placed.
            if (value[i] == null) continue;
            RelativeLayout.LayoutParams characterInfoValues = (RelativeLayout.LayoutParams) value[i].getLayoutParams();
            characterInfoValues.width = (int) (scale * 107f);
            characterInfoValues.height = (int) (scale * 15f);
            characterInfoValues.bottomMargin = (int) (scale * 17f * i + scale * 60f);
            characterInfoValues.leftMargin = (int) (scale * 260f);
            value[i].setPadding((int) (5f * scale), 0, 0, 0);
        }

        if (arrowRight == null) return;
        RelativeLayout.LayoutParams arrowRightRelative =
                (RelativeLayout.LayoutParams) arrowRight.getLayoutParams();
        // Both page arrows sit 90 units down; the right arrow gets a left margin of 5 and the left
        // arrow 35, each sized from its out bitmap.
        arrowRightRelative.leftMargin = (int) (scale * 5f);
        arrowRightRelative.topMargin = (int) (scale * 90f);
        if (arrowROut == null) return;
        arrowRightRelative.width = (int) (arrowROut.getWidth() * scale);
        arrowRightRelative.height = (int) (arrowROut.getHeight() * scale);

        if (arrowLeft == null) return;
        RelativeLayout.LayoutParams arrowLeftRelative =
                (RelativeLayout.LayoutParams) arrowLeft.getLayoutParams();
        arrowLeftRelative.leftMargin = (int) (scale * 35f);
        arrowLeftRelative.topMargin = (int) (scale * 90f);
        if (arrowLOut == null) return;
        arrowLeftRelative.width = (int) (arrowLOut.getWidth() * scale);
        arrowLeftRelative.height = (int) (arrowLOut.getHeight() * scale);

        if (indicatorsLayout == null) return;
        RelativeLayout.LayoutParams indicatorsLayoutParams =
                (RelativeLayout.LayoutParams) indicatorsLayout.getLayoutParams();
        // Indicator balls start 7 units below the top of their container.
        indicatorsLayoutParams.topMargin = (int) (scale * 7f);

        if (charsAmount == null) return;
        RelativeLayout.LayoutParams charsAmountParams =
                (RelativeLayout.LayoutParams) charsAmount.getLayoutParams();
        charsAmountParams.topMargin = (int) (scale * 5f);
        charsAmountParams.leftMargin = (int) (scale * 480f);
        // Shows characters over total capacity of the full pages: 4 characters and 3 pages give
        // "4/9". Nothing else in this class rewrites this text.
        String s = charCount + "/" + (pageCount * slots.length);
        charsAmount.setText(s);

        if (indicatorsLayout == null) return;
        // The balls are rebuilt from nothing, so calling initViews again does not add duplicates.
        indicatorsLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {

            Button pageBall = new Button(activity);
            final int position = i;

            // Every ball uses the empty bitmap first and fourth and the fill bitmap fifth;
            // refreshSlots marks only the current page's ball selected.
            StateListDrawable drawable = ClanInfo.makeStateList(
                    ClanInfo.toDrawable(pageBallEmpty),
                    null,
                    null,
                    ClanInfo.toDrawable(pageBallEmpty),
                    ClanInfo.toDrawable(pageBallFill)
            );

            if (pageBall == null) return;
            pageBall.setBackground(drawable);

            // Mode 0 of ItemClickListener4 carries the page position; the slot views use modes 1
            // to 3 of the same class.
            ItemClickListener4 clickListener4 = new ItemClickListener4(this, position, 0);
            if (pageBall == null) return;
            pageBall.setOnClickListener(clickListener4);

            if (pageBall == null) return;
            // The view id equals the page number so that refreshSlots can find each ball with
            // indicatorsLayout.findViewById(i).
            pageBall.setId(position);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (pageBallEmpty == null) return;
            // Each ball is its bitmap's size times scale with 3 units of space on each side, so
            // neighbouring balls are 6 units apart.
            params.width = (int) (pageBallEmpty.getWidth() * scale);
            params.height = (int) (pageBallEmpty.getHeight() * scale);
            params.rightMargin = (int) (3 * scale);
            params.leftMargin = (int) (3 * scale);

            if (pageBall == null) return;
            pageBall.setLayoutParams(params);

            if (indicatorsLayout == null) return;
            indicatorsLayout.addView(pageBall);
        }

        // Date labels keep their current visibility here; only their text size and a 15-unit top
        // margin are set.
        for (CharacterSlot slot : slots) {

            if (slot.dateView == null) return;
            slot.dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);
            RelativeLayout.LayoutParams deleteDateRelative = (RelativeLayout.LayoutParams) slot.dateView.getLayoutParams();
            deleteDateRelative.topMargin = (int) (scale * 15f);
        }

        if (btnStartGame == null) return;
        // One listener class serves all six panel buttons, told apart by code: 0 start, 1 right
        // arrow, 2 left arrow, 3 deletion, 4 dontdelete, 5 delete.
        btnStartGame.setOnClickListener(new SlotClickListener(this, 0));

        if (arrowRight == null) return;
        arrowRight.setOnClickListener(new SlotClickListener(this, 1));

        if (arrowLeft == null) return;
        arrowLeft.setOnClickListener(new SlotClickListener(this, 2));

        if (btnDeletion == null) return;
        btnDeletion.setOnClickListener(new SlotClickListener(this, 3));

        if (btnDontDelete == null) return;
        btnDontDelete.setOnClickListener(new SlotClickListener(this, 4));

        if (btnDelete == null) return;
        btnDelete.setOnClickListener(new SlotClickListener(this, 5));

        // Rebinds, lays out and refreshes the visible slots now that scale, pageCount and the
        // indicator balls exist.
        refreshSlots();
    }

    /**
     * Works in three passes: hide every date, show and fill the date of each slot with a pending
     * deletion, then set the start and delete buttons from the first selected slot. A null date
     * view ends the whole method.
     */
    public final void updateSlotTimers() {

        for (CharacterSlot characterSlot : slots) {

            if (characterSlot.dateView == null) return;
            characterSlot.dateView.setVisibility(View.GONE);
        }

        for (int i = 0; i < slots.length; i++) {

            // A slot counts as pending when its entry has info and, in the normal mode, a nonzero
            // deleteDate; once forceExpired is set it instead needs done to be true already.
            if (slots[i].state.entry.info == null
                    || (!forceExpired ? slots[i].state.entry.info.deleteDate == 0 : !slots[i].state.done))
                continue;

            // done is set for every slot that counts as pending, which lets a slot keep counting
            // after loadSlot sets forceExpired.
            slots[i].state.done = true;
            if (slots[i].dateView == null) return;
            slots[i].dateView.setVisibility(View.VISIBLE);
            long futureTime;

            Calendar outputDate = Calendar.getInstance();

            // The deletion time is computed once and cached in state.timestamp, so later refreshes
            // reuse it instead of adding deleteDate to a newer clock reading. With
            // config.timeInMillis set, deleteDate is taken as seconds from now and the cache holds
            // absolute seconds; otherwise deleteDate is used as it is, as epoch milliseconds.
            if (slots[i].state.timestamp == 0) {
                if (ClientMain.config.timeInMillis) {
                    futureTime = slots[i].state.entry.info.deleteDate;
                    // Example: now at 1,000,000 s and deleteDate 86,400 give futureTime 1,086,400,
                    // which the calendar receives as 1,086,400,000 ms.
                    futureTime = System.currentTimeMillis() / 1000L + futureTime;

                    if (outputDate == null) return;
                    outputDate.setTimeInMillis(futureTime * 1000L);
                } else {
                    futureTime = slots[i].state.entry.info.deleteDate;

                    if (outputDate == null) return;
                    outputDate.setTimeInMillis(futureTime);
                }
                slots[i].state.timestamp = futureTime;
            } else {
                // The cached value keeps the unit chosen on the first pass, so it is converted
                // back to milliseconds the same way before display.
                futureTime = slots[i].state.timestamp;
                long millis = futureTime;

                if (ClientMain.config.timeInMillis) {
                    millis = futureTime * 1000L;
                }

                if (outputDate == null) return;
                outputDate.setTimeInMillis(millis);
            }

            Date finalTime = outputDate.getTime();

            // Day, month and time come from the DateFormat patterns "d", "M" and "HH:mm:ss", taken
            // in the device's default time zone.
            int dayOfMonth = Integer.parseInt((String) DateFormat.format("d", finalTime));
            int dayOfMonth2 = Integer.parseInt((String) DateFormat.format("M", finalTime));
            String dayOfTimeFormat2 = (String) DateFormat.format("HH:mm:ss", finalTime);

            TreeMap<Integer, TextView> map = GameHud.labels;
            MessageTableLoader messageTable = ClientMain.data.tables.messages;
            if (messageTable == null) return;
            // Message 3105 is used as a format that receives the month first and then the day, the
            // same order as the placeholders in the literal passed with it.
            String searchedMessage = messageTable.getMessage(3105, "month %d day %d");
            String date = String.format(searchedMessage, dayOfMonth2, dayOfMonth);

            StringBuilder dateText = new StringBuilder();
            // The label shows the formatted date on one line and the HH:mm:ss time on the next.
            dateText.append(date)
                    .append("\n")
                    .append(dayOfTimeFormat2);
            String predieText = dateText.toString();
            TextView dateTv = slots[i].dateView;
            if (dateTv == null) return;
            dateTv.setText(predieText);

            // futureTime is compared with serverTime in whichever unit the branch above produced,
            // seconds or milliseconds. btnDelete is shared by all slots, so the last pending slot
            // handled in a refresh sets its final look.
            updateDeleteState(futureTime, dateTv, serverTime, slots[i].state);

            // A countdown starts only while the slot's deletion time has not been reached. Its
            // duration argument is deleteDate in milliseconds, or 1000 when deleteDate is 0,
            // followed by futureTime and the slot position.
            if (!slots[i].state.ready) {
                CountdownTimerTask timer =
                        new CountdownTimerTask(this,
                                slots[i].state.entry.info.deleteDate != 0 ? slots[i].state.entry.info.deleteDate * 1000L : 1000L,
                                futureTime,
                                i
                        );
                timer.start();
            }
        }
        // Only the first selected slot decides the buttons: unselected slots before it reset
        // everything, and the loop returns right after handling it. With no slot selected, start
        // stays disabled and all three delete buttons stay hidden.
        for (CharacterSlot characterSlot : slots) {
            FrameAnimationState frameAnimationState = characterSlot.state;

            if (!frameAnimationState.selected) {
                if (btnStartGame == null) return;
                btnStartGame.setEnabled(false);

                if (btnDeletion == null) return;
                btnDeletion.setVisibility(View.GONE);

                if (btnDelete == null) return;
                btnDelete.setVisibility(View.GONE);

                if (btnDontDelete == null) return;
                btnDontDelete.setVisibility(View.GONE);
                continue;
            } else if (!forceExpired ? frameAnimationState.entry.info.deleteDate == 0 : !frameAnimationState.done) {
                if (btnStartGame == null) return;
                btnStartGame.setEnabled(true);

                if (btnDeletion == null) return;
                btnDeletion.setVisibility(View.VISIBLE);

                if (btnDelete == null) return;
                btnDelete.setVisibility(View.GONE);

                if (btnDontDelete == null) return;
                btnDontDelete.setVisibility(View.GONE);
            } else {
                if (btnStartGame == null) return;
                btnStartGame.setEnabled(false);

                if (btnDeletion == null) return;
                btnDeletion.setVisibility(View.GONE);

                if (btnDelete == null) return;
                btnDelete.setVisibility(View.VISIBLE);

                if (btnDontDelete == null) return;
                btnDontDelete.setVisibility(View.VISIBLE);
            }
            // Returning here keeps later unselected slots from resetting the buttons just set.
            return;
        }
    }

    /**
     * No bounds check: page must be below the number of full pages of three parent states, or
     * refreshSlots indexes past the parent array.
     */
    public final void selectPage(int page) {
        currentPage = page;
        refreshSlots();
    }

    /**
     * Marks the indicator balls, binds the three views to the current page's parent states, lays
     * out each slot according to its state's index, and finally runs updateSlotTimers so dates and
     * buttons follow the new states.
     */
    public final void refreshSlots() {

        int selectedPage = currentPage;

        // Only the ball whose id equals currentPage ends up selected; a ball that cannot be found
        // ends the method before the slots are bound.
        for (int i = 0; i < pageCount; i++) {

            if (indicatorsLayout == null) return;
            View pageBallTest = indicatorsLayout.findViewById(i);

            boolean selected = true;

            if (selectedPage != i) {
                selected = false;
            }

            if (pageBallTest == null) return;
            pageBallTest.setSelected(selected);
        }

        int statesIndex = 0;
        // Page 2 maps parent states 6, 7 and 8 to views 0, 1 and 2. The views hold the parent's
        // state objects themselves, so flags set through them (done, timestamp, ready) show up in
        // the parent array.
        for (int i = currentPage * slots.length; i < currentPage * slots.length + slots.length; i++) {
            slots[statesIndex].state = ((CharSelectPager) this).slots[i];
            statesIndex++;
        }

        for (int i = 0; i < slots.length; i++) {

            FrameAnimationState state = slots[i].state;

            if (slots[i].slotView == null) return;
            RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) slots[i].slotView.getLayoutParams();
            // Slots sit 165 design units apart starting at 55, so their left edges are at 55, 220
            // and 385; each is 135 by 145 and sits 30 units from the top.
            frameLayoutParams.leftMargin = (int) ((i * 165 + 55) * scale);
            frameLayoutParams.topMargin = (int) (30 * scale);
            frameLayoutParams.width = (int) (135 * scale);
            frameLayoutParams.height = (int) (145 * scale);

            if (slots[i].imageButton == null) return;
            RelativeLayout.LayoutParams charImageButtonParams = (RelativeLayout.LayoutParams) slots[i].imageButton.getLayoutParams();

            if (slots[i].slotView == null) return;
            // The frame drawable and the selected flag come from the bound state, so the selection
            // highlight moves with the state when the page changes.
            slots[i].slotView.setBackground(slots[i].state.frame);

            if (slots[i].slotView == null) return;
            slots[i].slotView.setSelected(state.selected);

            // A character state sizes the image button to its entry bitmap, gets mode 1 on the
            // image and a SlotOptionListener on the frame.
            if (slots[i].state.index == 0) {

                if (slots[i].state.entry.bitmap == null) return;
                charImageButtonParams.width = (int) (slots[i].state.entry.bitmap.getWidth() * scale);
                charImageButtonParams.height = (int) (slots[i].state.entry.bitmap.getHeight() * scale);

                if (slots[i].imageButton == null) return;
                slots[i].imageButton.setBackground(GameHud.toDrawable(state.entry.bitmap));

                ItemClickListener4 clickListener = new ItemClickListener4(this, i, 1);
                if (slots[i].imageButton == null) return;
                slots[i].imageButton.setOnClickListener(clickListener);

                SlotOptionListener slotOptionListener = new SlotOptionListener(this, i, state);
                if (slots[i].slotView == null) return;
                slots[i].slotView.setOnClickListener(slotOptionListener);

            }
            // An empty state shows its own drawable at the add bitmap's size and gets modes 2 and
            // 3. A state with any other index gets only the frame and selection set above and
            // keeps whatever listeners the view already had.
            if (slots[i].state.index == 1) {

                if (slots[i].imageButton == null) return;
                slots[i].imageButton.setOnClickListener(
                        new ItemClickListener4(this, i, 2)
                );

                if (slots[i].slotView == null) return;
                slots[i].slotView.setOnClickListener(
                        new ItemClickListener4(this, i, 3)
                );

                if (addOut == null) return;
                charImageButtonParams.width = (int) (addOut.getWidth() * scale);
                charImageButtonParams.height = (int) (addOut.getHeight() * scale);
                slots[i].imageButton.setBackground(slots[i].state.drawable);
            }
        }
        updateSlotTimers();
    }

    /**
     * Passes its arguments unchanged to loadImage.
     */
    public final void updateToggle(ImageView targetImage, boolean isMale, boolean isFemale) {
        loadImage(targetImage, isMale, isFemale);
    }

    /**
     * Queues a GuildImageLoadTask for the target view; with no ClientMain.taskQueue nothing is
     * queued. The task receives this method's third parameter before its second, and the callers
     * in this class pass the human and doram buttons' selected flags as the second and third.
     */
    public final void loadImage(ImageView targetImage, boolean isMale, boolean isFemale) {
        GuildImageLoadTask task = new GuildImageLoadTask(this,
                targetImage,
                isFemale,
                isMale
        );
        if (ClientMain.taskQueue == null) return;
        ClientMain.taskQueue.enqueue(task);
    }

    /**
     * Before the deletion time (serverTime below futureTime) the delete button is disabled with
     * half-transparent black text and the date turns red; from then on the button is enabled with
     * black text, the date turns blue and state.ready is set. The last block reapplies the enabled
     * look whenever ready is true, so a slot that once reached its time stays deletable even if a
     * later call sees an earlier serverTime. Example: futureTime 1,086,400 with serverTime
     * 1,000,000 gives the red, disabled look.
     */
    public final void updateDeleteState(long futureTime, TextView dateTv, long serverTime, FrameAnimationState state) {

        if (serverTime < futureTime) {

            if (btnDelete == null) return;
            btnDelete.setEnabled(false);

            if (ClientMain.activity == null) return;
            Resources resources = ClientMain.activity.getResources();
            if (resources == null) return;
            int textColor = resources.getColor(R.color.HalfTransparentBlack);

            if (btnDelete == null) return;
            btnDelete.setTextColor(textColor);

            if (ClientMain.activity == null) return;
            resources = ClientMain.activity.getResources();
            if (resources == null) return;
            textColor = resources.getColor(R.color.Red);

            if (dateTv == null) return;
            dateTv.setTextColor(textColor);

        } else {

            if (btnDelete == null) return;
            btnDelete.setEnabled(true);

            if (ClientMain.activity == null) return;
            Resources resources = ClientMain.activity.getResources();
            if (resources == null) return;
            int textColor = resources.getColor(R.color.Black);

            if (btnDelete == null) return;
            btnDelete.setTextColor(textColor);

            if (ClientMain.activity == null) return;
            resources = ClientMain.activity.getResources();
            if (resources == null) return;
            textColor = resources.getColor(R.color.Blue);

            if (dateTv == null) return;
            dateTv.setTextColor(textColor);

            state.ready = true;
        }

        if (state.ready) {

            if (btnDelete == null) return;
            btnDelete.setEnabled(true);

            if (ClientMain.activity == null) return;
            Resources resources = ClientMain.activity.getResources();
            if (resources == null) return;
            int textColor = resources.getColor(R.color.Black);

            if (btnDelete == null) return;
            btnDelete.setTextColor(textColor);

            if (ClientMain.activity == null) return;
            resources = ClientMain.activity.getResources();
            if (resources == null) return;
            textColor = resources.getColor(R.color.Blue);

            if (dateTv == null) return;
            dateTv.setTextColor(textColor);

        }
    }

    /**
     * Same effect as refreshSlots; the current page and parent states are reused as they are.
     */
    public final void refreshPages() {
        refreshSlots();
    }

    /**
     * Builds a new dialog on each call and stores it in createDialog. Views come from the
     * char_create_old_popup layout and are sized with the scale chosen by initViews, so initViews
     * must run first or everything gets size 0. config.singleRace skips every doram-only step and
     * hides btnDoram. As in initViews, a null view ends the method early and the dialog is then
     * not shown.
     */
    public final void showCreatePopup() {

        createDialog = new Dialog(ClientMain.activity);

        if (createDialog == null) return;
        // The title feature is requested before setContentView, the order the platform requires
        // for window features.
        createDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (createDialog == null) return;
        createDialog.setContentView(R.layout.char_create_old_popup);

        if (createDialog == null) return;
        Window dialogWindow = createDialog.getWindow();

        // The transparent window background leaves only the layout's own drawing visible, and
        // MATCH_PARENT on both axes makes the window span the screen.
        ColorDrawable dialogDrawable = new ColorDrawable(Color.TRANSPARENT);

        if (dialogWindow == null) return;
        dialogWindow.setBackgroundDrawable(dialogDrawable);

        if (createDialog == null) return;
        dialogWindow = createDialog.getWindow();

        if (dialogWindow == null) return;
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (createDialog == null) return;
        createDialog.setCancelable(true);

        if (createDialog == null) return;
        RelativeLayout root = createDialog.findViewById(R.id.root);

        if (createDialog == null) return;
        RelativeLayout bg = createDialog.findViewById(R.id.bg);

        if (createDialog == null) return;
        Button btnHuman = createDialog.findViewById(R.id.btn_human);

        if (createDialog == null) return;
        Button btnDoram = createDialog.findViewById(R.id.btn_doram);

        if (createDialog == null) return;
        ImageView imgHuman = createDialog.findViewById(R.id.human);

        if (createDialog == null) return;
        ImageView imgDoramIcon = createDialog.findViewById(R.id.doram_n_icon);

        if (createDialog == null) return;
        ImageView imgDoram = createDialog.findViewById(R.id.doram);

        if (createDialog == null) return;
        ImageView imgCharacter = createDialog.findViewById(R.id.character);

        if (createDialog == null) return;
        EditText nameEt = createDialog.findViewById(R.id.name_et);

        if (createDialog == null) return;
        Button btnMale = createDialog.findViewById(R.id.btn_male);

        if (createDialog == null) return;
        Button btnFemale = createDialog.findViewById(R.id.btn_female);

        if (createDialog == null) return;
        Button btnHairstyleLeft = createDialog.findViewById(R.id.btn_hairstyle_l);

        if (createDialog == null) return;
        Button btnHairstyleRight = createDialog.findViewById(R.id.btn_hairstyle_r);

        if (createDialog == null) return;
        Button btnHaircolorLeft = createDialog.findViewById(R.id.btn_haircolor_l);

        if (createDialog == null) return;
        Button btnHaircolorRight = createDialog.findViewById(R.id.btn_haircolor_r);

        if (createDialog == null) return;
        Button btnCreateOld = createDialog.findViewById(R.id.btn_create);

        if (createDialog == null) return;
        TextView humanDesc = createDialog.findViewById(R.id.human_desc);

        if (createDialog == null) return;
        TextView doramDesc = createDialog.findViewById(R.id.doram_desc);

        if (createDialog == null) return;
        TextView humanTitle = createDialog.findViewById(R.id.human_title);

        if (createDialog == null) return;
        TextView doramTitle = createDialog.findViewById(R.id.doram_title);

        if (createDialog == null) return;
        Button btnRotateLeft = createDialog.findViewById(R.id.btn_rotate_l);

        if (createDialog == null) return;
        Button btnRotateRight = createDialog.findViewById(R.id.btn_rotate_r);

        if (nameEt == null) return;
        // Description texts use a design size of 13 and titles and the name field 10, all in raw
        // pixels times scale.
        nameEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (humanDesc == null) return;
        humanDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13 * scale);

        if (humanTitle == null) return;
        humanTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);

        if (!ClientMain.config.singleRace) {

            if (doramDesc == null) return;
            doramDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13 * scale);

            if (doramTitle == null) return;
            doramTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);
        }

        // Texts are looked up by id through ClanInfo.getString: 3021 and 3017 for the human
        // description and title, 3022 and 3019 for the doram ones.
        String humanDescStringEN =
                ClanInfo.getString(3021);

        if (humanDesc == null) return;
        humanDesc.setText(humanDescStringEN);

        String humanTitleStringEN =
                ClanInfo.getString(3017);

        if (humanTitle == null) return;
        humanTitle.setText(humanTitleStringEN);

        if (!ClientMain.config.singleRace) {

            String doramDescStringEN =
                    ClanInfo.getString(3022);

            if (doramDesc == null) return;
            doramDesc.setText(doramDescStringEN);

            String doramTitleStringEN =
                    ClanInfo.getString(3019);

            if (doramTitle == null) return;
            doramTitle.setText(doramTitleStringEN);
        }

        // Gender and arrow buttons reuse their press bitmap in the fifth slot, which the race and
        // gender buttons use when selected, so a selected button looks pressed. The hairstyle and
        // haircolor arrows get separate but identical state lists.
        StateListDrawable drawableGenderMale = ClanInfo.makeStateList(
                ClanInfo.toDrawable(genderMOut),
                ClanInfo.toDrawable(genderMOver),
                ClanInfo.toDrawable(genderMPress),
                null,
                ClanInfo.toDrawable(genderMPress)
        );
        StateListDrawable drawableGenderFemale = ClanInfo.makeStateList(
                ClanInfo.toDrawable(genderFOut),
                ClanInfo.toDrawable(genderFOver),
                ClanInfo.toDrawable(genderFPress),
                null,
                ClanInfo.toDrawable(genderFPress)
        );
        StateListDrawable drawableBoxLeft = ClanInfo.makeStateList(
                ClanInfo.toDrawable(arrowBoxLOut),
                ClanInfo.toDrawable(arrowBoxLOver),
                ClanInfo.toDrawable(arrowBoxLPress),
                null,
                ClanInfo.toDrawable(arrowBoxLPress)
        );
        StateListDrawable drawableBoxRight = ClanInfo.makeStateList(
                ClanInfo.toDrawable(arrowBoxROut),
                ClanInfo.toDrawable(arrowBoxROver),
                ClanInfo.toDrawable(arrowBoxRPress),
                null,
                ClanInfo.toDrawable(arrowBoxRPress)
        );
        StateListDrawable drawableBoxLeft2 = ClanInfo.makeStateList(
                ClanInfo.toDrawable(arrowBoxLOut),
                ClanInfo.toDrawable(arrowBoxLOver),
                ClanInfo.toDrawable(arrowBoxLPress),
                null,
                ClanInfo.toDrawable(arrowBoxLPress)
        );
        StateListDrawable drawableBoxRight2 = ClanInfo.makeStateList(
                ClanInfo.toDrawable(arrowBoxROut),
                ClanInfo.toDrawable(arrowBoxROver),
                ClanInfo.toDrawable(arrowBoxRPress),
                null,
                ClanInfo.toDrawable(arrowBoxRPress)
        );
        StateListDrawable drawableCreate = ClanInfo.makeStateList(
                ClanInfo.toDrawable(createOut),
                ClanInfo.toDrawable(createOver),
                ClanInfo.toDrawable(createPress),
                null,
                null
        );
        StateListDrawable drawableRotationLeft = ClanInfo.makeStateList(
                ClanInfo.toDrawable(rotateLOut),
                ClanInfo.toDrawable(rotateLOver),
                ClanInfo.toDrawable(rotateLPress),
                null,
                null
        );
        StateListDrawable drawableRotationRight = ClanInfo.makeStateList(
                ClanInfo.toDrawable(rotateROut),
                ClanInfo.toDrawable(rotateROver),
                ClanInfo.toDrawable(rotateRPress),
                null,
                null
        );
        if (bg == null) return;
        bg.setBackground(ClanInfo.toDrawable(createBackground));

        if (!ClientMain.config.singleRace) {

            // The race buttons have only the fifth-slot select mark, so they draw nothing until
            // selected.
            StateListDrawable race = ClanInfo.makeStateList(
                    null,
                    null,
                    null,
                    null,
                    ClanInfo.toDrawable(createSelectMark)
            );

            if (btnHuman == null) return;
            btnHuman.setBackground(race);
        } else {

            if (btnHuman == null) return;
            // With a single race the human button gets no background at all.
            btnHuman.setBackground(null);
        }
        if (!ClientMain.config.singleRace) {

            StateListDrawable race = ClanInfo.makeStateList(
                    null,
                    null,
                    null,
                    null,
                    ClanInfo.toDrawable(createSelectMark)
            );

            if (btnDoram == null) return;
            btnDoram.setBackground(race);

            if (imgDoramIcon == null) return;
            imgDoramIcon.setImageBitmap(badgeNew);

            if (btnCreateOld == null) return;
        }
        btnCreateOld.setBackground(drawableCreate);

        if (btnMale == null) return;
        btnMale.setBackground(drawableGenderMale);

        if (btnFemale == null) return;
        btnFemale.setBackground(drawableGenderFemale);

        if (btnHairstyleLeft == null) return;
        btnHairstyleLeft.setBackground(drawableBoxLeft);

        if (btnHairstyleRight == null) return;
        btnHairstyleRight.setBackground(drawableBoxRight);

        if (btnHaircolorLeft == null) return;
        btnHaircolorLeft.setBackground(drawableBoxLeft2);

        if (btnHaircolorRight == null) return;
        btnHaircolorRight.setBackground(drawableBoxRight2);

        if (btnRotateLeft == null) return;
        btnRotateLeft.setBackground(drawableRotationLeft);

        if (btnRotateRight == null) return;
        btnRotateRight.setBackground(drawableRotationRight);

        if (btnMale == null) return;
        // Gender 2 selects the male button and 1 the female one; any other value leaves both
        // unselected.
        btnMale.setSelected(gender == 2);

        if (btnFemale == null) return;
        btnFemale.setSelected(gender == 1);

        if (btnHuman == null) return;
        // Race selection is read here, before btnHuman is selected further down, so this first
        // load reflects the layout's initial state; the load after setSelected(true) near the end
        // updates imgHuman again.
        boolean humanSelected = btnHuman.isSelected();

        if (btnDoram == null) return;
        boolean doramSelected = btnDoram.isSelected();

        loadImage(imgHuman, humanSelected, doramSelected);

        if (!ClientMain.config.singleRace) {
            if (btnHuman == null) return;
            boolean humanSelected2 = btnHuman.isSelected();

            if (btnDoram == null) return;
            boolean doramSelected2 = btnDoram.isSelected();

            loadImage(imgDoram, humanSelected2, doramSelected2);

        } else {

            if (btnDoram == null) return;
            // INVISIBLE keeps btnDoram's space in the layout while it is disabled and hidden.
            btnDoram.setEnabled(false);

            if (btnDoram == null) return;
            btnDoram.setVisibility(View.INVISIBLE);
        }
        // The preview takes hairStyle, gender, the palette value at hairColor, faceType and
        // faceColor in that order; hairColor must be a valid index into getHairColors() or this
        // line throws.
        int h = hairStyle;
        int g = gender;
        int c = ResultMapper.getHairColors()[hairColor];
        int HC = faceType;
        int HS = faceColor;
        loadCharacterImage(imgCharacter, h, g, c, HC, HS);

        if (bg == null) return;
        // bg is assumed to sit in a FrameLayout; the pop-up panel takes its bitmap's size times
        // scale.
        FrameLayout.LayoutParams rootFrameParams =
                (FrameLayout.LayoutParams) bg.getLayoutParams();
        if (createBackground == null) return;
        rootFrameParams.width = (int) (createBackground.getWidth() * scale);
        rootFrameParams.height = (int) (createBackground.getHeight() * scale);

        if (btnHuman == null) return;
        RelativeLayout.LayoutParams button1LayoutParams = (RelativeLayout.LayoutParams) btnHuman.getLayoutParams();
        // The two race rows are 145 design units apart: buttons at 32 and 177, titles at 46 and
        // 191, descriptions at 55 and 200, while the race images sit 150 apart at 44 and 194.
        button1LayoutParams.topMargin = (int) (32 * scale);
        button1LayoutParams.leftMargin = (int) (20 * scale);
        if (createSelectMark == null) return;
        button1LayoutParams.width = (int) (createSelectMark.getWidth() * scale);
        button1LayoutParams.height = (int) (createSelectMark.getHeight() * scale);

        if (!ClientMain.config.singleRace) {
            if (btnDoram == null) return;
            RelativeLayout.LayoutParams button1LayoutParams2 = (RelativeLayout.LayoutParams) btnDoram.getLayoutParams();
            button1LayoutParams2.topMargin = (int) (177 * scale);
            button1LayoutParams2.leftMargin = (int) (20 * scale);
            if (createSelectMark == null) return;
            button1LayoutParams2.width = (int) (createSelectMark.getWidth() * scale);
            button1LayoutParams2.height = (int) (createSelectMark.getHeight() * scale);

            if (imgDoramIcon == null) return;
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) imgDoramIcon.getLayoutParams();
            if (badgeNew == null) return;
            imageLayoutParams.width = (int) (badgeNew.getWidth() * scale);
            imageLayoutParams.height = (int) (badgeNew.getHeight() * scale);
            imageLayoutParams.topMargin = (int) (185 * scale);
            imageLayoutParams.leftMargin = (int) (30 * scale);

            if (imgDoram == null) return;
            RelativeLayout.LayoutParams charImageLayoutParams = (RelativeLayout.LayoutParams) imgDoram.getLayoutParams();
            charImageLayoutParams.topMargin = (int) (194 * scale);
            charImageLayoutParams.leftMargin = (int) (4 * scale);

            if (imgHuman == null) return;
        }

        RelativeLayout.LayoutParams charImageLayoutParams = (RelativeLayout.LayoutParams) imgHuman.getLayoutParams();
        charImageLayoutParams.topMargin = (int) (44 * scale);
        charImageLayoutParams.leftMargin = (int) (4 * scale);

        if (imgCharacter == null) return;
        RelativeLayout.LayoutParams imageLayoutParams2 = (RelativeLayout.LayoutParams) imgCharacter.getLayoutParams();
        // The preview sits 35 units down and 37 from the right, the name field 161 down and 30
        // from the right, 104 by 20.
        imageLayoutParams2.topMargin = (int) (35 * scale);
        imageLayoutParams2.rightMargin = (int) (37 * scale);

        if (nameEt == null) return;
        RelativeLayout.LayoutParams gameNameEdit = (RelativeLayout.LayoutParams) nameEt.getLayoutParams();
        gameNameEdit.rightMargin = (int) (30 * scale);
        gameNameEdit.topMargin = (int) (161 * scale);
        gameNameEdit.width = (int) (104 * scale);
        gameNameEdit.height = (int) (20 * scale);

        if (btnMale == null) return;
        RelativeLayout.LayoutParams btnMaleLayoutParams = (RelativeLayout.LayoutParams) btnMale.getLayoutParams();
        if (genderMOut == null) return;
        btnMaleLayoutParams.width = (int) (genderMOut.getWidth() * scale);
        btnMaleLayoutParams.height = (int) (genderMOut.getHeight() * scale);
        // Right margins count from the right edge; the female button's margin is 64 minus the male
        // bitmap's width, so a 30-unit male bitmap gives 34 units, or 68 px at scale 2.
        btnMaleLayoutParams.rightMargin = (int) (65 * scale);
        btnMaleLayoutParams.topMargin = (int) (194 * scale);

        if (btnFemale == null) return;
        RelativeLayout.LayoutParams btnFemaleLayoutParams = (RelativeLayout.LayoutParams) btnFemale.getLayoutParams();
        if (genderFOut == null) return;
        btnFemaleLayoutParams.width = (int) (genderFOut.getWidth() * scale);
        btnFemaleLayoutParams.height = (int) (genderFOut.getHeight() * scale);
        btnFemaleLayoutParams.rightMargin = (int) ((64 - genderMOut.getWidth()) * scale);
        btnFemaleLayoutParams.topMargin = (int) (194 * scale);

        if (btnHairstyleLeft == null) return;
        RelativeLayout.LayoutParams btnHairstyleLeftLayoutParams = (RelativeLayout.LayoutParams) btnHairstyleLeft.getLayoutParams();
        if (arrowBoxLOut == null) return;
        btnHairstyleLeftLayoutParams.width = (int) (arrowBoxLOut.getWidth() * scale);
        btnHairstyleLeftLayoutParams.height = (int) (arrowBoxLOut.getHeight() * scale);
        btnHairstyleLeftLayoutParams.rightMargin = (int) (65 * scale);
        // Rows stack with the male bitmap's height as row height plus a 2-unit gap: with a 20-unit
        // height the hairstyle row sits at 20+194+2 = 216 and the haircolor row at (20+2)*2+194 =
        // 238.
        btnHairstyleLeftLayoutParams.topMargin = (int) ((genderMOut.getHeight() + 194 + 2) * scale);
        btnHairstyleLeft.setLayoutParams(btnHairstyleLeftLayoutParams);

        if (btnHairstyleRight == null) return;
        RelativeLayout.LayoutParams btnHairstyleRightLayoutParams = (RelativeLayout.LayoutParams) btnHairstyleRight.getLayoutParams();
        if (arrowBoxROut == null) return;
        btnHairstyleRightLayoutParams.width = (int) (arrowBoxROut.getWidth() * scale);
        btnHairstyleRightLayoutParams.height = (int) (arrowBoxROut.getHeight() * scale);
        btnHairstyleRightLayoutParams.rightMargin = (int) ((64 - arrowBoxROut.getWidth()) * scale);
        btnHairstyleRightLayoutParams.topMargin = (int) ((genderMOut.getHeight() + 194 + 2) * scale);
        btnHairstyleRight.setLayoutParams(btnHairstyleRightLayoutParams);

        if (btnHaircolorLeft == null) return;
        RelativeLayout.LayoutParams btnHaircolorLeftLayoutParams = (RelativeLayout.LayoutParams) btnHaircolorLeft.getLayoutParams();
        // arrowBoxLOut and arrowBoxROut were checked for null for the hairstyle arrows above, so
        // the haircolor arrows reuse them without another check.
        btnHaircolorLeftLayoutParams.width = (int) (arrowBoxLOut.getWidth() * scale);
        btnHaircolorLeftLayoutParams.height = (int) (arrowBoxLOut.getHeight() * scale);
        btnHaircolorLeftLayoutParams.rightMargin = (int) (65 * scale);
        btnHaircolorLeftLayoutParams.topMargin = (int) (((genderMOut.getHeight() + 2) * 2 + 194) * scale);
        btnHaircolorLeft.setLayoutParams(btnHaircolorLeftLayoutParams);

        if (btnHaircolorRight == null) return;
        RelativeLayout.LayoutParams btnHaircolorRightLayoutParams = (RelativeLayout.LayoutParams) btnHaircolorRight.getLayoutParams();
        btnHaircolorRightLayoutParams.width = (int) (arrowBoxROut.getWidth() * scale);
        btnHaircolorRightLayoutParams.height = (int) (arrowBoxROut.getHeight() * scale);
        btnHaircolorRightLayoutParams.rightMargin = (int) ((64 - arrowBoxROut.getWidth()) * scale);
        btnHaircolorRightLayoutParams.topMargin = (int) (((genderMOut.getHeight() + 2) * 2 + 194) * scale);
        btnHaircolorRight.setLayoutParams(btnHaircolorRightLayoutParams);

        if (btnCreateOld == null) return;
        RelativeLayout.LayoutParams btnCreateLayoutParams = (RelativeLayout.LayoutParams) btnCreateOld.getLayoutParams();
        if (createOut == null) return;
        btnCreateLayoutParams.width = (int) (createOut.getWidth() * scale);
        btnCreateLayoutParams.height = (int) (createOut.getHeight() * scale);
        // The create button sits 10 units down and 65 from the right, the same right margin as the
        // left arrows and the male button.
        btnCreateLayoutParams.topMargin = (int) (10 * scale);
        btnCreateLayoutParams.rightMargin = (int) (65 * scale);

        if (humanDesc == null) return;
        RelativeLayout.LayoutParams humanDescLayoutParams = (RelativeLayout.LayoutParams) humanDesc.getLayoutParams();
        humanDescLayoutParams.topMargin = (int) (scale * 55f);
        humanDescLayoutParams.leftMargin = (int) (scale * 110f);
        humanDescLayoutParams.width = (int) (scale * 250f);
        humanDescLayoutParams.height = (int) (scale * 75f);

        if (!ClientMain.config.singleRace) {
            if (doramDesc == null) return;
            RelativeLayout.LayoutParams doramDescLayoutParams = (RelativeLayout.LayoutParams) doramDesc.getLayoutParams();
            doramDescLayoutParams.topMargin = (int) (scale * 200f);
            doramDescLayoutParams.leftMargin = (int) (scale * 110f);
            doramDescLayoutParams.width = (int) (scale * 250f);
            doramDescLayoutParams.height = (int) (scale * 75f);

            if (humanTitle == null) return;
        }

        RelativeLayout.LayoutParams humanTitleLayoutParams = (RelativeLayout.LayoutParams) humanTitle.getLayoutParams();
        humanTitleLayoutParams.topMargin = (int) (scale * 46f);
        humanTitleLayoutParams.leftMargin = (int) (scale * 52f);

        if (!ClientMain.config.singleRace) {
            if (doramTitle == null) return;
            RelativeLayout.LayoutParams doramTitleLayoutParams = (RelativeLayout.LayoutParams) doramTitle.getLayoutParams();
            doramTitleLayoutParams.topMargin = (int) (scale * 191f);
            doramTitleLayoutParams.leftMargin = (int) (scale * 52f);

            if (btnRotateLeft == null) return;
        }

        RelativeLayout.LayoutParams btnRotateLeftLayoutParams = (RelativeLayout.LayoutParams) btnRotateLeft.getLayoutParams();
        if (rotateLOut == null) return;
        btnRotateLeftLayoutParams.width = (int) (rotateLOut.getWidth() * scale);
        btnRotateLeftLayoutParams.height = (int) (rotateLOut.getHeight() * scale);
        // Both rotate buttons sit 90 units down; right margins of 130 and 48 place the left one
        // further from the right edge.
        btnRotateLeftLayoutParams.topMargin = (int) (scale * 90f);
        btnRotateLeftLayoutParams.rightMargin = (int) (scale * 130f);

        if (btnRotateRight == null) return;
        RelativeLayout.LayoutParams btnRotateRightLayoutParams = (RelativeLayout.LayoutParams) btnRotateRight.getLayoutParams();
        if (rotateROut == null) return;
        btnRotateRightLayoutParams.width = (int) (rotateROut.getWidth() * scale);
        btnRotateRightLayoutParams.height = (int) (rotateROut.getHeight() * scale);
        btnRotateRightLayoutParams.topMargin = (int) (scale * 90f);
        btnRotateRightLayoutParams.rightMargin = (int) (scale * 48f);

        if (btnHuman == null) return;
        // Human is the race selected on open; doram is cleared only in multi-race mode, where
        // btnDoram is in use.
        btnHuman.setSelected(true);

        if (btnHuman == null) return;
        boolean isGenderMale = btnHuman.isSelected();

        if (btnDoram == null) return;
        boolean isGenderFemale = btnDoram.isSelected();

        loadImage(imgHuman, isGenderMale, isGenderFemale);

        if (!ClientMain.config.singleRace) {
            if (btnDoram == null) return;
            btnDoram.setSelected(false);
        }

        // Root gets action 6 of SlotClickListener. bg gets a null listener, which under the
        // platform View code still makes bg clickable, so taps on the panel itself stop there and
        // do not reach root.
        SlotClickListener softKeyboardDisable = new SlotClickListener(this, 6);
        if (root == null) return;
        root.setOnClickListener(softKeyboardDisable);

        if (bg == null) return;
        bg.setOnClickListener(null);

        // Each GenderClickListener takes the clicked button, its counterpart and the preview, with
        // the pair order swapped for the partner: codes 2 and 3 for the human and doram race
        // buttons, 0 and 1 for male and female.
        GenderClickListener raceClickListenerHuman = new GenderClickListener(this, btnHuman, btnDoram, imgCharacter, 2);
        if (btnHuman == null) return;
        btnHuman.setOnClickListener(raceClickListenerHuman);

        if (!ClientMain.config.singleRace) {
            GenderClickListener raceClickListenerDoram = new GenderClickListener(this, btnDoram, btnHuman, imgCharacter, 3);
            if (btnDoram == null) return;
            btnDoram.setOnClickListener(raceClickListenerDoram);
        }
        GenderClickListener genderClickListener = new GenderClickListener(this, btnMale, btnFemale, imgCharacter, 0);
        if (btnMale == null) return;
        btnMale.setOnClickListener(genderClickListener);

        GenderClickListener genderClickListener2 = new GenderClickListener(this, btnFemale, btnMale, imgCharacter, 1);
        if (btnFemale == null) return;
        btnFemale.setOnClickListener(genderClickListener2);

        // ModeClickListener codes: 0 and 1 for rotate left and right, 2 and 3 for hairstyle left
        // and right, 4 and 5 for haircolor left and right, all given imgCharacter.
        ModeClickListener modeClickListener = new ModeClickListener(this, imgCharacter, 2);
        if (btnHairstyleLeft == null) return;
        btnHairstyleLeft.setOnClickListener(modeClickListener);

        ModeClickListener modeClickListener5 = new ModeClickListener(this, imgCharacter, 3);
        if (btnHairstyleRight == null) return;
        btnHairstyleRight.setOnClickListener(modeClickListener5);

        ModeClickListener modeClickListener2 = new ModeClickListener(this, imgCharacter, 4);
        if (btnHaircolorLeft == null) return;
        btnHaircolorLeft.setOnClickListener(modeClickListener2);

        ModeClickListener modeClickListener3 = new ModeClickListener(this, imgCharacter, 5);
        if (btnHaircolorRight == null) return;
        btnHaircolorRight.setOnClickListener(modeClickListener3);

        // The create button's listener receives the name field and the male button, with code 0.
        DialogClickListener createButtonClickListener = new DialogClickListener(this, nameEt, btnMale, 0);
        if (btnCreateOld == null) return;
        btnCreateOld.setOnClickListener(createButtonClickListener);

        ModeClickListener modeClickListener6 = new ModeClickListener(this, imgCharacter, 0);
        if (btnRotateLeft == null) return;
        btnRotateLeft.setOnClickListener(modeClickListener6);

        ModeClickListener modeClickListener7 = new ModeClickListener(this, imgCharacter, 1);
        if (btnRotateRight == null) return;
        btnRotateRight.setOnClickListener(modeClickListener7);

        // show() comes last so every size, background and listener set above is in place for the
        // dialog's first layout.
        if (createDialog == null) return;
        createDialog.show();
    }

    /**
     * Sets forceExpired before queuing, so from the next updateSlotTimers on only slots already
     * marked done count as pending. The state comes from the parent's selectedIndex on the visible
     * page, not from position, which goes to the SlotDeleteListener task together with
     * safeDeletion. With no task queue nothing is queued, but forceExpired stays set.
     */
    @Override
    public final void loadSlot(int position, boolean safeDeletion) {
        forceExpired = true;

        FrameAnimationState state = slots[selectedIndex].state;
        SlotDeleteListener task = new SlotDeleteListener(
                this,
                state,
                safeDeletion,
                position
        );
        if (ClientMain.taskQueue == null) return;
        ClientMain.taskQueue.enqueue(task);

    }

    /**
     * Passes every argument unchanged to loadCharacterImage, as applyValues below also does.
     */
    public final void apply(ImageView imgCharacter, int selected, int gender, int color, int skinColor, int hair) {
        loadCharacterImage(imgCharacter, selected, gender, color, skinColor, hair);
    }

    public final void applyValues(ImageView imgCharacter, int selected, int gender, int color, int skinColor, int hair) {
        loadCharacterImage(imgCharacter, selected, gender, color, skinColor, hair);
    }

    /**
     * Narrows selected to short and hands loadSprite selected, gender, skinColor, hair and color
     * in that order, with 0 last; from showCreatePopup that means hairStyle, gender, faceType,
     * faceColor and then the palette colour.
     */
    public final void loadCharacterImage(ImageView imgCharacter, int selected, int gender, int color, int skinColor, int hair) {
        loadSprite(imgCharacter, (short) selected, gender, skinColor, hair, color, 0);
    }

    /**
     * Queues a CharacterLoadTask with code 1 instead of filling the slots here; with no
     * ClientMain.taskQueue nothing happens.
     */
    @Override
    public final void loadCharacters(final CharacterInfo[] characters, boolean secondPassword) {
        CharacterLoadTask task = new CharacterLoadTask(this, characters, secondPassword, 1);
        if (ClientMain.taskQueue == null) return;
        ClientMain.taskQueue.enqueue(task);
    }

    /**
     * Turns the selected visible slot's parent state into an empty one, index 1, that keeps the
     * old frame and drawable but has no entry, then refreshes. Example: page 1 with selectedIndex
     * 2 replaces parent state 5. The old state is read on the right-hand side before the new one
     * is stored. charCount and the count label are not recomputed here.
     */
    @Override
    public final void updateSlots() {
        int location = currentPage * slots.length + selectedIndex;
        ((CharSelectPager) this).slots[location] = new FrameAnimationState(
                null,
                ((CharSelectPager) this).slots[slots.length * currentPage + selectedIndex].frame,
                null,
                1,
                ((CharSelectPager) this).slots[slots.length * currentPage + selectedIndex].drawable);
        refreshSlots();
    }
}
