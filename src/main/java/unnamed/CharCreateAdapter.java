/*
 * Fills a two-page RecyclerView inside the character-creation dialog and fits every child view to
 * the screen with one integer scale factor. onBindViewHolder reads the screen size and the
 * fragment's base bitmap, then lowers that factor until the scaled art fits. It uses the factor to
 * size and place views for the chosen page and to wire click listeners. It ends by enqueuing a
 * loader task on ClientMain.taskQueue and posting a layout task, which carries seven state-list
 * selectors, through ClientMain.activity. Bitmaps, selection flags and the Display are all read
 * from the shared CharacterSelectFragment, so the fragment must have them ready before binding.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arunafeltzro.andro.R;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

/**
 * Adapter with a fixed count of two pages; position 0 binds the race-choice page and position 1
 * binds the appearance and name page.
 */
public final class CharCreateAdapter extends RecyclerAdapter {
  
  /**
   * Source of all bitmaps, selection flags and the Display read during binding; it is also passed
   * to CreateClickListener.
   */
  public final CharacterSelectFragment fragment;

  /**
   * Dialog passed to the constructor and kept in a public field.
   */
  public Dialog dialog;

  /**
   * Integer multiplier for every margin, size and text size; onBindViewHolder resets it to 3
   * before each fit, so the initial 5 is overwritten on the first bind.
   */
  public int scale = 5;

  /**
   * Passed unchanged to CreateClickListener when the create button is wired.
   */
  public int columnIndex;
  /**
   * Created once from the static ClientMain.activity when the adapter is built, so that activity
   * must already be set at construction time.
   */
  public LayoutInflater inflater = LayoutInflater.from(ClientMain.activity);

  public CharCreateAdapter(
          CharacterSelectFragment charSectFragment,
          Dialog dialog,
          int columnIndex) {
    this.fragment = charSectFragment;
    this.dialog = dialog;
    this.columnIndex = columnIndex;
  }

  @Override
  public final int getItemId(int position) {
    return position;
  }

  @Override
  public final int getItemCount() {
    return 2;
  }

