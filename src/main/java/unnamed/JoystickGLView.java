/*
 * Turns touch input on a GL-rendered game map into camera and movement actions: two-finger moves
 * zoom and rotate the map, a one-finger drag from the left part of the screen aims an eight-way
 * walk, and taps, double-press drags and vertical swipes send selection, tap or player messages.
 * onTouchEvent runs handleMotion first and trackPointers second, so while handleMotion runs, each
 * PointerState still holds the positions and times from earlier events. The field state carries
 * the gesture mode between events. In aim mode updateAim picks a walkable target along direction
 * and re-posts itself through DeferredCallTask every 500 ms until state leaves STATE_AIM.
 */
package unnamed;

import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.arunafeltzro.andro.R;
import com.roworkshop.andro.JoystickView;

import java.util.HashMap;

public final class JoystickGLView extends GLSurfaceView {
   /**
    * Last walk target chosen by updateAim; updateAim compares it with the new one to skip
    * resending an unchanged target.
    */
   public Dimension lastTarget;
   /**
    * Time in milliseconds of the last walk command sent; it throttles updateAim to one send per
    * 500 ms. onStick sets it to 0 to force a send.
    */
   public long lastMoveTime;
   /**
    * Index 0..7 into DX/DY, measured on the screen; updateAim converts it to a map direction by
    * subtracting the map rotation.
    */
   public int direction;
   public int state;
   public static final int STATE_ZOOM = 2;
   public static final int STATE_IDLE = 0;

   /**
    * Per-pointer start position, previous position and press times, keyed by MotionEvent pointer
    * id and filled by trackPointers.
    */
   public HashMap<Integer,PointerState> pointers;

   public ScreenPos startPos;
   private static final int STATE_DRAG = 3;
   private static final int STATE_AIM = 4;
   private static final int STATE_MOVE = 1;

   /**
    * Unit steps for the eight directions, index 0 = (+1,0), 2 = (0,+1), 4 = (-1,0), 6 = (0,-1),
    * with the diagonals in between.
    */
   public static final int[] DX =
           new int[] { 1, 1, 0, -1, -1, -1, 0, 1 };
   public static final int[] DY =
           new int[] { 0, 1, 1, 1, 0, -1, -1, -1 };
   public JoystickRenderer renderer;

   public JoystickGLView(final GameActivity context) {
      super(context);
      // Starts in STATE_MOVE, not STATE_IDLE; handleMotion falls back to STATE_IDLE when the event
      // or game state is missing.
      state = STATE_MOVE;
      pointers = new HashMap<>();
      setEGLContextClientVersion(2);
      renderer = new JoystickRenderer();
      // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil.
      // This must be set before setRenderer.
      setEGLConfigChooser(8, 8, 8, 8, 16, 0);
      setRenderer(renderer);
   }

