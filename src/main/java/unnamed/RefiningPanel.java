/*
 * Drives a refining window built from the refineui layout, with four ore slots plus a blessing
 * slot, a refine button, a refine-again and back pair, a notice line and a background that plays
 * frame animations. setRefineTarget stores the selected inventory entry, the records for its slots
 * and a blessing count. In mode 0 it plays a state animation and posts refreshTask, and in other
 * modes it fills the refine-again area through updateSelectedRecord. Frames are loaded lazily from
 * the skin's refining_renewal texture folder and run at 100 ms each. Delayed steps run as
 * RefiningTask instances posted on the activity, and resetView returns the fields to mode 0 with
 * no records on every show.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.HashMap;

public final class RefiningPanel extends BaseActivity {
   /**
    * Looked up in a field initializer, so it relies on rootView already being set when the
    * superclass constructor returns.
    */
   public Button titleButton = (Button)this.rootView.findViewById(R.id.button6);
   public ImageView buttonBar;
   public ImageView titleBar;
   public ImageView titleSmallButton;
   public TextView titleText;
   public ImageView bgImage;
   public RelativeLayout refineBtnLayout;
   public TextView refineBtnText;
   public TextView refineBtnPrice;
   public TextView itemNameText;
   public TextView successChanceText;
   public RelativeLayout[] oreLayouts;
   public ImageView[] oreItemImages;
   public TextView[] oreCountTexts;
   public ImageView[] oreBgImages;
   public ImageView refiningItemImage;
   public ImageView selectedOreImage;
   public ImageView selectedBlessingImage;
   public Button refineAgainButton;
   public Button backButton;
   public TextView refineAgainPriceText;
   public ImageView noticeIcon;
   public TextView noticeText;
   public boolean initialized = false;
   public BitmapDrawable[] oreDrawables;
   /**
    * Shown on every show after the first, so it has to be built before the panel is shown a second
    * time.
    */
   public AnimationDrawable idleAnim;
   public AnimationDrawable successAnimA;
   public AnimationDrawable successAnimB;
   public AnimationDrawable failAnimFirst;
   public AnimationDrawable failAnimSecond;
   public AnimationDrawable processAnimA;
   public AnimationDrawable processAnimB;
   public AnimationDrawable stateAnimA;
   public AnimationDrawable stateAnimB;
   public StateListDrawable refineBg;
   public StateListDrawable backBgMode1;
   public StateListDrawable backBgMode2;
   public StateListDrawable againBgMode1;
   public StateListDrawable againBgMode2;
   /**
    * Frame caches kept after loading so a rebuilt animation does not reload its bitmaps;
    * failFramesB is shared as the tail of both process animations.
    */
   public Bitmap[] processFramesA;
   public Bitmap[] processFramesB2;
   public Bitmap[] failFramesB;
   /**
    * 0 after resetView; setRefineTarget plays the state animation only in mode 0, and
    * updateSelectedRecord picks texts and backgrounds for 1 versus any other value and hides the
    * item for 2.
    */
   public int mode;
   /**
    * Set when a mode-0 state animation starts; while true, setRefineTarget only stores its
    * arguments. resetView does not clear it.
    */
   public boolean started;
   /**
    * While true and mode is non-zero, setRefineTarget stores data without redrawing;
    * updateSelectedRecord clears it.
    */
   public boolean refreshing;
   public short selectedId;
   /**
    * -1 means no record is selected, and every reader checks it against records.length before
    * indexing.
    */
   public int selectedIndex = -1;
   /**
    * Task codes 1, 2 and 3 give the notice hider, the refresh after a state animation and the step
    * after a process animation, each posted on the activity by delay.
    */
   public RefiningTask hideNoticeTask = new RefiningTask(this, 1);
   public EntryWrapper selectedEntry;
   public ParsedRecord[] records;
   /**
    * Positive values select the A animations and require that many blessing items in the last
    * slot.
    */
   public byte blessingCount;
   public final RefiningTask refreshTask = new RefiningTask(this, 2);
   public final RefiningTask stepTask = new RefiningTask(this, 3);
   /**
    * The slot state update (ShopSlotPacket): the entry it concerns and its index, the mode's started flag, its count (1: the
    * refine succeeded; kept past resetView, which clears mode, for the frames the play ends on); the animations it wants
    * loaded (null until loaded).
    */
   public int index;
   public EntryWrapper entry;
   public boolean active;
   public int count;
   public AnimationDrawable itemA, itemB, itemC, itemD;

   public static String resourcePath(String name) {
      return texturePath(name);
   }

   /**
    * Builds data\texture\<skin>\refining_renewal\<name>, with the skin folder read from the client
    * data at call time.
    */
   public static String texturePath(String name) {
      return LookupTables.startBuilder("data\\texture\\")
         .append(ClientMain.data.names.dirs.skinName)
         .append("\\refining_renewal\\")
         .append(name)
         .toString();
   }

   /**
    * Loads the inclusive range first..last, so ("bg_refining_fail_", 9, 16) gives 8 bitmaps, from
    * bg_refining_fail_09.bmp to bg_refining_fail_16.bmp; numbers below 10 get the "0" joined in
    * front, so names are always two digits at least.
    */
   public final Bitmap[] loadFrames(String prefix, int first, int last) {
      Bitmap[] frames = new Bitmap[last - first + 1];

      for(int index = first; index <= last; ++index) {
         String number = index < 10 ? LookupTables.joinWithNumber("0", index) : String.valueOf(index);
         frames[index - first] = ClientMain.spriteLoader.loadBitmap(texturePath(new StringBuilder().append(prefix).append(number).append(".bmp").toString()), 1, true);
      }

      return frames;
   }

   /**
    * Lazily builds the blessing-path process animation: frames 0..8 (9) followed by the shared
    * tail 9..13 (5), 14 frames played once, or 1400 ms. playAnimation needs this or
    * ensureProcessAnimB to have run for the path it picks.
    */
   public final void ensureProcessAnimA() {
      if (this.processAnimA == null) {
         if (this.processFramesA == null) {
            this.processFramesA = this.loadFrames("bg_refininga_process_", 0, 8);
         }

         if (this.failFramesB == null) {
            this.failFramesB = this.loadFrames("bg_refining_process_", 9, 13);
         }

         this.processAnimA = buildProcessAnimation(this.processFramesA, this.failFramesB);
      }

   }

   /**
    * Rewrites the success-chance line from the selected record's flag, falling back to 0 when
    * records are null or selectedIndex is out of range; after resetView this always shows 0%.
    */
   public final void updateSelectedInfo() {
      byte chance;
      if (this.records != null && this.selectedIndex >= 0 && this.selectedIndex < this.records.length) {
         chance = this.records[this.selectedIndex].flag;
      } else {
         chance = 0;
      }

      String label = ClientMain.data.tables.messages.getMessageOr(2975, "Success chance");
      // "^RRGGBB" switches the text color
      String text = LookupTables.startBuilder("^")
            .append(Integer.toHexString(1583426))
            .append(label)
            .append(" ^2963de")
            .append(chance)
            .append("%")
            .toString();
      Spanned spanned = GameHud.formatColored(text, false);
      this.successChanceText.setText(spanned);
   }

   /**
    * Same as ensureProcessAnimA but with the bg_refiningb frames; only the shared tail is reused
    * if already loaded.
    */
   public final void ensureProcessAnimB() {
      if (this.processAnimB == null) {
         if (this.processFramesB2 == null) {
            this.processFramesB2 = this.loadFrames("bg_refiningb_process_", 0, 8);
         }

         if (this.failFramesB == null) {
            this.failFramesB = this.loadFrames("bg_refining_process_", 9, 13);
         }

         this.processAnimB = buildProcessAnimation(this.processFramesB2, this.failFramesB);
      }

   }

   /**
    * Fills the refine-again area for the selected record. Nothing but the refreshing flag changes
    * when no valid record is selected.
    */
   public final void updateSelectedRecord() {
      this.refreshing = false;
      String title = ClientMain.data.tables.messages.getMessage(3242);
      String chanceFormat = ClientMain.data.tables.messages.getMessage(3286);
      boolean enabled = true;
      if (this.records != null && this.selectedIndex >= 0 && this.selectedIndex < this.records.length) {
         // The message 3286 format gets the record's flag as its argument.
         String chanceText = String.format(chanceFormat, Byte.valueOf(this.records[this.selectedIndex].flag));
         this.successChanceText.setTextColor(-15193790);
         StateListDrawable backBackground;
         Button targetButton;
         if (this.mode == 1) {
            this.successChanceText.setText(ClientMain.data.tables.messages.getMessage(2972));
            this.refineAgainButton.setBackground(this.againBgMode1);
            targetButton = this.backButton;
            backBackground = this.backBgMode1;
         } else {
            this.successChanceText.setText(ClientMain.data.tables.messages.getMessage(2973));
            this.refineAgainButton.setBackground(this.againBgMode2);
            targetButton = this.backButton;
            backBackground = this.backBgMode2;
         }

         targetButton.setBackground(backBackground);
         // Mode 2 empties and hides the item name and picture and disables refine-again, leaving
         // its previous text.
         if (this.mode == 2) {
            this.itemNameText.setText((CharSequence)null);
            this.itemNameText.setVisibility(8);
            this.refiningItemImage.setImageBitmap((Bitmap)null);
            this.refineAgainButton.setEnabled(false);
         } else {
            String html = LookupTables.startBuilder("<b>")
               .append(Html.escapeHtml(title))
               .append("</b><br>")
               .append(chanceText)
               .toString();
            // The title is escaped before insertion, so markup in message 3242 is shown literally,
            // while the formatted chance text is inserted as is.
            Spanned buttonText = Html.fromHtml(html);
            this.refineAgainButton.setText(buttonText);
            this.refineAgainButton.setVisibility(0);
            // View tooltips exist only from API 26, so older devices get none.
            if (Build.VERSION.SDK_INT >= 26) {
               ItemSlotAdapter slotAdapter = ClientMain.data.items;
               String tooltip = slotAdapter.describe(this.records[this.selectedIndex].id, true);
               this.refineAgainButton.setTooltipText(tooltip);
               this.refineAgainPriceText.setTooltipText(tooltip);
            }

            int price = this.records[this.selectedIndex].count;
            this.refineAgainPriceText.setText(new StringBuilder().append(price).append("z").toString());
            this.refineAgainPriceText.setVisibility(0);
            this.itemNameText.setText(this.selectedEntry.getLabel());
            this.itemNameText.setVisibility(0);
            // Refine-again is enabled only when the player's zeny covers the record's count, e.g.
            // 500 zeny against a price of 800 disables it.
            if (this.records == null || this.selectedIndex < 0 || this.selectedIndex >= this.records.length
                  || ClientMain.player.zeny < this.records[this.selectedIndex].count) {
               enabled = false;
            }

            this.refineAgainButton.setEnabled(enabled);
         }

         this.backButton.setVisibility(0);
      }

   }

   /**
    * Shows an ore slot as owned/required: owning 3 with 1 required gives "3/1"; owning 0 gives red
    * "0" then black "/1" through the ^RRGGBB markup. The icon, tooltip and long-click handler are
    * refreshed each call.
    */
   public final void setOreSlot(int slot, int itemId, int required) {
      ClientMain.activity.hud.loadItemIcon(this.oreItemImages[slot], itemId);
      int owned = this.countOre(itemId);
      if (owned >= required) {
         String text = new StringBuilder()
            .append(owned)
            .append("/")
            .append(required)
            .toString();
         this.oreCountTexts[slot].setText(text);
      } else {
         // Show a missing material count in red
         String text = new StringBuilder()
            .append("^FF0000")
            .append(owned)
            .append("^000000/")
            .append(required)
            .toString();
         Spanned spanned = GameHud.formatColored(text, false);
         this.oreCountTexts[slot].setText(spanned);
      }

      if (Build.VERSION.SDK_INT >= 26) {
         RelativeLayout layout = this.oreLayouts[slot];
         ItemSlotAdapter slotAdapter = ClientMain.data.items;
         String tooltip = slotAdapter.describe(itemId, true);
         layout.setTooltipText(tooltip);
      }

      this.oreLayouts[slot].setOnLongClickListener(new ItemLongClickListener(itemId));
      this.oreLayouts[slot].setVisibility(0);
      this.oreItemImages[slot].setVisibility(0);
      this.oreCountTexts[slot].setVisibility(0);
   }

   /**
    * Hiding the slot's layout hides its icon and count with it; setOreSlot makes the children
    * visible again when the slot returns.
    */
   public final void clearOreSlot(int slot) {
      this.oreLayouts[slot].setVisibility(8);
      this.oreBgImages[slot].setBackground(null);
   }

   /**
    * The first animation (frames 0..8) plays once, and the second (9..16, 8 frames) is built
    * looping; the fail pair below is built the same way.
    */
   public final void ensureSuccessAnims() {
      if (this.successAnimA == null) {
         this.successAnimA = buildAnimation(this.loadFrames("bg_refining_success_", 0, 8), true);
      }

      if (this.successAnimB == null) {
         this.successAnimB = buildAnimation(this.loadFrames("bg_refining_success_", 9, 16), false);
      }

   }

   public final void ensureFailAnims() {
      if (this.failAnimFirst == null) {
         this.failAnimFirst = buildAnimation(this.loadFrames("bg_refining_fail_", 0, 8), true);
      }

      if (this.failAnimSecond == null) {
         this.failAnimSecond = buildAnimation(this.loadFrames("bg_refining_fail_", 9, 16), false);
      }

   }

   /**
    * Binds the refineui views. Slot arrays share one order, with the four ores at indexes 0..3 and
    * the blessing last, which refreshOreSlots relies on.
    */
   public RefiningPanel() {
      super(R.layout.refineui);
      this.buttonBar = (ImageView)this.rootView.findViewById(R.id.buttonbar);
      this.titleBar = (ImageView)this.rootView.findViewById(R.id.titlebar);
      this.titleSmallButton = (ImageView)this.rootView.findViewById(R.id.titlebar_smallbtn);
      this.titleText = (TextView)this.rootView.findViewById(R.id.titlebar_text);
      this.bgImage = (ImageView)this.rootView.findViewById(R.id.iv_bgimage);
      this.refineBtnLayout = (RelativeLayout)this.rootView.findViewById(R.id.refinebtn_layout);
      this.refineBtnText = (TextView)this.rootView.findViewById(R.id.tv_refinebtn_refine);
      this.refineBtnPrice = (TextView)this.rootView.findViewById(R.id.tv_refinebtn_price);
      this.itemNameText = (TextView)this.rootView.findViewById(R.id.tv_refining_item_name);
      this.successChanceText = (TextView)this.rootView.findViewById(R.id.tv_successchance_top);
      this.oreLayouts = new RelativeLayout[]{
         (RelativeLayout)this.rootView.findViewById(R.id.ore1),
         (RelativeLayout)this.rootView.findViewById(R.id.ore2),
         (RelativeLayout)this.rootView.findViewById(R.id.ore3),
         (RelativeLayout)this.rootView.findViewById(R.id.ore4),
         (RelativeLayout)this.rootView.findViewById(R.id.blessing)
      };
      this.oreItemImages = new ImageView[]{
         (ImageView)this.rootView.findViewById(R.id.ore1item),
         (ImageView)this.rootView.findViewById(R.id.ore2item),
         (ImageView)this.rootView.findViewById(R.id.ore3item),
         (ImageView)this.rootView.findViewById(R.id.ore4item),
         (ImageView)this.rootView.findViewById(R.id.blessingitem)
      };
      this.oreCountTexts = new TextView[]{
         (TextView)this.rootView.findViewById(R.id.ore1cnt),
         (TextView)this.rootView.findViewById(R.id.ore2cnt),
         (TextView)this.rootView.findViewById(R.id.ore3cnt),
         (TextView)this.rootView.findViewById(R.id.ore4cnt),
         (TextView)this.rootView.findViewById(R.id.blessingcnt)
      };
      this.oreBgImages = new ImageView[]{
         (ImageView)this.rootView.findViewById(R.id.ore1bg),
         (ImageView)this.rootView.findViewById(R.id.ore2bg),
         (ImageView)this.rootView.findViewById(R.id.ore3bg),
         (ImageView)this.rootView.findViewById(R.id.ore4bg),
         (ImageView)this.rootView.findViewById(R.id.blessingbg)
      };
      this.refiningItemImage = (ImageView)this.rootView.findViewById(R.id.iv_refining_item);
      this.selectedOreImage = (ImageView)this.rootView.findViewById(R.id.iv_selected_ore);
      this.selectedBlessingImage = (ImageView)this.rootView.findViewById(R.id.iv_selected_blessing);
      this.backButton = (Button)this.rootView.findViewById(R.id.back_btn);
      this.refineAgainButton = (Button)this.rootView.findViewById(R.id.btn_refineagain);
      this.refineAgainPriceText = (TextView)this.rootView.findViewById(R.id.tv_refineagain_price);
      this.noticeIcon = (ImageView)this.rootView.findViewById(R.id.iv_ico_notice);
      this.noticeText = (TextView)this.rootView.findViewById(R.id.tv_notice);
      this.oreDrawables = new BitmapDrawable[this.oreLayouts.length];
      this.rootView.setOnTouchListener(new PanelTouchListener(this, 2));

      for(int index = 0; index < this.oreLayouts.length; ++index) {
         // Each slot's click listener is handed its index, so slot order here is the index the
         // listener sees.
         this.oreLayouts[index].setOnClickListener(new ItemClickListener(this, index, 2));
      }

      // One listener class tells the refine, refine-again and back buttons apart by codes 0, 1 and
      // 2.
      this.refineBtnLayout.setOnClickListener(new ButtonClickListener5(this, 0));
      this.refineAgainButton.setOnClickListener(new ButtonClickListener5(this, 1));
      this.backButton.setOnClickListener(new ButtonClickListener5(this, 2));
   }

   /**
    * Each frame lasts 100 ms, which is the figure setRefineTarget and playAnimation multiply frame
    * counts by to time their follow-up tasks.
    */
   public static AnimationDrawable buildAnimation(Bitmap[] frames, boolean oneShot) {
      AnimationDrawable animation = new AnimationDrawable();

      for(Bitmap frame : frames) {
         BitmapDrawable drawable = GameHud.toDrawable(frame);
         animation.addFrame(drawable, 100);
      }

      animation.setOneShot(oneShot);
      return animation;
   }

   /**
    * Appends the tail frames after the main ones when given and always plays once, so the
    * animation rests on its last frame.
    */
   public static AnimationDrawable buildProcessAnimation(Bitmap[] frames, Bitmap[] tailFrames) {
      AnimationDrawable animation = new AnimationDrawable();

      for(Bitmap frame : frames) {
         BitmapDrawable drawable = GameHud.toDrawable(frame);
         animation.addFrame(drawable, 100);
      }

      if (tailFrames != null) {
         for(int index = 0; index < tailFrames.length; ++index) {
            BitmapDrawable drawable = GameHud.toDrawable(tailFrames[index]);
            animation.addFrame(drawable, 100);
         }
      }

      animation.setOneShot(true);
      return animation;
   }

   @Override
   public final void onHidden() {
      ClientMain.activity.hud.trade.setEnabled(false);
      ConnectionThread connection = ClientMain.connection;
      ResourceHandler request = new ResourceHandler(2, (PacketContext)null);
      connection.send(request);
   }

   @Override
   public final void onShown() {
      ClientMain.activity.hud.trade.setEnabled(true);
      // Clears any previous target before the window appears, so each show starts in mode 0 with
      // no slots.
      this.resetView();
      this.centerView();
      // Scales the root view to twice its size with no animation time.
      this.rootView.animate().scaleX(2.0F).scaleY(2.0F).setDuration(0L).start();
      if (!this.initialized) {
         this.initialized = true;
         this.titleButton.setText(ClientMain.data.tables.messages.getMessage(219));
         this.refineBtnText.setText(ClientMain.data.tables.messages.getMessage(2967));
         this.titleText.setText(ClientMain.data.tables.messages.getMessage(2967));
         this.backButton.setText(ClientMain.data.tables.messages.getMessage(2974));
         // On the first show the labels are set once and RefiningTask code 0 is queued on the
         // sprite loader instead of playing idleAnim.
         ClientMain.spriteLoader.enqueue(new RefiningTask(this, 0));
      } else {
         this.bgImage.setImageDrawable(this.idleAnim);
         this.idleAnim.start();
      }
   }

   /**
    * Ignores ids not in the player's entries. In mode 0 the view is reset before the new target is
    * stored, and the new data is kept even when the method returns early below.
    */
   public final void setRefineTarget(short entryId, ParsedRecord[] records, byte blessingCount) {
      HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
      EntryWrapper entry = entries.get((int)entryId);
      if (entry == null) {
         return;
      }

      if (this.mode == 0) {
         this.resetView();
      }

      this.selectedId = entryId;
      this.selectedEntry = entry;
      this.records = records;
      this.blessingCount = blessingCount;
      int currentMode = this.mode;
      // && binds before ||, so this returns when started is set, or when a non-zero mode is
      // refreshing.
      if (currentMode != 0 && this.refreshing || this.started) {
         return;
      }

      if (currentMode != 0) {
         this.updateSelectedRecord();
         return;
      }

      this.started = true;
      AnimationDrawable animation;
      // If the wanted state animation is not built yet, RefiningTask 4 or 5 is queued to load it
      // and the method returns with started already true.
      if (blessingCount > 0) {
         if (this.stateAnimA == null) {
            ClientMain.spriteLoader.enqueue(new RefiningTask(this, 4));
            return;
         }

         this.bgImage.setImageDrawable(this.stateAnimA);
         // Stopping first makes start replay from the first frame even if the animation ran
         // before.
         this.stateAnimA.stop();
         this.stateAnimA.start();
         animation = this.stateAnimA;
      } else {
         if (this.stateAnimB == null) {
            ClientMain.spriteLoader.enqueue(new RefiningTask(this, 5));
            return;
         }

         this.bgImage.setImageDrawable(this.stateAnimB);
         this.stateAnimB.stop();
         this.stateAnimB.start();
         animation = this.stateAnimB;
      }

      // Refresh once the animation has played through (100 ms per frame)
      ClientMain.activity.postDelayed(this.refreshTask, animation.getNumberOfFrames() * 100L);
   }

   /**
    * Recounts the slots that show itemId and are visible. Ore slots need 1 and match records by
    * index, and the blessing slot matches only when blessingCount is positive and itemId is 6635,
    * needing blessingCount of them.
    */
   public final void refreshOreSlots(int itemId) {
      for(int index = 0; index < this.oreLayouts.length; ++index) {
         if (this.oreLayouts[index].getVisibility() == 0) {
            if (index < this.oreLayouts.length - 1) {
               if (this.records != null && index < this.records.length && this.records[index].id == itemId) {
                  this.setOreSlot(index, itemId, 1);
               }
            } else if (this.blessingCount > 0 && itemId == 6635) {
               // The last slot holds the blessing item
               this.setOreSlot(index, itemId, this.blessingCount);
            }
         }
      }

   }

   /**
    * Returns the window to mode 0 with no selection, records, blessing or entry, hides every slot,
    * and greys and disables the refine button; started and refreshing are left as they are.
    */
   public final void resetView() {
      this.refineAgainButton.setVisibility(8);
      this.backButton.setVisibility(8);
      this.refineAgainPriceText.setText((CharSequence)null);
      this.noticeIcon.setVisibility(8);
      this.noticeText.setVisibility(8);
      this.selectedOreImage.setVisibility(8);
      this.selectedBlessingImage.setVisibility(8);
      this.itemNameText.setText((CharSequence)null);
      this.refineBtnPrice.setText((CharSequence)null);
      this.mode = 0;
      this.selectedIndex = -1;
      this.records = null;
      this.blessingCount = 0;
      this.selectedEntry = null;

      for(int index = 0; index < this.oreItemImages.length; ++index) {
         this.clearOreSlot(index);
      }

      // Runs after records and selectedIndex are cleared, so the chance line reads 0%.
      this.updateSelectedInfo();
      this.refineBtnLayout.setEnabled(false);
      this.refineBtnText.setTextColor(-5592406);
      this.refiningItemImage.setImageBitmap((Bitmap)null);
   }

   /**
    * Sums counts over every entry with a matching item id, so stacks split across entries add up;
    * it returns 0 when none match.
    */
   public final int countOre(int itemId) {
      HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
      int total = 0;

      for(EntryWrapper entry : entries.values()) {
         if (entry.id == itemId) {
            total += entry.count;
         }
      }

      return total;
   }

   /**
    * Shows a message on the HUD's refining panel. Removing the pending hide first keeps an earlier
    * auto-hide timer from cutting the new notice short.
    */
   public final void showNotice(int messageId, int color, boolean autoHide) {
      Handler handler = ClientMain.activity.handler;
      handler.removeCallbacks(this.hideNoticeTask);
      TextView notice = ClientMain.activity.hud.refinePanel.noticeText;
      // OR-ing in the alpha byte makes any 24-bit color opaque, e.g. 0xFF0000 becomes opaque red.
      notice.setTextColor(-16777216 | color);
      notice = ClientMain.activity.hud.refinePanel.noticeText;
      notice.setText(ClientMain.data.tables.messages.getMessage(messageId));
      ClientMain.activity.hud.refinePanel.noticeIcon.setVisibility(0);
      ClientMain.activity.hud.refinePanel.noticeText.setVisibility(0);
      if (autoHide) {
         ClientMain.activity.postDelayed(this.hideNoticeTask, 5000L);
      }

   }

   /**
    * Hides every control and slot, then runs the notice hider directly on this thread instead of
    * posting it.
    */
   public final void hideAll() {
      this.refineBtnLayout.setVisibility(8);
      this.refineBtnText.setVisibility(8);
      this.refineBtnPrice.setVisibility(8);
      this.itemNameText.setVisibility(8);
      this.successChanceText.setVisibility(8);

      for(int index = 0; index < this.oreLayouts.length; ++index) {
         this.clearOreSlot(index);
      }

      this.selectedOreImage.setVisibility(8);
      this.selectedBlessingImage.setVisibility(8);
      this.refineAgainButton.setVisibility(8);
      this.backButton.setVisibility(8);
      this.hideNoticeTask.run();
   }

   /**
    * Plays the process animation for the current blessing path from its first frame and posts
    * stepTask after its length, e.g. 14 frames give 1400 ms; the chosen animation must already
    * have been built.
    */
   public final void playAnimation() {
      AnimationDrawable animation;
      if (this.blessingCount > 0) {
         animation = this.processAnimA;
      } else {
         animation = this.processAnimB;
      }

      this.bgImage.setImageDrawable(animation);
      animation.stop();
      animation.start();
      ClientMain.activity.postDelayed(this.stepTask, animation.getNumberOfFrames() * 100L);
   }
}