  @Override
  public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view;
    if (viewType == 0) {
      view = inflater.inflate(R.layout.char_create_right_item, parent, false);
    } else {
      view = inflater.inflate(R.layout.char_create_left_item, parent, false);
    }
    return new ViewHolder(view);
  }

  @Override
  public final void onBindViewHolder(BaseViewHolder holder, int position) {

    // Unchecked cast: every holder created by onCreateViewHolder is a ViewHolder, so the cast
    // holds for holders from this adapter.
    ViewHolder vh = ((ViewHolder) holder);

    // Filled below with the visible window frame; only its top edge is used, as the height taken
    // from the top of the display.
    Rect r = new Rect();
    Activity activity = ClientMain.activity;
    // Each null check in this method returns at once, so any later views are left unconfigured for
    // this bind; the object created in such a branch is discarded and does not affect the binding.
    if (activity == null) {
      new ViewAlphaHelper().setRootAlpha(1);
      return;
    }
    Window window = activity.getWindow();
    if (window == null) {
      Bundle bundle = new Bundle();
      new ActivityCallbacks().onActivityCreated(new android.app.Activity(), bundle);
      return;
    }
    View decorView = window.getDecorView();
    if (decorView == null) {
      new ActivityCallbacks2().onActivityStopped(new android.app.Activity());
      return;
    }
    decorView.getWindowVisibleDisplayFrame(r);
    // The visible height is later taken as size.y minus this offset, so the fit test ignores the
    // strip above the visible frame.
    int offBottom = r.top;

    Point size = new Point();
    Bitmap baseBitmap = this.fragment.baseBitmap;
    if (baseBitmap == null) {
      new PaintStyle().getTrimPathEnd();
      return;
    }
    // The fit test uses half the base bitmap's width but its full height; for an 800x400 bitmap
    // the target is 400x400 before scaling.
    int width = baseBitmap.getWidth() / 2;
    Bitmap heightBitmap = this.fragment.baseBitmap;
    if (heightBitmap == null) {
      new ByteUtils().reset();
      return;
    }

    int height = heightBitmap.getHeight();
    Point point = new Point(width, height);
    Display display = this.fragment.display;
    if (display == null) {
      new PaintStyle().setFillColor(-6);
      return;
    }
    display.getSize(size);
    // Every bind starts the search at 3, so the result never exceeds 3, whatever scale a previous
    // bind left behind.
    scale = 3;


    // Lower the scale until the scaled image fits into the visible display area (or the scale reaches 1).
    while(true) {
      // Because && binds tighter than ||, this reads scale <= 1 || (width fits && height fits);
      // every path in the body ends in return, so the body runs at most once per bind. Example:
      // display 1280x720 with a top offset of 24 and a 400x400 target fails at 3 (696 < 1200) and
      // at 2 (696 < 800), then binds at 1.
      while(scale <= 1 || size.x >= this.scale * point.x && size.y - offBottom >= this.scale * point.y) {

        View confirmButton = vh.btnClose;
        if (confirmButton == null) {
          int[] extraSpace = new int[0];
          LayoutHelper2 layoutHelper = new LayoutHelper2();
          new LinearLayoutManager()._̾͋ͩ(layoutHelper, extraSpace);
          return;
        }
        // GONE rather than INVISIBLE, so the close-button view takes no layout space on either
        // page.
        confirmButton.setVisibility(View.GONE);
        if (position == 0) {

          TextView textView = vh.title;
          // Texts come from GameHud.getText by numeric id; each result is assigned before its
          // target view is null-checked.
          String text = GameHud.getText(3356);
          if (textView == null) {
            new ByteUtils().clear();
            return;
          }
          textView.setText(text);
          textView = vh.titleHuman;
          text = GameHud.getText(3017);
          if (textView == null) {
            new ArgHandler().setSize(-2);
            return;
          }
          textView.setText(text);
          textView = vh.titleDoram;
          text = GameHud.getText(3019);
          if (textView == null) {
            new ByteUtils().flush();
            return;
          }
          textView.setText(text);
          textView = vh.descriptionHuman;
          text = GameHud.getText(3021);
          if (textView == null) {
            new ActorView().setId(-12924L);
            return;
          }
          textView.setText(text);
          textView = vh.descriptionDoram;
          text = GameHud.getText(3022);
          if (textView == null) {
            new ArgHandler().setSize(5);
            return;
          }
          textView.setText(text);
          textView = vh.title;
          // Text size is in raw pixels, scale times 10; at scale 2 every label on this page is 20
          // px.
          float textSize = scale * 10;
          if (textView == null) {
            Bundle bundle = new Bundle();
            new BundleHandler().onSaveInstanceState(bundle);
            return;
          }
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
          textView = vh.titleHuman;
          textSize = scale * 10;
          if (textView == null) {
            new ActivityCallbacks2().onActivityResumed(new android.app.Activity());
            return;
          }
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
          textView = vh.titleDoram;
          textSize = scale * 10;
          if (textView == null) {
            new LayoutHelper().jumpToCurrentState();
            return;
          }
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
          textView = vh.descriptionHuman;
          textSize = scale * 10;
          if (textView == null) {
            new PaintStyle().getStrokeWidth();
            return;
          }
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
          textView = vh.descriptionDoram;
          textSize = scale * 10;
          if (textView == null) {
            Bundle bundle = new Bundle();
            new ActivityCallbacks().onActivitySaveInstanceState(new android.app.Activity(), bundle);
            return;
          }
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
          View view = vh.title;
          if (view == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
          }
          // The cast requires each positioned child's parent to be a RelativeLayout, otherwise it
          // throws ClassCastException; margins are design units times scale, so scale 2 puts the
          // title 30 px down and 90 px in.
          android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
          params.topMargin = scale * 15;
          params.leftMargin = scale * 45;
          view = vh.human;
          if (view == null) {
            new ComponentActivity().onRequestPermissionsResult(-2, new String[7], new int[1]);
            return;
          }
          params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
          Bitmap bitmap = this.fragment.portraitBitmap;
          if (bitmap == null) {
            new ViewHelper().setTranslateX(7e-45F);
            return;
          }
          // The human view's box is the portrait bitmap's size times scale; a 60x80 bitmap at
          // scale 3 gives 180x240.
          params.width = bitmap.getWidth() * scale;
          bitmap = this.fragment.portraitBitmap;
          if (bitmap == null) {
            new Container().show();
            return;
          }
          params.height = bitmap.getHeight() * scale;
          params.topMargin = scale * 35;
          params.leftMargin = scale * 20;
          view = vh.human;
          boolean selected = this.fragment.portraitSelected;
          if (view == null) {
            new ActorView().refresh();
            return;
          }
          // The selected state comes from the fragment's portraitSelected flag, so a rebind
          // restores the current choice.
          view.setSelected(selected);
          view = vh.btnDoram;
          if (view == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
          }
          params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
          bitmap = this.fragment.sideBitmap;
          if (bitmap == null) {
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._ͩ̐ͪ(layoutHelper);
            return;
          }
          // The doram button is sized from sideBitmap and placed 202 units down, below the human
          // block that starts at 35 units.
          params.width = bitmap.getWidth() * scale;
          bitmap = this.fragment.sideBitmap;
          if (bitmap == null) {
            new TaskFactory().create();
            return;
          }
          params.height = bitmap.getHeight() * scale;
          params.topMargin = scale * 202;
          params.leftMargin = scale * 20;
          view = vh.btnDoram;
          selected = this.fragment.sideSelected;
          if (view == null) {
            new StateHelper().onStateChange(new int[2]);
            return;
          }
          // Mirrors the human view: sideSelected drives this view's selected state.
          view.setSelected(selected);
          view = vh.titleHuman;
          if (view == null) {
            new LifecycleHelper().onActivityStopped(new android.app.Activity());
            return;
          }
          params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
          params.topMargin = scale * 55;
          params.leftMargin = scale * 61;
          view = vh.titleDoram;
          if (view == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
          }
          params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
          params.topMargin = scale * 222;
          params.leftMargin = scale * 61;
          view = vh.descriptionHuman;
          if (view == null) {
            new PaintStyle().getFillColor();
            return;
          }
          // Both description boxes get the same 255x67-unit size; only their top margins (47 and
          // 214) differ, which keeps the two rows aligned.
          params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
          params.topMargin = scale * 47;
          params.leftMargin = scale * 117;
          params.width = scale * 255;
          params.height = scale * 67;
          view = vh.descriptionDoram;
          if (view == null) {
            new ViewHelper().setPivotX(Float.intBitsToFloat(0xfffffffc));
            return;
          }
          params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
          params.topMargin = scale * 214;
          params.leftMargin = scale * 117;
          params.width = scale * 255;
          params.height = scale * 67;
          view = vh.btnHuman;
          if (view == null) {
            new PaintStyle().getTrimPathStart();
            return;
          }
          params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
          params.topMargin = scale * 70;
          params.leftMargin = scale * 12;
          view = vh.doram;
          if (view == null) {
            new ViewHelper().getGroupName();
            return;
          }
          params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
          params.topMargin = scale * 237;
          params.leftMargin = scale * 12;
          view = vh.human;
          // ButtonClickHandler3 gets the adapter plus an integer code; this page uses codes 0 and
          // 1, the other page 2, and the close button 3.
          View.OnClickListener listener = new ButtonClickHandler3(this, 0);
          if (view == null) {
            new ViewHelper().getScaleX();
            return;
          }
          view.setOnClickListener(listener);
          View leftFrame = vh.btnDoram;
          // Unlike the other views, btnDoram is not null-checked again here; it was already
          // checked when it was positioned above.
          leftFrame.setOnClickListener(new ButtonClickHandler3(this, 1));
        } else {
          TextView nameLabel = vh.hairTitle;
          // Position 1 branch: labels, the name field's hint and positions for the appearance
          // controls, again from text ids and unit offsets times scale.
          String labelText = GameHud.getText(3346);
          if (nameLabel == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
          }
          nameLabel.setText(labelText);
          TextView authorLabel = vh.etName;
          labelText = GameHud.getText(2541);
          if (authorLabel == null) {
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._̳͎͟(layoutHelper);
            return;
          }
          // setHint rather than setText, so the field stays empty and shows the fetched text only
          // until the user types.
          authorLabel.setHint(labelText);

          nameLabel = vh.colorTitle;
          labelText = GameHud.getText(3347);
          if (nameLabel == null) {
            new ErrorHandler().setRange(0, 6);
            return;
          }
          nameLabel.setText(labelText);

          nameLabel = vh.title;
          labelText = GameHud.getText(3348);
          if (nameLabel == null) {
            int[] extraSpace = new int[5];
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._̾͋ͩ(layoutHelper, extraSpace);
            return;
          }
          nameLabel.setText(labelText);

          nameLabel = vh.hairTitle;
          float levelTextSize = scale * 10;
          if (nameLabel == null) {
            new LayoutHelper().mutate();
            return;
          }
          nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize);

          nameLabel = vh.etName;
          levelTextSize = scale * 10;
          if (nameLabel == null) {
            new ByteUtils().reset();
            return;
          }
          nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize);

          nameLabel = vh.colorTitle;
          levelTextSize = scale * 10;
          if (nameLabel == null) {
            new Diagnostics().check();
            return;
          }
          nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize);

          nameLabel = vh.title;
          levelTextSize = scale * 10;
          if (nameLabel == null) {
            new ViewAlphaHelper().setAlpha(Float.intBitsToFloat(0xffffffff));
            return;
          }
          nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize);

          nameLabel = vh.hairTitle;
          if (nameLabel == null) {
            new ViewHelper().getScaleX();
            return;
          }
          RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) nameLabel.getLayoutParams();
          // hairTitle is anchored by bottom and right margins, while its size follows nameBitmap
          // times scale.
          labelParams.bottomMargin = scale * 15;
          labelParams.rightMargin = scale * 23;

          Bitmap nameBitmap = fragment.nameBitmap;
          if (nameBitmap == null) {
            new CacheCleaner().clean();
            return;
          }
          labelParams.width = nameBitmap.getWidth() * scale;

          Bitmap namei = fragment.nameBitmap;
          if (namei == null) {
            new ViewHelper().setPivotX(6e-45F);
            return;
          }
          labelParams.height = namei.getHeight() * scale;

          nameLabel = vh.hairTitle;
          int paddingPx = scale * 2;
          if (nameLabel == null) {
            new ByteHelper().finalize();
            return;
          }
          // Padding also scales: 2 units each side, 6 px at scale 3.
          nameLabel.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

          View view = vh.btnMale;
          if (view == null) {
            new ByteHelper().write(new byte[5]);
            return;
          }
          // btnMale is placed by top and right margins and sized from classBitmap.
          RelativeLayout.LayoutParams pictureParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
          pictureParams.topMargin = scale * 7;
          pictureParams.rightMargin = scale * 8;

          namei = fragment.classBitmap;
          if (namei == null) {
            new BoardScreen().setId(-5170L);
            return;
          }
          pictureParams.width = namei.getWidth() * scale;

          namei = fragment.classBitmap;
          if (namei == null) {
            new PaintStyle().setStrokeColor(1);
            return;
          }
          pictureParams.height = namei.getHeight() * scale;

          view = vh.etName;
          if (view == null) {
            new ActivityCallbacks2().onActivityPrePaused(new android.app.Activity());
            return;
          }

          // The name field gets a fixed 155x35-unit box at 260 units down, independent of any
          // bitmap.
          labelParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
          labelParams.topMargin = scale * 260;
          labelParams.leftMargin = scale * 25;
          labelParams.width = scale * 155;
          labelParams.height = scale * 35;

          view = vh.etName;
          paddingPx = scale * 10;
          if (view == null) {
            new FilterHelper().apply(new InputFilter[1]);
            return;
          }
          // Only horizontal padding is set, 10 units; vertical padding becomes 0.
          view.setPadding(paddingPx, 0, paddingPx, 0);

          view = vh.btnFemale;
          if (view == null) {
            new ByteHelper().close();
            return;
          }
          labelParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

          namei = fragment.pictureBitmap;
          if (namei == null) {
            new PaintStyle().getTrimPathStart();
            return;
          }
          // Width comes from pictureBitmap but height from pictureBitmap2, so the two bitmaps may
          // differ in size.
          labelParams.width = namei.getWidth() * scale;

          namei = fragment.pictureBitmap2;
          if (namei == null) {
            new PaintStyle().setStrokeColor(4);
            return;
          }
          labelParams.height = namei.getHeight() * scale;
          labelParams.topMargin = scale * 58;
          labelParams.leftMargin = scale * 40;

          view = vh.btnFemale;
          boolean isSelected = fragment.pictureSelected;
          if (view == null) {
            new PaintStyle().getStrokeColor();
            return;
          }
          // pictureSelected from the fragment restores btnFemale's selected state on each bind.
          view.setSelected(isSelected);

          view = vh.btnTurnRight;
          if (view == null) {
            new ErrorHandler().handle();
            return;
          }
          labelParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

          namei = fragment.rightSelectorBitmap;
          if (namei == null) {
            new PaintStyle().setTrimPathEnd(0.0F);
            return;
          }
          labelParams.width = namei.getWidth() * scale;

          namei = fragment.rightSelectorBitmap;
          if (namei == null) {
            new ViewHelper().getScaleX();
            return;
          }
          labelParams.height = namei.getHeight() * scale;
          labelParams.topMargin = scale * 58;
          labelParams.leftMargin = scale * 103;

          view = vh.btnTurnRight;
          isSelected = fragment.rightSelectorSelected;
          if (view == null) {
            new CacheCleaner().clean();
            return;
          }
          // rightSelectorSelected drives btnTurnRight's selected state in the same way.
          view.setSelected(isSelected);

          view = vh.background;
          if (view == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
          }

          labelParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
          // Only background's margins are set; its width and height come from the inflated layout.
          labelParams.topMargin = scale * 125;
          labelParams.leftMargin = scale * 40;

          view = vh.btnTurnLeft;
          if (view == null) {
            new BundleHandler().onSaveInstanceState(new Bundle());
            return;
          }

          labelParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

          namei = fragment.jobBitmap;
          if (namei == null) {
            new StateHolderHelper().reset();
            return;
          }
          // btnTurnLeft and character share the top margin of 175 units and differ only in left
          // margin (30 and 151) and in the bitmaps that size them.
          labelParams.width = namei.getWidth() * scale;

          namei = fragment.jobBitmap;
          if (namei == null) {
            new ErrorHandler().report();
            return;
          }
          labelParams.height = namei.getHeight() * scale;
          labelParams.topMargin = scale * 175;
          labelParams.leftMargin = scale * 30;

          view = vh.character;
          if (view == null) {
            new ViewHelper().getPivotY();
            return;
          }
          labelParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

          namei = fragment.sideFrameBitmap;
          if (namei == null) {
            new ComponentActivity().setContentView(-8);
            return;
          }
          labelParams.width = namei.getWidth() * scale;

          namei = fragment.sideFrameBitmap;
          if (namei == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
          }
          labelParams.height = namei.getHeight() * scale;
          labelParams.topMargin = scale * 175;
          labelParams.leftMargin = scale * 151;

          view = vh.hairRecycler;
          if (view == null) {
            new PaintStyle().getStrokeAlpha();
            return;
          }
          labelParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
          labelParams.topMargin = scale * 58;
          labelParams.rightMargin = scale * 35;
          labelParams.width = scale * 154;
          labelParams.height = scale * 220;

          RecyclerView recyclerView = vh.hairRecycler;
          // A new layout manager is created on every bind and replaces the previous one on the
          // hair list.
          ActivityLayoutManager layoutManager = new ActivityLayoutManager(ClientMain.activity);
          if (recyclerView == null) {
            new ViewHelper().getTranslateX();
            return;
          }
          recyclerView.setLayoutManager(layoutManager);

          view = vh.colorRecycler;
          if (view == null) {
            new ByteUtils().flush();
            return;
          }
          labelParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
          labelParams.topMargin = scale * 305;
          labelParams.rightMargin = scale * 45;
          labelParams.width = scale * 130;
          labelParams.height = scale * 55;

          recyclerView = vh.colorRecycler;
          // The color list gets its own grid manager, also new on every bind, inside a fixed
          // 130x55-unit box.
          NonScrollingGridLayoutManager gridLayoutManager = new NonScrollingGridLayoutManager(ClientMain.activity);
          if (recyclerView == null) {
            new ActivityCallbacks2().onActivityPostResumed(new android.app.Activity());
            return;
          }
          recyclerView.setLayoutManager(gridLayoutManager);

          view = vh.colorTitle;
          if (view == null) {
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._̳͎͟(layoutHelper);
            return;
          }
          labelParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
          labelParams.topMargin = scale * 45;
          labelParams.leftMargin = scale * 210;

          view = vh.title;
          if (view == null) {
            new ByteUtils().recycle();
            return;
          }
          labelParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
          labelParams.topMargin = scale * 285;
          labelParams.leftMargin = scale * 210;

          view = vh.btnMale;
          View.OnClickListener listener = new ButtonClickHandler3(this, 2);
          if (view == null) {
            new ActorView().setId(-20203L);
            return;
          }
          view.setOnClickListener(listener);

          view = vh.btnFemale;
          // SlotClickListener receives the adapter, this holder and slot codes 0 to 4 for
          // btnFemale, btnTurnRight, btnTurnLeft, character and hairTitle.
          listener = new SlotClickListener(this, vh, 0);
          if (view == null) {
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._̧̞͝(layoutHelper);
            return;
          }
          view.setOnClickListener(listener);

          view = vh.btnTurnRight;
          listener = new SlotClickListener(this, vh, 1);
          if (view == null) {
            new NullGuardT().run();
            return;
          }
          view.setOnClickListener(listener);

          view = vh.btnTurnLeft;
          listener = new SlotClickListener(this, vh, 2);
          if (view == null) {
            new ViewHelper().getTranslateX();
            return;
          }
          view.setOnClickListener(listener);

          view = vh.character;
          listener = new SlotClickListener(this, vh, 3);
          if (view == null) {
            new Diagnostics().check();
            return;
          }
          view.setOnClickListener(listener);

          view = vh.hairTitle;
          listener = new SlotClickListener(this, vh, 4);
          if (view == null) {
            new ViewHelper().setScaleX(3.0E-45F);
            return;
          }
          view.setOnClickListener(listener);

        }

        // Runs after either page's branch; value 4 is View.INVISIBLE, so the doram views keep
        // their layout space but are not drawn.
        if (ClientMain.settings.hintsEnabled && vh.titleDoram != null) {
          if (vh.titleDoram == null) {
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._ͩ̐ͪ(layoutHelper);
            return;
          }
          vh.titleDoram.setVisibility(4);

          if (vh.descriptionDoram == null) {
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._̧̞͝(layoutHelper);
            return;
          }
          vh.descriptionDoram.setVisibility(4);

          if (vh.doram == null) {
            new ByteUtils().flush();
            return;
          }
          vh.doram.setVisibility(4);

          if (vh.btnDoram == null) {
            new BundleHandler().onSaveInstanceState(new Bundle());
            return;
          }
          vh.btnDoram.setVisibility(4);

          if (vh.btnDoram == null) {
            new LifecycleHelper().onActivityStopped(new android.app.Activity());
            return;
          }
          // Disabling as well as hiding keeps btnDoram from reacting to input while hints are
          // enabled.
          vh.btnDoram.setEnabled(false);
        }

        View button = vh.btnClose;
        View.OnClickListener clickListener = new ButtonClickHandler3(this, 3);
        if (button == null) {
          new BoardScreen().open();
          return;
        }
        button.setOnClickListener(clickListener);
        button = vh.btnCreate;
        // CreateClickListener gets the name field itself rather than its text, so it can read
        // whatever is typed when the button is pressed.
        clickListener = new CreateClickListener(fragment, vh.etName, columnIndex);
        if (button == null) {
          new StateHelper().onStateChange(new int[1]);
          return;
        }
        button.setOnClickListener(clickListener);
        // Seven selectors are built from fragment bitmaps, each from five drawable slots in
        // GameHud.createSelector's order; some slots are passed null.
        StateListDrawable portraitSelector = GameHud.createSelector(
                GameHud.toDrawable(this.fragment.portraitBitmap),
                GameHud.toDrawable(this.fragment.defaultBitmap),
                GameHud.toDrawable(this.fragment.defaultBitmap),
                null,
                GameHud.toDrawable(this.fragment.defaultBitmap));
        StateListDrawable sideSelector = GameHud.createSelector(
                GameHud.toDrawable(this.fragment.sideBitmap),
                GameHud.toDrawable(this.fragment.sidePressedBitmap),
                GameHud.toDrawable(this.fragment.sidePressedBitmap),
                null,
                GameHud.toDrawable(this.fragment.sidePressedBitmap));
        StateListDrawable bottomSelector = GameHud.createSelector(
                GameHud.toDrawable(this.fragment.nameBitmap),
                GameHud.toDrawable(this.fragment.nameFocusBitmap),
                GameHud.toDrawable(this.fragment.nameDisabledBitmap),
                null,
                null);
        StateListDrawable pictureSelector = GameHud.createSelector(
                GameHud.toDrawable(this.fragment.classBitmap),
                GameHud.toDrawable(this.fragment.classFocusBitmap),
                GameHud.toDrawable(this.fragment.classDisabledBitmap),
                null,
                null);
        StateListDrawable levelSelector = GameHud.createSelector(
                GameHud.toDrawable(this.fragment.pictureBitmap),
                GameHud.toDrawable(this.fragment.pictureFocusBitmap),
                GameHud.toDrawable(this.fragment.pictureDisabledBitmap),
                null,
                GameHud.toDrawable(this.fragment.pictureBitmap2));
        StateListDrawable jobSelector = GameHud.createSelector(
                GameHud.toDrawable(this.fragment.rightSelectorBitmap),
                GameHud.toDrawable(this.fragment.rightSelectorFocusBitmap),
                GameHud.toDrawable(this.fragment.rightSelectorDisabledBitmap),
                null,
                GameHud.toDrawable(this.fragment.rightSelectorBitmap2));
        StateListDrawable leftSelector = GameHud.createSelector(
                GameHud.toDrawable(this.fragment.jobBitmap),
                GameHud.toDrawable(this.fragment.jobFocusBitmap),
                GameHud.toDrawable(this.fragment.jobDisabledBitmap),
                null,
                null);
        StateListDrawable footerSelector = GameHud.createSelector(
                GameHud.toDrawable(this.fragment.sideFrameBitmap),
                GameHud.toDrawable(this.fragment.sideFrameFocusBitmap),
                GameHud.toDrawable(this.fragment.sideFrameDisabledBitmap),
                null,
                null);

        TaskQueueThread taskQueue = ClientMain.taskQueue;
        // The loader task is enqueued before the layout task is posted; both get the same
        // position, and the loader also gets a fixed 1.
        HairstyleLoaderTask loaderTask = new HairstyleLoaderTask(this, position, 1);
        if (taskQueue == null) {
          new NullGuardT().run();
          return;
        }
        taskQueue.enqueue(loaderTask);
        GameActivity gameActivity = ClientMain.activity;
        // The layout task takes this holder and all seven selectors, so the drawables are applied
        // through the posted task rather than in this method.
        ImageLayoutTask layoutTask = new ImageLayoutTask(
                this, position, vh,
                portraitSelector, sideSelector,
                bottomSelector, pictureSelector,
                levelSelector, jobSelector,
                leftSelector, footerSelector
        );
        if (gameActivity == null) {
          new LinearLayoutManager()._̈͑̿();
          return;
        }
        gameActivity.post(layoutTask);
        return;
      }

      // Converting to float, subtracting 0.5 and truncating lowers an integer scale by exactly one
      // (3 to 2.5 to 2); at 1 the loop stops because the scale <= 1 test then holds.
      this.scale = (int) ((float) this.scale - 0.5F);
    }
  }
}