   public final void updateAim() {
      if (state != STATE_AIM) {
         return;
      }
      final long time = System.currentTimeMillis();
      // Within 500 ms of the last send it only reschedules itself, so a burst of direction changes
      // yields at most one command per half second.
      if (time - lastMoveTime < 500) {
         ClientMain.activity.postDelayed(new DeferredCallTask(this), 500);
         return;
      }
      int ndx = direction;
      final Dimension previousTarget = lastTarget;
      // Turn the screen-relative joystick direction into a map direction
      int dir = (int) Math.floor(ndx - (ClientMain.mapController.animState.rotation - 22.5f) / 45.0f);
      while (dir > 7) {
         dir -= 8;
      }
      while (dir < 0) {
         dir += 8;
      }
      if (ClientMain.player != null) {
         // Starts from the tile the player is about to enter: when a move command's head step is
         // not -1, that step is added to the current position.
         Point m = new Point(ClientMain.player.x,
                 ClientMain.player.y);
         if (ClientMain.player.moveCommand != null) {
            int step = ((int[]) ClientMain.player.moveCommand.queue.data)
                    [ClientMain.player.moveCommand.queue.head];
            if (step != -1) {
               m.x += ByteUtils.DX[step];
               m.y += ByteUtils.DY[step];
            }
         }
         Dimension targ = new Dimension(m.x, m.y);
         Dimension targ0 = new Dimension(targ.x, targ.y);
         // Walks up to 12 tiles in the map direction. targ moves on every pass, even past blocked
         // tiles, but targ0 keeps only the farthest tile isWalkable accepts. If no tile passes,
         // the target stays at the starting point.
         for (int i = 0; i < 12; i++) {
            int dx = DX[dir];
            int dy = DY[dir];
            targ.offset(dx, dy);
            if (ByteUtils.isWalkable(null, ClientMain.player.x,
                    ClientMain.player.y, targ.x, targ.y,
                     ClientMain.settings.inputMode == 1,
                    ClientMain.mapController.level.allowDiagonal)) {
               targ0.set(targ.x, targ.y);
               // Stops early when the current move command already ends on this tile with more
               // than 5 steps still queued, so the target is not pushed further out.
               if (ClientMain.player.moveCommand != null &&
                       ClientMain.player.moveCommand.end.x == targ.x &&
                       ClientMain.player.moveCommand.end.y == targ.y &&
                       ClientMain.player.moveCommand.queue.size
                               - ClientMain.player.moveCommand.queue.head > 5) {
                  break;
               }
            }
         }
         lastTarget = targ0;
      }
      if (lastTarget == null || ClientMain.player == null) {
         return;
      }
      int px = ClientMain.player.x;
      int py = ClientMain.player.y;
      // A target on the player's own tile sends nothing and does not reschedule, so aiming stops
      // until the next stick or drag change.
      if (lastTarget.equals(px, py)) {
         return;
      }
      // Sends when there was no earlier target, when the target changed, or when 2000 ms have
      // passed since the last send, so an unchanged target is re-sent every 2 seconds.
      if (previousTarget == null || (!previousTarget.equals(lastTarget)) || time - lastMoveTime >= 2000) {
         // Which command is updated depends on the HUD flags: homeCommand when mode1 is set,
         // mercCommand when enabledFlag is set, and otherwise, outside mode1, a type-20 Message
         // sent to the server with the target coordinates.
         if (ClientMain.player.homeCommand != null) {
            if (ClientMain.activity.hud.mode1) {
               ClientMain.player.homeCommand.limit = lastTarget.x;
               ClientMain.player.homeCommand.extra = lastTarget.y;
               ClientMain.player.homeCommand.type = 2;
               final int priority = ClientMain.player.
                               homeCommand.target
                               .priority;
               ClientMain.world.actors.controller.
                       apply(UnitType.HOM);
            }
         }
         if (ClientMain.player.mercCommand != null &&
                 ClientMain.activity.hud.enabledFlag) {
            ClientMain.player.mercCommand.limit = lastTarget.x;
            ClientMain.player.mercCommand.extra = lastTarget.y;
            ClientMain.player.mercCommand.type = 2;
            final int priority = ClientMain.player.
                            mercCommand.target
                            .priority;
            ClientMain.world.actors.controller.
                    apply(UnitType.MER);
          } else if (!ClientMain.activity.hud.mode1) {
            ClientMain.connection.send(new Message(
                    (short) lastTarget.x, (short) lastTarget.y,
                    20));
         }
         lastMoveTime = System.currentTimeMillis();
      }
      ClientMain.activity.postDelayed(new DeferredCallTask(this), 500);
   }

