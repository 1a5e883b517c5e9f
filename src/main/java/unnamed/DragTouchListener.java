/*
 * Lets the user drag a HotkeyItem around the HUD with touch events. A down event records the raw
 * touch point and a copy of the item's position, but only when the item is already in dragging
 * mode. Each move derives a new position from those two saved points, snaps it to a grid of
 * SMALL_SIZE cells, clamps it inside the HUD layer's on-screen bounds and applies it. An up event
 * ends dragging. Down must precede move, because move reads touchStart and dragStart.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

public final class DragTouchListener implements View.OnTouchListener {
   public final HotkeyItem item;

   public DragTouchListener(HotkeyItem item) {
      this.item = item;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      HotkeyItem hotkey = this.item;
      Objects.requireNonNull(hotkey);
      if (event == null) {
         (new FallbackHandler()).handle();
         return true;
      } else {
         // The codes are the MotionEvent actions: 0 and 5 are down and pointer down, 1 and 6 are
         // up and pointer up, 2 is move.
         switch(event.getActionMasked()) {
         case 0:
         case 5:
            if (hotkey.dragging) {
               if (event == null) {
                  (new ActorView()).setState(3);
                  return true;
               }

               int rawX = (int)event.getRawX();
               if (event == null) {
                  (new LinearLayoutManager())._͈̤̝(false);
                  return true;
               }

               int rawY = (int)event.getRawY();
               // Raw coordinates are screen-absolute, which matches the getLocationOnScreen bounds
               // used when clamping during move.
               hotkey.touchStart = new Dimension(rawX, rawY);
               // The position is copied, so later moves always offset from where the drag began
               // rather than from the last applied point.
               hotkey.dragStart = new Dimension(hotkey.position);
               if (hotkey == null) {
                  (new TaskQueue()).flush();
                  return false;
               }

               hotkey.invalidate();
               return true;
            }
            break;
         case 1:
         case 6:
            if (hotkey.dragging) {
               // Clearing the flag makes later down and move events fall through unhandled until
               // something sets dragging again.
               hotkey.dragging = false;
               hotkey.invalidate();
               return true;
            }
            break;
         case 2:
            // When the item is not dragging, this case falls through to the break below and the
            // event is reported as unhandled.
            if (hotkey.dragging && hotkey.dragStart != null) {
               if (event == null) {
                  (new PaintStyle()).getStrokeAlpha();
                  return true;
               }

               int rawX = (int)event.getRawX();
               if (event == null) {
                  Activity activity = new Activity();
                  (new ActivityPauseCallbacks()).onActivityPaused(activity);
                  return false;
               }

               int rawY = (int)event.getRawY();
               Dimension touch = new Dimension(rawX, rawY);
               Point offset = new Dimension(touch);
               Point start = hotkey.touchStart;
               // The delta is measured from the down point. For example, a down at (300, 500) and
               // a move at (345, 480) give dx=45 and dy=-20.
               int dx = offset.x - start.x;
               int dy = offset.y - start.y;
               if (offset == null) {
                  (new ViewHelper()).getPivotY();
                  return true;
               }

               offset.set(dx, dy);
               Dimension dragStart = hotkey.dragStart;
               Point target = new Dimension(dragStart);
               if (target == null) {
                  (new FallbackHandler()).handle();
                  return false;
               }

               // The candidate position is the start position plus the delta, so the item follows
               // the finger without accumulating rounding.
               target.offset(offset.x, offset.y);
               int[] location = new int[2];
               View content = ClientMain.activity.hud.hudLayer;
               if (content == null) {
                  (new FallbackHandler()).handle();
                  return true;
               }

               content.getLocationOnScreen(location);
               // Snap to the grid and keep the item inside the HUD view.
               int snapped = target.x;
               // x is rounded down to a multiple of the cell width. For example, with a cell width
               // of 40, x=130 becomes 120.
               snapped -= snapped % HotkeyItem.SMALL_SIZE.x;
               target.x = snapped;
               snapped = target.y;
               snapped -= snapped % HotkeyItem.SMALL_SIZE.y;
               target.y = snapped;
               // Left and top are clamped first, so a position above or left of the HUD snaps to
               // its edge.
               target.x = target.x < location[0] ? location[0] : target.x;
               target.y = target.y < location[1] ? location[1] : target.y;
               snapped = target.x;
               int limit = location[0];
               content = ClientMain.activity.hud.hudLayer;
               if (content == null) {
                  (new PaintStyle()).setFillColor(-1);
                  return false;
               }

               limit += content.getWidth();
               View itemView = hotkey.root;
               if (itemView == null) {
                  (new ViewTracker()).reset();
                  return true;
               }

               limit -= itemView.getWidth();
               // The right bound is the HUD's screen left plus its width, minus the item's width.
               // For example, a HUD at x=0 that is 800 wide with a 120-wide item caps x at 680, so
               // the item stays fully inside.
               target.x = Math.min(snapped, limit);
               snapped = target.y;
               limit = location[1];
               content = ClientMain.activity.hud.hudLayer;
               if (content == null) {
                  Object value = new Object();
                  (new ObjectSink()).accept(value);
                  return true;
               }

               limit += content.getHeight();
               itemView = hotkey.root;
               if (itemView == null) {
                  Slot[] slots = new Slot[2];
                  (new SlotArray()).fill(slots, 6);
                  return false;
               }

               limit -= itemView.getHeight();
               // The bottom bound is worked out the same way from the HUD's top and height and the
               // item's height.
               target.y = Math.min(snapped, limit);
               Point current = hotkey.position;
               if (current == null) {
                  (new TaskQueue()).clear();
                  return true;
               }

               // updatePosition runs only when the snapped position actually changed, which skips
               // layout work for sub-cell finger movement.
               boolean unchanged = current.equals(target);
               if (!unchanged) {
                  hotkey.position = target;
                  if (hotkey == null) {
                     (new ViewHelper()).getPivotX();
                     return true;
                  }

                  hotkey.updatePosition();
               }

               return true;
            }
         case 3:
         case 4:
         default:
            break;
         }

         // Unhandled actions, including cancel and outside, return false so the view system can
         // pass the event on.
         return false;
      }
   }
}
