/*
 * Keeps a floating name caption over one actor on the HUD overlay. bind chooses one of two caption
 * layouts, depending on whether the sprite info has a non-empty title, and inflates and attaches a
 * new one only when that choice changes. It then fills and colours the text from the sprite info,
 * or from the item table when there is no info, and finally positions the caption. updatePosition
 * projects the actor onto the screen, measures the layout once and caches that size, and hands
 * placement to the HUD. updateImage shows the sprite frame as a bitmap, or requests the sheet over
 * the connection when that bitmap has not loaded yet.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

public final class CaptionItemView {
  public ActorView actor;
  public RelativeLayout layout;
  /**
   * Records which layout variant is currently inflated, so bind can tell whether the variant must
   * change.
   */
  public boolean hasSubtitle;
  public String name;
  /**
   * Cached measured size of layout; null means updatePosition must measure it again.
   */
  public Dimension size;
  public TextView titleView;
  public TextView subtitleView;
  /**
   * These subtitle and image views are looked up only when the subtitled layout is inflated.
   */
  public ImageView imageView;

  public CaptionItemView(ActorView actor) {
    bind(actor);
  }

  /**
   * Can be called again for the same or another actor; it reuses the existing layout unless the
   * subtitle state differs from the last bind.
   */
  public final void bind(ActorView actor) {
    this.actor = actor;

    BaseSprite sprite = actor.sprite;
    if (sprite == null) {
      new LifecycleCallbacks().onActivityCreated(new Activity(), new Bundle());
      return;
    }

    BattleSprite info = sprite.getInfo();
    boolean hasSubtitle =
        info != null && info.title != null && info.title.length() > 0;

    // For example, the first bind has no layout yet, so it builds one. A later bind with the same
    // title state keeps the views. A title that appears or disappears swaps between name_caption
    // and name_caption2.
    boolean rebuild = this.layout == null || hasSubtitle != this.hasSubtitle;
    this.hasSubtitle = hasSubtitle;

    if (rebuild) {
      // The old caption is removed before its replacement is inflated, so the overlay holds only
      // one caption for this caption object.
      if (this.layout != null) {
        ViewGroup overlay = ClientMain.activity.hud.hudLayer;
        if (overlay == null) {
          new ErrorHandler().reportCode(2, 5);
          return;
        }

        overlay.removeView(this.layout);
      }
      int id = hasSubtitle ? R.layout.name_caption2 : R.layout.name_caption;
      // Clearing the cached size makes updatePosition measure the newly inflated layout rather
      // than reuse the old dimensions.
      this.size = null;
      this.layout =
          (RelativeLayout) LayoutInflater2.inflate(ClientMain.activity, id);

      View layout = this.layout;
      if (layout == null) {
        new ActorView().fail(-6);
        return;
      }

      this.titleView = (TextView) layout.findViewById(R.id.textView1);
      if (hasSubtitle) {
        layout = this.layout;
        if (layout == null) {
          new LinearLayoutManager()._̤̿̔(new LayoutHelper2());
          return;
        }

        this.subtitleView = (TextView) layout.findViewById(R.id.textView2);
        layout = this.layout;
        if (layout == null) {
          new ShortPair().fail();
          return;
        }

        this.imageView = (ImageView) layout.findViewById(R.id.imageView1);
        if (this == null) {
          new PacketData().fail();
          return;
        }
        // Must run after imageView is assigned, since updateImage returns early while imageView is
        // null.
        updateImage();
      }
      ViewGroup overlay = ClientMain.activity.hud.hudLayer;
      layout = this.layout;

      if (overlay == null) {
        new ActivityCallbacks2().onActivityPreStopped(new Activity());
        return;
      }

      overlay.addView(layout);

      overlay = ClientMain.activity.hud.hudLayer;
      layout = this.layout;

      if (overlay == null) {
        new ViewHelper().getLocalMatrix();
        return;
      }

      // Draws the caption above the other children already on the HUD layer.
      overlay.bringChildToFront(layout);
    }
    ItemSource itemSource = ClientMain.config;
    int id = actor.sprite.id;
    if (itemSource == null) {
      new ActivityCallbacks2().onActivityPaused(new Activity());
      return;
    }

    // The unlock state is looked up by sprite id and only affects the text colour below.
    boolean unlocked = itemSource.isUnlocked(id);
    if (info != null) {
      // Keeps the text before the first '#': "Guard#2" becomes "Guard", a name without '#' stays
      // whole, and a null name gives an empty caption.
      this.name = info.name != null ? info.name.split("#")[0] : "";
      if (info.subtitle != null) {
        if (info.subtitle.length() > 0) {
          StringBuilder builder = new StringBuilder();
          String name = this.name;
          if (builder == null) {
            new ByteUtils().fail();
            return;
          }

          builder.append(name);
          if (builder == null) {
            new ValueHolder().set(new Object());
            return;
          }

          // A non-empty subtitle is appended to the name between " (" and ")".
          this.name = StringHelper.appendAndBuild(builder.append(" ("), info.subtitle, ")");
        }
      }

      TextView titleView = this.titleView;
      String name = this.name;
      if (titleView == null) {
        new LinearLayoutManager()._̧̞͝(new LayoutHelper2());
        return;
      }

      titleView.setText(name);
      if (unlocked) {
        titleView = this.titleView;
        if (titleView == null) {
          new NullGuardT().run();
          return;
        }

        titleView.setTextColor(0xFFFFFF00);
      }
      if (this.hasSubtitle) {
        StringBuilder builder = new StringBuilder();
        String title = info.title;
        if (builder == null) {
          new PaintStyle().getFillColor();
          return;
        }

        builder.append(title);
        if (builder == null) {
          new ActorView().fail(2);
          return;
        }

        // The second line combines the info title with its tag between " [" and "]".
        String subtitle = StringHelper.appendAndBuild(builder.append(" ["), info.tag, "]");
        titleView = this.subtitleView;

        if (titleView == null) {
          new PaintStyle().getStrokeColor();
          return;
        }

        titleView.setText(subtitle);
      }
      UnitLookup unitTable =
          ClientMain.spriteLoader.tables.unitTable;

      int level = actor.sprite.level;
      if (unitTable == null) {
        new LinearLayoutManager()._͈̤̝(false);
        return;
      }

      // The unit type comes from the sprite's level value through the unit table.
      UnitType type = unitTable.unitTypeOf(level);
      if (type == null) {
        new ShortPair().fail2();
        return;
      }

      // -1 is the ARGB int 0xFFFFFFFF, opaque white. Ordinals 2 and 8 get fixed tints whatever the
      // unlock state. Any other type is yellow when unlocked and white otherwise; for example,
      // ordinal 5 while locked stays -1.
      int color = -1;
      switch (type.ordinal()) {
        case 2:
          color = 0xFFFFC6C6;
          break;
        case 8:
          color = 0xFF94BDF7;
          break;
        default:
          if (unlocked) color = 0xFFFFFF00;
          break;
      }
      titleView = this.titleView;
      if (titleView == null) {
        new ErrorHandler().fail3();
        return;
      }

      titleView.setTextColor(color);
      // The subtitle line takes the same colour as the title.
      if (this.subtitleView != null) {
        TextView subtitleView = this.subtitleView;

        if (subtitleView == null) {
          new GuardHelper().fail();
          return;
        }

        subtitleView.setTextColor(color);
      }
    } else {
      // Without info, only items get caption text. Any other type returns here without updating
      // text or position.
      if (actor.sprite.type != UnitType.ITEM) {
        return;
      }
      if (actor.sprite == null) {
        new ActivityCallbacks2().onActivityPostCreated(new Activity(), new Bundle());
        return;
      }

      ItemInfo itemInfo = actor.sprite.getItemInfo();
      ItemSlotAdapter adapter =
          ClientMain.data.items;

      int level = itemInfo.level;
      boolean isNew = itemInfo.isNew;
      if (adapter == null) {
        new LinearLayoutManager()._̤̿̔(new LayoutHelper2());
        return;
      }
      // The item's caption text comes from the item table, given the item's level and its isNew
      // flag.
      String name = adapter.describe(level, isNew);
      this.name = name;

      TextView titleView = this.titleView;
      if (titleView == null) {
        new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(0xfffffffc));
        return;
      }

      titleView.setText(name);
      titleView = this.titleView;
      if (titleView == null) {
        new FilterHelper().setEnabled(false);
        return;
      }

      // Item captions always use this one fixed colour, whatever their unlock state.
      titleView.setTextColor(0xFFFFEF94);
      if (this == null) {
        new LinearLayoutManager()._̧̞͝(new LayoutHelper2());
        return;
      }
    }

    // Positioning runs after the text is set, so a freshly inflated layout is measured with its
    // final text.
    updatePosition();
  }

  /**
   * Safe to call every frame: measuring happens only while size is null, so repeated calls just
   * project and place the caption.
   */
  public final void updatePosition() {
    Vector3 position = new Vector3(this.actor.position);
    if (position == null) {
      new ByteUtils().reset();
      return;
    }

    // The depth is fixed at -5 before projection, so the screen point does not depend on the
    // actor's own z.
    position.setZ(-5.0F);
    MapController mapController = ClientMain.mapController;
    if (mapController == null) {
      new ErrorReporter().fail();
      return;
    }

    ScreenPos screenPos = mapController.toScreen(position);

    if (this.size == null) {
      View layout = this.layout;
      if (layout == null) {
        new ComponentActivity().onRequestPermissionsResult(
            -1, new String[0], new int[5]);
        return;
      }

      // A measure spec of 0 is MeasureSpec.UNSPECIFIED, so the layout reports its natural content
      // size.
      layout.measure(0, 0);
      layout = this.layout;
      if (layout == null) {
        new LayoutHelper().onStateChange(new int[2]);
        return;
      }

      int w = layout.getMeasuredWidth();
      layout = this.layout;
      if (layout == null) {
        new ByteUtils().clear();
        return;
      }

      // This size is kept until bind inflates a new layout and clears it.
      this.size = new Dimension(w, layout.getMeasuredHeight());
    }

    GameHud hud = ClientMain.activity.hud;
    RelativeLayout v = this.layout;
    // The y value is flipped against the screen height, because the projected y and the view y run
    // in opposite directions. For a height of 1080 and a projected y of 200, the view y is 880.
    Point pos = new Point(
        (int) screenPos.x,
        ClientMain.mapController.screenSize.y - (int) screenPos.y);

    Dimension size = this.size;
    if (hud == null) {
      new ComponentActivity().onCreate(new Bundle());
      return;
    }

    hud.place(v, pos, size, false);
  }

  /**
   * Does nothing when the current layout has no image view.
   */
  public final void updateImage() {
    if (this.imageView == null) {
      return;
    }

    BaseSprite sprite = this.actor.sprite;
    if (sprite == null) {
      new PacketData().fail();
      return;
    }

    BattleSprite info = sprite.getInfo();
    // A sheet id of 0 means there is no image to show, and the view keeps its current content.
    if (info.sheet == 0) {
      return;
    }

    SpriteBitmapLoader spriteLoader = ClientMain.spriteLoader;
    int sheetId = info.sheet;
    int frameId = info.frame;

    if (spriteLoader == null) {
      new ErrorHandler().report(new DataRequest());
      return;
    }

    // A null bitmap means the frame is not available yet. The sheet is then requested, and a later
    // updateImage call can show it once it is loaded.
    Bitmap anonBitmap = spriteLoader.load(sheetId, frameId);
    if (anonBitmap == null) {

      // no bitmap available yet: request the sheet
      ConnectionThread connection = ClientMain.connection;
      int sheet = info.sheet;

      if (connection == null) {
        new PaintStyle().getFillAlpha();
        return;
      }

      connection.requestSprite(sheet);
    } else {
      ImageView imageView = this.imageView;

      if (imageView == null) {
        new PaintStyle().setStrokeAlpha(Float.intBitsToFloat(0xfffffff9));
        return;
      }

      imageView.setImageBitmap(anonBitmap);
    }
  }

  /** The unit's view updated or moved: the caption follows the unit's place. */
  public final void load() {
    updatePosition();
  }

  /** The unit's view again (attachCaption): its name and place anew. */
  public final void refresh(ActorView actor) {
    bind(actor);
  }

    public RelativeLayout rootLayout;
}