   /**
    * Updates state from one motion event. It reads PointerState positions and times that
    * trackPointers has not yet updated for this event.
    */
   public final void handleMotion(final MotionEvent m) {
      if (m == null) {
         state = STATE_IDLE;
         return;
      }
      if (ClientMain.registry == null ||
              ClientMain.player == null ||
              ClientMain.mapController == null ||
              ClientMain.mapController.level == null) {
         state = STATE_IDLE;
         return;
      }
      final int actionIx = m.getActionIndex();
      final ScreenPos pos = new ScreenPos(m.getX(actionIx),
                m.getY(actionIx));
      switch (m.getActionMasked()) {
         case MotionEvent.ACTION_MOVE: {
            // With two fingers each pointer is measured against the other one's current position,
            // and the loop runs once per pointer, so both fingers' movement adds to zoom and
            // rotation.
            if (m.getPointerCount() == 2) {
               if (state == STATE_MOVE) {
                  state = STATE_ZOOM;
               }
               for (int ix = 0; ix < m.getPointerCount(); ix++) {
                  final float origX = m.getX(ix);
                  final float origY = m.getY(ix);
                  final ScreenPos opos = otherPointer(m, ix);
                  final PointerState p = pointers.get(m.getPointerId(ix));
                  // Example: on a 600x800 view (diagonal 1000), two fingers spreading by 40 px
                  // gives data = -0.04 and lowers zoom by 10. Pinching in raises it.
                  if (p != null && p.prevPos != null) {
                     final float dxx = p.prevPos.x - opos.x;
                     final float dyy = p.prevPos.y - opos.y;
                     final float oldDist = (float)
                             Math.sqrt(dxx * dxx + dyy * dyy);
                     final float dx = origX - opos.x;
                     final float dy = origY - opos.y;
                     final float newDist = (float)
                             Math.sqrt(dx * dx + dy * dy);
                     final float delta = newDist - oldDist;
                     final float w = getWidth();
                     final float h = getHeight();
                     final float max2 =
                             (float) Math.sqrt(h * h + w * w);
                     final float data = -delta / max2;
                     ClientMain.mapController.animState.setZoom(
                             ClientMain.mapController.animState.zoom + 250 * data);
                  }
                  // Rotation is taken from the same pointer pair
                  final float rotX = m.getX(ix);
                  final float rotY = m.getY(ix);
                  final ScreenPos rpos = otherPointer(m, ix);
                  final PointerState rp = pointers.get(m.getPointerId(ix));
                  final PointerState ro = pointers.get(m.getPointerId(1 - ix));
                  // Compares the angle of the pointer pair now with its angle at the previous
                  // event. pa is shifted by whole turns until the two angles differ by at most 180
                  // degrees, so crossing the ±180 line does not spin the map.
                  if (rp != null && rp.prevPos != null && ro != null && ro.prevPos != null) {
                     final float dx = rotX - rpos.x;
                     final float dy = rotY - rpos.y;
                     final float pdx = rp.prevPos.x - ro.prevPos.x;
                     final float pdy = rp.prevPos.y - ro.prevPos.y;
                     float angle;
                     if (dx == 0 && dy == 0) {
                        angle = 0;
                     } else if (dx == 0 && dy > 0) {
                        angle = (float) (Math.PI / 2);
                     } else if (dx == 0 && dy < 0) {
                        angle = (float) (-Math.PI / 2);
                     } else {
                        // atan plus pi when dx is not positive gives the full-circle angle, as
                        // atan2 would, for the vector from the other pointer to this one.
                        angle = (float) Math.atan(dy / dx);
                        if (!(dx > 0)) {
                           angle += (float) Math.PI;
                        }
                     }
                     angle = angle / (float) Math.PI * 180;
                     float pa = (float) Math.toDegrees(Math.atan2(pdy, pdx));
                     while (angle - pa > 180) {
                        pa += 360;
                     }
                     while (angle - pa < -180) {
                        pa -= 360;
                     }
                     ClientMain.mapController.animState.setRotation(
                             ClientMain.mapController.animState.rotation - (angle - pa));
                  }
               }
            } else if (m.getPointerCount() == 1) {
               // During a double-press drag a single finger only moves the point that scheduleTap
               // keeps tapping.
               if (state == STATE_DRAG) {
                  startPos.x = pos.x;
                  startPos.y = pos.y;
                  return;
               }
               final float x = m.getX(m.getActionIndex());
               final float y = m.getY(m.getActionIndex());
               final PointerState p =
                       pointers.get(m.getPointerId(m.getActionIndex()));
               final float w = getWidth();
               final float h = getHeight();
               // Aiming starts only when the finger is in the left two fifths of the width, but
               // once in STATE_AIM any position continues it. Moves within 5% of the screen
               // diagonal from the press point are ignored.
               if ((x < 2 * w/5 || state == STATE_AIM) && p.startPos != null) {
                  final float dx = x - p.startPos.x;
                  final float dy = y - p.startPos.y;
                  float dist = (float) Math.sqrt(dx * dx + dy * dy);
                  final float max = (float) Math.sqrt(h * h + w * w);
                  dist = dist / max;
                  if (dist <= 0.05f) {
                     return;
                  }
                  float angle;
                  if (dx == 0 && dy == 0) {
                     angle = 0;
                  } else if (dx == 0 && dy > 0) {
                     angle = (float) (Math.PI/2.0);
                  } else if (dx == 0 && dy < 0) {
                     angle = (float) (-Math.PI/2.0);
                  } else {
                     angle = (float) Math.atan(dy / dx);
                     if (!(dx > 0)) {
                        angle += (float) Math.PI;
                     }
                  }
                  // The angle is negated because screen y grows downward. Example: a finger moved
                  // straight up (dx 0, dy -100) gives -90, negated to 90, and (90 + 22.5) / 360 *
                  // 8 = 2.5 truncates to 2, the index whose DY is +1.
                  angle = -(angle / (float) Math.PI * 180);
                  int d = (int) (((angle < 0 ? angle + 360 : angle) + 22.5f) / 360 * 8);
                  if (d < 0) {
                     d += 8;
                  }
                  if (d == 8) {
                     d = 0;
                  }
                  if (d > 7) {
                     Logger.log(new StringBuilder()
                             .append("dir=").append(d).append(">7").toString());
                     return;
                  }
                  final int previousDir = direction;
                  direction = d;
                  final JoystickView joystick = (JoystickView)
                          ClientMain.activity.findViewById(R.id.joystickView);
                  if (joystick == null) {
                     Logger.log("joystick == null");
                     return;
                  }
                  // Keep the knob inside the joystick's radius
                  final int radius = Math.min(joystick.getMeasuredWidth() / 2,
                          joystick.getMeasuredHeight() / 2) - joystick.knobRadius;
                  // Each axis is DX or -DY times 1000, clamped to ±radius, so the knob sits on the
                  // rim or at the centre in that axis. Example: direction 1 gives (radius,
                  // -radius).
                  joystick.posX = Math.max(Math.min(joystick.posX = DX[direction] * 1000, radius), -radius);
                  joystick.posY = Math.max(Math.min(joystick.posY = -DY[direction] * 1000, radius), -radius);
                  if (joystick.listener != null) {
                     joystick.listener.onMove();
                  }
                  joystick.invalidate();
                  // The first aim event places the joystick centred on the press point and shows
                  // it. Later events call updateAim only when the direction changed and 500 ms
                  // have passed since the last send.
                  if (state != STATE_AIM) {
                     state = STATE_AIM;
                     final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                             joystick.getLayoutParams();
                     params.leftMargin = (int) p.startPos.x - joystick.getMeasuredWidth() / 2;
                     params.topMargin = (int) p.startPos.y - joystick.getMeasuredHeight() / 2;
                     joystick.setLayoutParams(params);
                     joystick.setVisibility(VISIBLE);
                  } else {
                     if (direction == previousDir) {
                        return;
                     }
                     if (System.currentTimeMillis() - lastMoveTime < 500) {
                        return;
                     }
                  }
                  updateAim();
               }
            }
            return;
         }
         case MotionEvent.ACTION_POINTER_UP:
            // Only a lift that leaves exactly one pointer in the event continues into the
            // ACTION_UP handling.
            if (m.getPointerCount() != 1) {
               return;
            }
            // Fall Through
         case MotionEvent.ACTION_UP: {
            if (m.getPointerCount() != 1) {
               return;
            }
            // The branch is chosen from TouchStates.ordinal of the current state, not from the
            // STATE_ constants directly.
            final int stateIndex = TouchStates.ordinal(state);
            if (stateIndex == 0) {
               final float w = getWidth();
               final float h = getHeight();
               final PointerState p = pointers.get(m.getPointerId(actionIx));
               final float dx = pos.x - p.startPos.x;
               final float dy = pos.y - p.startPos.y;
               // The release counts as a tap when the finger ended within 5% of the screen
               // diagonal of its press point. The last handleTap argument is true when the press
               // lasted over 400 ms.
               if ((float) Math.sqrt(dx * dx + dy * dy) / (float) Math.sqrt(h * h + w * w) < 0.05f) {
                  // A short press is a tap
                  if (ClientMain.mapController.picker.selected != null) {
                     ClientMain.connection.send(new SelectMessage(
                             ClientMain.mapController.picker.selected.id));
                  } else {
                     if (GameHud.isInputBlocked()) {
                        return;
                     }
                     ClientMain.mapController.handleTap(pos.x, pos.y,
                             System.currentTimeMillis() - p.downTime > 400);
                  }
                  return;
               }
               // While a move command exists, the swipe check below is skipped unless mode1 or
               // enabledFlag is set. The swipe itself only sends when both are clear, so this
               // return ends the release.
               if (ClientMain.player.moveCommand != null) {
                  if (!ClientMain.activity.hud.mode1 &&
                          !ClientMain.activity.hud.enabledFlag) {
                     return;
                  }
               }
               final float sx = p.startPos.x / w;
               final float sy = p.startPos.y / h;
               final float sdy = dy / h;
               // A mostly vertical swipe that starts in the middle of the screen
               if (sx >= 0.4 && sx <= 0.6 && sy >= 0.4 && sy <= 0.6 && Math.abs(sdy) >= 0.25
                       && (dx == 0 || Math.abs(dy / dx) > 3)) {
                  if (!ClientMain.activity.hud.mode1 &&
                          !ClientMain.activity.hud.enabledFlag) {
                     final Message msg;
                     if (dy > 0) {
                        msg = new Message(ClientMain.player.id, 3, null);
                     } else {
                        msg = new Message(ClientMain.player.id, 4, null);
                     }
                     ClientMain.connection.send(msg);
                     return;
                  }
               }
               return;
            }
            if (stateIndex == 3) {
               final JoystickView joystick = (JoystickView)
                        ClientMain.activity.findViewById(R.id.joystickView);
               if (joystick == null) {
                  return;
               }
               joystick.setVisibility(INVISIBLE);
               // Hiding the joystick ends the aim. A stop is sent unless controlMode is 1, and
               // only when there is no move command or more than one step is still queued.
               if (ClientMain.settings.controlMode != 1 &&
                        ((ClientMain.player.moveCommand ==
                                null) ||
                                (ClientMain.player.moveCommand.queue.size
                                        - ClientMain.player.moveCommand.queue.head > 1))) {
                  ClientMain.connection.send(new StopMessage((byte) -1));
               }
            }
            state = STATE_MOVE;
            return;
         }
         case MotionEvent.ACTION_DOWN: // Fall Through
         case MotionEvent.ACTION_POINTER_DOWN: {
            if (m.getPointerCount() != 1) {
               return;
            }
            final PointerState p =
                    pointers.get(m.getPointerId(actionIx));
            // A quick second press starts a drag
            if (p != null && p.lastUpTime - p.downTime < 500 &&
                    System.currentTimeMillis() - p.lastUpTime < 500) {
               startPos = new ScreenPos(pos);
               state = STATE_DRAG;
               scheduleTap();
            }
            return;
         }
         default:
            return;
      }

   }

   /**
    * Returns the position of the pointer at the index that is not origin. It throws unless the
    * event has exactly two pointers.
    */
   public static final ScreenPos otherPointer(final MotionEvent m, final int origin) {
      if (m.getPointerCount() != 2) {
         throw new RuntimeException();
      }
      for (int ix = 0; ix < m.getPointerCount(); ix++) {
         if (ix != origin) {
            return new ScreenPos(m.getX(ix), m.getY(ix));
         }
      }
      throw new RuntimeException();
   }

   @Override
   public final boolean onTouchEvent(final MotionEvent motionEvent) {
      // A NullPointerException anywhere in handling is swallowed, and the event is still reported
      // as consumed.
      try {
    	  if (ClientMain.mapController == null ||
                  ClientMain.mapController.animState == null ||
                  motionEvent == null) {
    		  return false;
          }
          handleMotion(motionEvent);
    	  // Must run after handleMotion so that, during that call, prevPos, startPos and the press
    	  // times describe earlier events.
    	  trackPointers(motionEvent);
      } catch (final NullPointerException e) {
          // game state that disappears mid-gesture is ignored
      }
      return true;
  }

   /**
    * Taps at startPos right away, then posts a TapTask after 700 ms. It stops once state is no
    * longer STATE_DRAG.
    */
   public final void scheduleTap() {
      if (state != STATE_DRAG) {
         return;
      }
      ClientMain.mapController.handleTap(
              startPos.x, startPos.y, false);
      ClientMain.activity.postDelayed(new TapTask(this), 700);
   }

   public final void trackPointers(final MotionEvent m) {
      final int ix = m.getActionIndex();
      final float x = m.getX(ix);
      final float y = m.getY(ix);
      final ScreenPos pos = new ScreenPos(x, y);
      // Every pointer in the event gets its prevPos refreshed, and a PointerState is created on
      // first sight. Entries are not removed on release, so a reused pointer id keeps its old
      // times.
      for (int i = 0; i < m.getPointerCount(); i++) {
         final int ptrId = m.getPointerId(i);
         PointerState p = pointers.get(ptrId);
         if (p == null) {
            p = new PointerState();
            pointers.put(ptrId, p);
         }
         p.prevPos = new ScreenPos(m.getX(i), m.getY(i));
      }
      final PointerState p =
              pointers.get(m.getPointerId(m.getActionIndex()));
      if (p == null) {
         return;
      }
      // Only the pointer at the action index gets its press start and time, or its release time.
      switch (m.getActionMasked()) {
         case MotionEvent.ACTION_DOWN: // Fall Through
         case MotionEvent.ACTION_POINTER_DOWN: {
            p.startPos = new ScreenPos(pos);
            p.downTime = System.currentTimeMillis();
            break;
         }
         case MotionEvent.ACTION_UP: // Fall Through
         case MotionEvent.ACTION_POINTER_UP: {
            p.lastUpTime = System.currentTimeMillis();
            break;
         }
      }
   }

    public void poll() {
        updateAim();
    }

   /** The on-screen stick (R.id.joystickView) reports its pushes to onStick. */
   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      final JoystickView stick = (JoystickView) getRootView().findViewById(R.id.joystickView);
      if (stick != null) {
         stick.listener = () -> onStick(stick);
      }
   }

   /**
    * A push of the stick itself (not the knob this view moves while a finger drags on it): the knob's direction
    * aims the walk as a drag does (updateAim), letting go ends the aim.
    */
   public final void onStick(final JoystickView stick) {
      if (!stick.isPressed()) {
         if (state == STATE_AIM && stick.posX == 0 && stick.posY == 0) {
            state = STATE_MOVE;
         }
         return;
      }
      if (stick.posX == 0 && stick.posY == 0) {
         return;
      }
      // Example: a stick angle of 100 degrees gives (122.5 / 45) = 2.72, truncated to 2. The
      // modulo folds 337.5 degrees and above back to 0.
      final int d = (int) ((stick.getAngle() + 22.5) / 45) % 8;
      if (state == STATE_AIM && d == direction) {
         return;
      }
      direction = d;
      state = STATE_AIM;
      // Resetting lastMoveTime lets updateAim skip its 500 ms wait and always send, even when the
      // target matches the previous one.
      lastMoveTime = 0;
      updateAim();
   }

}
